/*
 * Shows a quantity stepper whose value lives in the text of tvNumber, with minus and plus icons
 * that move it between numberMin and numberMax. Each accepted tap rewrites the text, switches both
 * icons to their disabled or normal theme drawables for the new value, and passes the new number
 * to onChangedListener. Setting a bound re-checks only the matching icon against the current
 * number.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopCartNumberViewBinding
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getThemeAttr

class ShoppingCartNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ShopCartNumberViewBinding.inflate(LayoutInflater.from(context))

    var onChangedListener: OnChangedListener? = null

    init {
        addView(binding.root)
        binding.ivSub.setOnClickListener {
            // Ignores taps that CommonUtils.isFastClicked(200) reports as coming too soon after
            // the previous one.
            if (CommonUtils.isFastClicked(200)) {
                return@setOnClickListener
            }
            val cartNumber = binding.tvNumber.text.toString().toIntOrNull() ?: 1
            // Example with numberMin 1: a text of 2 becomes 1 and the minus icon turns disabled,
            // while a text of 1 is left unchanged.
            if (cartNumber == numberMin) {
                return@setOnClickListener
            }
            binding.ivSub.setImageResource(
                context.getThemeAttr(
                    if ((cartNumber - 1) == numberMin) R.attr.shop_ic_quantity_sub_disable else R.attr.shop_ic_quantity_sub
                ).resourceId
            )
            binding.ivAdd.setImageResource(
                context.getThemeAttr(
                    if ((cartNumber - 1) >= numberMax) R.attr.shop_ic_quantity_add_disable else R.attr.shop_ic_quantity_add
                ).resourceId
            )
            binding.tvNumber.text = (cartNumber - 1).toString()
            onChangedListener?.onChanged((cartNumber - 1))
        }

        binding.ivAdd.setOnClickListener {
            if (CommonUtils.isFastClicked(200)) {
                return@setOnClickListener
            }
            val cartNumber = binding.tvNumber.text.toString().toIntOrNull() ?: 1
            val newCartNumber = cartNumber + 1
            // Example with the default numberMax of 99999: 99998 becomes 99999 and the plus icon
            // turns disabled, and a further tap is ignored.
            if (newCartNumber > numberMax) {
                return@setOnClickListener
            }
            binding.ivSub.setImageResource(
                context.getThemeAttr(
                    if (newCartNumber == numberMin) R.attr.shop_ic_quantity_sub_disable else R.attr.shop_ic_quantity_sub
                ).resourceId
            )
            binding.ivAdd.setImageResource(
                context.getThemeAttr(
                    if (newCartNumber == numberMax) R.attr.shop_ic_quantity_add_disable else R.attr.shop_ic_quantity_add
                ).resourceId
            )
            binding.tvNumber.text = newCartNumber.toString()
            onChangedListener?.onChanged(newCartNumber)
        }
    }

    /**
     * Both initial values are stored without running their setters, so the icons reflect them only
     * after a tap or an explicit assignment.
     */
    var numberMax = 99999
        set(value) {
            field = value
            binding.ivAdd.setImageResource(
                context.getThemeAttr(
                    if (cartNumber >= value) R.attr.shop_ic_quantity_add_disable else R.attr.shop_ic_quantity_add
                ).resourceId
            )
        }

    var numberMin = 1
        set(value) {
            field = value
            binding.ivSub.setImageResource(
                context.getThemeAttr(
                    if (cartNumber <= value) R.attr.shop_ic_quantity_sub_disable else R.attr.shop_ic_quantity_sub
                ).resourceId
            )
        }

    /**
     * The getter ignores the backing field and parses the shown text, returning 1 when the text is
     * not an integer. The setter changes the text but neither refreshes the icons nor notifies the
     * listener.
     */
    var cartNumber : Int = 0
        get() = binding.tvNumber.text.toString().toIntOrNull() ?: 1
        set(value) {
            field = value
            binding.tvNumber.text = value.toString()
        }

    /**
     * Stops taps on both icons without changing how they look.
     */
    fun unTouch() {
        binding.ivAdd.isClickable = false
        binding.ivSub.isClickable = false
    }

    /**
     * Only greys out the number and the icons; taps still work unless unTouch is also called.
     */
    fun disable() {
        binding.tvNumber.setTextColor(Color.parseColor("#AEAEB2"))
        binding.tvNumber.background = context.getDrawable(R.drawable.shape_corner_gray_d1)
        binding.ivAdd.setImageResource(R.mipmap.shop_quantity_add_unable)
        binding.ivSub.setImageResource(R.mipmap.shop_quantity_sub_unable)
    }

    interface OnChangedListener {
        fun onChanged(newNum: Int)
    }
}
