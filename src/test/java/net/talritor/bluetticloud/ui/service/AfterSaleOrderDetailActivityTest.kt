/*
 * Shows a repair order's detail and cancels it with a reason. The detail is opened with the order
 * id and REPAIR's type, and the test waits for the service type text, then checks the status. It
 * taps cancel, builds the cancel screen from the recorded intent, types a reason and submits. It
 * then expects the cancel screen to finish after posting the order id and the reason.
 */
package net.talritor.bluetticloud.ui.service

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.service.activity.AfterSaleOrderCancelActivity
import net.talritor.bluetticloud.ui.service.activity.AfterSaleOrderDetailActivity
import net.talritor.bluetticloud.ui.service.data.AfterSaleType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AfterSaleOrderDetailActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    /**
     * Only a reset before each test runs here; there is no teardown reset.
     */
    @Before
    fun setUp() = LoginStandIn.reset()

    @Test
    fun aRepairOrderIsShownAndCancelledWithAReason() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AfterSaleOrderDetailActivity::class.java)
            .putExtra(AfterSaleOrderDetailActivity.EXTRA_ORDER_ID, "as-1")
            .putExtra(AfterSaleOrderDetailActivity.SERVICE_TYPE, AfterSaleType.REPAIR.type)
        val detail = Robolectric.buildActivity(AfterSaleOrderDetailActivity::class.java, intent).setup().get()
        // The wait uses the service type text because the detail's fields fill only after its data
        // arrives, and the status is then read from the same load.
        LoginStandIn.waitFor("the order") { detail.findViewById<TextView>(R.id.tv_service_type).text.toString() == "Repair" }
        assertEquals("Processing", detail.findViewById<TextView>(R.id.tv_order_status).text.toString())

        // an order in progress can be cancelled, with a reason
        detail.findViewById<TextView>(R.id.btn_cancel).performClick()
        // The cancel screen is built from the intent the detail recorded, so it gets whatever
        // order data the detail passed on.
        val cancel = Robolectric.buildActivity(AfterSaleOrderCancelActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        cancel.findViewById<EditText>(R.id.edt_cancel_reason).setText("Fixed it myself")
        cancel.findViewById<TextView>(R.id.submit).performClick()
        LoginStandIn.waitFor("the cancellation") { cancel.isFinishing }
        val post = LoginStandIn.request("/api/bluas/afterSaleOrder/v1/cancel")!!
        // Both the order id under afterSaleOrderId and the typed reason must be in the one posted
        // body.
        assertTrue(post, post.contains("\"afterSaleOrderId\":\"as-1\"") && post.contains("Fixed it myself"))
    }
}
