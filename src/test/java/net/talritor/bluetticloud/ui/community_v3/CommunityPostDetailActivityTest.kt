/*
 * Exercises the detail screen of post p1: its like, a comment's like, comments and replies, a
 * vote, reporting, and the author's menu of copy, edit and delete. Each test opens the screen
 * through open() and waits for content from LoginStandIn. It then lets the app's tap guards pass,
 * either by waiting or by moving the looper's clock, before it taps. Checks are made on the
 * request bodies LoginStandIn recorded or on the result the screen sets. Tests that act as the
 * author first store a user with uid u1. tearDown clears that user and the process-wide last-tap
 * time, so neither carries into the next test.
 */
package net.talritor.bluetticloud.ui.community_v3

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityPostDetailActivity
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailBean
import net.talritor.bluetticloud.ui.login.LoginStandIn
import org.junit.After
import org.junit.Assert.assertEquals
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
import android.widget.EditText
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.ok

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class CommunityPostDetailActivityTest {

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
        // Clears the user that openOwnPostMenu stores, so the next test starts without a stored
        // user.
        net.talritor.bluetticloud.common.BluettiUtils.saveUserInfo(null)
        // The fast-click guard is process-wide: a tap in one test must not swallow the next test's tap.
        net.talritor.lib_base.utils.CommonUtils.lastClickTime = 0L
    }

    /**
     * Runs the main looper for 600 ms of wall time, then moves its clock, which the app's double-tap
     * guard reads, on by 600 ms, so the guard's 500 ms pass however few turns the looper took.
     */
    private fun settle() {
        val start = System.currentTimeMillis()
        // The condition ignores the screen and turns true once more than 600 ms of real time have
        // gone by, so this wait only lets that time pass.
        LoginStandIn.waitFor("a pause") { System.currentTimeMillis() - start > 600 }
        // idleFor also runs every task posted to the main looper that falls due within those 600
        // ms.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
    }

    private fun open(): CommunityPostDetailActivity {
        // postId p1 is the only extra. It is the id the endorse, comment, report and delete
        // assertions below look for.
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunityPostDetailActivity::class.java)
            .putExtra("postId", "p1")
        return Robolectric.buildActivity(CommunityPostDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Exact-match depth-first search over the view tree. The first TextView in child order whose
     * text equals text wins, and null means none.
     */
    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findText(text) }.firstOrNull()
        else -> null
    }

    @Test
    fun likingAPostEndorsesItAndCountsIt() {
        val activity = open()
        // A like count of 3 on the post shows its details have loaded, so the tap below acts on a
        // loaded post.
        LoginStandIn.waitFor("the post") { activity.tvLike().text.toString() == "3" }
        settle() // the like ignores taps within 500 ms of the last tap
        activity.tvLike().performClick()
        // The count must move from 3 to 4. The view must then be selected and the endorse request
        // must name p1.
        LoginStandIn.waitFor("the like") { activity.tvLike().text.toString() == "4" }
        assertTrue(activity.tvLike().isSelected)
        val endorse = LoginStandIn.request("/api/blucomm/community/endorseManager/v1/endorse")!!
        assertTrue(endorse, endorse.contains("p1"))
        assertEquals("4", activity.tvLike().text.toString())
    }

    /**
     * Waits until a TextView with exactly this text is shown anywhere in the window. A missing
     * view counts as not shown.
     */
    private fun CommunityPostDetailActivity.waitForText(text: String) =
        LoginStandIn.waitFor("\"$text\"") { window.decorView.findText(text)?.isShown == true }

    @Test
    fun likingACommentReturnsThePostsOwnCountsAndLikeState() {
        val activity = open()
        activity.waitForText("Which panels did you use?")
        // the like ignores taps within a second of the last one, which the looper's clock times
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The comment list's first child row holds the comment waited for above. Its tv_like is
        // the comment's own like, found inside the row, not the post's.
        val row = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(net.talritor.bluetticloud.R.id.rv_comment).getChildAt(0)
        row.findViewById<View>(net.talritor.bluetticloud.R.id.tv_like).performClick()
        // Liking a comment sets the activity's result, so the wait polls until resultIntent is no
        // longer null.
        LoginStandIn.waitFor("the result") { org.robolectric.Shadows.shadowOf(activity).resultIntent != null }
        val result = org.robolectric.Shadows.shadowOf(activity).resultIntent.getParcelableArrayListExtra<DetailBean>("detail_data")!!
        // assertEquals compares through DetailBean's equals. The first bean of detail_data must
        // equal DetailBean("p1", 2, 3, false).
        assertEquals(DetailBean("p1", 2, 3, false), result[0])
    }

    @Test
    fun theCommentsShowAndANewCommentIsSentAndListed() {
        // The saveComment answer is set before the screen opens. Its body echoes comment c2 with
        // the typed text, which is what the list is expected to show afterwards.
        LoginStandIn.answer("api/blucomm/community/home/v1/saveComment", ok(
            """{"id":"c2","beCommentedId":"p1","postId":"p1","commentLikes":0,"commentTime":"1765820000000","commentsNumber":0,"contentsComments":"Two PV200s.","isLike":false,"isOwn":true,"isTop":0,"picList":[],"hyperlinkList":[],"userId":"10001","userVO":{"avatar":"","nickname":"Ann Walker","uid":"10001"}}"""))
        val activity = open()
        activity.waitForText("Which panels did you use?")
        // Opening the post must fetch its comments with a findPostComment request that names p1.
        assertTrue(LoginStandIn.request("/api/blucomm/community/home/v1/findPostComment")!!.contains("p1"))

        activity.findViewById<EditText>(net.talritor.bluetticloud.R.id.edt_content).setText("Two PV200s.")
        // The send button ignores taps within a second of the last tap anywhere in the app.
        Thread.sleep(1000)
        activity.findViewById<View>(net.talritor.bluetticloud.R.id.tv_send).performClick()
        // The wait is on the request first. Then its body must hold both the typed text and p1,
        // and finally the new comment must show in the list.
        LoginStandIn.waitFor("the comment") { LoginStandIn.request("/api/blucomm/community/home/v1/saveComment") != null }
        val body = LoginStandIn.request("/api/blucomm/community/home/v1/saveComment")!!
        assertTrue(body, body.contains("Two PV200s.") && body.contains("p1"))
        activity.waitForText("Two PV200s.")
    }

    @Test
    fun aCommentsRepliesOpenAndAReplyIsPostedUnderIt() {
        // opened from a list, the detail has no secondCommentId extra
        val activity = open()
        activity.waitForText("Which panels did you use?")
        Thread.sleep(2000) // a comment row ignores taps within 2 s of the last tap
        // Tapping the comment by its author's name opens its replies in a dialog, which is found
        // through ShadowDialog.getLatestDialog.
        activity.clickText("Bo Grid")
        LoginStandIn.waitFor("the replies") {
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.findText("The 200 W folding ones.") != null
        }
        // The replies request must name the tapped comment's id c1 as commentId.
        assertTrue(LoginStandIn.request("/api/blucomm/community/home/v1/findPostSubComment")!!.contains("\"commentId\":\"c1\""))

        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The reply box and its send button belong to the dialog, so they are looked up on it
        // rather than on the activity.
        dialog.findViewById<EditText>(net.talritor.bluetticloud.R.id.edt_content).setText("Thanks, good to know.")
        Thread.sleep(1000)
        dialog.findViewById<View>(net.talritor.bluetticloud.R.id.tv_send).performClick()
        LoginStandIn.waitFor("the reply") { dialog.window!!.decorView.findText("Thanks, good to know.") != null }
        val body = LoginStandIn.request("/api/blucomm/community/home/v1/saveComment")!!
        // A reply is saved through saveComment as well. pid names the parent comment c1 and postId
        // names the post.
        assertTrue(body, body.contains("\"pid\":\"c1\"") && body.contains("\"postId\":\"p1\""))
    }

    @Test
    fun aVoteIsCastAndItsResultShows() {
        // For this test only, the detail answer turns p1 into a vote post (type 3, openVote 1)
        // with two options and no votes yet. The reset in tearDown drops this answer again.
        LoginStandIn.answer("api/blucomm/community/postLifeManager/v1/postLifeDetail/p1", ok(
            """{"id":"p1","type":"3","title":"Which colour next?","content":"Pick one.","authorId":"u5","authorName":"Eve Amp","authorAvatar":"","totalCommentCount":"0","totalEndorseCount":"0","likeFlag":"0","focus":0,"publishTimestamp":"1765800000000","mediaType":"1","picURLList":[],"labelNames":[],"shelf":"1","approvalStatus":1,"editFlag":"0","deleteFlag":"0",
            "openVote":1,"voteType":0,"voteStartFlag":true,"resultPresentationType":1,"otherRequiredStatus":0,"voteTimeType":1,"validDays":0,
            "communityVoteVO":{"content":"Which colour?","id":"vt1","participantsNumber":"0","isVote":false,"voteClose":false,"options":[{"index":0,"content":"Sand","id":"op1","proportion":0,"voteQuantity":0},{"index":1,"content":"Forest","id":"op2","proportion":0,"voteQuantity":0}]}}"""))
        // After voting, the answer gives option op2 a proportion of 100, which the screen must
        // show as "100%".
        LoginStandIn.answer("api/blucomm/community/postLifeManager/v1/commonCreateVote", ok(
            """{"content":"Which colour?","id":"vt1","participantsNumber":"1","isVote":true,"voteClose":false,"options":[{"index":0,"content":"Sand","id":"op1","proportion":0,"voteQuantity":0},{"index":1,"content":"Forest","id":"op2","proportion":100,"voteQuantity":1}]}"""))
        val activity = open()
        activity.waitForText("Forest")

        // Tapping the option's text picks it, so the vote body must list op2 alone in optionIds.
        activity.clickText("Forest")
        Thread.sleep(500) // the vote button ignores taps within 500 ms of the last tap
        activity.findViewById<View>(net.talritor.bluetticloud.R.id.btn_vote).performClick()
        LoginStandIn.waitFor("the vote") { LoginStandIn.request("/api/blucomm/community/postLifeManager/v1/commonCreateVote") != null }
        val body = LoginStandIn.request("/api/blucomm/community/postLifeManager/v1/commonCreateVote")!!
        // titleId must be the vote's own id vt1, taken from communityVoteVO in the detail answer.
        assertTrue(body, body.contains("\"optionIds\":[\"op2\"]") && body.contains("\"titleId\":\"vt1\""))
        activity.waitForText("100%")
    }

    @Test
    fun aPostIsReportedWithTheChosenReason() {
        // The report answer is true for this test.
        LoginStandIn.answer("api/blucomm/community/home/v1/reporting", ok("true"))
        val activity = open()
        LoginStandIn.waitFor("the post") { activity.tvLike().text.toString() == "3" }

        Thread.sleep(500) // the menu ignores taps within 500 ms of the last tap
        // The tool bar's rightView opens a PopupWindow. Robolectric's latestPopupWindow gives its
        // content, so the report entry can be tapped.
        activity.findViewById<net.talritor.bluetticloud.widget.HeadTopView>(net.talritor.bluetticloud.R.id.tool_bar).rightView.performClick()
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(net.talritor.bluetticloud.R.id.tv_report).performClick()
        // The "as?" cast keeps the wait going while the latest dialog is not a
        // CommunityV3ReportDialog or does not yet show the reason.
        LoginStandIn.waitFor("the reasons") {
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? net.talritor.bluetticloud.ui.community_v3.view.CommunityV3ReportDialog)
                ?.window?.decorView?.findText("Abuse or harassment") != null
        }
        activity.clickText("Abuse or harassment")
        // The reason is picked first, then confirm is tapped on the latest dialog. The request
        // must hold the reason's text and p1.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(net.talritor.bluetticloud.R.id.btn_confirm).performClick()

        LoginStandIn.waitFor("the report") { LoginStandIn.request("/api/blucomm/community/home/v1/reporting") != null }
        val body = LoginStandIn.request("/api/blucomm/community/home/v1/reporting")!!
        assertTrue(body, body.contains("Abuse or harassment") && body.contains("p1"))
    }

    /** Opens the post as its author (the stand-in's post is by u1) and taps an entry of the top-right menu. */
    private fun openOwnPostMenu(entry: Int): CommunityPostDetailActivity {
        // Storing uid u1 as the user makes the viewer the post's author before the screen opens.
        // The menu taps below depend on that.
        net.talritor.bluetticloud.common.BluettiUtils.saveUserInfo(net.talritor.bluetticloud.data.model.UserInfo(uid = "u1"))
        val activity = open()
        LoginStandIn.waitFor("the post") { activity.tvLike().text.toString() == "3" }
        settle() // the menu ignores taps within 500 ms of the last tap
        activity.findViewById<net.talritor.bluetticloud.widget.HeadTopView>(net.talritor.bluetticloud.R.id.tool_bar).rightView.performClick()
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(entry).performClick()
        return activity
    }

    @Test
    fun copyPutsThePostsTitleAndTextOnTheClipboard() {
        val activity = openOwnPostMenu(net.talritor.bluetticloud.R.id.tv_copy)
        // Only the clip's first line is checked, and it must be the post's title.
        val clip = (activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).primaryClip!!
        assertEquals("Camping with the AC180", clip.getItemAt(0).text.toString().lines()[0])
    }

    @Test
    fun editOpensThePostInTheWriterAndSendsItBackUnderItsId() {
        val activity = openOwnPostMenu(net.talritor.bluetticloud.R.id.tv_edit)
        // Edit starts another activity. Its intent builds the writer, a NavContainerActivity, by
        // hand, because Robolectric does not launch it.
        val intent = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        val writer = Robolectric.buildActivity(net.talritor.bluetticloud.ui.community_v3.activity.NavContainerActivity::class.java, intent).setup().get()
        // The writer must fill edt_title with the title of the post being edited.
        LoginStandIn.waitFor("the post's title") { writer.findViewById<TextView>(net.talritor.bluetticloud.R.id.edt_title)?.text.toString() == "Camping with the AC180" }
        // The send is tapped only after the tag list has been requested.
        LoginStandIn.waitFor("the tags") { LoginStandIn.request("/api/blucomm/community/home/v1/labelList") != null }
        writer.findViewById<TextView>(net.talritor.bluetticloud.R.id.edt_desc).text = "Three nights off grid."
        settle()
        writer.findViewById<View>(net.talritor.bluetticloud.R.id.tv_send).performClick()
        LoginStandIn.waitFor("the update") { LoginStandIn.request("/api/blucomm/community/postLifeManager/v1/addPostLifeApp") != null }
        val body = LoginStandIn.request("/api/blucomm/community/postLifeManager/v1/addPostLifeApp")!!
        // The update goes to addPostLifeApp, the path new posts use too. The body must carry the
        // post's id p1 and the new text.
        assertTrue(body, body.contains("\"id\":\"p1\"") && body.contains("Three nights off grid."))
    }

    @Test
    fun deleteAfterConfirmingRemovesThePostAndClosesTheScreen() {
        LoginStandIn.answer("api/blucomm/community/postLifeManager/v1/deletePostLife", ok("true"))
        val activity = openOwnPostMenu(net.talritor.bluetticloud.R.id.tv_delete)
        // btn_positive confirms the delete dialog. The wait then polls until the screen finishes.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(net.talritor.bluetticloud.R.id.btn_positive).performClick()
        LoginStandIn.waitFor("the delete") { activity.isFinishing }
        assertTrue(LoginStandIn.request("/api/blucomm/community/postLifeManager/v1/deletePostLife")!!.contains("p1"))
        // The result hands back the deleted post's id under updateId.
        assertEquals("p1", org.robolectric.Shadows.shadowOf(activity).resultIntent.getStringExtra("updateId"))
    }

    /** The post's own like count (the comment rows below have one each). */
    private fun CommunityPostDetailActivity.tvLike(): TextView {
        // Only the direct children of the layout's root are searched, so the tv_like views inside
        // comment rows are never picked. first throws if no child has tv_like.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return (0 until root.childCount).map(root::getChildAt).first { it.id == net.talritor.bluetticloud.R.id.tv_like } as TextView
    }
}
