/*
 * Tests linking and unlinking a third-party account. The screen is opened with platform, bound
 * state, nickname and id extras, and with a saved login. Linking starts H5Activity on a sign-in
 * URL; building that page lets it report back, after which the screen sends the bind request and
 * both activities finish. Unlinking takes the bind button and then a second confirm before the
 * unbind request is sent.
 */
package net.talritor.bluetticloud.ui.settings

import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.settings.activity.ThirdBindActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThirdBindActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() {
        LoginStandIn.reset()
        // Both flows act for a logged-in user, so a login is saved after each reset.
        saveLogin()
    }

    @After
    fun tearDown() = LoginStandIn.reset()

    @Test
    fun aGoogleAccountIsLinkedThroughTheSsoPagesResult() {
        val intent = Intent(app, ThirdBindActivity::class.java).putExtra("platform", "Google").putExtra("isBound", false)
            .putExtra("nickname", "").putExtra("id", "")
        val activity = Robolectric.buildActivity(ThirdBindActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.btn_binding).performClick()

        val sso = shadowOf(activity).nextStartedActivity
        assertEquals(H5Activity::class.java.name, sso.component?.className)
        // The sign-in URL is built from LoginStandIn.url, the platform, an app key and
        // source=inside, passed under H5Activity.EXTRA_URL.
        assertEquals("${LoginStandIn.url}/social/auth/token?platform=Google&appKey=YOUR_APP_KEY&source=inside",
            sso.getStringExtra(H5Activity.EXTRA_URL))

        // the stand-in's sign-in page hands its result to the app through the bridge as it loads
        val page = Robolectric.buildActivity(H5Activity::class.java, sso).setup().get()
        LoginStandIn.waitFor("the link") { activity.isFinishing }
        val bind = LoginStandIn.request("/api/midpauthc/account/social/v1/bind")!!
        // The bind body must carry the account id g-1001 from the sign-in result, together with
        // the platform name.
        assertTrue(bind, bind.contains("g-1001") && bind.contains("Google"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun aLinkedAccountIsUnlinkedAfterTheSecondConfirm() {
        val intent = Intent(app, ThirdBindActivity::class.java).putExtra("platform", "Google").putExtra("isBound", true)
            .putExtra("nickname", "Ann Walker").putExtra("id", "s-1")
        val activity = Robolectric.buildActivity(ThirdBindActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.btn_binding).performClick()
        activity.clickText(activity.getString(R.string.confirm))

        LoginStandIn.waitFor("the unlink") { activity.isFinishing }
        val unbind = LoginStandIn.request("/api/midpauthc/account/social/v1/unbind")!!
        // The unbind sends the bound id s-1, taken from the intent extra, as a query parameter.
        assertTrue(unbind, unbind.contains("id=s-1"))
    }
}
