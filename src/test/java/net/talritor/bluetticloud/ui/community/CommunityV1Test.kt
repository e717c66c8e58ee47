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
        LoginStandIn.waitFor("the posts") { activity.window.decorView.findText("Morning coffee on solar.")?.isShown == true }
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
        LoginStandIn.waitFor("the text field") { post.findViewById<EditText>(net.talritor.bluetticloud.R.id.edtTag) != null }
        post.findViewById<EditText>(net.talritor.bluetticloud.R.id.edtTag).setText("Sunrise on the roof")
        post.findViewById<HeadTopView>(net.talritor.bluetticloud.R.id.headTopView).leftView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(net.talritor.bluetticloud.R.id.btn_positive).performClick()

        val dao = AppDatabase.getInstance().roomDraftDao()
        LoginStandIn.waitFor("the draft row") { dao.getListDrafts().isNotEmpty() }
        assertTrue(dao.getListDrafts()[0].msg.contains("Sunrise on the roof"))

        val box = Robolectric.buildActivity(ActCommunityDraftBox::class.java).setup().get()
        LoginStandIn.waitFor("the draft box row") {
            (box.findViewById<RecyclerView>(net.talritor.bluetticloud.R.id.ryView)?.adapter?.itemCount ?: 0) == 1
        }
    }
}
