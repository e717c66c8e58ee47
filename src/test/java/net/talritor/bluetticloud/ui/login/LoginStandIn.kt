package net.talritor.bluetticloud.ui.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.net.URLDecoder
import java.time.Duration
import java.nio.file.Files
import net.talritor.standin.ApiStandInServer
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in API server of the login tests, started once before the first Application is
 * created (call [start] from @BeforeClass): it answers from a copy of standin-data, so a test may
 * replace one answer with [answer], and it keeps the request lines it prints.
 */
object LoginStandIn {
    private val log = ByteArrayOutputStream()
    private val data: File by lazy {
        val copy = Files.createTempDirectory("login-standin").toFile()
        File("standin-data").copyRecursively(copy)
        copy.deleteOnExit()
        copy
    }
    private val server: ApiStandInServer by lazy { ApiStandInServer.start(0, data, PrintStream(log, true, "UTF-8")) }
    private val replaced = mutableMapOf<File, ByteArray?>()

    val url: String get() = server.url

    /** Points the app's host setting at this server (another test class may have moved it). */
    fun start() {
        System.setProperty("http.port", server.port.toString())
    }

    /**
     * Forgets the requests seen and puts back the answers that [answer] replaced. With [settleTaps]
     * it first lets the login screens' double-tap guard (500 ms of wall time) pass, so a tap is not
     * taken for a repeat of the previous test's one.
     */
    fun reset(settleTaps: Boolean = false) {
        if (settleTaps) Thread.sleep(500)
        synchronized(log) { log.reset() }
        replaced.forEach { (file, bytes) -> if (bytes == null) file.delete() else file.writeBytes(bytes) }
        replaced.clear()
    }

    /** Answers [path] with [json] until the next [reset]. */
    fun answer(path: String, json: String) {
        val file = File(data, "$path.json")
        if (file !in replaced) replaced[file] = if (file.isFile) file.readBytes() else null
        file.parentFile.mkdirs()
        file.writeText(json)
    }

    /** The requests received so far, as "METHOD path?query body=..." with the form fields decoded. */
    fun requests(): List<String> = synchronized(log) { log.toString("UTF-8") }.lines()
        .filter { it.startsWith("[api] ") }
        .map { URLDecoder.decode(it.removePrefix("[api] ").replace("+", "%2B"), "UTF-8") }

    fun request(path: String): String? = requests().lastOrNull { it.split(" ")[1].substringBefore('?') == path }

    /** The last request of [path] whole, with a multipart body's lines (not decoded). */
    fun requestText(path: String): String? = synchronized(log) { log.toString("UTF-8") }
        .split(Regex("(?m)^(?=\\[api\\] )"))
        .lastOrNull { it.startsWith("[api] ") && it.split(" ")[2].substringBefore('?') == path }

    /**
     * Runs the main looper (and its clock, for the code's own delays) until [done] holds, letting
     * the stand-in's threads answer.
     */
    fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; requests: ${requests()}")
            Thread.sleep(20)
        }
    }

    /** Whether a view with [text] is shown in the activity's window (XToast lays its text there). */
    fun shows(activity: Activity, text: String): Boolean = find(activity.window.decorView) {
        it is TextView && it.text.toString() == text && it.isShown
    }

    private fun find(view: View, match: (View) -> Boolean): Boolean =
        match(view) || (view is ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it), match) })
}
