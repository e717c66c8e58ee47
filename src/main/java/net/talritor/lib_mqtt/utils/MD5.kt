package net.talritor.lib_mqtt.utils

import java.security.MessageDigest

/**
 * MD5摘要
 */
object MD5 {

    /**
     * MD5 of the string's UTF-8 bytes as 32 lowercase hex digits.
     */
    fun getMD5Str(str: String): String {
        return md5Encode(str.toByteArray(Charsets.UTF_8))
    }

    /**
     * MD5 of the bytes as 32 lowercase hex digits.
     */
    fun md5Encode(bytes: ByteArray): String {
        return MessageDigest.getInstance("MD5").digest(bytes)
            .joinToString("") { Integer.toHexString((it.toInt() and 0xFF) or 0x100).substring(1) }
    }
}
