/*
 * Checks two VPP screens with no server involved. Turning participation off on the event detail
 * page opens a dialog titled Notice. On the reserve page, choosing on and confirming finishes the
 * activity with RESULT_OK and a progress extra.
 */
package net.talritor.bluetticloud.ui.vpp

import android.app.Activity
import android.view.View
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppEventDetailActivity
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppReverseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VppEventDetailActivityTest {

    @Test
    fun leavingAnEventWarnsAndTheReserveIsConfirmedBackToTheCaller() {
        val detail = Robolectric.buildActivity(VppEventDetailActivity::class.java).setup().get()
        // tv_off is looked up inside the ts_participating view, so the off option of that switch
        // is the one clicked.
        detail.findViewById<View>(R.id.ts_participating).findViewById<View>(R.id.tv_off).performClick()
        val notice = ShadowDialog.getLatestDialog()
        assertTrue(notice.isShowing)
        assertEquals("Notice", notice.findViewById<TextView>(R.id.tv_title).text.toString())

        val reserve = Robolectric.buildActivity(VppReverseActivity::class.java).setup().get()
        reserve.findViewById<View>(R.id.bottom_container).findViewById<View>(R.id.tv_on).performClick()
        // The confirm text is looked up from the string resource, so the click follows the
        // resource, not a fixed word.
        reserve.clickText(reserve.getString(R.string.confirm))
        assertTrue(reserve.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(reserve).resultCode)
        // Only the presence of the progress extra is checked, not its value.
        assertTrue(shadowOf(reserve).resultIntent.hasExtra("progress"))
    }
}
