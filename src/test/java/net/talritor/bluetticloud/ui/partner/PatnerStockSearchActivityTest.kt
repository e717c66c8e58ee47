/*
 * Checks that the stock search screen lists exactly two products once its data has arrived. Only
 * the adapter count is checked, with no layout or taps.
 */
package net.talritor.bluetticloud.ui.partner

import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.partner.activity.PatnerStockSearchActivity
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PatnerStockSearchActivityTest {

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
    fun theStockIsListed() {
        val page = Robolectric.buildActivity(PatnerStockSearchActivity::class.java).setup().get()
        // The count must be exactly 2, so a list with an extra or missing product keeps the wait
        // from succeeding.
        LoginStandIn.waitFor("the stock") { page.findViewById<RecyclerView>(R.id.rv_products).adapter?.itemCount == 2 }
    }
}
