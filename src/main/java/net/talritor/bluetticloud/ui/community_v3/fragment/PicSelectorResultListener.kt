/*
 * Handles the picture picker result by replacing the locally picked images, rebuilding the
 * combined list, and publishing it through the view model's pics LiveData.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.helper.OnPictureSelectorListener

/**
 * 选择图片结果监听
 */
internal class PicSelectorResultListener(private val fragment: CommunityPostCreateFragmentV3) :
    OnPictureSelectorListener<BluettiMedia> {
    override fun onResult(result: ArrayList<BluettiMedia>) {
        if (fragment.picList.isNotEmpty()) {
            fragment.picList.clear()
        }
        fragment.allPicList.clear()// 在此清空，由下方新数据覆盖
        fragment.picList.addAll(result)
        // Network images come first, then the new picks; for example, 2 network plus 3 picked give
        // 5.
        fragment.allPicList.addAll(fragment.netPicList)
        fragment.allPicList.addAll(fragment.picList)

        fragment.viewModel.pics.postValue(fragment.allPicList)
    }

    /**
     * Cancelling leaves every list unchanged.
     */
    override fun onCancel() {

    }
}
