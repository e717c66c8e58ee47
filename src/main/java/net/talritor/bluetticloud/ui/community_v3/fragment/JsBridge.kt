/*
 * Exposes methods that a WebView page calls from JavaScript during a video upload. Status and
 * progress calls become LiveEventBus events, and token and environment queries get string answers.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import android.webkit.JavascriptInterface
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.utils.LogUtils

class JsBridge {
    @JavascriptInterface
    fun updateUploadStatus(params: Any?) {
        // The argument's text must be a JSON object with a state field, and a Success state also
        // needs a videoId field.
        val paramsJson = JsonParser.parseString(params.toString()).asJsonObject
        val status = paramsJson.getAsJsonPrimitive("state").asString
        if (status == "Success") {
            val videoId = paramsJson.getAsJsonPrimitive("videoId").asString
            LiveEventBus.get("UploadVideoId", String::class.java).post(videoId)
        } else {
            // Any state other than Success is posted as a failure.
            LiveEventBus.get("UploadVideoFailed", Boolean::class.java).post(true)
        }
    }

    @JavascriptInterface
    fun getToken(msg: Any): String {
        return BluettiUtils.getToken(BaseApp.context)
    }

    @JavascriptInterface
    fun isInnerAppEnv(msg: Any): String {
        LogUtils.show("isInnerAppEnv invoked")
        // Always answers "1", whatever argument is passed in.
        return "1"
    }

    @JavascriptInterface
    fun updateAppUploadProgress(msg: Any): String {
        // The message must be integer text: "42" posts 42 and returns "42", while any other text
        // throws NumberFormatException.
        val progress = Integer.parseInt(msg.toString())
        LiveEventBus.get("UploadVideoProgress", Int::class.java).post(progress)
        return progress.toString()
    }
}
