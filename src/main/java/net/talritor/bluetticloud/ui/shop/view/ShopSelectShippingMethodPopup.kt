/*
 * Shows a bottom popup for choosing a shipping option from prestOptions, with the activity dimmed
 * while it is open. The selection is stored in the option objects' own flags. The initializer
 * makes sure one option is selected, list taps move the flag and selectedIndex, and confirm resets
 * every flag from selectedIndex before passing that option to onComplete. The adapter shows
 * showList, which holds the same option objects, so taps change them even if the popup is closed
 * without confirming. show() dims the background to 0.6, and the dismiss listener sets it back to
 * 1.0.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.ShopPopupSelectShippingMethodBinding
import net.talritor.bluetticloud.ui.shop.data.bean.ShopPrestOption
import net.talritor.lib_base.utils.backgroundAlpha

class ShopSelectShippingMethodPopup(
    val activity: Activity,
    val prestOptions: List<ShopPrestOption>,
    onComplete: (ShopPrestOption) -> Unit,
) : PopupWindow(activity) {
    lateinit var binding: ShopPopupSelectShippingMethodBinding
    private val showList = arrayListOf<ShopPrestOption>()
    /**
     * If no option is selected, the first one is marked selected and the index is looked up again.
     * For example, three options with none selected give 0, the second selected gives 1, and an
     * empty list gives -1.
     */
    private var selectedIndex = prestOptions.indexOfFirst { it.isSelected }.let { index ->
        if (index == -1) {
            prestOptions.getOrNull(0)?.isSelected = true
        }
        prestOptions.indexOfFirst { it.isSelected }
    }

    init {
        binding = ShopPopupSelectShippingMethodBinding.inflate(LayoutInflater.from(activity))
        val contentView = View.inflate(activity, R.layout.shop_popup_select_shipping_method, null)
        setContentView(contentView)
        // Rebinds to the view passed to setContentView, so the click listeners below attach to the
        // views that are actually displayed.
        binding = ShopPopupSelectShippingMethodBinding.bind(contentView)
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true //点击外部popupWindow消失，如果为false，则需监听返回键使popupWindow消失
        setBackgroundDrawable(ColorDrawable(0x000000))
        animationStyle = R.style.AnimationFromBottom
        setOnDismissListener {
            backgroundAlpha(activity, 1.0f)//退出后背景还原
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.ivTips.setOnClickListener {
            ShowDialogUtils.showCommonDialog(
                activity,
                message = activity.getString(R.string.shop_shipping_method_select_tips3),
                messageGravity = Gravity.START,
                showNegativeButton = false,
            ) {}
        }
        binding.btnConfirm.setOnClickListener {
            prestOptions.forEachIndexed { index, option ->
                option.isSelected = selectedIndex == index
            }
            onComplete(prestOptions[selectedIndex])
            dismiss()
        }
        //显示列表
        showList.addAll(prestOptions)
        binding.rvShippingMethod.adapter =
            ShopShippingMethodsAdapter().apply {
                setOnItemClickListener { adapter, view, position ->
                    if (data[position].isSelected) return@setOnItemClickListener
                    data.forEachIndexed { index, option ->
                        option.isSelected = index == position
                    }
                    notifyDataSetChanged()
                    selectedIndex = position
                }
                setNewInstance(showList)
            }
    }

    fun show() {
        backgroundAlpha(activity, 0.6f)
        showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }

    fun updateView() {
    }
}
