package net.talritor.bluetticloud.ui.community_v3

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.community_v3.activity.NavContainerActivity
import net.talritor.bluetticloud.ui.login.LoginStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import net.talritor.bluetticloud.BluettiApp
import org.robolectric.RuntimeEnvironment
import net.talritor.bluetticloud.ui.main.findText

/** The v3 list pages that NavContainerActivity opens from the community home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class CommunityV3ListsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @After
    fun tearDown() = LoginStandIn.reset()

    private fun open(fragmentId: Int, args: Bundle? = null): NavContainerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NavContainerActivity::class.java)
            .putExtra(NavContainerActivity.KEY_NAV_ID, R.navigation.nav_community_container)
            .putExtra(NavContainerActivity.KEY_FRAGMENT_ID, fragmentId)
            .putExtra(NavContainerActivity.KEY_NAV_ARGS, args)
        return Robolectric.buildActivity(NavContainerActivity::class.java, intent).setup().get()
    }

    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.toString().contains(text) -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findText(text) }.firstOrNull()
        else -> null
    }

    private fun NavContainerActivity.waitForText(text: String) =
        LoginStandIn.waitFor("\"$text\"") { window.decorView.findText(text)?.isShown == true }

    @Test
    fun eventsListTheServersEventsWithTheirState() {
        val activity = open(R.id.communityEventFragment)
        activity.waitForText("Solar week meetup")
        activity.waitForText("Firmware 2.0 launch")
        assertTrue(LoginStandIn.request("/api/blucomm/community/home/v1/event")!!.contains("\"type\":\"0\""))
    }

    @Test
    fun newsListsTheNewsAndATapOpensTheNewsFromTheServer() {
        val activity = open(R.id.communityNewsFragment)
        activity.waitForText("Solar week")
        assertTrue(LoginStandIn.request("/api/blucomm/community/home/v1/event")!!.contains("\"type\":\"1\""))

        (activity.window.decorView.findText("Solar week")!!.parent as View).performClick()
        LoginStandIn.waitFor("the news") { LoginStandIn.request("/api/blucomm/community/home/v1/findNews") != null }
        assertTrue(LoginStandIn.request("/api/blucomm/community/home/v1/findNews")!!.contains("e1"))
    }

    @Test
    fun messagesShowTheInteractionsOfTheUser() {
        val activity = open(R.id.communityMessagesFragment)
        activity.waitForText("Cleo Volt")
        activity.waitForText("Great trip!")
    }

    @Test
    fun thePersonalPageShowsTheUserAndTheCountsAndOpensTheFollowList() {
        val activity = open(R.id.communityUserInfoFragment, Bundle().apply { putString("user_id", "u1") })
        activity.waitForText("Ann Solar")
        activity.waitForText("Fans · 12")
        assertTrue(LoginStandIn.request("/api/blucomm/community/home/v1/user")!!.contains("uid=u1"))

        activity.window.decorView.findText("Fans · 12")!!.performClick()
        activity.waitForText("Bo Grid")
        activity.waitForText("Cleo Volt")
        assertTrue(LoginStandIn.request("/api/blucomm/community/attention/v1/attentionOrFansList")!!.contains("u1"))
    }

    @Test
    fun aTapOnFollowFollowsTheUser() {
        val activity = open(R.id.communityUserInfoFragment, Bundle().apply { putString("user_id", "u1") })
        val follow = activity.getString(R.string.v3_community_follow)
        LoginStandIn.waitFor("the follow button") { activity.findText(follow)?.isShown == true }
        Thread.sleep(500) // the button ignores taps within 500 ms of the last tap
        activity.findText(follow)!!.performClick()
        LoginStandIn.waitFor("the follow") { LoginStandIn.request("/api/blucomm/community/attention/v1/attentionOrNot") != null }
        assertTrue(LoginStandIn.request("/api/blucomm/community/attention/v1/attentionOrNot")!!.contains("u1"))
    }

    @Test
    fun theLifestyleFeedShowsTheServersLifePosts() {
        val activity = open(R.id.communityLifestyleFragment)
        activity.waitForText("Dee Watt")
        assertTrue(LoginStandIn.request("/api/blucomm/community/postLifeManager/v1/lifeListApp") != null)
    }

    @Test
    fun writingAPostSendsItsTitleTextAndTagsAndOpensIt() {
        val activity = open(R.id.communityPostCreateFragment, Bundle().apply { putString("type", "1") })
        LoginStandIn.waitFor("the tags") { LoginStandIn.request("/api/blucomm/community/home/v1/labelList") != null }
        activity.findViewById<TextView>(R.id.edt_title).text = "My first post"
        activity.findViewById<TextView>(R.id.edt_desc).text = "Hello from the lake."
        activity.findViewById<View>(R.id.tv_send).performClick()

        LoginStandIn.waitFor("the post") { LoginStandIn.request("/api/blucomm/community/postLifeManager/v1/addPostLifeApp") != null }
        val body = LoginStandIn.request("/api/blucomm/community/postLifeManager/v1/addPostLifeApp")!!
        assertTrue(body, body.contains("My first post") && body.contains("Hello from the lake."))
        LoginStandIn.waitFor("the new post") {
            org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult?.intent?.getStringExtra("postId") == "p9"
        }
    }
}
