package net.talritor.bluetticloud.ui.vpp

import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppPlantListActivity
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppStationListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VppStationListActivityTest {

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
    fun theSitesAreListedAndASiteOpensItsPrograms() {
        val sites = Robolectric.buildActivity(VppStationListActivity::class.java).setup().get()
        val list = sites.findViewById<RecyclerView>(R.id.rv_station)
        LoginStandIn.waitFor("the sites") { list.adapter?.itemCount == 1 }
        // The list gets no child views until it is measured and laid out, so without this step
        // getChildAt(0) finds no row to tap.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).findViewById<android.view.View>(R.id.btn_details).performClick()
        val next = shadowOf(sites).nextStartedActivity
        assertEquals(VppPlantListActivity::class.java.name, next.component!!.className)
        assertEquals("site-1", next.getStringExtra("siteId"))
    }
}
