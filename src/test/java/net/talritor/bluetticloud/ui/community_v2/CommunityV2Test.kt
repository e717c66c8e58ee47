package net.talritor.bluetticloud.ui.community_v2

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.community_v2.activity.CommunityPostDetailActivity
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityViewModel
import net.talritor.bluetticloud.ui.community_v2.viewmodel.disUserLiveData
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.lib_network.ApiResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import android.view.inputmethod.EditorInfo
import net.talritor.bluetticloud.ui.community_v2.activity.CommunitySearchActivity
import net.talritor.bluetticloud.ui.community_v2.activity.CommunityUserActivity
import android.widget.EditText
import net.talritor.bluetticloud.ui.community_v2.activity.CommunityPostCreateActivity
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AppCompatActivity
import net.talritor.bluetticloud.ui.main.CommunityFragmentV3
import net.talritor.lib_base.utils.getSpValue
import org.koin.java.KoinJavaComponent
import net.talritor.bluetticloud.base.ContainerActivity
import net.talritor.bluetticloud.ui.community_v3.fragment.CommunityHomeFragmentV3
import net.talritor.bluetticloud.ui.main.CommunityFragment
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.ok
import org.robolectric.shadows.ShadowChoreographer
import androidx.viewpager2.widget.ViewPager2
import net.talritor.bluetticloud.ui.community_v2.activity.CommunityTopicDetailsActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The old forum (v2): the community account, the blocklist and a topic with its replies. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class CommunityV2Test {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @After
    fun tearDown() = LoginStandIn.reset()

    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findText(text) }.firstOrNull()
        else -> null
    }

    private fun viewModel(): CommunityViewModel = KoinJavaComponent.get(CommunityViewModel::class.java)

    @Test
    fun theCommunityAccountComesFromTheServerAndTheBlocklistIsChecked() {
        viewModel().getDis()
        LoginStandIn.waitFor("the account") { disUserLiveData.value != null }
        assertEquals("d1", disUserLiveData.value!!.disId)
        assertEquals("Ann Solar", disUserLiveData.value!!.disUserName)

        var blocked: ApiResult<Boolean>? = null
        viewModel().inBlack().observeForever { blocked = it }
        LoginStandIn.waitFor("the blocklist") { blocked != null }
        assertEquals(false, (blocked as ApiResult.Success).data)
    }

    @Test
    fun aNewPostIsKeptAsOneDraftAndThenPublished() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunityPostCreateActivity::class.java)
            .putExtra("category_id", "7").putExtra("category_name", "Setups")
        val first = Robolectric.buildActivity(CommunityPostCreateActivity::class.java, intent).setup().get()
        first.findViewById<EditText>(R.id.edt_title).setText("My rig")
        LoginStandIn.waitFor("the text row") { first.findViewById<EditText>(R.id.edt_text) != null }
        first.findViewById<EditText>(R.id.edt_text).setText("Two panels")
        first.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        assertTrue(first.isFinishing)

        val second = Robolectric.buildActivity(CommunityPostCreateActivity::class.java).setup().get()
        assertEquals("My rig", second.findViewById<EditText>(R.id.edt_title).text.toString())
        LoginStandIn.waitFor("the draft text") { second.findViewById<EditText>(R.id.edt_text)?.text.toString() == "Two panels" }

        second.findViewById<net.talritor.bluetticloud.widget.HeadTopView>(R.id.tool_bar).rightView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        LoginStandIn.waitFor("the new post") { LoginStandIn.request("/api/blucomm/posts/v1/create") != null }
        val body = LoginStandIn.request("/api/blucomm/posts/v1/create")!!
        assertTrue(body, body.contains("My rig") && body.contains("Two panels") && body.contains("7"))
    }

    @Test
    fun searchingTheForumListsTheMatchingTopics() {
        val activity = Robolectric.buildActivity(CommunitySearchActivity::class.java).setup().get()
        val search = activity.findViewById<EditText>(R.id.edt_search)
        search.setText("setups")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        LoginStandIn.waitFor("the found topics") { activity.window.decorView.findText("Best setups of 2026")?.isShown == true }
        assertTrue(LoginStandIn.request("/api/blucomm/topic/v1/searchPage")!!.contains("setups"))
    }

    @Test
    fun thePersonalPageShowsTheUserAndTheirTopics() {
        viewModel().getDis()
        LoginStandIn.waitFor("the account") { disUserLiveData.value != null }
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunityUserActivity::class.java)
            .putExtra("userId", "d1").putExtra("userName", "ann")
        val activity = Robolectric.buildActivity(CommunityUserActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the user") { activity.window.decorView.findText("Ann Solar")?.isShown == true }
        LoginStandIn.waitFor("their topic") { activity.window.decorView.findText("Best setups of 2026")?.isShown == true }
        assertTrue(LoginStandIn.request("/api/blucomm/disUser/v1/getUserHomeInfo")!!.contains("d1"))
    }

    @Test
    fun aTopicShowsItsReplies() {
        viewModel().getDis()
        LoginStandIn.waitFor("the account") { disUserLiveData.value != null }
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunityPostDetailActivity::class.java).putExtra("postId", "21")
        val activity = Robolectric.buildActivity(CommunityPostDetailActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the replies to the topic") { activity.window.decorView.findText("Hal Ohm")?.isShown == true }
        assertTrue(LoginStandIn.request("/api/blucomm/topic/v1/postsPage")!!.contains("21"))
    }

    @Test
    fun theTabSwitchesToTheOldForumWithItsHomeAndBack() {
        // The forum's banner and notices scroll by themselves: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(ContainerActivity.FRAGMENT, CommunityFragmentV3::class.java.name)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) }
        LoginStandIn.waitFor("the v3 home") { shown() is CommunityHomeFragmentV3 && shown()!!.view != null }

        activity.findViewById<View>(R.id.iv_switch).performClick()
        LoginStandIn.waitFor("the old forum") { shown() is CommunityFragment && shown()!!.view != null }
        assertEquals("V2", activity.getSpValue("community_version", "V3"))
        LoginStandIn.waitFor("the forum's hot topic") { activity.window.decorView.findText("Best setups of 2026")?.isShown == true }

        shown()!!.requireView().findViewById<View>(R.id.iv_switch).performClick()
        LoginStandIn.waitFor("the v3 home again") { shown() is CommunityHomeFragmentV3 }
        assertEquals("V3", activity.getSpValue("community_version", "V3"))
    }

    @Test
    fun aForumCategoryOpensItsTopics() {
        ShadowChoreographer.setPaused(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(ContainerActivity.FRAGMENT, CommunityFragment::class.java.name)
        val forum = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the forum") { forum.findViewById<ViewPager2>(R.id.viewPage2) != null }
        forum.findViewById<ViewPager2>(R.id.viewPage2).currentItem = 1
        LoginStandIn.waitFor("the categories") { forum.window.decorView.findText("Power stations")?.isShown == true }

        forum.clickText("Power stations")
        val topicIntent = shadowOf(forum).nextStartedActivity
        assertEquals(CommunityTopicDetailsActivity::class.java.name, topicIntent.component?.className)
        val topic = Robolectric.buildActivity(CommunityTopicDetailsActivity::class.java, topicIntent).setup().get()
        LoginStandIn.waitFor("the category's topics") { topic.window.decorView.findText("Best setups of 2026")?.isShown == true }
        assertTrue(LoginStandIn.request("/api/blucomm/category/v1/topicsPage")!!.contains("1"))
    }

    @Test
    fun theLatestTabListsTheLatestTopics() {
        ShadowChoreographer.setPaused(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(ContainerActivity.FRAGMENT, CommunityFragment::class.java.name)
        val forum = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the forum") { forum.findViewById<ViewPager2>(R.id.viewPage2) != null }
        forum.findViewById<ViewPager2>(R.id.viewPage2).currentItem = 2
        LoginStandIn.waitFor("the latest topics") { LoginStandIn.request("/api/blucomm/topic/v1/latestTopicsPage") != null }
        LoginStandIn.waitFor("the latest topic") { forum.window.decorView.findText("Best setups of 2026")?.isShown == true }
    }
}
