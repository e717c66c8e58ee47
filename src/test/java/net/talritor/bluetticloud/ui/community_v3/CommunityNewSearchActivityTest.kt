/*
 * Checks the community search screen. Typing a word into et_search and firing the search action
 * must send a postOrLife request carrying the word, and the matching posts must appear. A second
 * test switches the postOrLife answer to an empty page and searches again. It expects the empty
 * view and none of the posts from the first search. The local findText walks the whole window's
 * view tree, because result rows sit inside lists.
 */
package net.talritor.bluetticloud.ui.community_v3

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityNewSearchActivity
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

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class CommunityNewSearchActivityTest {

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
     * Depth-first search for a TextView whose text equals text exactly. The first match in child
     * order wins, and null means none. asSequence keeps the walk lazy, so it stops at the first
     * hit.
     */
    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findText(text) }.firstOrNull()
        else -> null
    }

    @Test
    fun searchingAWordListsTheMatchingPosts() {
        val activity = Robolectric.buildActivity(CommunityNewSearchActivity::class.java).setup().get()
        val search = activity.findViewById<EditText>(R.id.et_search)
        search.setText("AC180")
        // onEditorAction with IME_ACTION_SEARCH plays the press of the keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        LoginStandIn.waitFor("the found posts") {
            activity.window.decorView.findText("Camping with the AC180")?.isShown == true
        }
        // request gives the recorded body for the path or null. The !! fails the test if no search
        // went out, and query doubles as the assertion's message.
        val query = LoginStandIn.request("/api/blucomm/community/home/v1/postOrLife")!!
        assertTrue(query, query.contains("AC180"))
    }

    @Test
    fun aNewWordWithNoMatchesClearsTheEarlierPosts() {
        val activity = Robolectric.buildActivity(CommunityNewSearchActivity::class.java).setup().get()
        val search = activity.findViewById<EditText>(R.id.et_search)
        search.setText("AC180")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        LoginStandIn.waitFor("the found posts") {
            activity.window.decorView.findText("Camping with the AC180")?.isShown == true
        }

        // From here on, postOrLife answers an empty page (totalElements 0, last true), so the next
        // search finds nothing.
        LoginStandIn.answer(
            "api/blucomm/community/home/v1/postOrLife",
            """{"code":0,"msgId":"","message":"success","data":{"content":[],"totalElements":0,"totalPages":0,"last":true,"first":true,"size":10,"number":0}}"""
        )
        search.setText("kayak")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // All three must hold in the same poll: the kayak request was sent, view_empty_data is
        // shown, and the earlier post is not shown. "!= true" also passes when the earlier post's
        // view is gone from the tree (null).
        LoginStandIn.waitFor("the empty result without the earlier posts") {
            LoginStandIn.request("/api/blucomm/community/home/v1/postOrLife")?.contains("kayak") == true &&
                activity.findViewById<View>(R.id.view_empty_data)?.isShown == true &&
                activity.window.decorView.findText("Camping with the AC180")?.isShown != true
        }
    }
}
