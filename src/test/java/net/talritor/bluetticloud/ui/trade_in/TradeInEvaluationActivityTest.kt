/*
 * Drives the trade-in evaluation flow under Robolectric. A US shop is saved, and the evaluation
 * activity is built. A device is picked from its list, two questionnaire pages are answered, and
 * the pickup form is filled in and submitted. Each step waits through LoginStandIn until the
 * screen holds the loaded data. The test then checks the JSON bodies sent to the
 * questionnaire-level and create-order endpoints, and the details activity started at the end.
 * LoginStandIn is started once for the class and reset before each test.
 */
package net.talritor.bluetticloud.ui.trade_in

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopInfoBean
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInEvaluationActivity
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInOrderDetailsActivity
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
class TradeInEvaluationActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    /**
     * Fires the row's click handler without a real tap. It casts the adapter to BaseQuickAdapter
     * and calls its item click listener directly with this list and the position, so the row need
     * not be laid out. The double bang fails the test at once if no listener is set.
     */
    private fun RecyclerView.click(position: Int) {
        val adapter = adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, this, position)
    }

    @Test
    fun aDeviceIsEvaluatedByTheQuestionnaireAndItsPickupOrderIsCreated() {
        // Saved before the activity is built, so the shop with country US and currency USD is in
        // place from the first lifecycle call on.
        ShopHelper.saveShopInfo(app, ShopInfoBean(shopId = "shop-us", countryId = "US", currencyCode = "USD"))
        val activity = Robolectric.buildActivity(TradeInEvaluationActivity::class.java).setup().get()
        // The pages are fragments inside this NavHostFragment. The page lambda below reads the
        // primary navigation fragment's view anew on each call, because each Next swaps the
        // fragment and an earlier view would belong to the old page.
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val page = { host.childFragmentManager.primaryNavigationFragment!!.requireView() }
        val devices = activity.findViewById<RecyclerView>(R.id.rv_recyclable_device)
        // The device list fills in after the activity is set up, so the test waits for exactly one
        // row before clicking it.
        LoginStandIn.waitFor("my recyclable devices") { devices.adapter?.itemCount == 1 }
        devices.click(0)
        page().findViewById<View>(R.id.btn_next).performClick()

        // one answer to each question, the last one submitted
        LoginStandIn.waitFor("the first question") { page().findViewById<RecyclerView>(R.id.rv_question_options)?.adapter?.itemCount == 2 }
        // The first question has two options, and index 0 is chosen; the level assertion below
        // expects this tap to be sent as answer a-1 for question q-1.
        page().findViewById<RecyclerView>(R.id.rv_question_options).click(0)
        page().findViewById<View>(R.id.btn_next).performClick()
        LoginStandIn.waitFor("the second question") { page().findViewById<RecyclerView>(R.id.rv_question_options).adapter?.itemCount == 3 }
        // Index 2 is the third of the three options; the level assertion expects it to be sent as
        // a-5 for q-2.
        page().findViewById<RecyclerView>(R.id.rv_question_options).click(2)
        page().findViewById<View>(R.id.btn_next).performClick()
        // Reaching the result destination marks the questionnaire as submitted, so only then is
        // the level request read.
        LoginStandIn.waitFor("the result") { host.navController.currentDestination?.id == R.id.evaluationResultFragment }
        val level = LoginStandIn.request("/api/blumktc/marketing/recovery/questionnaire/app/v1/questionnaireLevel")!!
        // Matches raw JSON substrings instead of parsing, so key order and spacing must match the
        // serializer exactly, for example answerId before questionId with no spaces. The body
        // doubles as the failure message.
        assertTrue(level, level.contains("\"deviceCode\":\"AC200MAX\"") && level.contains("\"answerId\":[\"a-1\"],\"questionId\":\"q-1\"")
            && level.contains("\"answerId\":[\"a-5\"],\"questionId\":\"q-2\""))

        // the pickup address from the address book, the original packaging and the agreement
        page().findViewById<View>(R.id.item_pickup_address).performClick()
        // nextStartedActivity takes the address book off the queue, so the later wait for a
        // started activity can only be met by the order details page.
        val book = shadowOf(activity).nextStartedActivity
        assertEquals(AddressManagerActivity::class.java.name, book.component?.className)
        // The address is the data member of the preferred-address file under standin-data; the
        // order assertion expects its id to reach the request as pickupAddressId a-1.
        val address = Gson().fromJson(JsonParser.parseString(File("standin-data/api/bluuc/uc/v1/address/preferred.json").readText())
            .asJsonObject.get("data"), UserAddressBean::class.java)
        // Result code 200 is handed back with the address under the extra key address_bean.
        shadowOf(activity).receiveResult(book, 200, Intent().putExtra("address_bean", address))
        page().findViewById<View>(R.id.tv_original_packaging_yes).performClick()
        page().findViewById<View>(R.id.iv_check_agreement).performClick()
        page().findViewById<View>(R.id.btn_submit).performClick()

        // peek leaves the started activity queued, so it can be taken and checked after the
        // request assertions.
        LoginStandIn.waitFor("the order") { shadowOf(activity).peekNextStartedActivity() != null }
        val order = LoginStandIn.request("/api/blumktc/marketing/recovery/v1/createRecoveryOrder")!!
        // originalPackageFlag true follows from the tap on tv_original_packaging_yes; no tap here
        // sets the coupon id tc-1.
        assertTrue(order, order.contains("\"pickupAddressId\":\"a-1\"") && order.contains("\"recoveryCouponId\":\"tc-1\"")
            && order.contains("\"originalPackageFlag\":true"))
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(TradeInOrderDetailsActivity::class.java.name, detail.component?.className)
        assertEquals("ro-2", detail.getStringExtra("orderId"))
    }
}
