/*
 * Runs the new purchase order flow on PatnerNewBillActivity and the dealer's customer address
 * book, reached from the partner home. Each bill test calls PatnerNewBillActivity.go from a plain
 * activity with one stock item, one address and an invoice id, then builds the bill screen from
 * the intent that go recorded. The first test places an order, pays it from the balance, and
 * expects the bill to finish and open the order details. The second makes the account stats load
 * fail, resets, and settles again. It expects a price list and no order add request.
 */
package net.talritor.bluetticloud.ui.partner

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.partner.activity.PartnerHomeActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerPurchaseOrderDetailsActivity
import net.talritor.bluetticloud.ui.partner.activity.PatnerNewBillActivity
import net.talritor.bluetticloud.ui.partner.data.bean.ProductStorageBean
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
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
import org.robolectric.shadows.ShadowDialog

/** The new purchase order's bill and payment (J15), and the dealer's customer addresses (J25). */
@RunWith(RobolectricTestRunner::class)
class PartnerNewOrderJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() {
        LoginStandIn.reset()
        // This pause is paid before every test in the class, including the address book test,
        // which never presses settle.
        Thread.sleep(600) // the settle button's double-tap guard runs on wall time
    }

    @After
    fun tearDown() = LoginStandIn.reset()

    @Test
    fun theNewOrderIsPlacedAndPaidFromTheBalance() {
        // This is a JSON fragment without outer braces, so it can be wrapped into the preload
        // object; total and order amount are 100.0, with zero tax and freight.
        val amounts = """"orderGoodsBOList":[],"total":100.0,"taxDue":0.0,"freight":0.0,"freightTaxDue":0.0,"orderAmount":100.0"""
        // In "{$amounts}" the braces stay literal and $amounts is interpolated, which gives one
        // complete JSON object.
        LoginStandIn.answer("api/bludistc/app/order/v1/preload", ok("{$amounts}"))
        // The add answer is the order number PO-9, which later has to appear in the balance
        // payment request.
        LoginStandIn.answer("api/bludistc/app/order/v1/add", ok("\"PO-9\""))
        LoginStandIn.answer(
            "api/bludistc/app/order/v1/detail",
            ok("""{"orderNumber":"PO-9","paymentNumber":"","orderGoodsBOList":[],"actualOrderAmount":100.0,"taxDue":0.0,"freight":0.0,"freightTaxDue":0.0,"orderAmount":100.0,"actualPaymentAmount":100.0,"orderStatus":0,"editorFlag":false,"orderLogisticsDetailVOList":[]}""")
        )
        LoginStandIn.answer("api/bludistc/app/pay/v1/allowedPayTransaction", ok("true"))
        // No online abilities are offered; the test then clicks the first row of the pay list and
        // expects the balance payment request.
        LoginStandIn.answer("api/midppayc/payment/v1/ability", ok("[]"))
        LoginStandIn.answer("api/bludistc/app/pay/v1/balance/order", ok("true"))
        // The fourth argument, AC300-US, is the value later looked for in both the preload and the
        // add requests.
        val stock = ProductStorageBean(900.0, null, "AC300", "AC300-US", false, "", 12, listOf(), currentCount = 2)
        val address = UserAddressBean(id = "a-1", email = "ann@example.com", firstName = "Ann", lastName = "Walker", addressFormat = "100 Main St")
        val products = Robolectric.buildActivity(Activity::class.java).setup().get()
        PatnerNewBillActivity.go(products, arrayListOf(stock), address, "inv-1")
        val bill = Robolectric.buildActivity(PatnerNewBillActivity::class.java, shadowOf(products).nextStartedActivity).setup().get()
        // Waiting for the amount list to become visible lets the preload reply land before settle
        // is pressed.
        LoginStandIn.waitFor("the price") { bill.findViewById<View>(R.id.rv_amount).visibility == View.VISIBLE }
        assertTrue(LoginStandIn.request("/api/bludistc/app/order/v1/preload")!!.contains("AC300-US"))

        bill.findViewById<View>(R.id.btn_settle).performClick()
        // The wait matches the pay choice by its rv_pay list, so it ends only when the latest
        // dialog is that one and not another dialog.
        LoginStandIn.waitFor("the pay choice") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_pay) != null }
        val order = LoginStandIn.request("/api/bludistc/app/order/v1/add")!!
        // The add request must carry the SKU, the address id a-1 and the invoice id inv-1 that
        // were passed to go.
        assertTrue(order, order.contains("AC300-US") && order.contains("a-1") && order.contains("inv-1"))
        val pay = ShadowDialog.getLatestDialog()
        // The list is measured and laid out by hand so that its first row exists as a child before
        // it is clicked.
        pay.findViewById<RecyclerView>(R.id.rv_pay).apply { measure(0, 0); layout(0, 0, 1080, 1000) }.getChildAt(0).performClick()
        pay.findViewById<View>(R.id.btn_pay).performClick()
        // The bill finishing is taken as the sign that the balance payment step completed.
        LoginStandIn.waitFor("the payment") { bill.isFinishing }
        assertTrue(LoginStandIn.request("/api/bludistc/app/pay/v1/balance/order")!!.contains("PO-9"))
        // The order details screen is read from the bill's started activities once the bill has
        // finished.
        assertEquals(PartnerPurchaseOrderDetailsActivity::class.java.name, shadowOf(bill).nextStartedActivity.component!!.className)
    }

    @Test
    fun settlingAfterTheAccountFailedToLoadLoadsItAgain() {
        // A raw envelope with code 500 and message Server busy makes the account stats load fail,
        // and the wait below expects that message on screen.
        LoginStandIn.answer("api/blufic/fic/app/distributor/v1/accountStats", """{"code":500,"msgId":"","message":"Server busy","data":null}""")
        val stock = ProductStorageBean(900.0, null, "AC300", "AC300-US", false, "", 12, listOf(), currentCount = 2)
        val address = UserAddressBean(id = "a-1", email = "ann@example.com", firstName = "Ann", lastName = "Walker", addressFormat = "100 Main St")
        val products = Robolectric.buildActivity(Activity::class.java).setup().get()
        PatnerNewBillActivity.go(products, arrayListOf(stock), address, "inv-1")
        val bill = Robolectric.buildActivity(PatnerNewBillActivity::class.java, shadowOf(products).nextStartedActivity).setup().get()
        LoginStandIn.waitFor("the account's error") { LoginStandIn.shows(bill, "Server busy") }

        // reset here drops the failing answer registered above, so the reload that settle triggers
        // gets LoginStandIn's default reply.
        LoginStandIn.reset()
        bill.findViewById<View>(R.id.btn_settle).performClick()
        // Once an adapter is set on the amount list, the price has loaded on this second attempt.
        LoginStandIn.waitFor("the price") { bill.findViewById<RecyclerView>(R.id.rv_amount).adapter != null }
        // This settle press only reloads the account, so no order add request may be recorded.
        assertEquals(null, LoginStandIn.request("/api/bludistc/app/order/v1/add"))
    }

    @Test
    fun theDealersCustomerAddressesAreListed() {
        // The home screen is built with the default replies; the dealer's name appearing shows
        // that the partner data has arrived.
        val home = Robolectric.buildActivity(PartnerHomeActivity::class.java).setup().get()
        LoginStandIn.waitFor("the dealer") { home.findViewById<TextView>(R.id.tv_partner_name).text.toString() == "Sunny Solar LLC" }
        // The module list is laid out by hand so that its entries exist as children before
        // clickText searches them.
        home.findViewById<RecyclerView>(R.id.rv_moudle).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        // The entry is found by its localized title rather than by a view id.
        home.clickText(home.getString(R.string.partner_address_mng))
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(AddressManagerActivity::class.java.name, intent.component!!.className)
        val book = Robolectric.buildActivity(AddressManagerActivity::class.java, intent).setup().get()
        val list = book.findViewById<RecyclerView>(R.id.rv_address)
        // The test waits for any row rather than a fixed count, since it registers no address
        // answer.
        LoginStandIn.waitFor("the addresses") { (list.adapter?.itemCount ?: 0) > 0 }
        val asked = LoginStandIn.request("/api/bluuc/uc/v1/address/list/paged")!!
        // The address book must ask for addressType 3, while the billing screen in the invoice
        // address test uses AddressType.BILLING_ADDRESS.
        assertTrue(asked, asked.contains("\"addressType\":3"))
    }
}
