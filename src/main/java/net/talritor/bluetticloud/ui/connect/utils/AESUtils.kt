/*
 * Wraps javax.crypto AES in two pairs. One pair uses ECB with PKCS7 padding, with the key built
 * from the password string's bytes: it encrypts a string to hex and decrypts bytes back to UTF-8
 * text. The other pair uses CBC without padding on a single 16-byte block and returns hex. Each
 * call creates its own Cipher, so calls share no state.
 */
package net.talritor.bluetticloud.ui.connect.utils

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import net.talritor.lib_base.utils.toHexString

object AESUtils {

    /**
     * 将字符串进行AES-ECB加密，返回16进制字符串
     *
     * @param input 需要加密的字符串
     * @param password 加密密钥
     * @return AES加密后的16进制字符串
     */
    fun encrypt2Hex(input: String, password: String): String {
        // 初始化AES加密器
        val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding").apply {
            // 设置加密器的密钥
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(password.toByteArray(), "AES"))
        }
        // 加密并将结果转换为16进制字符串
        return cipher.doFinal(input.toByteArray()).toHexString()
    }

    /**
     * 将字节数组进行AES-ECB解密，返回UTF-8字符串
     *
     * @param input 需要解密的数据
     * @param password 解密密钥
     * @return 解密后的字符串，失败时返回空字符串
     */
    fun decryptHex(input: ByteArray, password: String): String {
        try {
            // 初始化AES解密器
            val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding").apply {
                // 设置解密器的密钥
                init(Cipher.DECRYPT_MODE, SecretKeySpec(password.toByteArray(), "AES"))
            }
            // 解密
            return cipher.doFinal(input).toString(Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as a key that is not 16, 24 or 32 bytes or bad padding, ends here,
            // so callers only ever see an empty string.
            return ""
        }
    }

    const val AES_ECB_NOPADDING = "AES/ECB/NoPadding"
    const val AES_CBC_NOPADDING = "AES/CBC/NoPadding"

    /**
     * AES加密，使用AES/CBC/NoPadding
     * @return 加密后的16进制字符串
     */
    fun encryptCBCNoPadding(
        dataSource: ByteArray,
        iv: ByteArray,
        key: ByteArray
    ): String? {
        // The input is zero-filled to one block; for example, 5 bytes become 16, with bytes 5 to
        // 15 set to 0.
        if (dataSource.size > 16) return null
        // 补零至16字节
        val data = ByteArray(16) { if (it < dataSource.size) dataSource[it] else 0 }
        val cipher = Cipher.getInstance(AES_CBC_NOPADDING)
        // The caller's iv is used as given, and AES CBC needs it to be 16 bytes.
        val zeroIv = IvParameterSpec(iv)
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(key, "AES"),
            zeroIv
        )
        return cipher.doFinal(data).toHexString()
    }

    /**
     * AES解密，使用AES/CBC/NoPadding
     * @return 解密后的16进制字符串
     */
    fun decryptCBCNoPadding(
        data: ByteArray,
        iv: ByteArray,
        key: ByteArray
    ): String {
        val cipher = Cipher.getInstance(AES_CBC_NOPADDING)
        val secretKey = SecretKeySpec(key, "AES")
        val zeroIv = IvParameterSpec(iv)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, zeroIv)
        // With no padding, data must be a multiple of 16 bytes. The zero fill added by
        // encryptCBCNoPadding stays in the hex result.
        return cipher.doFinal(data).toHexString()
    }
}
