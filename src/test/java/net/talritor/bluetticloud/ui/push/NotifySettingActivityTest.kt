/*
 * Checks the notification settings screen. It lists the server's switches under expand_view, and a
 * tap on a row flips the switch and posts the new state. The test finds rows by their label text,
 * waits for them to appear, taps the Device alarms row, and then checks the tip, the posted JSON
 * and the switch's new selection.
 */
package net.talritor.bluetticloud.ui.push

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.push.activity.NotifySettingActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotifySettingActivityTest {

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
     * Searches the view tree depth first and returns the first TextView whose whole text equals
     * text exactly. It returns null when no view matches, which is what the waits below test for.
     */
    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findText(text) }.firstOrNull()
        else -> null
    }

    @Test
    fun theServersSwitchesAreListedAndATapSendsTheNewState() {
        val activity = Robolectric.buildActivity(NotifySettingActivity::class.java).setup().get()
        val list = activity.findViewById<View>(R.id.expand_view)
        LoginStandIn.waitFor("the switches") { list.findText("Device alarms") != null }
        assertTrue(list.findText("Activities") != null && list.findText("Store offers") != null)

        // The label's parent is taken as the row, since both the click target and the iv_switch
        // are looked up from it.
        val row = list.findText("Device alarms")!!.parent as View
        assertTrue(row.findViewById<ImageView>(R.id.iv_switch).isSelected)
        row.performClick()

        // The tip is awaited first, so the request and the switch are checked only after the save
        // has come back.
        LoginStandIn.waitFor("the saved tip") { LoginStandIn.shows(activity, activity.getString(R.string.push_setting_operation_tip_text)) }
        val post = LoginStandIn.request("/api/bluuc/app/UserNoticePermission/v1/setPermission")!!
        // The posted body must carry the new off state along with this row's itemType and type
        // values.
        assertTrue(post, post.contains("\"isOn\":false") && post.contains("\"itemType\":1") && post.contains("\"type\":1"))
        assertFalse(row.findViewById<ImageView>(R.id.iv_switch).isSelected)
    }
}
