/*
 * Opens several VPP pages without a server and checks a basic reaction on each. The status page
 * shows Pending for the PENDING extra and Rejection with no extra, and its support button starts
 * the support page. On the apply page the agreement becomes checked when clicked. The support,
 * active detail and statistics pages each come up with their window shown.
 */
package net.talritor.bluetticloud.ui.vpp

import android.content.Intent
import android.view.View
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppDataStaticsActivity
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppPlantActiveDetailActivity
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppPlantApplyActivity
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppPlantStatusActivity
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppPlantSupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VppPagesTest {

    @Test
    fun theStatusSupportApplyIncentiveAndStatisticsPagesOpen() {
        val app = RuntimeEnvironment.getApplication()
        val pending = Robolectric.buildActivity(
            VppPlantStatusActivity::class.java,
            Intent(app, VppPlantStatusActivity::class.java).putExtra("status", VppPlantStatusActivity.PENDING)
        ).setup().get()
        assertEquals("Pending", pending.findViewById<TextView>(R.id.tv_status).text.toString())
        pending.findViewById<View>(R.id.btn_support).performClick()
        assertEquals(VppPlantSupportActivity::class.java.name, shadowOf(pending).nextStartedActivity.component!!.className)
        // Built without any status extra, the page is expected to show the rejection text.
        val rejected = Robolectric.buildActivity(VppPlantStatusActivity::class.java).setup().get()
        assertEquals("Rejection", rejected.findViewById<TextView>(R.id.tv_status).text.toString())

        val apply = Robolectric.buildActivity(VppPlantApplyActivity::class.java).setup().get()
        apply.findViewById<View>(R.id.tv_agreement).performClick()
        // The agreement view is cast to Checkable, so the test fails with a cast error if that
        // view stops implementing it.
        assertTrue((apply.findViewById<View>(R.id.tv_agreement) as android.widget.Checkable).isChecked)

        // These three checks only prove that each page builds through setup and shows its window.
        assertTrue(Robolectric.buildActivity(VppPlantSupportActivity::class.java).setup().get().window.decorView.isShown)
        assertTrue(Robolectric.buildActivity(VppPlantActiveDetailActivity::class.java).setup().get().window.decorView.isShown)
        assertTrue(Robolectric.buildActivity(VppDataStaticsActivity::class.java).setup().get().window.decorView.isShown)
    }
}
