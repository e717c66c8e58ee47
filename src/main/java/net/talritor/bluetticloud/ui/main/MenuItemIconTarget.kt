/*
 * Glide target for a bottom navigation item. Once a bitmap has loaded, it sets that item's icon to
 * a state-list drawable built from the stored normal bitmap and the loaded one.
 */
package net.talritor.bluetticloud.ui.main

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 更新菜单图标
 */
internal class MenuItemIconTarget(
    private val activity: MainActivity,
    private val itemId: Int,
    private val normalBitmap: Bitmap
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // findItem looks up itemId in mainBottomNavView's menu, so itemId must be one of that
        // menu's item ids.
        val item = activity.binding.mainBottomNavView.menu.findItem(itemId)
        item.icon = activity.createStateListDrawable(normalBitmap, resource)
    }

    /**
     * Nothing is released here, so the item keeps the drawable set in onResourceReady.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
