/*
 * Two-option toggle made of an on and an off text view, with an optional title and description
 * line above them. The selection is kept only in the isSelected flag of the two text views.
 * Clicks, the switchStatus setter and the switchStatus getter all read or write those flags. A tap
 * goes entirely to onViewClickListener when that listener is set, and the selection is left
 * untouched. When it is null, the tap flips the selection and then notifies
 * onCheckedChangeListener.
 */
package net.talritor.bluetticloud.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommonTvSwitchViewBinding


const val SWITCH_ON = 1
const val SWITCH_OFF = 2
class TextViewSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0):FrameLayout(context,attrs,defStyleAttr) {

    private val binding: CommonTvSwitchViewBinding

    /**
     * The setter only ever shows the title view, so setting null or empty later leaves the
     * previous text visible.
     */
    var title: String? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = value
            }
        }

    /**
     * Same rule as title: a null or empty value never hides the description view.
     */
    var desc: String? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) {
                binding.tvDesc.visibility = View.VISIBLE
                binding.tvDesc.text = value
            }
        }

    init {
        binding = CommonTvSwitchViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // Every attribute is copied into locals before recycle below, because the TypedArray must
        // not be read after it is recycled.
        val ta: TypedArray? = context.obtainStyledAttributes(attrs, R.styleable.TextViewSwitch)
        val textOn = ta?.getString(R.styleable.TextViewSwitch_tvs_text_on)
        val textOff = ta?.getString(R.styleable.TextViewSwitch_tvs_text_off)
        val background = ta?.getDrawable(R.styleable.TextViewSwitch_tvs_background)
        val itemBackground = ta?.getDrawable(R.styleable.TextViewSwitch_tvs_background_item)
        val padding =
            ta?.getDimension(R.styleable.TextViewSwitch_tvs_padding, 0F)?.toInt() ?: 0
        val showTitle = ta?.getBoolean(R.styleable.TextViewSwitch_tvs_showTitle,false)?:false
        // This goes through the setter, which already shows a non-empty title; the block further
        // down also handles showTitle when there is no text.
        title = ta?.getString(R.styleable.TextViewSwitch_tvs_title)
        val showDesc = ta?.getBoolean(R.styleable.TextViewSwitch_tvs_showDesc, false)?:false
        desc = ta?.getString(R.styleable.TextViewSwitch_tvs_desc)

        ta?.recycle()

        if (!textOn.isNullOrEmpty()) {
            binding.tvOn.text = textOn
        }
        if (!textOff.isNullOrEmpty()) {
            binding.tvOff.text = textOff
        }
        if (background != null) {
            binding.root.background = background
            // Padding is applied only together with a custom background, so tvs_padding has no
            // effect without tvs_background.
            binding.root.setPadding(padding, padding, padding, padding)
        }
        if (itemBackground != null) {
            binding.tvOn.background = itemBackground
            // The off view gets its own drawable from the constant state, so the two views do not
            // share one instance and its selected state.
            binding.tvOff.background = itemBackground.constantState?.newDrawable()
        }
        // showTitle forces the title row visible even when no title text is set.
        if (!title.isNullOrEmpty()||showTitle) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        }
        if (!desc.isNullOrEmpty()||showDesc) {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = desc
        }
        binding.tvOn.setOnClickListener{
            // When a click listener is set, it receives 1 for on or 2 for off, and the selection
            // here is not changed.
            if (onViewClickListener != null) {
                onViewClickListener?.let {
                    it.onClick(1)
                }
            } else {
                // Selecting one view clears the other, so after any tap exactly one of the two is
                // selected; the listener receives 1, equal to SWITCH_ON.
                it.isSelected = true
                binding.tvOff.isSelected = false
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener?.onCheckedChanged(1)
                }
            }
        }
        binding.tvOff.setOnClickListener{
            if (onViewClickListener != null) {
                onViewClickListener?.let {
                    it.onClick(2)
                }
            } else {
                it.isSelected = true
                binding.tvOn.isSelected = false
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener?.onCheckedChanged(2)
                }
            }
        }
    }

    interface OnCheckedChangeListener {
        // 选中状态变化回调方法
        fun onCheckedChanged(checked: Int)
    }

    interface OnViewClickListener {
        fun onClick(view: Int)
    }

    var onCheckedChangeListener: OnCheckedChangeListener? = null

    var onViewClickListener: OnViewClickListener? = null

    /**
     * The getter ignores the backing field and reports SWITCH_ON only when tvOn is selected, so a
     * fresh view with nothing selected reads SWITCH_OFF.
     */
    var switchStatus:Int = SWITCH_OFF
    get() {
        return if (binding.tvOn.isSelected) {
            SWITCH_ON
        } else {
            SWITCH_OFF
        }
    }
    set(value) {
        field = value
        // Example: switchStatus = SWITCH_ON selects tvOn, deselects tvOff and reads back as 1. Any
        // other value is stored but changes no view, so the getter keeps reporting the earlier
        // selection.
        when(value) {
            SWITCH_ON -> {
                binding.tvOn.isSelected = true
                binding.tvOff.isSelected = false
            }
            SWITCH_OFF -> {
                binding.tvOff.isSelected = true
                binding.tvOn.isSelected = false
            }
        }
    }

    var textOn:String
    get() = binding.tvOn.text.toString()
    set(value) {
        binding.tvOn.text = value
    }
    var textOff:String
    get() = binding.tvOff.text.toString()
    set(value) {
        binding.tvOff.text = value
    }


}
