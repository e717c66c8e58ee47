/*
 * Tests the billing address screen. Each test first sets the static
 * PartnerHomeActivity.partnerInfoBean from JSON and only then builds the screen. The first test
 * answers the paged address list with one billing entry and waits until its email and tax number
 * are shown. It then checks that the request asked for the billing type and that the add row opens
 * the add screen. The second gives the partner a phone with a calling-code prefix and checks the
 * phone field on the add screen.
 */
package net.talritor.bluetticloud.ui.partner

import android.view.View
import com.google.gson.Gson
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.partner.activity.PartnerHomeActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerInvoiceAddressAddActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerInvoiceAddressInfoActivity
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInfoDetailsBean
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle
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
class PartnerInvoiceAddressInfoActivityTest {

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
    fun theBillingAddressIsShownAndANewOneCanBeAdded() {
        PartnerHomeActivity.partnerInfoBean = Gson().fromJson("""{"id":"m-1","businessName":"Sunny Solar LLC","merchantPrincipals":[]}""", PartnerInfoDetailsBean::class.java)
        LoginStandIn.answer(
            "api/bluuc/uc/v1/address/list/paged",
            ok("""{"content":[{"addressType":2,"id":"b-1","company":"Sunny Solar LLC","address1":"1 Main St","cityName":"Austin","provinceName":"Texas","countryName":"United States","phone":"5550100","phoneCallCode":"1","email":"billing@sunny.example","postalCode":"73301","extensions":{"fax":"5550101","taxIdNumber":"TX-99"}}],"totalElements":1}""")
        )
        val info = Robolectric.buildActivity(PartnerInvoiceAddressInfoActivity::class.java).setup().get()
        // LoginStandIn.shows searches the screen for the given text, so the wait ends once the
        // email from the answer is displayed.
        LoginStandIn.waitFor("the billing address") { LoginStandIn.shows(info, "billing@sunny.example") }
        assertTrue(LoginStandIn.shows(info, "TX-99"))
        // The expected type number comes from AddressType.BILLING_ADDRESS.code rather than from a
        // literal, so the check follows that enum value.
        assertTrue(LoginStandIn.request("/api/bluuc/uc/v1/address/list/paged")!!.contains("\"addressType\":${net.talritor.bluetticloud.common.AddressType.BILLING_ADDRESS.code}"))
        info.findViewById<View>(R.id.rl_add).performClick()
        assertEquals(PartnerInvoiceAddressAddActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNewBillingAddressShowsThePartnersPhoneWithoutItsCallingCode() {
        // The phone is "+852 51234567" with countryPhoneCode 852; the add screen is expected to
        // drop the "+852 " part and show 51234567.
        PartnerHomeActivity.partnerInfoBean = Gson().fromJson("""{"id":"m-1","businessName":"Sunny Solar LLC","phone":"+852 51234567","countryPhoneCode":"852","merchantPrincipals":[]}""", PartnerInfoDetailsBean::class.java)
        val info = Robolectric.buildActivity(PartnerInvoiceAddressInfoActivity::class.java).setup().get()
        info.findViewById<View>(R.id.rl_add).performClick()
        // The add screen is built from the intent the click recorded, so it receives exactly the
        // extras that the info screen put in.
        val add = Robolectric.buildActivity(PartnerInvoiceAddressAddActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        assertEquals("51234567", add.findViewById<EditTextWithTitle>(R.id.edt_phone).text)
    }
}
