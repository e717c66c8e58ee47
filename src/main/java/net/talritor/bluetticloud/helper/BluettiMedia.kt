/*
 * Extends the picture selector's LocalMedia so that one list type can hold both media picked on
 * the device and media known only by a remote URL. Remote items come from fromNetworkUrl, which
 * sets a private flag and stores the URL. Picked items come from asBluettiMedia, which copies a
 * LocalMedia's fields into a new instance. The other companion helpers pass straight through to
 * the library's mime-type utilities.
 */
package net.talritor.bluetticloud.helper

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia

class BluettiMedia : LocalMedia() {
    /**
     * Has no public setter, and only fromNetworkUrl sets it to true, so instances made by
     * asBluettiMedia or the constructor report false.
     */
    private var network = false
    fun isNetwork() = network
    var networkUrl: String? = null

    companion object {
        @JvmStatic
        fun isContent(url: String?): Boolean {
            return PictureMimeType.isContent(url)
        }

        fun ofImage(): Int {
            return SelectMimeType.ofImage()
        }

        @JvmStatic
        fun ofAudio(): Int {
            return SelectMimeType.ofAudio()
        }

        @JvmStatic
        fun fromNetworkUrl(url: String): BluettiMedia {
            val bluettiMedia = BluettiMedia()
            // No path field is set here, so the URL is held only in networkUrl.
            bluettiMedia.network = true
            bluettiMedia.networkUrl = url
            return bluettiMedia
        }

        @JvmStatic
        fun asBluettiMedia(localMedia: LocalMedia): BluettiMedia {
            val bluettiMedia = BluettiMedia()
            bluettiMedia.id = localMedia.id
            bluettiMedia.path = localMedia.path
            bluettiMedia.realPath = localMedia.realPath
            bluettiMedia.originalPath = localMedia.originalPath
            bluettiMedia.compressPath = localMedia.compressPath
            bluettiMedia.cutPath = localMedia.cutPath
            bluettiMedia.watermarkPath = localMedia.watermarkPath
            bluettiMedia.videoThumbnailPath = localMedia.videoThumbnailPath
            bluettiMedia.sandboxPath = localMedia.sandboxPath
            bluettiMedia.duration = localMedia.duration
            bluettiMedia.isChecked = localMedia.isChecked
            bluettiMedia.isCut = localMedia.isCut
            bluettiMedia.position = localMedia.position
            bluettiMedia.num = localMedia.num
            bluettiMedia.mimeType = localMedia.mimeType
            bluettiMedia.chooseModel = localMedia.chooseModel
            bluettiMedia.isCameraSource = localMedia.isCameraSource
            bluettiMedia.isCompressed = localMedia.isCompressed
            bluettiMedia.width = localMedia.width
            bluettiMedia.height = localMedia.height
            bluettiMedia.cropImageWidth = localMedia.cropImageWidth
            bluettiMedia.cropImageHeight = localMedia.cropImageHeight
            bluettiMedia.cropOffsetX = localMedia.cropOffsetX
            bluettiMedia.cropOffsetY = localMedia.cropOffsetY
            bluettiMedia.cropResultAspectRatio = localMedia.cropResultAspectRatio
            bluettiMedia.size = localMedia.size
            bluettiMedia.isOriginal = localMedia.isOriginal
            bluettiMedia.fileName = localMedia.fileName
            bluettiMedia.parentFolderName = localMedia.parentFolderName
            bluettiMedia.bucketId = localMedia.bucketId
            bluettiMedia.dateAddedTime = localMedia.dateAddedTime
            bluettiMedia.customData = localMedia.customData
            bluettiMedia.isMaxSelectEnabledMask = localMedia.isMaxSelectEnabledMask
            bluettiMedia.isGalleryEnabledMask = localMedia.isGalleryEnabledMask
            bluettiMedia.isEditorImage = localMedia.isEditorImage
            return bluettiMedia
        }
    }
}
