package net.talritor.bluetticloud.common

import android.content.Context
import java.io.File
import net.talritor.lib_base.utils.getVersionName
import net.talritor.lib_mqtt.utils.MD5

/**
 * The MQTT client certificate: where it is saved, and the signs that protect its password.
 */
object BluettiCertUtils {

    /**
     * The sign of a certificate request, used as its AES key: the upper-case MD5 of the token's
     * random code, the app version, the request path and the time.
     */
    fun getRequestSign(randomCode: String, versionName: String, path: String, time: Long): String =
        MD5.getMD5Str("$randomCode$versionName$path$time").uppercase()

    /**
     * The file for the client certificate: "<versionName>_p12" in the files folder, where
     * MqttManager reads it. The download builds ask for it more than once while they write it, so
     * it is not deleted here: writing it replaces its content.
     */
    fun newCertSaveFile(context: Context): File {
        val file = File(context.filesDir, "${context.getVersionName()}_p12")
        file.createNewFile()
        return file
    }
}
