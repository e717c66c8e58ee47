/*
 * Tests the logged-out StartActivity. An expired-session intent shows the server's message and
 * drops the token. A forced newer version from the version endpoint opens an update dialog that
 * cannot be closed. Theme, font size and language picked on the page survive the restart the page
 * then makes. Pickers are driven by laying out their window by hand and tapping a row of the
 * RecyclerView. The restarted page is then built from the intent the old one started.
 */
package net.talritor.bluetticloud.ui.main

import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.widget.dialog.AppUpdateDialog
import net.talritor.lib_base.utils.getSpValue
import net.talritor.standin.ApiStandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    companion object {
        private lateinit var server: ApiStandInServer

        /** The server reports a newer version that must be installed. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startStandIn(
                "api/midpmdata/app/version/v1/latest" to ok(
                    """{"appVer":"99.0.0","forcedUpdate":true,"absolutePath":"https://example.org/app.apk","remark":"Required update","fileSize":1}"""
                )
            )
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("http.port")
        }
    }

    @Test
    fun anExpiredSessionShowsTheServersMessageAndForgetsTheToken() {
        // Saving a session first lets the isLogin check below show that the page itself forgot the
        // token.
        saveLogin()
        val page = Robolectric.buildActivity(
            StartActivity::class.java,
            Intent().putExtra("action", "NO_LOGIN").putExtra("msg", "Login expired, please log in again")
        ).setup().get()
        assertNotNull(page.findText("Login expired, please log in again"))
        assertFalse(BluettiUtils.isLogin(page))
    }

    @Test
    fun aNewerForcedVersionShowsTheUpdateDialogThatCannotBeClosed() {
        Robolectric.buildActivity(StartActivity::class.java).setup()
        awaitAnswers()
        val dialog = ShadowDialog.getLatestDialog() as AppUpdateDialog
        assertTrue(dialog.isShowing)
        // substringAfterLast(' ') keeps the last word, e.g. "... V99.0.0" gives "V99.0.0", so the
        // wording before the version does not matter.
        assertEquals("V99.0.0", dialog.binding.tvUpdate.text.toString().substringAfterLast(' '))
        assertFalse(dialog.binding.ivClose.isShown)
        // The back key must leave a forced-update dialog open.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }

    /** Lays a window out as a phone screen would (the tests' looper draws no frames). */
    private fun View.layOut() {
        // RecyclerView binds rows only while laid out, so this is what lets tapOption find a view
        // holder.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** Taps the row showing [text] in the picker pop-up window. */
    private fun StartActivity.pick(text: String) {
        // The root view, so the whole pop-up window is measured, not just its content.
        val root = shadowOf(app).latestPopupWindow.contentView.rootView
        root.layOut()
        tapOption(root.findViewById(R.id.rv_options), text)
    }

    /** Taps the row of the picker's list that shows [text] (the list is laid out). */
    private fun tapOption(list: androidx.recyclerview.widget.RecyclerView, text: String) {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<SelectTextBean, *>
        // If no row shows the text, indexOfFirst gives -1, no holder is found, and !! fails the
        // test.
        list.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.showName == text })!!.itemView.performClick()
        idle(0)
    }

    /** The page the pickers restart 1 s after a change, opened. */
    private fun StartActivity.restarted(): StartActivity {
        // 1100 ms of looper time covers the page's 1 s delay before it restarts itself.
        idle(1100)
        val next = shadowOf(this).nextStartedActivity
        assertEquals(StartActivity::class.java.name, next.component?.className)
        // The restart must clear the task, so the old page does not stay below the new one.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        return Robolectric.buildActivity(StartActivity::class.java, next).setup().get()
    }

    @Test
    fun aThemeAndAFontSizeChosenOnTheLoggedOutPageAreKeptAndAppliedAfterTheRestart() {
        var page = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        page.binding.ivTheme.performClick()
        page.pick(page.getString(R.string.settings_theme_dark))
        page = page.restarted()
        assertTrue(page.getSpValue("app_theme_dark", false))

        Thread.sleep(600) // the picker's guard against repeated taps (wall time)
        page.binding.ivFontSize.performClick()
        page.pick(page.getString(R.string.settings_font_size_large_most))
        page = page.restarted()
        // Exact match (delta 0): 1.12 is the scale the largest font choice must produce.
        assertEquals(1.12f, page.resources.configuration.fontScale, 0f)
    }

    @Test
    fun aLanguageChosenOnTheLoggedOutPageIsKeptAndAppliedAfterTheRestart() {
        val page = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        Thread.sleep(600)
        page.binding.tvLanguage.performClick()
        // This picker's list lies in the activity's own window, not a pop-up. Its choice also
        // needs a confirm tap, which clickText finds on screen, in a pop-up or in a dialog.
        page.window.decorView.layOut()
        tapOption(page.findViewById(R.id.rv_options), "Deutsch")
        page.clickText(page.getString(R.string.confirm))

        val restarted = page.restarted()
        assertEquals("de-DE", restarted.resources.configuration.locales[0].toLanguageTag())
        // The label reads "German" after the restart, while the row tapped showed "Deutsch".
        assertEquals("German", restarted.binding.tvLanguage.text.toString())
    }
}
