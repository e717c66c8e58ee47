/*
 * Shows a list of menu options as a drop-down popup below an anchor view. The constructor inflates
 * the layout, sizes the window to its content and fills the list through a MenuAdapter. Tapping an
 * item runs that item's optional action and then closes the popup, and tapping the background
 * outside the list also closes it.
 */
package net.talritor.bluetticloud.widget.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.LayoutMenuDropBinding

/**
 * Drop-down menu anchored to a view; clicking an item runs its action and closes the menu.
 */
class CommonMenuPopup(private val activity: Activity, menuList: List<MenuOptions>): PopupWindow(activity) {

    lateinit var binding:LayoutMenuDropBinding

    init {
        val contentView = View.inflate(activity, R.layout.layout_menu_drop, null)
        setContentView(contentView)
        binding = LayoutMenuDropBinding.bind(contentView)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // A transparent drawable gives the window a background without hiding the inflated
        // layout's own look.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener {
        }

        // Taps on the root that the list does not consume close the menu.
        binding.root.setOnClickListener {
            dismiss()
        }

        binding.rvItemList.adapter = MenuAdapter(menuList.toMutableList()).apply {
            // The index i picks the clicked entry from the adapter data. Its action runs first,
            // and the popup closes even when the action is null.
            setOnItemClickListener { _, _, i ->
                data[i].onClicked?.invoke()
                dismiss()
            }
        }
    }

    /**
     * The x and y offsets move the popup from the anchor's bottom-left corner, and gravity sets
     * how it is aligned to the anchor.
     */
    fun show(view: View, x: Int = 0, y: Int = 0, gravity:Int = Gravity.NO_GRAVITY){
        showAsDropDown(view, x, y, gravity)
    }
}
