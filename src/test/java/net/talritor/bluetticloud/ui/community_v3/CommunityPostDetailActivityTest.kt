package net.talritor.bluetticloud.ui.community_v3

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityPostDetailActivity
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
    fun tearDown() = LoginStandIn.reset()

    private fun open(): CommunityPostDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunityPostDetailActivity::class.java)
            .putExtra("postId", "p1")
        return Robolectric.buildActivity(CommunityPostDetailActivity::class.java, intent).setup().get()
    }

    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findText(text) }.firstOrNull()
        else -> null
    }

    @Test
    fun likingAPostEndorsesItAndCountsIt() {
        val activity = open()
        LoginStandIn.waitFor("the post") { activity.tvLike().text.toString() == "3" }
        activity.tvLike().performClick()
        LoginStandIn.waitFor("the like") { activity.tvLike().text.toString() == "4" }
        assertTrue(activity.tvLike().isSelected)
        val endorse = LoginStandIn.request("/api/blucomm/community/endorseManager/v1/endorse")!!
        assertTrue(endorse, endorse.contains("p1"))
        assertEquals("4", activity.tvLike().text.toString())
    }

    private fun CommunityPostDetailActivity.tvLike() = findViewById<TextView>(net.talritor.bluetticloud.R.id.tv_like)
}
