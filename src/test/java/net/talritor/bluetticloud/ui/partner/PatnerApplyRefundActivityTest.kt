/*
 * Submits a return for the goods of one order and checks where the screen goes next. A plain
 * Activity stands in as the caller, so that PatnerApplyRefundActivity.go records its intent. The
 * refund screen is built from that intent; the test taps cl_all, types a description and submits.
 * It then expects the screen to finish, to open the refund order detail, and to have sent the
 * order number, the SKU and the description.
 */
package net.talritor.bluetticloud.ui.partner

import android.app.Activity
import android.view.View
import android.widget.EditText
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.partner.activity.PartnerRefundOrderDetailsActivity
import net.talritor.bluetticloud.ui.partner.activity.PatnerApplyRefundActivity
import net.talritor.bluetticloud.ui.partner.data.bean.AllowReturnGoods
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PatnerApplyRefundActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset(settleTaps = true)

    @After
    fun tearDown() = LoginStandIn.reset()

    @Test
    fun theChosenGoodsAreReturnedAndTheReturnOpens() {
        // The add request's reply is set before anything is built, so the submit receives a JSON
        // string answer.
        LoginStandIn.answer("api/bludistc/app/orderReturn/v1/add", ok("\"RT-1\""))
        val order = Robolectric.buildActivity(Activity::class.java).setup().get()
        PatnerApplyRefundActivity.go(
            order, "PO-1",
            mutableListOf(AllowReturnGoods(id = "g-1", goodsNo = "AC300", goodsSku = "AC300-US", allowReturnQuantity = 2, quantity = 2)),
            true
        )
        // The started intent is taken from the caller's shadow, so everything go() put into it
        // reaches the refund screen.
        val refund = Robolectric.buildActivity(PatnerApplyRefundActivity::class.java, shadowOf(order).nextStartedActivity).setup().get()
        refund.findViewById<View>(R.id.cl_all).performClick()
        refund.findViewById<EditText>(R.id.edt_desc).setText("Two units arrived damaged")
        refund.findViewById<View>(R.id.btn_submit).performClick()
        LoginStandIn.waitFor("the return") { refund.isFinishing }
        // The refund screen must start the detail activity as well as finish, and the first
        // recorded start has to be that detail.
        assertEquals(PartnerRefundOrderDetailsActivity::class.java.name, shadowOf(refund).nextStartedActivity.component!!.className)
        val sent = LoginStandIn.request("/api/bludistc/app/orderReturn/v1/add")!!
        // All three values must be present in the one recorded request: the order number from
        // go(), the SKU of the chosen goods, and the typed description.
        assertTrue(sent, sent.contains("PO-1") && sent.contains("AC300-US") && sent.contains("Two units arrived damaged"))
    }
}
