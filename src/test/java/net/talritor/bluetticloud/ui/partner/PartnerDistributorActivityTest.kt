/*
 * Checks the referred distributor screen. The first test expects two list rows, with the
 * distributor count reading 3 and the referee count reading 2. The second runs on a screen 160dp
 * high, builds the activity only through create and visible, and scrolls to the bottom. Only then
 * does it run start and resume, and it expects the same two rows to appear.
 */
package net.talritor.bluetticloud.ui.partner

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.partner.activity.PartnerDistributorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PartnerDistributorActivityTest {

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
    fun theReferredDistributorsAreListed() {
        val page = Robolectric.buildActivity(PartnerDistributorActivity::class.java).setup().get()
        LoginStandIn.waitFor("the distributors") { page.findViewById<RecyclerView>(R.id.rv_distributor).adapter?.itemCount == 2 }
        assertEquals("3", page.findViewById<TextView>(R.id.tv_distributor).text.toString())
        assertEquals("2", page.findViewById<TextView>(R.id.tv_referee).text.toString())
    }

    @Test
    @Config(qualifiers = "h160dp") // the header alone is taller than the screen
    fun aScrollToTheBottomBeforeTheFirstPageKeepsItsList() {
        // Only create and visible run here; start and resume come after the scroll, so the scroll
        // happens earlier in the lifecycle than in the first test.
        val controller = Robolectric.buildActivity(PartnerDistributorActivity::class.java).create().visible()
        val page = controller.get()
        val scroll = page.findViewById<NestedScrollView>(R.id.nestedScrollView)
        // A scroll has no effect before the view has a height, so the test waits for layout first.
        LoginStandIn.waitFor("the layout") { scroll.height > 0 }
        // scrollTo clamps to the content, so 10_000 works as a value past the end and lands at the
        // bottom.
        scroll.scrollTo(0, 10_000)
        controller.start().resume()
        // The test passes only if the list still gets its two rows after scrolling to the bottom
        // that early.
        LoginStandIn.waitFor("the distributors") { page.findViewById<RecyclerView>(R.id.rv_distributor).adapter?.itemCount == 2 }
    }
}
