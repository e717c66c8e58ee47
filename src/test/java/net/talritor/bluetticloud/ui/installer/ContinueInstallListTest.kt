/*
 * Checks that the continue entry on the installer home opens the list of unfinished installs. The
 * test clicks that entry and replays the started intent into a ContainerActivity. That activity's
 * PowerStationListFragment must then show exactly one row. LoginStandIn is started once for the
 * class and reset before and after each test, so answers set in one test do not leak into the
 * next.
 */
package net.talritor.bluetticloud.ui.installer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.ContainerActivity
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContinueInstallListTest {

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
    fun theUnfinishedInstallsAreListedFromTheOverview() {
        val home = Robolectric.buildActivity(InstallerMainActivity::class.java).setup().get()
        // findViewById can return null until the overview has been drawn, so the test waits for
        // the view before clicking it.
        LoginStandIn.waitFor("the overview") { home.findViewById<View>(R.id.ll_continue) != null }
        home.findViewById<View>(R.id.ll_continue).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, intent.component!!.className)
        val list = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the unfinished installs") {
            list.supportFragmentManager.fragments.filterIsInstance<PowerStationListFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 1
        }
        // Besides the row count, the list must come from a POST to the order page path; each
        // recorded request starts with its method and path.
        assertEquals(true, LoginStandIn.requests().any { it.startsWith("POST /api/bluinstp/app/order/v2/page") })
    }
}
