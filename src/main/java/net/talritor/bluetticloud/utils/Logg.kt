/*
 * Logs a message at error level under the tag "Logg", splitting long text into consecutive
 * 1997-character pieces so none is cut off.
 */
package net.talritor.bluetticloud.utils

import android.util.Log

class Logg {

    companion object{
        // 按固定长度分段输出，避免单条日志被截断
        fun show(message: String) {
            var message=message
            val MAX_LOG_LENGTH = 1997
            // A 4000-character message goes out as 1997, 1997 and then 6 characters.
            while (message.length > MAX_LOG_LENGTH) {
                val logContent = message.substring(0, MAX_LOG_LENGTH)
                Log.e("Logg", logContent)
                message = message.substring(MAX_LOG_LENGTH)
            }
            Log.e("Logg", message)
        }
    }


}
