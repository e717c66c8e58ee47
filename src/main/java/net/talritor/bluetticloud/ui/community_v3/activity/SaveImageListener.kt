/*
 * Handles a save request from the image popup by passing the URL to
 * SavePhotoUtils.saveImageToGallery, with SaveImageResultCallback reporting whether the save
 * worked.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.utils.SavePhotoUtils
import net.talritor.bluetticloud.widget.xpopup.CommunityImagePopup

internal class SaveImageListener(
    private val activity: CommunityPostDetailActivity,
) : CommunityImagePopup.OnSaveImageListener {
    override fun onSaveImage(url: String) {
        SavePhotoUtils.saveImageToGallery(
            activity,
            url,
            SaveImageResultCallback(activity),
        )
    }
}
