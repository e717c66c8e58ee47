/*
 * Builds a form row: a title label, an editable field, an optional required label, an optional
 * right-side text and an underline. All of these are inflated from one binding and added as the
 * only child of this frame. The three-argument constructor reads every styled attribute and
 * applies it to the child views, and the shorter constructors delegate to it. Focus changes in the
 * field recolor the underline through onHighLight or onNormal and are then forwarded to an
 * optional outer listener. The isError flag is cleared by the first text change after it is set,
 * and most public setters and getters pass straight through to the title, field and right text
 * view.
 */
package net.talritor.lib_common_ui.edittext

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import net.talritor.lib_common_ui.R
import net.talritor.lib_common_ui.databinding.LayoutEditTextWithTitleBinding

/**
 * 类描述：带标题
 */
class EditTextWithTitle : FrameLayout {
    /**
     * Assigned at the start of the constructor, before any listener or setter can read it; every
     * helper below goes through it.
     */
    lateinit var binding : LayoutEditTextWithTitleBinding
    /**
     * Set only by onError and cleared by the text watcher, so the error look lasts until the user
     * types.
     */
    private var isError = false//输入错误

    constructor(context: Context) : this(context,null)

    constructor(context: Context, attrs : AttributeSet?): this(context,attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int) : super(context,attrs,defStyleAttr){
        binding = LayoutEditTextWithTitleBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        //获得焦点监听事件
        binding.edtContent.setOnCustomFocusChangeListener { v, hasFocus ->
            if (hasFocus) this.onHighLight() else this.onNormal()
            // Read when focus changes, not at registration, so a listener set later through
            // setOnCustomFocusChangeListener still receives events; while it is null, no one is
            // told.
            onCustomFocusChangeListener?.onFocusChange(v, hasFocus)
        }
        //文本内容变化监听事件
        binding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Runs on every edit, but only the first edit after onError changes anything: it swaps
            // the error underline back to the highlight look, since the field is being typed in.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (isError){
                    this@EditTextWithTitle.isError = false
                    this@EditTextWithTitle.onHighLight()
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })


        // Attributes are read once here, and the array is recycled at the end of the constructor
        // after every value has been pulled.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithTitle)
        val title = ta.getString(R.styleable.EditTextWithTitle_xEdt_title)
        val titleColor = ta.getColor(R.styleable.EditTextWithTitle_xEdt_titleColor, getColorRes(R.color.libUi_textColorItemTitle))
        val hint = ta.getString(R.styleable.EditTextWithTitle_xEdt_hint)
        val content = ta.getString(R.styleable.EditTextWithTitle_xEdt_content)
        val contentColor = ta.getColor(R.styleable.EditTextWithTitle_xEdt_contentColor, getColorRes(R.color.libUi_textColorContent))
        val backgroundColor = ta.getColor(R.styleable.EditTextWithTitle_xEdt_backgroundColor, getColorRes(R.color.white))
        // Zero defaults for maxHeight, maxLength, lines and maxLines mean the matching limit is
        // left unset below.
        val maxHeight = ta.getDimensionPixelSize(R.styleable.EditTextWithTitle_xEdt_maxHeight, 0)
        val maxLength = ta.getInt(R.styleable.EditTextWithTitle_xEdt_maxLength, 0)
        val titleLines = ta.getInt(R.styleable.EditTextWithTitle_xEdt_titleLines, 1)
        val lines = ta.getInt(R.styleable.EditTextWithTitle_xEdt_lines, 0)
        val maxLines = ta.getInt(R.styleable.EditTextWithTitle_xEdt_maxLines , 0)
        val line_color = ta.getColor(R.styleable.EditTextWithTitle_xEdt_line_color,getColorRes(R.color.libUi_dividerLineColor))
        val clear_icon_visible = ta.getBoolean(R.styleable.EditTextWithTitle_xEdt_clear_icon_visible,true)
        val focusable = ta.getBoolean(R.styleable.EditTextWithTitle_xEdt_focusable,false)
        val focusableInTouchMode = ta.getBoolean(R.styleable.EditTextWithTitle_xEdt_focusableInTouchMode,false)
        val showUnderline = ta.getBoolean(R.styleable.EditTextWithTitle_xEdt_showUnderline,true)
        val showRequireLabel = ta.getBoolean(R.styleable.EditTextWithTitle_xEdt_showRequireLabel,false)
        val showTvRight = ta.getBoolean(R.styleable.EditTextWithTitle_xEdt_showTvRight,false)
        val rightText = ta.getString(R.styleable.EditTextWithTitle_xEdt_rightText)
        val enable = ta.getBoolean(R.styleable.EditTextWithTitle_xEdt_enable,true)
        // Falls back to the dp15 dimension, truncated to whole pixels, when no padding attribute
        // is given.
        val paddingHorizontal = ta.getDimensionPixelSize(R.styleable.EditTextWithTitle_xEdt_paddingHorizontal,resources.getDimension(R.dimen.dp15).toInt())

        binding.tvTitle.text = title
        binding.tvTitle.setTextColor(titleColor)
        // A missing or empty hint or content attribute becomes an empty string rather than null.
        binding.edtContent.hint = if (TextUtils.isEmpty(hint)) "" else hint
        binding.edtContent.setTextColor(contentColor)
        binding.edtContent.setText(if (TextUtils.isEmpty(content)) "" else content)
        binding.bottomLine.setBackgroundColor(line_color)
        binding.tvRequireLabel.visibility = if (showRequireLabel) View.VISIBLE else View.GONE
        if (maxHeight > 0){
            binding.edtContent.setMaxHeight(maxHeight)
        }
        if (maxLength > 0){
            binding.edtContent.setMaxLengthFilter(maxLength)
        }
        // For example, lines=1 makes the field single-line, lines=3 fixes it at three lines, and
        // lines=0 keeps the layout's own setting.
        if (lines > 0){
            if (lines == 1){//单行
                binding.edtContent.setSingleLine()
            }else{//多行
                binding.edtContent.setLines(lines)
            }
        }
        // Runs after the lines handling; because setLines sets both the minimum and the maximum, a
        // later maxLines replaces the maximum part.
        if (maxLines > 0){
            binding.edtContent.setMaxLines(maxLines)
        }
        binding.edtContent.setClearIconVisible(clear_icon_visible)
        if (focusable){
            binding.edtContent.isFocusable = true
            binding.edtContent.isFocusableInTouchMode = true
        }
        binding.bottomLine.visibility = if (showUnderline) View.VISIBLE else View.GONE
        binding.tvRight.visibility = if (showTvRight) View.VISIBLE else View.GONE
        // Right text is copied only when the view is shown and the attribute has text; otherwise
        // the layout's own text stays.
        if (showTvRight && rightText != null && rightText.isNotEmpty()){
            binding.tvRight.text = rightText
        }

        binding.root.setBackgroundColor(backgroundColor)
        binding.root.setPadding(paddingHorizontal,0,paddingHorizontal,0)
        // These run after the focusable block, so the enable attribute, which defaults to true,
        // decides the field's final focusability.
        binding.edtContent.isFocusable = enable
        binding.edtContent.isFocusableInTouchMode = enable

        // Must come after every read from ta, because the array is not used again.
        ta.recycle()
    }

    private fun getColorRes(colorRes : Int) : Int{
        return ContextCompat.getColor(context,colorRes)
    }

    fun setTitle(title: String?){
        binding.tvTitle.text = title
    }

    fun setTitle(title: CharSequence?){
        binding.tvTitle.text = title
    }

    fun setTitle(titleResId: Int){
        binding.tvTitle.setText(titleResId)
    }

    fun setHint(hintResId: Int){
        binding.edtContent.setHint(hintResId)
    }

    /**
     * The constructor always sets a hint, an empty one if none was given.
     */
    fun getHint() : String{
        return binding.edtContent.hint.toString()
    }

    fun setHint(hint: String){
        binding.edtContent.setHint(hint)
    }

    fun setText(content: String?){
        binding.edtContent.setText(content)
    }

    fun setText(contentResId: Int){
        binding.edtContent.setText(contentResId)
    }

    /**
     * Trims leading and trailing whitespace, so "  ab " reads back as "ab".
     */
    fun getText() : String{
        return binding.edtContent.text?.trim().toString()
    }

    /**
     * Trimmed the same way as getText, so " 12 " comes back as "12".
     */
    fun getRightText() : String{
        return binding.tvRight.text.toString().trim().toString()
    }

    fun setRightText(rightText: String){
        binding.tvRight.setText(rightText)
    }

    /**
     * Gives callers direct access to the inner field for settings not wrapped here; the listeners
     * attached in the constructor stay in place.
     */
    fun getEditTextView() : XEditText{
        return binding.edtContent
    }

    fun getRightView() : TextView{
        return binding.tvRight
    }

    fun setSelection(index: Int){
        binding.edtContent.setSelection(index)
    }

    /**
     * Overrides the frame's own method without calling super, so the frame's focusability is
     * untouched and only the inner field changes, for both keys and touch.
     */
    override fun setFocusable(focusable: Boolean) {
        binding.edtContent.isFocusable = focusable
        binding.edtContent.isFocusableInTouchMode = focusable
    }

    fun addTextChangedListener(textWatcher: TextWatcher){
        binding.edtContent.addTextChangedListener(textWatcher)
    }

    fun setFilters(inputFilter: Array<InputFilter>){
        binding.edtContent.filters = inputFilter
    }

    /**
     * The typeface is applied only when given, and after the input type, since changing the input
     * type can reset the field's typeface.
     */
    fun setInputType(inputType: Int, typeface: Typeface? = null){
        binding.edtContent.setInputType(inputType)
        typeface?.let {
            binding.edtContent.setTypeface(typeface)
        }
    }

    fun setTypeface(typeface: Typeface = Typeface.DEFAULT){
        binding.edtContent.setTypeface(typeface)
    }

    /**
     * Marks the error state and draws the underline in a fixed error color at one dp high; the
     * watcher in the constructor clears it on the next edit.
     */
    private fun onError(){
        isError = true
        binding.bottomLine.setBackgroundColor(Color.parseColor("#F25555"))
        val params: ViewGroup.LayoutParams = binding.bottomLine.getLayoutParams()
        params.height = context.resources.getDimension(R.dimen.dp1).toInt()
        binding.bottomLine.layoutParams = params
    }

    /**
     * Used when the field gains focus or after an error is cleared; like the other two states, it
     * resets the underline height to one dp.
     */
    private fun onHighLight(){
        binding.bottomLine.setBackgroundColor(Color.parseColor("#23BDEF"))
        val params: ViewGroup.LayoutParams = binding.bottomLine.getLayoutParams()
        params.height = context.resources.getDimension(R.dimen.dp1).toInt()
        binding.bottomLine.layoutParams = params
    }

    /**
     * Used when focus leaves the field; it uses a fixed color rather than the line_color
     * attribute, so after the first focus loss the attribute color is replaced.
     */
    private fun onNormal(){
        binding.bottomLine.setBackgroundColor(Color.parseColor("#EBEBEB"))
        val params: ViewGroup.LayoutParams = binding.bottomLine.getLayoutParams()
        params.height = context.resources.getDimension(R.dimen.dp1).toInt()
        binding.bottomLine.layoutParams = params
    }

    /**
     * Starts as null; the constructor's focus lambda reads it on each focus change.
     */
    private var onCustomFocusChangeListener : OnCustomFocusChangeListener? = null

    fun setOnCustomFocusChangeListener(onCustomFocusChangeListener: OnCustomFocusChangeListener?){
        this.onCustomFocusChangeListener = onCustomFocusChangeListener
    }

    /**
     * Receives each focus change of the inner field after the underline has been updated.
     */
    interface OnCustomFocusChangeListener{
        fun onFocusChange(v: View?, hasFocus: Boolean)
    }
}
