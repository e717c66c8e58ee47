/*
 * Opens a full-screen preview when an image in the upload grid is tapped, passing the adapter's
 * whole image list and the tapped position to PictureSelectorHelper.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.service.adapter.GridImageUploadAdapter
import net.talritor.lib_base.listener.OnItemClickListener

/**
 * 图片item点击事件
 */
private class GridImageItemClickListener(private val adapter: GridImageUploadAdapter, private val recyclerView: RecyclerView) :
    OnItemClickListener {
    override fun onItemClick(v: View, position: Int) {
        // Taps on an empty grid are ignored, so no preview opens with nothing to show.
        if (adapter.data.size > 0) {
            PictureSelectorHelper.openPreview(recyclerView.context as Activity, adapter.data, position)
        }
    }
}
