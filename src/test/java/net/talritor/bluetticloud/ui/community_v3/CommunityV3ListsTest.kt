/*
 * Opens each v3 community page through NavContainerActivity, giving it the community nav graph, a
 * start destination id and optional arguments. It then checks what the page shows and what it
 * sends to LoginStandIn. Besides the list pages, it covers the post writer: text posts, life posts
 * whose picture goes through the file API, and ideas whose video goes through an upload web page
 * and whose cover goes through the file API. It also covers votes built on their own screen. Media
 * picks are handed over by calling the picture selector's result listener directly, after clearing
 * that library's own click guard. The app's tap guard is cleared in tearDown and waited out with
 * settle().
 */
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
    fun tearDown() {
        LoginStandIn.reset()
        // The fast-click guard is process-wide: a tap in one test must not swallow the next test's tap.
        net.talritor.lib_base.utils.CommonUtils.lastClickTime = 0L
    }

    /**
     * fragmentId picks the destination inside nav_community_container. args, which may be null,
     * reach that destination through KEY_NAV_ARGS.
     */
    private fun open(fragmentId: Int, args: Bundle? = null): NavContainerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NavContainerActivity::class.java)
            .putExtra(NavContainerActivity.KEY_NAV_ID, R.navigation.nav_community_container)
            .putExtra(NavContainerActivity.KEY_FRAGMENT_ID, fragmentId)
            .putExtra(NavContainerActivity.KEY_NAV_ARGS, args)
        return Robolectric.buildActivity(NavContainerActivity::class.java, intent).setup().get()
    }

    /**
     * Unlike the exact-match helpers of the other test classes, this one matches any TextView
     * whose text contains text. So "Solar week" also finds a longer title, and the first match in
     * depth-first order wins.
     */
    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.toString().contains(text) -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findText(text) }.firstOrNull()
        else -> null
    }

    /**
     * Waits until a shown TextView in the window contains text. A missing view counts as not
     * shown.
     */
    private fun NavContainerActivity.waitForText(text: String) =
        LoginStandIn.waitFor("\"$text\"") { window.decorView.findText(text)?.isShown == true }

    @Test
    fun eventsListTheServersEventsWithTheirState() {
        val activity = open(R.id.communityEventFragment)
        activity.waitForText("Solar week meetup")
        activity.waitForText("Firmware 2.0 launch")
        // Events and news share the event path, and this page must ask it with type 0.
        assertTrue(LoginStandIn.request("/api/blucomm/community/home/v1/event")!!.contains("\"type\":\"0\""))
    }

    @Test
    fun newsListsTheNewsAndATapOpensTheNewsFromTheServer() {
        val activity = open(R.id.communityNewsFragment)
        activity.waitForText("Solar week")
        // The news page asks the same path with type 1.
        assertTrue(LoginStandIn.request("/api/blucomm/community/home/v1/event")!!.contains("\"type\":\"1\""))

        (activity.window.decorView.findText("Solar week")!!.parent as View).performClick()
        // The tap goes to the title's parent row. It must fetch the full news with a findNews
        // request naming e1.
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
        // The user page reads user_id from its arguments, and its user request must ask for
        // uid=u1.
        val activity = open(R.id.communityUserInfoFragment, Bundle().apply { putString("user_id", "u1") })
        activity.waitForText("Ann Solar")
        activity.waitForText("Fans · 12")
        assertTrue(LoginStandIn.request("/api/blucomm/community/home/v1/user")!!.contains("uid=u1"))

        // Tapping the fans count opens the follow list. That list must show both users and request
        // the list for u1.
        activity.window.decorView.findText("Fans · 12")!!.performClick()
        activity.waitForText("Bo Grid")
        activity.waitForText("Cleo Volt")
        assertTrue(LoginStandIn.request("/api/blucomm/community/attention/v1/attentionOrFansList")!!.contains("u1"))
    }

    @Test
    fun aTapOnFollowFollowsTheUser() {
        val activity = open(R.id.communityUserInfoFragment, Bundle().apply { putString("user_id", "u1") })
        // The button's text comes from the string resource, so the match follows whatever language
        // the resources give. activity.findText here is the imported Activity helper, not the View
        // one above.
        val follow = activity.getString(R.string.v3_community_follow)
        LoginStandIn.waitFor("the follow button") { activity.findText(follow)?.isShown == true }
        Thread.sleep(500) // the button ignores taps within 500 ms of the last tap
        activity.findText(follow)!!.performClick()
        LoginStandIn.waitFor("the follow") { LoginStandIn.request("/api/blucomm/community/attention/v1/attentionOrNot") != null }
        // The follow request must name the followed user u1.
        assertTrue(LoginStandIn.request("/api/blucomm/community/attention/v1/attentionOrNot")!!.contains("u1"))
    }

    @Test
    fun theLifestyleFeedShowsTheServersLifePosts() {
        val activity = open(R.id.communityLifestyleFragment)
        activity.waitForText("Dee Watt")
        // A non-null request shows the lifestyle feed was loaded from lifeListApp.
        assertTrue(LoginStandIn.request("/api/blucomm/community/postLifeManager/v1/lifeListApp") != null)
    }

    @Test
    fun writingAPostSendsItsTitleTextAndTagsAndOpensIt() {
        // The writer takes its kind from the type argument: 1 here, 2 in the life-post tests, 3 in
        // the idea tests.
        val activity = open(R.id.communityPostCreateFragment, Bundle().apply { putString("type", "1") })
        // The form is filled and sent only after the tags have been requested.
        LoginStandIn.waitFor("the tags") { LoginStandIn.request("/api/blucomm/community/home/v1/labelList") != null }
        activity.findViewById<TextView>(R.id.edt_title).text = "My first post"
        activity.findViewById<TextView>(R.id.edt_desc).text = "Hello from the lake."
        settle() // the send button ignores taps within 500 ms of the last tap
        activity.findViewById<View>(R.id.tv_send).performClick()

        LoginStandIn.waitFor("the post") { LoginStandIn.request("/api/blucomm/community/postLifeManager/v1/addPostLifeApp") != null }
        val body = LoginStandIn.request("/api/blucomm/community/postLifeManager/v1/addPostLifeApp")!!
        assertTrue(body, body.contains("My first post") && body.contains("Hello from the lake."))
        // After sending, the writer must start an activity for a result with postId p9. The "?."
        // chain keeps the wait going while nothing has been started.
        LoginStandIn.waitFor("the new post") {
            org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult?.intent?.getStringExtra("postId") == "p9"
        }
    }

    /**
     * Runs the main looper for 600 ms of wall time, then moves its clock, which the app's double-tap
     * guard reads, on by 600 ms, so the guard's 500 ms pass however few turns the looper took.
     */
    private fun settle() {
        val start = System.currentTimeMillis()
        // Real time has to pass as well as looper time, so this condition only turns true once 600
        // ms of wall-clock time are gone.
        LoginStandIn.waitFor("a pause") { System.currentTimeMillis() - start > 600 }
        // Moving the looper's clock also runs every task that falls due within those 600 ms.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
    }

    /**
     * The gallery ignores an opening within 600 ms (clock time) of the last one; its last opening
     * is kept from test to test while the clock starts anew.
     */
    private fun galleryReady() {
        // lastClickTime is a static field of the picture selector's DoubleUtils, which is why
        // setLong takes null as its target. Reflection with isAccessible sets it to 0.
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Moving the system clock on by a second puts the next opening past the 600 ms window,
        // measured from the zero set above.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
    }

    /** Taps [view], which opens the gallery, and hands back [file] as the picked (and compressed) media. */
    private fun pick(view: View, file: java.io.File, mime: String) {
        galleryReady()
        view.performClick()
        // path, realPath and compressPath all point at the same file, so the writer gets the same
        // file whichever of them it reads.
        val media = com.luck.picture.lib.entity.LocalMedia().apply {
            path = file.path; realPath = file.path; compressPath = file.path; mimeType = mime
        }
        // The result listener of the selector's config receives the list as the gallery's pick.
        // idle() then runs whatever the writer posted in response.
        com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Taps the row showing [text] in the bottom pop-up. */
    private fun tapInPopup(text: String) {
        // Idling first lets the pop-up that the previous tap opened come into being.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val root = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // If the row is not found, the content is measured at 1080 px wide and up to 2000 px high,
        // then laid out before the search is repeated. List rows are only created during layout.
        if (root.findText(text) == null) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        var row: View = root.findText(text)!!
        // The matched text view may carry no click listener itself, so the walk climbs to the
        // first ancestor that has one and taps that.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /** A view of the writer's form itself (the picture grid's cells reuse some of its ids). */
    private fun NavContainerActivity.formView(id: Int): View {
        // The form is the parent of edt_title. Only its direct children are checked, so a
        // picture-grid cell reusing an id is never picked, and first throws if no child has that
        // id.
        val form = findViewById<View>(R.id.edt_title).parent as ViewGroup
        return (0 until form.childCount).map { form.getChildAt(it) }.first { it.id == id }
    }

    /**
     * Each file is written in the app's cache directory with a short text, so it exists and has
     * content. The mime type is given separately to pick().
     */
    private fun tempFile(name: String) = java.io.File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText("media of $name") }

    /**
     * The upload answer lists one stored file with id f7. The posts must then send that id as
     * picURL or coverPhoto.
     */
    private val uploaded = """{"code":0,"msgId":"","message":"success","data":{"fileUploadDetails":[{"filePath":"/f/f7.png","fileServer":"","id":"f7"}],"allSavedSuccess":true}}"""

    @Test
    fun aLifePostWithAPictureUploadsItThroughTheFileApiAndSendsItsId() {
        // The whitelist answer (data false) is set before the writer opens, since the test then
        // waits for the writer to request it.
        LoginStandIn.answer("api/blucomm/hyperlinkWhitelistApp/v1/isHyperlinkWhitelist", """{"code":0,"msgId":"","message":"success","data":false}""")
        LoginStandIn.answer("api/midpfilec/file/v1/upload/multi", uploaded)
        val activity = open(R.id.communityPostCreateFragment, Bundle().apply { putString("type", "2") })
        LoginStandIn.waitFor("the link whitelist") { LoginStandIn.request("/api/blucomm/hyperlinkWhitelistApp/v1/isHyperlinkWhitelist") != null }
        // The add tap only comes after settle, so the app's guard does not swallow it.
        settle()
        pick(activity.formView(R.id.view_add), tempFile("lake.png"), "image/png")
        activity.findViewById<TextView>(R.id.edt_title).text = "Sunset at the lake"
        activity.findViewById<View>(R.id.tv_send).performClick()

        LoginStandIn.waitFor("the post") { LoginStandIn.request("/api/blucomm/community/postLifeManager/v1/addPostLifeApp") != null }
        assertTrue(LoginStandIn.request("/api/midpfilec/file/v1/upload/multi") != null)
        val body = LoginStandIn.request("/api/blucomm/community/postLifeManager/v1/addPostLifeApp")!!
        // The body must carry the uploaded id f7 as picURL, along with the title and type 2.
        assertTrue(body, body.contains("\"picURL\":\"f7\"") && body.contains("Sunset at the lake") && body.contains("\"type\":\"2\""))
    }

    @Test
    fun aLifePostWhosePictureFailsToUploadIsNotSent() {
        LoginStandIn.answer("api/blucomm/hyperlinkWhitelistApp/v1/isHyperlinkWhitelist", """{"code":0,"msgId":"","message":"success","data":false}""")
        // The upload fails with code 500 and the message "Upload failed", which the test then
        // waits to see through LoginStandIn.shows.
        LoginStandIn.answer("api/midpfilec/file/v1/upload/multi", """{"code":500,"msgId":"","message":"Upload failed","data":null}""")
        val activity = open(R.id.communityPostCreateFragment, Bundle().apply { putString("type", "2") })
        LoginStandIn.waitFor("the link whitelist") { LoginStandIn.request("/api/blucomm/hyperlinkWhitelistApp/v1/isHyperlinkWhitelist") != null }
        settle()
        pick(activity.formView(R.id.view_add), tempFile("lake.png"), "image/png")
        activity.findViewById<TextView>(R.id.edt_title).text = "Sunset at the lake"
        activity.findViewById<View>(R.id.tv_send).performClick()

        LoginStandIn.waitFor("the upload's error") { LoginStandIn.shows(activity, "Upload failed") }
        // Letting more time pass after the error means the null check below also catches a post
        // that would have been sent late.
        settle()
        // No addPostLifeApp request may have been recorded.
        assertEquals(null, LoginStandIn.request("/api/blucomm/community/postLifeManager/v1/addPostLifeApp"))
    }

    @Test
    fun anIdeaWithAVideoSendsItThroughTheUploadPageAndItsCoverThroughTheFileApi() {
        LoginStandIn.answer("api/midpfilec/file/v1/upload/multi", uploaded)
        val activity = open(R.id.communityPostCreateFragment, Bundle().apply { putString("type", "3") })
        LoginStandIn.waitFor("the link whitelist") { LoginStandIn.request("/api/blucomm/hyperlinkWhitelistApp/v1/isHyperlinkWhitelist") != null }
        settle()
        // The add tap opens a bottom pop-up for the kind of media. The gallery guard is reset
        // after it, so the tap on the video row can still open the gallery.
        activity.formView(R.id.view_add).performClick()
        galleryReady()
        tapInPopup(activity.getString(R.string.v3_community_select_video_type_text))
        // The video gets only path and realPath, with no compressPath. It goes through the upload
        // page, not the file API.
        val media = com.luck.picture.lib.entity.LocalMedia().apply { val f = tempFile("mount.mp4"); path = f.path; realPath = f.path; mimeType = "video/mp4" }
        com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        // The cover picked through item_setting_cover goes through the file API and must come back
        // as coverPhoto f7.
        pick(activity.findViewById(R.id.item_setting_cover), tempFile("cover.png"), "image/png")
        activity.findViewById<TextView>(R.id.edt_title).text = "A wall mount"
        settle()
        activity.findViewById<View>(R.id.tv_send).performClick()

        // The upload page answers through the bridge once it has stored the video.
        val page = org.robolectric.Shadows.shadowOf(activity.findViewById<android.webkit.WebView>(R.id.wb_upload_video))
        (page.getJavascriptInterface("_dsbridge") as wendu.dsbridge.DWebView.Bridge)
            .call("updateUploadStatus", """{"data":{"state":"Success","videoId":"v7"}}""")
        // (writers left open by other tests hear the page too, so the request is picked by its content)
        LoginStandIn.waitFor("the idea with its video and cover") {
            // requests() gives every recorded request. Any one of them holding all five parts
            // passes the wait.
            LoginStandIn.requests().any {
                it.contains("/addPostLifeApp") && it.contains("A wall mount") && it.contains("\"mediaId\":\"v7\"") &&
                    it.contains("\"coverPhoto\":\"f7\"") && it.contains("\"mediaType\":2")
            }
        }
        // The writer finishes once the idea has been sent.
        LoginStandIn.waitFor("the idea to open") { activity.isFinishing }
    }

    /**
     * Opens the vote screen from the idea writer [activity], titles it "Which mount?", gives it the
     * options [first] and "Floor", picks single choice and taps confirm.
     */
    private fun confirmVote(activity: NavContainerActivity, first: String): Pair<Intent, net.talritor.bluetticloud.ui.community_v3.activity.PublishVoteActivity> {
        // rl_vote starts PublishVoteActivity for a result. Its intent both builds the vote screen
        // and, through receiveResult, matches the answer back to the writer.
        activity.findViewById<View>(R.id.rl_vote).performClick()
        val voteIntent = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult.intent
        val vote = Robolectric.buildActivity(net.talritor.bluetticloud.ui.community_v3.activity.PublishVoteActivity::class.java, voteIntent).setup().get()
        // The title and each option are EditTextWithTitle widgets, and their editTextView takes
        // the text. The first two children of options_container are the two options.
        vote.findViewById<net.talritor.bluetticloud.widget.edittext.EditTextWithTitle>(R.id.item_title).editTextView.setText("Which mount?")
        val options = vote.findViewById<android.view.ViewGroup>(R.id.options_container)
        (options.getChildAt(0) as net.talritor.bluetticloud.widget.edittext.EditTextWithTitle).editTextView.setText(first)
        (options.getChildAt(1) as net.talritor.bluetticloud.widget.edittext.EditTextWithTitle).editTextView.setText("Floor")
        // btn_single picks single choice, then btn_confirm lets the vote screen check the options
        // and set its result.
        vote.findViewById<View>(R.id.btn_single).performClick()
        vote.findViewById<View>(R.id.btn_confirm).performClick()
        return voteIntent to vote
    }

    @Test
    fun aVoteBuiltOnItsOwnScreenIsSentWithTheIdea() {
        val activity = open(R.id.communityPostCreateFragment, Bundle().apply { putString("type", "3") })
        val (voteIntent, vote) = confirmVote(activity, "Wall")
        val result = org.robolectric.Shadows.shadowOf(vote)
        // The vote screen must have set result code 111. The same code and its result intent go
        // back to the writer through receiveResult.
        assertEquals(111, result.resultCode)

        org.robolectric.Shadows.shadowOf(activity).receiveResult(voteIntent, 111, result.resultIntent)
        activity.findViewById<TextView>(R.id.edt_title).text = "Mount ideas"
        activity.findViewById<TextView>(R.id.edt_desc).text = "Vote below."
        settle()
        activity.findViewById<View>(R.id.tv_send).performClick()
        LoginStandIn.waitFor("the idea") { LoginStandIn.request("/api/blucomm/community/postLifeManager/v1/addPostLifeApp") != null }
        val body = LoginStandIn.request("/api/blucomm/community/postLifeManager/v1/addPostLifeApp")!!
        // The idea's body must carry the vote's title, the option "Floor" and openVote 1.
        assertTrue(body, body.contains("\"title\":\"Which mount?\"") && body.contains("\"content\":\"Floor\"") && body.contains("\"openVote\":1"))
    }

    @Test
    fun aVoteWithAnOptionOfOnlySpacesIsNotConfirmed() {
        // The first option is three spaces, which counts as blank.
        val (_, vote) = confirmVote(open(R.id.communityPostCreateFragment, Bundle().apply { putString("type", "3") }), "   ")
        // The blank option is refused, so the vote screen stays open without a result.
        assertTrue(org.robolectric.Shadows.shadowOf(vote).resultCode != 111 && !vote.isFinishing)
    }
}
