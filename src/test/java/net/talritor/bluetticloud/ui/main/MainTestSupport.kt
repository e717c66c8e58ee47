package net.talritor.bluetticloud.ui.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.UserInfo
import net.talritor.standin.ApiStandInServer
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.nio.file.Files
import java.time.Duration

/** A user as the server's basic/get gives it, with a country. */
const val USER_JSON =
    """{"uid":"10001","email":"ann@example.com","nickname":"Ann Walker","country":"US","roles":[],"additions":{"countryId":"US","countryName":"United States","enableWeatherWidget":false}}"""

/**
 * The stand-in server for a test: it answers from a fresh folder that holds only the given
 * path → JSON pairs (path without ".json"); the app's host setting (http.port) points at it.
 */
fun startStandIn(vararg answers: Pair<String, String>): ApiStandInServer {
    val data = Files.createTempDirectory("standin").toFile()
    answers.forEach { (path, json) ->
        File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)
    }
    val server = ApiStandInServer.start(0, data, PrintStream(OutputStream.nullOutputStream()))
    System.setProperty("http.port", server.port.toString())
    return server
}

/** An answer of the app's API with code 0. */
fun ok(data: String) = """{"code":0,"msgId":"","message":"success","data":$data}"""

val app: Application get() = RuntimeEnvironment.getApplication()

/** Saves a session (token and user) as a login does. */
fun saveLogin() {
    BluettiUtils.saveToken("header.payload.signature")
    BluettiUtils.saveUserInfo(Gson().fromJson(USER_JSON, UserInfo::class.java))
}

/** Runs the main looper for the given time (coroutine delays, posted work). */
fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Lets the server's answers arrive: real time for the network threads, then the main looper. */
fun awaitAnswers(millis: Long = 1500) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The activities started since the last call, in order. */
fun startedActivities(): List<Intent> =
    generateSequence { shadowOf(app).nextStartedActivity }.toList()

/** The text view with this text in the activity's window (its views, pop-ups and toasts). */
fun Activity.findText(text: String): TextView? = window.decorView.findText(text)

private fun View.findText(text: String): TextView? {
    if (this is TextView && this.text?.toString() == text) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
    return null
}

/** Clicks the view with this text: on the screen, in a pop-up over it or in a pop-up window. */
fun Activity.clickText(text: String) {
    idle(0)
    val view = findText(text)
        ?: shadowOf(app).latestPopupWindow?.contentView?.findText(text)
        ?: org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.findText(text)
        ?: error("no view shows \"$text\"")
    // A list row takes the click, not the label inside it.
    var target: View = view
    while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
    target.performClick()
    idle(0)
}
