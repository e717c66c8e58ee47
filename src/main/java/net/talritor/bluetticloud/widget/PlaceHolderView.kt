/*
 * Shows a placeholder block of icon, message, optional sub-message and action text inside a
 * BaseViewGroup. The init block inflates the layout, adds its root, then reads the PlaceHolderView
 * styleable attributes to set each part's text, color, pixel size, icon and visibility, falling
 * back to theme colors and sp dimensions. After construction the setters change text or icon at
 * run time. tipsView and actionView expose the message and action TextViews so callers can style
 * them or attach click listeners.
 */
package net.talritor.bluetticloud.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.LayoutPlaceHolderViewBinding
import net.talritor.bluetticloud.ui.device.view.BaseViewGroup
import net.talritor.lib_base.utils.getThemeAttr

/**
 * 占位（空状态、网络错误、服务器错误）
 *
 */
class PlaceHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseViewGroup(context, attrs, defStyleAttr) {

    /**
     * Assigned in the init block, which must stay above tipsView and actionView: Kotlin runs
     * property initializers and init blocks in declaration order, so those properties read binding
     * only after it is set.
     */
    var binding: LayoutPlaceHolderViewBinding

    init {
        binding = LayoutPlaceHolderViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        // The TypedArray is released with recycle once every attribute has been read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PlaceHolderView)

        val msgText = ta.getString(R.styleable.PlaceHolderView_phv_msgText)
        // Without phv_msgTextColor the color comes from the theme's app_textColor_secondary
        // attribute, resolved through getThemeAttr; the action color falls back to
        // app_color_primary the same way.
        val msgColor = ta.getColor(
            R.styleable.PlaceHolderView_phv_msgTextColor,
            context.getThemeAttr(R.attr.app_textColor_secondary).data
        )
        val msgSize = ta.getDimension(
            R.styleable.PlaceHolderView_phv_msgTextSize,
            resources.getDimension(R.dimen.sp14)
        )
        val icon = ta.getDrawable(R.styleable.PlaceHolderView_phv_icon)
        val showTips = ta.getBoolean(R.styleable.PlaceHolderView_phv_showTips, true)
        val actionText = ta.getString(R.styleable.PlaceHolderView_phv_actionText)
        val actionColor = ta.getColor(
            R.styleable.PlaceHolderView_phv_actionTextColor,
            context.getThemeAttr(R.attr.app_color_primary).data
        )
        val actionSize = ta.getDimension(
            R.styleable.PlaceHolderView_phv_actionTextSize,
            resources.getDimension(R.dimen.sp16)
        )
        val showAction = ta.getBoolean(R.styleable.PlaceHolderView_phv_showActionView, false)
        val showSubMsg = ta.getBoolean(R.styleable.PlaceHolderView_phv_showSubMessage, false)
        val subText = ta.getString(R.styleable.PlaceHolderView_phv_subMessage)

        // Text from the layout file stays unless phv_msgText is given; the same holds for the
        // sub-message, action text and icon below.
        if (msgText != null) {
            binding.tvTips.setText(msgText)
        }
        binding.tvTips.setTextColor(msgColor)
        // getDimension returns pixels, so the size is applied in pixel units.
        binding.tvTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, msgSize)
        // The message is shown by default, while the sub-message and action stay gone unless their
        // boolean attributes are true.
        binding.tvTips.visibility = if (showTips) View.VISIBLE else View.GONE

        binding.tvSubMessage.visibility = if (showSubMsg) View.VISIBLE else View.GONE
        if (subText != null) {
            binding.tvSubMessage.setText(subText)
        }

        if (actionText != null) {
            binding.tvAction.setText(actionText)
        }
        binding.tvAction.setTextColor(actionColor)
        binding.tvAction.setTextSize(TypedValue.COMPLEX_UNIT_PX, actionSize)
        binding.tvAction.visibility = if (showAction) VISIBLE else GONE

        if (icon != null) {
            binding.ivPlaceholder.setImageDrawable(icon)
        }
        ta.recycle()
    }

    val tipsView: TextView = binding.tvTips

    val actionView: TextView = binding.tvAction


    /**
     * Both overloads also force the message visible, overriding phv_showTips set to false.
     */
    fun setMessage(message: String) {
        binding.tvTips.setText(message)
        binding.tvTips.visibility = View.VISIBLE
    }

    @Suppress("unused")
    fun setMessage(@StringRes msdRes: Int) {
        binding.tvTips.setText(msdRes)
        binding.tvTips.visibility = View.VISIBLE
    }


    /**
     * Only the text changes; the sub-message stays gone unless phv_showSubMessage was true.
     */
    fun setSubMessage(subMsg:String){
        binding.tvSubMessage.text = subMsg
    }

    fun setActionText(@SuppressLint("SupportAnnotationUsage") @StringRes textRes: Int) {
        binding.tvAction.setText(textRes)
    }

    fun setActionText(actionText: String) {
        binding.tvAction.text = actionText
    }

    fun setIconRes(@DrawableRes resId: Int) {
        binding.ivPlaceholder.setImageResource(resId)
    }

    fun setIconDrawable(drawable: Drawable) {
        binding.ivPlaceholder.setImageDrawable(drawable)
    }

    /**
     * Routes through setMessage, so the message becomes visible whatever the view type.
     */
    fun showView(viewType: ViewType, message: String) {
        setMessage(message)
        when (viewType) {
            ViewType.DATA_EMPTY -> {

            }
            ViewType.NETWORK_ERROR -> {

            }
            ViewType.SERVER_ERROR -> {

            }
        }
    }


    enum class ViewType {
        DATA_EMPTY,
        NETWORK_ERROR,
        SERVER_ERROR
    }
}
