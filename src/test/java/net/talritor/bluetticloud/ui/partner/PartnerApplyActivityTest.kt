/*
 * Drives PartnerApplyActivity's steps through its applyBean, onSubmit and nextStep against
 * LoginStandIn. The first save must keep the server's id "m-9", send the business name, and move
 * the pager to its second page. The save on the last step must send that id and finish the
 * activity.
 */
package net.talritor.bluetticloud.ui.partner

import androidx.viewpager2.widget.ViewPager2
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.partner.activity.PartnerApplyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PartnerApplyActivityTest {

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
    fun eachStepIsSavedAndTheLastOneEndsTheApplication() {
        val apply = Robolectric.buildActivity(PartnerApplyActivity::class.java).setup().get()
        val pager = apply.findViewById<ViewPager2>(R.id.view_pager)
        // Step one is submitted only once the enums request has reached the server.
        LoginStandIn.waitFor("the enums") { LoginStandIn.request("/api/bluas/merchant/v1/register/getEnumsAll") != null }

        // step one saved: the server's id is kept and the next step shows
        apply.applyBean.businessName = "Sunny Solar LLC"
        apply.onSubmit()
        // The pager moves only after the save's answer, so the test waits for item 1.
        LoginStandIn.waitFor("step two") { pager.currentItem == 1 }
        assertEquals("m-9", apply.applyBean.id)
        assertTrue(LoginStandIn.request("/api/bluas/merchant/v1/save")!!.contains("\"businessName\":\"Sunny Solar LLC\""))

        // the last step's save ends the flow
        apply.nextStep()
        apply.nextStep()
        apply.onSubmit()
        LoginStandIn.waitFor("the end") { apply.isFinishing }
        // The save body checked here carries the id kept from the first save.
        assertTrue(LoginStandIn.request("/api/bluas/merchant/v1/save")!!.contains("\"id\":\"m-9\""))
    }
}
