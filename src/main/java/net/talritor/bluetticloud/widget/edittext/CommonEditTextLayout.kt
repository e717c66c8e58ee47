/*
 * Builds an input row from an inflated binding: an EditText and a TextView holding the same text,
 * with optional icons on either side. Init reads the CommonEditTextLayout XML attributes, copies
 * content and hint into both text views, then calls isInputMode so only one is shown. Typing
 * changes only the EditText, which is also the only view getContent reads.
 */
package net.talritor.bluetticloud.widget.edittext

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.LayoutCommonEditTextViewBinding

/**
 * 包含LeftIcon 和 RightIcon 的 EditText 组件
 */
class CommonEditTextLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Inflated without a parent, so init attaches the root as a child.
     */
    var binding: LayoutCommonEditTextViewBinding =
        LayoutCommonEditTextViewBinding.inflate(LayoutInflater.from(context))


    private var content: String? = null

    val edtTextView: EditText
    val ivLeftIcon: ImageView
    val ivRightIcon: ImageView

    init {
        addView(binding.root)
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonEditTextLayout)
        val background = array.getDrawable(R.styleable.CommonEditTextLayout_etl_background)
        val iconLeft = array.getDrawable(R.styleable.CommonEditTextLayout_etl_iconLeft)
        val iconRight = array.getDrawable(R.styleable.CommonEditTextLayout_etl_iconRight)
        val showIconLeft = array.getBoolean(R.styleable.CommonEditTextLayout_etl_showIconLeft, false)
        val showIconRight =
            array.getBoolean(R.styleable.CommonEditTextLayout_etl_showIconRight, false)
        val hint = array.getString(R.styleable.CommonEditTextLayout_etl_hint)
        val text = array.getString(R.styleable.CommonEditTextLayout_etl_content)
        val maxLength = array.getInt(R.styleable.CommonEditTextLayout_etl_maxLength, 0)
        val isInputMode = array.getBoolean(R.styleable.CommonEditTextLayout_etl_isInputMode, true)
        array.recycle()
        // Without etl_background the root keeps the background from its own layout.
        background?.let {
            binding.root.background = background
        }
        ivLeftIcon = binding.ivLeftIcon
        // Both show flags default to false, so an icon given without its flag stays hidden and its
        // drawable is not set.
        ivLeftIcon.visibility = if (showIconLeft) View.VISIBLE else View.GONE
        if (showIconLeft) {
            iconLeft?.let {
                binding.ivLeftIcon.setImageDrawable(it)
            }
        }
        ivRightIcon = binding.ivRightIcon
        ivRightIcon.visibility = if (showIconRight) View.VISIBLE else View.GONE
        if (showIconRight) {
            iconRight?.let {
                binding.ivRightIcon.setImageDrawable(it)
            }
        }
        // An empty string is skipped, leaving the layout's own text.
        text?.let {
            if (it.isNotEmpty()) {
                binding.edtContent.setText(it)
                binding.tvContent.text = it
            }
        }
        hint?.let {
            if (it.isNotEmpty()) {
                binding.edtContent.hint = it
                binding.tvContent.hint = it
            }
        }
        // The default 0 means no limit; a positive value replaces the EditText's filters with one
        // length filter, and tvContent gets none.
        if(maxLength>0){
            binding.edtContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        // Runs after content and hint are set; etl_isInputMode defaults to true, showing the
        // EditText.
        isInputMode(isInputMode)
        edtTextView = binding.edtContent
    }

    fun setContent(value: String?) {
        content = value
        binding.edtContent.setText(value)
        binding.tvContent.text = value
    }

    fun getContent(): String {
        // Surrounding whitespace is trimmed, so "  ab " returns "ab".
        return binding.edtContent.text?.trim().toString()
    }

    /**
     * Unlike the String overload, this leaves content unchanged.
     */
    fun setContent(resid: Int) {
        binding.edtContent.setText(resid)
        binding.tvContent.setText(resid)
    }

    /**
     * @param isInputMode true：可编辑，false：不可编辑
     */
    fun isInputMode(isInputMode: Boolean) {
        // Exactly one of the two views is visible; the other is GONE and takes no space.
        binding.edtContent.visibility = if (isInputMode) View.VISIBLE else View.GONE
        binding.tvContent.visibility = if (isInputMode) View.GONE else View.VISIBLE
    }

}
