/*
 * Drives H5Activity under Robolectric. One test builds the privacy-policy URL through AgreementUrl
 * and starts the page with startAct from a plain caller. It then builds the recorded intent into a
 * real activity and checks the web view's last loaded URL. The other test feeds a JSON message to
 * JsApi.updateRightItem and checks that the title bar's right view becomes visible. It then checks
 * that tapping that view loads the URL from the message.
 */
package net.talritor.bluetticloud.ui.common

import android.app.Activity
import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.common.AgreementType
import net.talritor.bluetticloud.data.api.AgreementUrl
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
class H5ActivityTest {

    private fun open(intent: Intent): H5Activity =
        Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()

    @Test
    fun startActOpensTheUrlTheCallerBuilt() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val url = AgreementUrl.getAgreementUrl(AgreementType.PRIVACY_POLICY)

        H5Activity.startAct(url, caller)

        // startAct only records an intent on the caller's shadow. The page itself is created from
        // that intent in open.
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(H5Activity::class.java.name, started.component?.className)
        val page = open(started)
        assertEquals(url, shadowOf(page.binding.dwebview).lastLoadedUrl)
    }

    @Test
    fun pageSetsTheRightIconWhoseTapOpensItsUrl() {
        val page = open(H5Activity.startIntent(BaseApp.context, "http://127.0.0.1/a.html"))

        H5Activity.JsApi(page).updateRightItem("""{"visible":true,"url":"http://127.0.0.1/b.html"}""")
        assertEquals(View.VISIBLE, page.binding.titleBar.rightView.visibility)
        page.binding.titleBar.rightView.performClick()

        assertEquals("http://127.0.0.1/b.html", shadowOf(page.binding.dwebview).lastLoadedUrl)
    }
}
