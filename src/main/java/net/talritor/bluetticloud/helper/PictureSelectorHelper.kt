/*
 * Sets up the picture selector for images only, through two gallery launchers and a preview
 * launcher, all using the Glide image engine. Both gallery launchers attach
 * ImageFileCompressEngine and a sandbox engine, and both turn each returned LocalMedia into a
 * BluettiMedia with asBluettiMedia before handing it to the caller. The first launcher is
 * multi-select, shows the camera, offers the original-size toggle, preselects the caller's items
 * and forwards cancel. The second is single-select, has an optional file-size limit and ignores
 * cancel.
 */
package net.talritor.bluetticloud.helper

import android.app.Activity
import android.content.pm.ActivityInfo

import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.manager.PictureCacheManager
import com.luck.picture.lib.utils.SandboxTransformUtils

import net.talritor.bluetticloud.helper.engine.GlideEngine

object PictureSelectorHelper {
    /**
     * A BluettiMedia is a LocalMedia, so selectedList can be copied into the ArrayList<LocalMedia>
     * that the library takes as its preselection. The minimum selection is fixed at 1.
     */
    fun create(
        activity: Activity,
        maxSelectNum: Int,
        selectedList: List<BluettiMedia>,
        resultCallback: OnPictureSelectorListener<BluettiMedia>,
    ) {
        // The sandbox engine copies each picked file into the app's sandbox and reports the copy's
        // path under the source path. The call argument may be null, which is why it is guarded.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .isPageStrategy(true)
            .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
            .isWithSelectVideoImage(false)   // 图片视频不能同选
            .isMaxSelectEnabledMask(true) // 开启告诉用户最大可选数上限
            .setMaxSelectNum(maxSelectNum)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .isEmptyResultReturn(false)
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                call?.onCallback(
                    srcPath,
                    SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                )
            }
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .isOriginalControl(true)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isDirectReturnSingle(false)   // 点击单选模式时,直接选择并返回结果
            .isPreviewImage(true)
            .isPreviewVideo(false)
            .isPreviewAudio(false)
            .isDisplayCamera(true)
            .isSelectZoomAnim(true)
            .setCameraImageFormat(".png")
            .setCompressEngine(ImageFileCompressEngine())
            .isGif(false)
            .isOpenClickSound(false)
            .setSelectedData(ArrayList<LocalMedia>(selectedList))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    // If the selector returns null, the listener receives null. Otherwise it
                    // receives a new ArrayList with one BluettiMedia per result.
                    resultCallback.onResult(result?.map {
                        BluettiMedia.asBluettiMedia(it)
                    }?.toCollection(java.util.ArrayList()))
                }

                override fun onCancel() {
                    // Unlike the single-select overload, cancellation reaches the caller here.
                    resultCallback.onCancel();
                }

            })
    }

    /**
     * maxFileSize goes through toLong(), which truncates, so the default -1f becomes -1 and 2.9f
     * becomes 2. Although maxSelectNum is passed on, the selection mode is SINGLE.
     */
    fun create(
        activity: Activity,
        minSelectNum: Int = 1,
        maxSelectNum: Int,
        maxFileSize: Float = -1f,
        resultCallback: (List<BluettiMedia>?) -> Unit
    ) {
        // Compared with the first overload, the original toggle is off, there is no camera image
        // format and no preselected data, and a file-size limit is added.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .isPageStrategy(true)
            .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
            .isWithSelectVideoImage(false)   // 图片视频不能同选
            .isMaxSelectEnabledMask(true) // 开启告诉用户最大可选数上限
            .setMaxSelectNum(maxSelectNum)
            .setMinSelectNum(minSelectNum)
            .setImageSpanCount(4)
            .isEmptyResultReturn(false)
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                call?.onCallback(
                    srcPath,
                    SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                )
            }
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .isOriginalControl(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(false)   // 点击单选模式时,直接选择并返回结果
            .isPreviewImage(true)
            .isSelectZoomAnim(true)
            .setCompressEngine(ImageFileCompressEngine())
            .isGif(false)
            .isOpenClickSound(false)
            .setSelectMaxFileSize(maxFileSize.toLong())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    // The lambda receives null when the selector's result is null.
                    resultCallback(result?.map {
                        BluettiMedia.asBluettiMedia(it)
                    }?.toCollection(java.util.ArrayList()))
                }

                // Cancellation is dropped here, so the caller's lambda is never called and the
                // caller gets no signal.
                override fun onCancel() {
                }

            })
    }

    fun clearPictureCache(activity: Activity) {
        // Removes every cache directory that the picture selector library keeps for this context.
        PictureCacheManager.deleteAllCacheDirFile(activity)
    }

    fun openPreview(
        activity: Activity,
        dataList: List<BluettiMedia>,
        position: Int
    ) {

        // Opens a full-screen preview of dataList starting at index position. The list is copied
        // into an ArrayList<LocalMedia>, which works because each BluettiMedia is a LocalMedia.
        PictureSelector.create(activity)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(position, false,dataList.toCollection(java.util.ArrayList<LocalMedia>()))

    }
}
