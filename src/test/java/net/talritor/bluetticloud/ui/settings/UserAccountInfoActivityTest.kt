/*
 * Tests the account info screen. open builds the screen and waits until the nickname row shows the
 * profile's name. One test then renames the user through a popup editor and checks the PUT to the
 * update path. The other logs out through a confirm dialog and checks the DELETE request, the
 * delayed move to the start activity, the cleared login and the finished screen.
 */
package net.talritor.bluetticloud.ui.settings

import android.os.Looper
import android.widget.EditText
import java.time.Duration
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.settings.activity.UserAccountInfoActivity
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UserAccountInfoActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @After
    fun tearDown() = LoginStandIn.reset()

    /**
     * Shared by both tests, so neither acts before the profile has been bound to the screen.
     */
    private fun open(): UserAccountInfoActivity {
        val activity = Robolectric.buildActivity(UserAccountInfoActivity::class.java).setup().get()
        LoginStandIn.waitFor("the profile") { activity.binding.itemNickname.value == "Ann Walker" }
        return activity
    }

    @Test
    fun aNewNicknameIsSentWithTheProfileAndShown() {
        val activity = open()
        activity.binding.itemNickname.performClick()

        val popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<EditText>(R.id.et_content).setText("Annie")
        popup.contentView.findViewById<android.view.View>(R.id.btn_positive).performClick()

        LoginStandIn.waitFor("the new name") { activity.binding.itemNickname.value == "Annie" }
        // The update path ends in the segment 10001, and the body is a PUT carrying the new
        // nickname.
        val put = LoginStandIn.request("/api/bluuc/uc/v1/basic/update/10001")!!
        assertTrue(put, put.startsWith("PUT ") && put.contains("\"nickname\":\"Annie\""))
    }

    @Test
    fun logOutEndsTheSessionAndOpensTheStartPage() {
        // A token is saved first, so the screen has a session to end and isLogin can be seen to
        // turn false.
        BluettiUtils.saveToken("token-1")
        val activity = open()
        activity.binding.logout.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_positive).performClick()

        // The full request list is searched with a prefix match, so any path that starts with
        // /api/logout under DELETE satisfies the wait.
        LoginStandIn.waitFor("the logout request") { LoginStandIn.requests().any { it.startsWith("DELETE /api/logout") } }
        // the screen closes one second after the request
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("net.talritor.bluetticloud.ui.main.StartActivity", shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(false, BluettiUtils.isLogin(activity))
        assertTrue(activity.isFinishing)
    }
}
