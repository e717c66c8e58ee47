package net.talritor.bluetticloud.helper

import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame

/**
 * Stands in for the user's pick in PictureSelector v3's gallery (which the JVM cannot show): [tap]
 * opens the picker through the screen's own code, then a picture file is handed to the result
 * listener that the screen gave the picker, the way the gallery hands it back.
 */
fun pickPicture(name: String = "picked", tap: () -> Unit): File {
    // the picker drops a second open within 600 ms of (Robolectric's reset) clock time
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)
    val before = SelectorProviders.getInstance().selectorConfig
    tap()
    val config = SelectorProviders.getInstance().selectorConfig
    assertNotSame("the picker was not opened", before, config)
    val listener = config.onResultCallListener
    assertNotNull("the picker has no result listener", listener)
    val file = File.createTempFile(name, ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16)); deleteOnExit() }
    val media = LocalMedia().apply {
        path = file.path; realPath = file.path; compressPath = file.path
        isCompressed = true; mimeType = "image/jpeg"
    }
    listener.onResult(arrayListOf(media))
    return file
}
