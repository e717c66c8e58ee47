package net.talritor.lib_base.utils

import java.security.MessageDigest

object Sha256 {

    /**
     * SHA-256 of the UTF-8 text, as lower-case hex.
     */
    fun getSHA256(str: CharSequence?): String =
        MessageDigest.getInstance("SHA-256").digest(str?.toString().orEmpty().toByteArray(Charsets.UTF_8)).toHexString()
}
