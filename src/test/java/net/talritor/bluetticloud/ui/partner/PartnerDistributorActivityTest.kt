package net.talritor.bluetticloud.ui.partner

import android.widget.TextView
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
}
