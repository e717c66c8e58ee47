package net.talritor.bluetticloud.ui.main

import android.content.Intent
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.widget.dialog.AppUpdateDialog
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
            System.clearProperty("bluetti.http.port")
        }
    }

    @Test
    fun anExpiredSessionShowsTheServersMessageAndForgetsTheToken() {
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
        assertEquals("V99.0.0", dialog.binding.tvUpdate.text.toString().substringAfterLast(' '))
        assertFalse(dialog.binding.ivClose.isShown)
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }
}
