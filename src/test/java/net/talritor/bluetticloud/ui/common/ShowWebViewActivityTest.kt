/*
 * Saves a token, then starts ShowWebViewActivity through its start helper from a plain activity.
 * It builds the page from the recorded intent and checks that the WebView loaded the given URL
 * with the token sent as the Authorization header.
 */
package net.talritor.bluetticloud.ui.common

import android.app.Activity
import android.webkit.WebView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.lib_base.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ShowWebViewActivityTest {

    @Test
    fun startLoadsTheUrlWithTheUsersToken() {
        // The token is saved before the page is built, so it is already stored when the page loads
        // its URL.
        BluettiUtils.saveToken("token-1")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()

        ShowWebViewActivity.start(caller, "http://127.0.0.1/terms.html", "Terms")

        val page = Robolectric.buildActivity(
            ShowWebViewActivity::class.java, shadowOf(caller).nextStartedActivity
        ).setup().get()
        val webView = shadowOf(page.findViewById<WebView>(R.id.webView))
        assertEquals("http://127.0.0.1/terms.html", webView.lastLoadedUrl)
        assertEquals("token-1", webView.lastAdditionalHttpHeaders["Authorization"])
    }
}
