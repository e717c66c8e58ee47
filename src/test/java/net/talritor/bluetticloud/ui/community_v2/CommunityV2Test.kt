/*
 * Tests the v2 forum screens under Robolectric with BluettiApp. LoginStandIn supplies the replies
 * and records the requests, and CommunityViewModel, taken from Koin, loads the forum account into
 * the top-level disUserLiveData. Most tests first fetch that account, then open an activity or
 * host a fragment in ContainerActivity. They poll with waitFor for shown text or a recorded
 * request and then check the request body. LoginStandIn answers, the saved user and token, and the
 * click guard are reset after each test. disUserLiveData is not reset there, so tests that need a
 * fresh account clear it themselves. Where the forum's banner and notices would keep frames
 * running, ShadowChoreographer is paused.
 */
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
import net.talritor.bluetticloud.ui.community_v2.activity.CommunitySearchResultFragment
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
    fun tearDown() {
        LoginStandIn.reset()
        // Clearing the saved user info and token keeps a signed-in state left by one test from
        // reaching the next.
        net.talritor.bluetticloud.common.BluettiUtils.saveUserInfo(null)
        net.talritor.bluetticloud.common.BluettiUtils.saveToken(null)
        // The fast-click guard is process-wide: a tap in one test must not swallow the next test's tap.
        net.talritor.lib_base.utils.CommonUtils.lastClickTime = 0L
    }

    /**
     * Returns the first TextView, searched depth first, whose whole text equals [text], or null if
     * none does. Unlike a substring match, it cannot hit a longer text that merely contains the
     * word.
     */
    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findText(text) }.firstOrNull()
        else -> null
    }

    /**
     * This is resolved from Koin at each call. The account it loads lands in disUserLiveData,
     * which is a top-level value and so outlives both the view model and the test.
     */
    private fun viewModel(): CommunityViewModel = KoinJavaComponent.get(CommunityViewModel::class.java)

    @Test
    fun theCommunityAccountComesFromTheServerAndTheBlocklistIsChecked() {
        // getDis asks for the forum account, and its reply is observed through disUserLiveData.
        viewModel().getDis()
        LoginStandIn.waitFor("the account") { disUserLiveData.value != null }
        // d1 is the account id in the default reply. Later tests reuse it when they open user d1's
        // page and check request bodies.
        assertEquals("d1", disUserLiveData.value!!.disId)
        assertEquals("Ann Solar", disUserLiveData.value!!.disUserName)

        // The splash screen asks whether the user is blocked and keeps the answer.
        LoginStandIn.answer("api/blucomm/disUser/v1/inBlack", ok("true"))
        // Only setup is needed; the activity is not kept. The wait then polls
        // CommunityHelper.isInBlock until the stored answer reads true.
        Robolectric.buildActivity(net.talritor.bluetticloud.ui.main.WelcomeActivity::class.java).setup()
        LoginStandIn.waitFor("the blocklist") {
            net.talritor.bluetticloud.ui.community_v2.tools.CommunityHelper.isInBlock(RuntimeEnvironment.getApplication())
        }
    }

    @Test
    fun aNewPostIsKeptAsOneDraftAndThenPublished() {
        // The category id and name arrive as extras, and the id 7 must reappear in the create
        // request.
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunityPostCreateActivity::class.java)
            .putExtra("category_id", "7").putExtra("category_name", "Setups")
        val first = Robolectric.buildActivity(CommunityPostCreateActivity::class.java, intent).setup().get()
        first.findViewById<EditText>(R.id.edt_title).setText("My rig")
        LoginStandIn.waitFor("the text row") { first.findViewById<EditText>(R.id.edt_text) != null }
        first.findViewById<EditText>(R.id.edt_text).setText("Two panels")
        // Backing out with a title and text asks whether to keep them. The positive button saves
        // the draft and finishes the screen.
        first.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        assertTrue(first.isFinishing)

        // A second screen opened without extras must restore the saved draft: the title at once,
        // and the text once its row exists.
        val second = Robolectric.buildActivity(CommunityPostCreateActivity::class.java).setup().get()
        assertEquals("My rig", second.findViewById<EditText>(R.id.edt_title).text.toString())
        LoginStandIn.waitFor("the draft text") { second.findViewById<EditText>(R.id.edt_text)?.text.toString() == "Two panels" }

        // The toolbar's right view publishes after a confirmation dialog. The create body must
        // then hold the title, the text and the category id.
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
        // IME_ACTION_SEARCH runs the search as the keyboard's search key would, sending the typed
        // word to searchPage.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        LoginStandIn.waitFor("the found topics") { activity.window.decorView.findText("Best setups of 2026")?.isShown == true }
        assertTrue(LoginStandIn.request("/api/blucomm/topic/v1/searchPage")!!.contains("setups"))
    }

    @Test
    fun theSearchPagesAreRestoredWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(CommunitySearchActivity::class.java).setup()
        // Waits for a result page to be attached, then checks that the recreated activity still
        // has at least one of them.
        LoginStandIn.waitFor("the pages") { controller.get().supportFragmentManager.fragments.any { it is CommunitySearchResultFragment } }
        assertTrue(controller.recreate().get().supportFragmentManager.fragments.any { it is CommunitySearchResultFragment })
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
        // postId 21 must be the id sent with the replies request.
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
        // This is a lambda, so each poll reads whichever fragment is in the container right now;
        // that fragment changes as the switch is tapped.
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) }
        LoginStandIn.waitFor("the v3 home") { shown() is CommunityHomeFragmentV3 && shown()!!.view != null }

        // The v3 switch swaps in the v2 forum and stores V2 under community_version. The V3 passed
        // to getSpValue is only the default returned when nothing is stored.
        activity.findViewById<View>(R.id.iv_switch).performClick()
        LoginStandIn.waitFor("the old forum") { shown() is CommunityFragment && shown()!!.view != null }
        assertEquals("V2", activity.getSpValue("community_version", "V3"))
        LoginStandIn.waitFor("the forum's hot topic") { activity.window.decorView.findText("Best setups of 2026")?.isShown == true }

        // The v2 forum's own switch view leads back to the v3 home and stores V3 again.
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
        // Page index 1 of the forum's pager holds the categories.
        forum.findViewById<ViewPager2>(R.id.viewPage2).currentItem = 1
        LoginStandIn.waitFor("the categories") { forum.window.decorView.findText("Power stations")?.isShown == true }

        forum.clickText("Power stations")
        // The tap only records an intent on the shadow. The topic activity is then built from that
        // intent, as the system would build it.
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
        // Index 2 is the latest tab. Its list waits on the latestTopicsPage request, so that
        // request is awaited before the text.
        forum.findViewById<ViewPager2>(R.id.viewPage2).currentItem = 2
        LoginStandIn.waitFor("the latest topics") { LoginStandIn.request("/api/blucomm/topic/v1/latestTopicsPage") != null }
        LoginStandIn.waitFor("the latest topic") { forum.window.decorView.findText("Best setups of 2026")?.isShown == true }
    }

    /** The forum account d1 fetched anew (another test may have left another one). */
    private fun signedInForum() {
        // The value is nulled first, so the wait below sees the fresh reply rather than an account
        // left by an earlier test.
        disUserLiveData.value = null
        viewModel().getDis()
        LoginStandIn.waitFor("the account") { disUserLiveData.value != null }
    }

    /**
     * Runs the main looper for 600 ms of wall time, then moves its clock, which the app's double-tap
     * guard reads, on by 600 ms, so the guard's 500 ms pass however few turns the looper took.
     */
    private fun settle() {
        val start = System.currentTimeMillis()
        LoginStandIn.waitFor("a pause") { System.currentTimeMillis() - start > 600 }
        // idleFor also runs every main-looper task that falls due within those 600 ms before it
        // returns.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
    }

    /**
     * This is Robolectric's record of the most recently shown PopupWindow in the application.
     */
    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /** Taps the row showing [text] in the latest pop-up window. */
    private fun tapInPopup(text: String) {
        // Runs pending main-looper work so the pop-up's content has been filled before it is
        // searched.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val root = popup().contentView
        // If the text is not found, the content is measured at an exact width and a capped height,
        // then laid out. This lets views that build children during layout create them, so the
        // second search can find the row.
        if (root.findText(text) == null) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        var row: View = root.findText(text)!!
        // The matched TextView may sit inside a row that holds the click listener, so the walk
        // climbs parents until it reaches one with a listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /**
     * This is the default postsPage reply, read from standin-data relative to the working
     * directory. Tests answer with edited copies made by string replacement, so each replaced
     * fragment must match the file's exact spacing.
     */
    private val topic = java.io.File("standin-data/api/blucomm/topic/v1/postsPage.json").readText()

    /**
     * Opens topic 21 and returns once a reply's author is shown, which means the replies have
     * loaded.
     */
    private fun openTopic(): CommunityPostDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunityPostDetailActivity::class.java).putExtra("postId", "21")
        val activity = Robolectric.buildActivity(CommunityPostDetailActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the topic") { activity.window.decorView.findText("Hal Ohm")?.isShown == true }
        return activity
    }

    @Test
    fun bindingTheCommunityAccountCreatesItUnderTheUsersEmail() {
        // A user is signed in first, and the create request must carry that user's email.
        net.talritor.bluetticloud.ui.main.saveLogin()
        // The account reply has an empty disId, and the forum tab then shows the bind prompt that
        // the test waits for below.
        LoginStandIn.answer("api/blucomm/disUser/v1/getDis", ok("""{"disId":"","uid":"10001"}"""))
        LoginStandIn.answer("api/blucomm/disUser/v1/create", ok("""{"disId":"d9","uid":"10001","username":"annw","disUserName":"annw","avatar_template":""}"""))
        ShadowChoreographer.setPaused(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(ContainerActivity.FRAGMENT, CommunityFragment::class.java.name)
        Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        // The prompt is a pop-up window, so it is found through Robolectric's latest-popup record
        // rather than as a dialog.
        LoginStandIn.waitFor("the bind prompt") { popup() is net.talritor.bluetticloud.ui.main.widget.CommunityTabBindGuidelineDialog }

        popup().contentView.findViewById<EditText>(R.id.edt_username).setText("annw")
        // Confirming sends create with the typed user name and autoCreate true. The returned
        // account, d9, then replaces the value in disUserLiveData.
        popup().contentView.findViewById<View>(R.id.btn_positive).performClick()
        LoginStandIn.waitFor("the new account") { disUserLiveData.value?.disId == "d9" }
        val body = LoginStandIn.request("/api/blucomm/disUser/v1/create")!!
        assertTrue(body, body.contains("\"email\":\"ann@example.com\"") && body.contains("\"disUserName\":\"annw\"") && body.contains("\"autoCreate\":true"))
        // Cleared so that account d9 does not reach later tests.
        disUserLiveData.value = null
    }

    @Test
    @Config(qualifiers = "h2000dp") // the topic, the reply and its replies on one screen
    fun aRepliesRepliesOpenAndAReplyIsLiked() {
        signedInForum()
        // Every "yours":false,"reply_count":0 run in the topic becomes reply_count 1, so a reply
        // shows replies to open. replies/102 answers with one nested reply for reply 102.
        LoginStandIn.answer("api/blucomm/topic/v1/postsPage", topic.replace("\"yours\":false,\"reply_count\":0", "\"yours\":false,\"reply_count\":1"))
        LoginStandIn.answer("api/blucomm/posts/v1/replies/102", ok("""[{"id":103,"post_number":3,"topic_id":21,"username":"Ivy Cell","name":"Ivy Cell","disUserId":"d4","avatar_template":"","text":"Me too.","content":[],"actions_summary":[],"yours":false,"reply_count":0,"createdTime":"1765820000000"}]"""))
        val activity = openTopic()
        // Lets the double-tap guard's window pass, so the tap below is not dropped.
        settle()
        // Opening the replies of reply 102 fetches replies/102, whose author must then be shown.
        activity.findViewById<View>(R.id.tv_reply_count).performClick()
        LoginStandIn.waitFor("the reply's replies") { activity.window.decorView.findText("Ivy Cell")?.isShown == true }

        settle()
        // The like must send reply id 102 with act true.
        activity.findViewById<View>(R.id.img_liked_count).performClick()
        LoginStandIn.waitFor("the like") { LoginStandIn.request("/api/blucomm/posts/v1/like") != null }
        val body = LoginStandIn.request("/api/blucomm/posts/v1/like")!!
        assertTrue(body, body.contains("\"id\":102") && body.contains("\"act\":true"))
    }

    @Test
    fun aTopicIsReportedWithTheChosenReason() {
        signedInForum()
        LoginStandIn.answer("api/blucomm/posts/v1/report", ok("true"))
        val activity = openTopic()
        // The toolbar's right view opens the topic's menu. The test waits until it is visible,
        // which happens only once the topic has loaded.
        val menu = activity.findViewById<net.talritor.bluetticloud.widget.HeadTopView>(R.id.tool_bar).rightView
        LoginStandIn.waitFor("the menu") { menu.visibility == View.VISIBLE }
        settle()
        menu.performClick()
        // Both pop-up rows are chosen by their localized text, so the test follows the string
        // resources.
        tapInPopup(activity.getString(R.string.community_post_detail_report))
        LoginStandIn.waitFor("the reasons") { popup() is net.talritor.bluetticloud.ui.community_v2.view.CommunityReportTopicDialog }
        tapInPopup(activity.getString(R.string.community_post_detail_report_item_title1))
        // The chosen reason is sent with actionType 4 and topic id 21.
        popup().contentView.findViewById<View>(R.id.btn_positive).performClick()

        LoginStandIn.waitFor("the report") { LoginStandIn.request("/api/blucomm/posts/v1/report") != null }
        val body = LoginStandIn.request("/api/blucomm/posts/v1/report")!!
        assertTrue(body, body.contains("\"id\":21") && body.contains("\"actionType\":4"))
    }

    @Test
    fun theAuthorDeletesTheirTopicAfterConfirming() {
        signedInForum()
        // replaceFirst marks only the first "yours" as true, and the delete button then shows for
        // the topic.
        LoginStandIn.answer("api/blucomm/topic/v1/postsPage", topic.replaceFirst("\"yours\":false", "\"yours\":true"))
        LoginStandIn.answer("api/blucomm/topic/v1/removeTopic", ok("true"))
        val activity = openTopic()
        LoginStandIn.waitFor("the delete button") { activity.findViewById<View>(R.id.tv_del).visibility == View.VISIBLE }
        settle()
        activity.findViewById<View>(R.id.tv_del).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        LoginStandIn.waitFor("the topic to go") { activity.isFinishing }
        // The recorded removeTopic request carries the id in the form id=21 rather than as JSON.
        assertTrue(LoginStandIn.request("/api/blucomm/topic/v1/removeTopic")!!.contains("id=21"))
    }

    @Test
    fun theUserRenamesThemselvesAndUploadsAnAvatar() {
        signedInForum()
        LoginStandIn.answer("api/blucomm/disUser/v1/updateName", ok("true"))
        LoginStandIn.answer("api/blucomm/disUser/v1/update/avatar", ok("\"/a/d1.png\""))
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunityUserActivity::class.java)
            .putExtra("userId", "d1").putExtra("userName", "ann")
        val activity = Robolectric.buildActivity(CommunityUserActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the user") { activity.window.decorView.findText("Ann Solar")?.isShown == true }
        // Tapping the user's own name opens the profile, which holds the nickname item.
        activity.window.decorView.findText("Ann Solar")!!.performClick()
        LoginStandIn.waitFor("the profile") { activity.findViewById<View>(R.id.item_nickname)?.isShown == true }

        activity.findViewById<View>(R.id.item_nickname).performClick()
        // These are the rename pop-up's field and button. The updateName body must carry the new
        // name and disUserId d1.
        popup().contentView.findViewById<EditText>(R.id.et_content).setText("Ann Sun")
        popup().contentView.findViewById<View>(R.id.btn_positive).performClick()
        LoginStandIn.waitFor("the new name") { LoginStandIn.request("/api/blucomm/disUser/v1/updateName") != null }
        val body = LoginStandIn.request("/api/blucomm/disUser/v1/updateName")!!
        assertTrue(body, body.contains("\"new_username\":\"Ann Sun\"") && body.contains("\"disUserId\":\"d1\""))

        // The gallery ignores an opening within 600 ms (clock time) of the last one.
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // The system clock moves on by one second as well, so the gallery's 600 ms window has
        // passed even when measured from lastClickTime 0.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.iv_avatar).performClick()
        // A file in the cache is handed to the result listener the screen gave the picker, as the
        // gallery would return it. The avatar upload must then carry disUserId=d1.
        val picked = java.io.File(activity.cacheDir, "me.png").apply { writeText("avatar") }
        com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(
            com.luck.picture.lib.entity.LocalMedia().apply { path = picked.path; realPath = picked.path; compressPath = picked.path; mimeType = "image/png" }))
        LoginStandIn.waitFor("the avatar") { LoginStandIn.request("/api/blucomm/disUser/v1/update/avatar") != null }
        assertTrue(LoginStandIn.request("/api/blucomm/disUser/v1/update/avatar")!!.contains("disUserId=d1"))
    }
}
