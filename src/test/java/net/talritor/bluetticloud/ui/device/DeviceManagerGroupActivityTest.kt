/*
 * Covers the device group screens against an ApiStandInServer started through startStandIn with
 * answers for listing, finding, updating and deleting groups. The list holds "My devices" and
 * "Cabin". Tests check the listing, picking a group as the current one, opening a group's details,
 * renaming it, and deleting it. Each test calls saveLogin before building its activity and
 * awaitAnswers after each step that makes a request. The decor view is measured and laid out by
 * hand at 1080 by 1920 so the list rows exist before text is searched or clicked.
 */
package net.talritor.bluetticloud.ui.device

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.tools.DeviceControlValue
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.main.startStandIn
import net.talritor.bluetticloud.BluettiApp
import net.talritor.standin.ApiStandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import net.talritor.lib_common_ui.layout.SettingItemView

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class DeviceManagerGroupActivityTest {

    companion object {
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Every pair maps a request path to its JSON answer. The find answer always describes
            // g-2 "Cabin", whichever id is requested.
            server = startStandIn(
                "api/blusmartprod/device/group/v1/page" to ok(
                    """{"content":[{"id":"g-1","groupName":"My devices","isDefault":1,"isSelected":false,"deviceNum":1,"userNum":1,"deviceList":[],"memberList":[]},
                       {"id":"g-2","groupName":"Cabin","isDefault":0,"isSelected":false,"deviceNum":0,"userNum":1,"deviceList":[],"memberList":[]}],
                       "totalElements":"2","size":2,"number":0,"empty":false}"""
                ),
                "api/blusmartprod/device/group/v1/find" to ok("""{"id":"g-2","groupName":"Cabin","isDefault":0,"deviceList":[],"memberlist":[]}"""),
                "api/blusmartprod/device/group/v1/update" to ok("\"\""),
                "api/blusmartprod/device/group/v1/delete" to ok("\"\"")
            )
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // The property is cleared after stopping so a later test class does not see this
            // class's port.
            System.clearProperty("http.port")
        }
    }

    @Test
    fun theGroupsOfTheUserAreListed() {
        saveLogin()
        val activity = Robolectric.buildActivity(DeviceManagerGroupActivity::class.java).setup().get()
        awaitAnswers()
        // The adapter count of 2 is checked before layout, because the adapter holds the data even
        // before any row is bound.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recyclerview).adapter?.itemCount)
        // Without this measure and layout no rows are created, and findText could not reach
        // "Cabin".
        activity.window.decorView.apply {
            measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        assertNotNull(activity.findText("Cabin"))
    }

    @Test
    fun aGroupOpensItsDetailsAndIsRenamedOnTheServer() {
        saveLogin()
        val list = Robolectric.buildActivity(DeviceManagerGroupActivity::class.java).setup().get()
        awaitAnswers()
        list.window.decorView.apply {
            measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // Clicking the row's text is expected to start the details screen. The started intent is
        // captured instead of launched.
        list.clickText("Cabin")
        val intent = shadowOf(list).nextStartedActivity
        // The group id travels in the STRINGVALUE extra, and here it is the id of "Cabin".
        assertEquals("g-2", intent.getStringExtra("STRINGVALUE"))
        val details = Robolectric.buildActivity(DeviceGroupDetailsActivity::class.java, intent).setup().get()
        awaitAnswers()
        val name = details.findViewById<SettingItemView>(R.id.tvGroupName)
        assertEquals("Cabin", name.endTextView.text.toString())

        // Tapping the name opens an edit dialog. Its text field and positive button drive the
        // update request.
        name.endTextView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edtValue).setText("Lodge")
        dialog.findViewById<android.view.View>(R.id.btn_positive).performClick()
        awaitAnswers()
        // The name changes on the screen only once the server has taken it.
        assertEquals("Lodge", name.endTextView.text.toString())
    }

    /**
     * Builds the group list, waits for its answers and lays it out at 1080 by 1920, the same steps
     * the first two tests write out inline.
     */
    private fun openGroups(): DeviceManagerGroupActivity {
        saveLogin()
        val list = Robolectric.buildActivity(DeviceManagerGroupActivity::class.java).setup().get()
        awaitAnswers()
        list.window.decorView.apply {
            measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        return list
    }

    @Test
    fun aGroupPickedInTheListBecomesTheCurrentGroup() {
        val list = openGroups()
        // Each row is taken as the parent of the view that shows the group's name, so the choose
        // icon is looked up inside that row.
        val row = { name: String -> list.findText(name)!!.parent as android.view.View }
        row("Cabin").findViewById<android.view.View>(R.id.imgChoose).performClick()
        // Picking a group writes its id into DeviceControlValue.groupId right away, without
        // waiting for a server answer.
        assertEquals("g-2", DeviceControlValue.groupId)
        // Layout runs again so the rows show the new selection before their states are read.
        list.window.decorView.apply {
            measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // Exactly one row is selected: "Cabin" is on, and the default "My devices" is off.
        assertTrue(row("Cabin").findViewById<android.view.View>(R.id.imgChoose).isSelected)
        assertFalse(row("My devices").findViewById<android.view.View>(R.id.imgChoose).isSelected)
    }

    @Test
    fun aGroupIsDeletedFromItsDetails() {
        saveLogin()
        val intent = android.content.Intent(app, DeviceGroupDetailsActivity::class.java).putExtra("STRINGVALUE", "g-2")
        val details = Robolectric.buildActivity(DeviceGroupDetailsActivity::class.java, intent).setup().get()
        awaitAnswers()
        // The right image opens a popup window, and its delete entry sends the delete request.
        details.findViewById<android.view.View>(R.id.imgRight).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.tvDelGroup).performClick()
        awaitAnswers()
        // The server took the deletion: the screen closes and tells the list to reload.
        assertTrue(details.isFinishing)
        // The result code 546 is what the details screen sets when it closes after the deletion.
        assertEquals(546, shadowOf(details).resultCode)
    }
}
