/*
 * Opens an image popup for the tapped picture of the post. SaveImageListener is attached so the
 * image can be saved from the popup.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeDetailBean
import net.talritor.bluetticloud.utils.XPopupUtils

internal class ImageItemClickListener(
    private val activity: CommunityPostDetailActivity,
    private val bean: PostLifeDetailBean,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        XPopupUtils.showCommunityImagePopup(
            activity,
            EnvManager.getUrlForId(bean.picURLList!![position]),
            SaveImageListener(activity),
        )
    }
}
