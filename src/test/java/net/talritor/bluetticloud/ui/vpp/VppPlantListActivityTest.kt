package net.talritor.bluetticloud.ui.vpp

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppPlantDetailActivity
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppPlantListActivity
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
    fun theSiteProgramsAreListedWithTheirDetail() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VppPlantListActivity::class.java).putExtra("siteId", "site-1")
        val programs = Robolectric.buildActivity(VppPlantListActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the programs") { programs.findViewById<RecyclerView>(R.id.plant_list).adapter?.itemCount == 1 }
        assertTrue(LoginStandIn.request("/api/blusmartprod/vpp/v1/programs")!!.contains("\"siteId\":\"site-1\""))

        // a program's detail, with the enrolment bar of a program not joined yet
        val detailIntent = Intent(RuntimeEnvironment.getApplication(), VppPlantDetailActivity::class.java)
            .putExtra("siteId", "site-1").putExtra("programId", "prog-1")
        val detail = Robolectric.buildActivity(VppPlantDetailActivity::class.java, detailIntent).setup().get()
        LoginStandIn.waitFor("the detail") { detail.findViewById<TextView>(R.id.tv_earning).text.toString() == "120" }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_bottom).visibility)
    }
}
