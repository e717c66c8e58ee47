/*
 * Drives the community home and ideas screens under Robolectric against LoginStandIn. LoginStandIn
 * is started once per class and reset before and after every test. Each test builds an activity
 * and waits until an expected text is shown. It then checks either which requests reached
 * LoginStandIn or how the screen reacts to a tag tap, a reload event or a result from the details
 * screen. Every wait goes through LoginStandIn.waitFor with a label for its condition.
 */
package net.talritor.bluetticloud.ui.community_v3

import android.app.Activity
import android.content.Intent
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityHomeActivity
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityIdeaActivity
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailBean
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.findText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The v3 community home (banner, tag chips, posts) and the ideas page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class CommunityHomeFragmentV3Test {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() {
        // The banner scrolls by itself: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        // The reset comes after pausing the frames, so every test starts both with a still banner
        // and with the same LoginStandIn state.
        LoginStandIn.reset()
    }

    @After
    fun tearDown() = LoginStandIn.reset()

    /**
     * Waits until the imported findText gives a shown view for text. The quotes only label the
     * wait, and "isShown == true" treats a missing view (null) as not there yet.
     */
    private fun Activity.waitForText(text: String) =
        LoginStandIn.waitFor("\"$text\"") { findText(text)?.isShown == true }

    @Test
    fun theFeedShowsTheTagsAndPostsAndATagFiltersThePosts() {
        // setup() takes the activity through create, start and resume, so its first requests are
        // already sent when the waits begin.
        val activity = Robolectric.buildActivity(CommunityHomeActivity::class.java).setup().get()
        activity.waitForText("home backup")
        activity.waitForText("Camping with the AC180")

        activity.clickText("home backup")
        // The check is on the request, not the screen: the tap must send a findLabelList request
        // whose body mentions l2.
        LoginStandIn.waitFor("the posts of the tag") {
            LoginStandIn.request("/api/blucomm/community/home/v1/findLabelList")?.contains("l2") == true
        }
    }

    @Test
    fun theIdeasPageListsEveryonesIdeas() {
        val activity = Robolectric.buildActivity(CommunityIdeaActivity::class.java).setup().get()
        activity.waitForText("A wall mount for the AC180")
        // A non-null request shows the ideas page fetched its list from commonCreateLifeList.
        assertTrue(LoginStandIn.request("/api/blucomm/community/postLifeManager/v1/commonCreateLifeList") != null)
    }

    @Test
    fun anIdeaNoLongerInTheReloadedListComesBackFromItsDetails() {
        val activity = Robolectric.buildActivity(CommunityIdeaActivity::class.java).setup().get()
        activity.waitForText("A wall mount for the AC180")
        activity.clickText("A wall mount for the AC180")
        // The tap starts the details for a result. Keeping that intent lets receiveResult below
        // answer the same request.
        val details = shadowOf(activity).nextStartedActivityForResult.intent
        // An edit made meanwhile reloads page 1, which no longer holds the open idea.
        LoginStandIn.answer("api/blucomm/community/postLifeManager/v1/commonCreateLifeList",
            """{"code":0,"msgId":"","message":"success","data":{"content":[{"postId":"i2","id":"i2","userVO":{"avatar":"","nickname":"Eve Amp","uid":"u5"},"title":"A roof rack","authorId":"u5","authorName":"Eve Amp","authorAvatar":"","totalEndorseCount":1,"commentCount":0,"isLike":false}],"totalPages":1}}""")
        // Posting true on HAS_EDITED_POST triggers the reload, which now gets the one-item list
        // answered above, so only the new idea is listed.
        LiveEventBus.get("HAS_EDITED_POST", Boolean::class.java).post(true)
        activity.waitForText("A roof rack")

        // The details hand back a DetailBean for i1, which the reloaded list no longer holds. The
        // page must take it and keep showing the reloaded list.
        val result = Intent().putParcelableArrayListExtra("detail_data", arrayListOf(DetailBean("i1", 3, 5, true)))
        shadowOf(activity).receiveResult(details, Activity.RESULT_OK, result)
        assertTrue(activity.findText("A roof rack")?.isShown == true)
    }
}
