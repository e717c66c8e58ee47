/*
 * Turns text into a QR code bitmap. ZXing encodes the text as UTF-8, with level H error correction
 * and a one-module margin, into a matrix of the requested size. The matrix is mapped pixel by
 * pixel to black or white. When a logo is given, a mutable copy of the bitmap is made and the logo
 * is scaled into a centred rectangle on it.
 */
package net.talritor.bluetticloud.sdk.qr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * QR code bitmaps: black modules on white, with an optional logo drawn over the centre at a fifth
 * of the code's size (high error correction keeps such a code readable).
 */
object EncodingHandler {

    /**
     * Square version that uses size for both width and height.
     */
    fun createQRCode(text: String, size: Int, logo: Bitmap?): Bitmap = createQRCode(text, size, size, logo)

    fun createQRCode(text: String, width: Int, height: Int, logo: Bitmap?): Bitmap {
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.MARGIN to 1
        )
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints)
        // Pixels are in row-major order: x = i % width and y = i / width. For example, with width
        // 300, i = 601 gives x 1, y 2.
        val pixels = IntArray(width * height) { i ->
            if (matrix.get(i % width, i / width)) Color.BLACK else Color.WHITE
        }
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        if (logo == null) return bitmap
        // A bitmap built from a pixel array is immutable, so the Canvas draws on a mutable copy.
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val logoWidth = width / 5
        val logoHeight = height / 5
        // For width 300, the logo is 60 wide and left is 120, so it spans 120 to 180.
        val left = (width - logoWidth) / 2
        val top = (height - logoHeight) / 2
        Canvas(result).drawBitmap(logo, null, Rect(left, top, left + logoWidth, top + logoHeight), null)
        return result
    }
}
