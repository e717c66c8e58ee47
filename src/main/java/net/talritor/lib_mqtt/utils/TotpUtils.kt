package net.talritor.lib_mqtt.utils

import java.nio.ByteBuffer

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * 动态密码(HOTP/TOTP)
 */
object TotpUtils {
    private const val DIGITS = 8
    private const val TIME_STEP_SECONDS = 30L

    /**
     * HOTP (RFC 4226) with the secret's bytes as key, and the seed's bytes in place of the 8-byte
     * counter. A null or empty secret or seed gives null.
     */
    fun generateHotp(secret: String?, seed: String?): String? {
        if (secret.isNullOrEmpty() || seed.isNullOrEmpty()) return null
        return hotp(secret.toByteArray(Charsets.UTF_8), seed.toByteArray(Charsets.UTF_8))
    }

    /**
     * TOTP (RFC 6238) with userId followed by deviceId as key, at utcTime in milliseconds and a
     * 30-second step.
     */
    fun generateTotp(userId: String?, deviceId: String?, utcTime: Long): String {
        val counter = ByteBuffer.allocate(8).putLong(utcTime / 1000 / TIME_STEP_SECONDS).array()
        return hotp("${userId.orEmpty()}${deviceId.orEmpty()}".toByteArray(Charsets.UTF_8), counter)
    }

    /**
     * HMAC-SHA1, then the dynamic truncation of RFC 4226 to DIGITS decimal digits.
     */
    private fun hotp(key: ByteArray, movingFactor: ByteArray): String {
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(key, "HmacSHA1"))
        val hash = mac.doFinal(movingFactor)
        val offset = hash[hash.size - 1].toInt() and 0x0F
        val binary = ((hash[offset].toInt() and 0x7F) shl 24) or
                ((hash[offset + 1].toInt() and 0xFF) shl 16) or
                ((hash[offset + 2].toInt() and 0xFF) shl 8) or
                (hash[offset + 3].toInt() and 0xFF)
        return (binary % 100_000_000).toString().padStart(DIGITS, '0')
    }
}
