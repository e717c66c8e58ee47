/*
 * Checks that the device power screen, opened for one serial number, shows today's generated power
 * and four tabs, and that each tab's page fills from a server started once for the class.
 * startServer registers two answers before any test runs, and stopServer stops the server
 * afterwards. The test saves a login, builds the activity through its whole setup and waits for
 * answers. It then lays the window out by hand so the pager creates its pages, and counts the rows
 * of each later page.
 */
package net.talritor.bluetticloud.ui.device

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.main.idle
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.main.startStandIn
import net.talritor.standin.ApiStandInServer
import org.junit.AfterClass
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class DevicePowerActivityTest {

    companion object {
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Both answers carry the same serial as the intent extra. The current-data answer
            // holds the 3.2 the test expects to see, and the sum-data answer holds one year, 2025,
            // with one month whose total is 12.5.
            server = startStandIn(
                "api/blurtdata/iot/v1/currentData" to ok("""{"sn":"AC3002235000000001","todayGeneraedPower":"3.2"}"""),
                "api/blurtdata/iot/v1/sumData" to ok(
                    """[{"year":"2025","data":[{"sn":"AC3002235000000001","year":"2025","month":"6","pvTotalGeneraedPowerP4142":"12.5"}]}]"""
                )
            )
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Clearing the property keeps this class's port from reaching a later test class.
            System.clearProperty("http.port")
        }
    }

    @Test
    fun todaysPowerAndTheFourPagesWithTheMonthlyTotalsOnTheFirstAreShown() {
        saveLogin()
        val intent = Intent(app, DevicePowerActivity::class.java)
            .putExtra(DevicePowerActivity::class.java.simpleName, "AC3002235000000001")
        val activity = Robolectric.buildActivity(DevicePowerActivity::class.java, intent).setup().get()
        awaitAnswers()
        assertEquals("3.2", activity.findViewById<TextView>(R.id.tvPowerValue).text.toString())
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // The tab titles are compared in order, so reordering the tabs fails the test just as
        // renaming one does.
        assertEquals(
            listOf(R.string.direct_current, R.string.alternating_current, R.string.power_grid, R.string.pv).map { activity.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )
        // The pager makes its first page (DC) at layout; the page asks the server for the monthly totals.
        layout(activity)
        // The first layout only creates the page, and its rows exist only once the answer has
        // arrived.
        awaitAnswers()
        // A second layout lets the list bind the year heading and the 12.5 month row before they
        // are searched for.
        layout(activity)
        assertNotNull(activity.findText("2025" + activity.getString(R.string.year)))
        assertNotNull(activity.findText("12.5"))

        // The other pages: AC (no rows), grid and PV (one row each).
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // Pages 1 to 3 are selected without smooth scrolling, laid out so their fragment exists,
        // and idled before counting. ViewPager2's FragmentStateAdapter tags each fragment "f" plus
        // its item id, which by default is its position, so page 2 is found as "f2".
        val rows = (1..3).map { page ->
            pager.setCurrentItem(page, false)
            layout(activity)
            idle(0)
            activity.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
                .findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount
        }
        assertEquals(listOf(0, 1, 1), rows)
    }

    /**
     * Measures and lays out the whole window at exactly 1080 by 1920, so the pager and the lists
     * create their children.
     */
    private fun layout(activity: Activity) = activity.window.decorView.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }
}
