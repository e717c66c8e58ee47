/*
 * Lists the programs of a site, opens one program's detail and enrols in it. The list is built
 * with a siteId extra and must show two programs once the programs request has carried that id.
 * The detail page gets siteId and programId extras and is read once its earning shows 120.
 * Enrolment is tried first without the agreement, when no request may go out, then again after
 * ticking it. The second time the body must carry the site and the flip program id, and the status
 * page must be started.
 */
package net.talritor.bluetticloud.ui.vpp

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppPlantDetailActivity
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppPlantListActivity
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppPlantStatusActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VppPlantListActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @After
    fun tearDown() = LoginStandIn.reset()

    @Test
    fun theSiteProgramsAreListedWithTheirDetailAndEnrollingAppliesForOne() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VppPlantListActivity::class.java).putExtra("siteId", "site-1")
        val programs = Robolectric.buildActivity(VppPlantListActivity::class.java, intent).setup().get()
        // Waits for both programs from the answer before checking the request.
        LoginStandIn.waitFor("the programs") { programs.findViewById<RecyclerView>(R.id.plant_list).adapter?.itemCount == 2 }
        assertTrue(LoginStandIn.request("/api/blusmartprod/vpp/v1/programs")!!.contains("\"siteId\":\"site-1\""))

        // a program's detail, with the enrolment bar of a program not joined yet
        val detailIntent = Intent(RuntimeEnvironment.getApplication(), VppPlantDetailActivity::class.java)
            .putExtra("siteId", "site-1").putExtra("programId", "prog-1")
        val detail = Robolectric.buildActivity(VppPlantDetailActivity::class.java, detailIntent).setup().get()
        // Waiting on the earning text, not a request, ensures the detail answer has been applied
        // to the views.
        LoginStandIn.waitFor("the detail") { detail.findViewById<TextView>(R.id.tv_earning).text.toString() == "120" }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_bottom).visibility)

        // enrolling, once the agreement is ticked, applies for the program with the site
        detail.findViewById<View>(R.id.btn_enroll).performClick()
        // The first enrol tap comes before the agreement is ticked, so no enrolment request may be
        // recorded yet.
        assertEquals(null, LoginStandIn.request("/api/blusmartprod/vpp/v1/enrollment"))
        detail.findViewById<View>(R.id.tv_agreement).performClick()
        detail.findViewById<View>(R.id.btn_enroll).performClick()
        // peek leaves the started status page queued for the class check at the end.
        LoginStandIn.waitFor("the enrolment") { shadowOf(detail).peekNextStartedActivity() != null }
        val sent = LoginStandIn.request("/api/blusmartprod/vpp/v1/enrollment")!!
        // fp-1 is not passed in by the test, so the page must take it from its loaded program
        // detail; siteId comes from the extra.
        assertTrue(sent, sent.contains("\"siteId\":\"site-1\"") && sent.contains("\"flipProgramId\":\"fp-1\""))
        assertEquals(VppPlantStatusActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }
}
