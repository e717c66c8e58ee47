/*
 * Exercises the v1 community screens under Robolectric, with BluettiApp as the application. Each
 * screen is either opened as an activity from an intent or, for tab fragments, hosted in a bare
 * FragmentActivity. Replies and recorded requests go through LoginStandIn, which is started once
 * for the class and reset before and after every test. An answer set inside one test is therefore
 * gone by the next. Each check polls with waitFor until a text is shown or a request is recorded,
 * then inspects what LoginStandIn kept for that request path.
 */
package net.talritor.bluetticloud.ui.community

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.ui.community.activity.ActCommutityFollow
import net.talritor.bluetticloud.ui.community.activity.PersonMomentsActivity
import net.talritor.bluetticloud.ui.community.activity.TopicListsActivity
import net.talritor.bluetticloud.ui.community.bean.BeanActFollow
import net.talritor.bluetticloud.ui.community.bean.BeanTopsInfo
import net.talritor.bluetticloud.ui.login.LoginStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.data.db.AppDatabase
import net.talritor.bluetticloud.ui.community.activity.ActCommunityDraftBox
import net.talritor.bluetticloud.ui.community.activity.ActCommunityPostPt
import net.talritor.bluetticloud.widget.HeadTopView
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import net.talritor.bluetticloud.ui.community.activity.MomentsWebViewActivity
import net.talritor.bluetticloud.ui.community.activity.PhotoDetailActivity
import net.talritor.bluetticloud.ui.community.activity.PhotoFragment
import net.talritor.bluetticloud.ui.community.bean.Author
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.bluetticloud.ui.community.fragment.MomentsFragment
import net.talritor.bluetticloud.ui.community.fragment.RecommendFragment
import net.talritor.bluetticloud.ui.community.fragment.TopicFragment
import org.junit.Assert.assertEquals

/** The first community (v1), which nothing in the app opens: its screens from their own activities. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class CommunityV1Test {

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
     * Searches the view tree depth first for the first TextView whose text contains [text]. This
     * is a substring match, unlike the exact match in the v2 tests. It returns null when no view
     * matches.
     */
    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.toString().contains(text) -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findText(text) }.firstOrNull()
        else -> null
    }

    private fun app() = RuntimeEnvironment.getApplication()

    @Test
    fun aTopicListsItsPosts() {
        val intent = Intent(app(), TopicListsActivity::class.java)
            .putExtra(TopicListsActivity.DATA, BeanTopsInfo("t1", "Camping", ""))
        val activity = Robolectric.buildActivity(TopicListsActivity::class.java, intent).setup().get()
        // The text is polled rather than asserted at once, because the list fills only after the
        // reply arrives. isShown also requires every parent up the tree to be visible.
        LoginStandIn.waitFor("the posts") { activity.window.decorView.findText("Morning coffee on solar.")?.isShown == true }
        // The topic id from the extra must appear in what was sent for the list request. The !!
        // fails the test when no such request was recorded.
        assertTrue(LoginStandIn.request("/api/blucomm/v1/invitation/listByTopicId")!!.contains("t1"))
    }

    @Test
    fun thePersonalPageShowsTheAuthorAndTheirPosts() {
        val intent = Intent(app(), PersonMomentsActivity::class.java).putExtra(PersonMomentsActivity.DATA, "u7")
        val activity = Robolectric.buildActivity(PersonMomentsActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the author") { activity.window.decorView.findText("Ivy Cell")?.isShown == true }
        LoginStandIn.waitFor("the posts") { activity.window.decorView.findText("Morning coffee on solar.")?.isShown == true }
    }

    @Test
    fun theFollowListShowsTheFollowers() {
        val intent = Intent(app(), ActCommutityFollow::class.java)
            .putExtra(ActCommutityFollow.BEANACTFOLLOW, BeanActFollow(ActCommutityFollow.FOLLOWERS, "u7"))
        val activity = Robolectric.buildActivity(ActCommutityFollow::class.java, intent).setup().get()
        LoginStandIn.waitFor("the followers") { activity.window.decorView.findText("Jo Flux")?.isShown == true }
    }

    @Test
    fun aPostLeftUnsentIsKeptAsADraftInTheDatabaseAndListedInTheDraftBox() {
        val post = Robolectric.buildActivity(ActCommunityPostPt::class.java).setup().get()
        // The field may be missing until the screen finishes loading, so the test waits for it
        // before typing.
        LoginStandIn.waitFor("the text field") { post.findViewById<EditText>(net.talritor.bluetticloud.R.id.edtTag) != null }
        post.findViewById<EditText>(net.talritor.bluetticloud.R.id.edtTag).setText("Sunrise on the roof")
        // Tapping the header's back view with unsent text brings up a dialog, and its positive
        // button keeps the text as a draft.
        post.findViewById<HeadTopView>(net.talritor.bluetticloud.R.id.headTopView).leftView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(net.talritor.bluetticloud.R.id.btn_positive).performClick()

        val dao = AppDatabase.getInstance().roomDraftDao()
        // The row may not be written at once, so the DAO is polled until it returns one. The first
        // row's msg must hold the typed text.
        LoginStandIn.waitFor("the draft row") { dao.getListDrafts().isNotEmpty() }
        assertTrue(dao.getListDrafts()[0].msg.contains("Sunrise on the roof"))

        val box = Robolectric.buildActivity(ActCommunityDraftBox::class.java).setup().get()
        // A fresh draft box must list exactly one row, the draft saved above. The ?: 0 covers a
        // list or adapter that does not exist yet.
        LoginStandIn.waitFor("the draft box row") {
            (box.findViewById<RecyclerView>(net.talritor.bluetticloud.R.id.ryView)?.adapter?.itemCount ?: 0) == 1
        }
    }

    /** The v1 tab fragments have no activity of their own: each is hosted as a tab would host it. */
    private fun host(fragment: Fragment): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view is already in the decor view
        // that is returned.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity.window.decorView
    }

    @Test
    fun theFeedShowsTheRecommendedPostsAndTheHotUsers() {
        val screen = host(RecommendFragment())
        LoginStandIn.waitFor("the recommended post") { screen.findText("Morning coffee on solar.")?.isShown == true }
        LoginStandIn.waitFor("the hot user") { screen.findText("Jo Flux")?.isShown == true }
        // The feed must have requested the recommend endpoint; a null here means no such request
        // was recorded.
        assertTrue(LoginStandIn.request("/api/blucomm/v1/invitation/recommend") != null)
    }

    @Test
    fun theFeedShowsTheHotPostsOfItsList() {
        // This replaces the hot-post reply for this test only, since reset clears it. The reply
        // holds one post whose topic is named Summit, and the feed shows that name with a leading
        // "# ".
        LoginStandIn.answer("api/blucomm/v1/invitation/pageHot",
            """{"code":0,"msgId":"","message":"success","data":[{"postId":"h1","thumbQty":"4","topic":{"name":"Summit","id":"t9","imageUrl":""}}]}""")
        val screen = host(RecommendFragment())
        LoginStandIn.waitFor("the hot post") { screen.findText("# Summit")?.isShown == true }
    }

    @Test
    fun theMomentsShowThePostsOfTheFollowedUsers() {
        val screen = host(MomentsFragment())
        LoginStandIn.waitFor("the followed user's post") { screen.findText("Morning coffee on solar.")?.isShown == true }
        assertTrue(LoginStandIn.request("/api/blucomm/v1/user/followersPost") != null)
    }

    @Test
    fun theTopicsListTheirGroupsAndTopics() {
        val screen = host(TopicFragment())
        LoginStandIn.waitFor("the topic group") { screen.findText("Outdoors")?.isShown == true }
        LoginStandIn.waitFor("the topic") { screen.findText("Camping")?.isShown == true }
    }

    @Test
    fun aWebPostShowsItsAuthorAndATapOnTheKudosIsSent() {
        // The Author fields are passed by position. Only the name is checked later, against the
        // tvName view.
        val author = Author("", "Ivy Cell", "ivy@example.com", 1, "u7", 0, 0)
        val bean = InvitationBean(postId = "v1p1", author = author, thumbQty = "2", url = LoginStandIn.url + "/activity/summer/index.html")
        val intent = Intent(app(), MomentsWebViewActivity::class.java).putExtra("bean", bean).putExtra("position", 0)
        val activity = Robolectric.buildActivity(MomentsWebViewActivity::class.java, intent).setup().get()
        assertEquals("Ivy Cell", activity.findViewById<TextView>(net.talritor.bluetticloud.R.id.tvName).text.toString())

        val kudos = activity.findViewById<TextView>(net.talritor.bluetticloud.R.id.tv_kudos)
        kudos.performClick()
        // The bean starts with thumbQty 2, so after the tap the count shown must become 3. The
        // give request must also carry the post id v1p1.
        LoginStandIn.waitFor("the kudos count from the server") { kudos.text.toString() == "3" }
        assertTrue(LoginStandIn.request("/api/blucomm/v1/invitation/give")!!.contains("v1p1"))
    }

    @Test
    fun thePhotoViewerPagesThroughThePictures() {
        // Three picture URLs on LoginStandIn's url. POSITION 1 opens the viewer on the second
        // picture.
        val urls = arrayListOf("a.png", "b.png", "c.png").map { "${LoginStandIn.url}/img/$it" }
        val intent = Intent(app(), PhotoDetailActivity::class.java)
            .putStringArrayListExtra(PhotoDetailActivity.URL_LIST, ArrayList(urls))
            .putExtra(PhotoDetailActivity.POSITION, 1)
        val activity = Robolectric.buildActivity(PhotoDetailActivity::class.java, intent).setup().get()
        val count = activity.findViewById<TextView>(net.talritor.bluetticloud.R.id.tv_sum)
        val pager = activity.findViewById<ViewPager>(net.talritor.bluetticloud.R.id.viewpager)
        // The counter is 1-based: index 1 of 3 pictures shows "2/3".
        assertEquals("2/3", count.text.toString())
        assertEquals(1, pager.currentItem)

        // Moving the pager to index 2 must update the counter to "3/3" once the page change is
        // handled.
        pager.currentItem = 2
        LoginStandIn.waitFor("the third page") { count.text.toString() == "3/3" }
    }

    @Test
    fun thePhotoViewerKeepsItsPicturesWhenRecreated() {
        val urls = arrayListOf("a.png", "b.png").map { "${LoginStandIn.url}/img/$it" }
        val intent = Intent(app(), PhotoDetailActivity::class.java).putStringArrayListExtra(PhotoDetailActivity.URL_LIST, ArrayList(urls))
        val controller = Robolectric.buildActivity(PhotoDetailActivity::class.java, intent).setup()
        // Waits until a PhotoFragment exists for each of the two URLs before recreating the
        // activity.
        LoginStandIn.waitFor("both pages") { controller.get().supportFragmentManager.fragments.filterIsInstance<PhotoFragment>().size == 2 }
        // recreate destroys and rebuilds the activity. The fragments restored afterwards must
        // still carry both URLs, compared as sets because their order is not checked.
        controller.recreate()
        val pages = controller.get().supportFragmentManager.fragments.filterIsInstance<PhotoFragment>()
        assertEquals(urls.toSet(), pages.map { it.url }.toSet())
    }
}
