/*
 * Opens the installer home and checks two things: the overview counts and the station list on the
 * second ViewPager2 page. Each count only appears after LoginStandIn answers, so each one is read
 * inside a wait. LoginStandIn is started once per class and reset around each test.
 */
package net.talritor.bluetticloud.ui.installer

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.installer.ui.InstallerMainActivity
import net.talritor.bluetticloud.ui.installer.ui.PowerStationListFragment
import net.talritor.bluetticloud.ui.login.LoginStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstallerMainActivityTest {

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
    fun theHomeShowsTheOverviewAndTheStations() {
        val home = Robolectric.buildActivity(InstallerMainActivity::class.java).setup().get()
        // The safe calls let the condition run while tv_total is still missing or empty; it passes
        // only on the exact text 2.
        LoginStandIn.waitFor("the overview") { home.findViewById<TextView>(R.id.tv_total)?.text?.toString() == "2" }
        assertEquals("1", home.findViewById<TextView>(R.id.tv_continue_count).text.toString())
        // the station list is the second page
        home.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.main_viewpager).currentItem = 1
        LoginStandIn.waitFor("the stations") {
            // The fragment is searched for again on every pass, since the second page's fragment
            // may not exist yet right after the page switch.
            home.supportFragmentManager.fragments.filterIsInstance<PowerStationListFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2
        }
    }
}
