/*
 * Checks that the tax exemption screen lists its entries and shows the province of the single row.
 * LoginStandIn is started once for the class and reset before and after each test.
 */
package net.talritor.bluetticloud.ui.partner

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.partner.activity.PartnerTaxManageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PartnerTaxManageActivityTest {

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
    fun theTaxExemptionsAreListed() {
        val page = Robolectric.buildActivity(PartnerTaxManageActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_tax)
        LoginStandIn.waitFor("the exemptions") { list.adapter?.itemCount == 1 }
        // Without a measure and layout pass the RecyclerView creates no child views, so
        // getChildAt(0) would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        assertEquals("Texas", list.getChildAt(0).findViewById<TextView>(R.id.tv_province).text.toString())
    }
}
