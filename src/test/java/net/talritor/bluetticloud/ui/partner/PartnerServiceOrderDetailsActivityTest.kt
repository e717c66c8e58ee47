/*
 * Covers the service order details and processing screens. An order answered with supportFlag
 * false is expected to show the request-help button, which starts the processing screen for a
 * result. That screen then sends the support request and finishes with CODE_REQUEST_HELP. A second
 * test opens the processing screen directly, fills only the service date, and checks that an empty
 * description shows its hint and sends no finish call.
 */
package net.talritor.bluetticloud.ui.partner

import android.content.Intent
import android.view.View
import android.widget.EditText
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.partner.activity.PartnerServiceOrderDetailsActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerServiceOrderProcessingActivity
import org.junit.After
import net.talritor.lib_common_ui.layout.SettingItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class PartnerServiceOrderDetailsActivityTest {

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
    fun anOrderInServiceAsksForSupport() {
        LoginStandIn.answer(
            "api/bluas/afterSaleOrder/v1/detail",
            ok("""{"afterSaleOrderId":"as-1","afterSaleType":2,"afterSaleTypeName":"Repair","deviceName":"AC180","deviceModel":"AC180","deviceSn":"2235000012345","currentStatus":2,"addressDetail":{"firstName":"Ann","lastName":"Walker","email":"ann@example.com","addressFormat":"100 Main St"},"files":[],"creTime":"2025-06-01 10:00:00","takingOrderTime":"2025-06-02 10:00:00","supportFlag":false}""")
        )
        LoginStandIn.answer("api/bluas/merchant/v1/requestSupport", ok("\"ok\""))
        val intent = Intent(RuntimeEnvironment.getApplication(), PartnerServiceOrderDetailsActivity::class.java)
            .putExtra("order_id", "as-1").putExtra("service_type", 2)
        val detail = Robolectric.buildActivity(PartnerServiceOrderDetailsActivity::class.java, intent).setup().get()
        // The help button becoming visible is the sign that the detail answer has been applied.
        LoginStandIn.waitFor("the order") { detail.findViewById<View>(R.id.btn_request_help).visibility == View.VISIBLE }
        detail.findViewById<View>(R.id.btn_request_help).performClick()
        // The help screen is started for a result, so its intent comes from
        // nextStartedActivityForResult and is reused to build the processing screen.
        val help = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(PartnerServiceOrderProcessingActivity::class.java.name, help.component!!.className)

        val processing = Robolectric.buildActivity(PartnerServiceOrderProcessingActivity::class.java, help).setup().get()
        processing.findViewById<EditText>(R.id.edt_desc).setText("The inverter needs a part")
        processing.findViewById<View>(R.id.btn_submit).performClick()
        LoginStandIn.waitFor("the support request") { processing.isFinishing }
        assertEquals(PartnerServiceOrderProcessingActivity.CODE_REQUEST_HELP, shadowOf(processing).resultCode)
        val sent = LoginStandIn.request("/api/bluas/merchant/v1/requestSupport")!!
        // The order id reaches the processing screen only through the help intent, so finding as-1
        // here shows that the detail screen passed it on.
        assertTrue(sent, sent.contains("as-1") && sent.contains("The inverter needs a part"))
    }

    @Test
    fun finishingWithAnEmptyDescriptionShowsItsHint() {
        LoginStandIn.reset(settleTaps = true)
        val intent = Intent(RuntimeEnvironment.getApplication(), PartnerServiceOrderProcessingActivity::class.java)
            .putExtra("order_id", "as-2")
        val processing = Robolectric.buildActivity(PartnerServiceOrderProcessingActivity::class.java, intent).setup().get()
        // The date is set directly on the row with setEndText instead of through the picker, so
        // the description is the field left empty.
        processing.findViewById<SettingItemView>(R.id.date_of_service).setEndText("2025-06-03")
        processing.findViewById<View>(R.id.btn_submit).performClick()

        assertTrue(LoginStandIn.shows(processing, processing.getString(R.string.partner_service_desc_hint)))
        // assertNull confirms that the refusal came before any network call, since no finish
        // request was recorded.
        assertNull(LoginStandIn.request("/api/bluas/merchant/v1/finish"))
    }
}
