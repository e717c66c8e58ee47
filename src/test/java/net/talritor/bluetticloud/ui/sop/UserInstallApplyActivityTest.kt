/*
 * Covers the user's view of one installation order, opened with installId io-1. answerTheOrder
 * replies with that order, one vendor and a given approval list. From the order screen the tests
 * save and parcel its state, cancel the order from the second page, send it to another installer,
 * confirm the order's installer and dial a vendor. Screens started from the order are rebuilt from
 * the captured intent and checked for RESULT_OK and for the body of the request they sent.
 */
package net.talritor.bluetticloud.ui.sop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.sop.ui.activity.ApplyOtherInstallerActivity
import net.talritor.bluetticloud.ui.sop.ui.activity.SopUserConfirmInstallerActivity
import net.talritor.bluetticloud.ui.sop.ui.activity.UserInstallApplyActivity
import org.junit.After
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
class UserInstallApplyActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @After
    fun tearDown() = LoginStandIn.reset()

    /**
     * approvals goes straight into approvalList, so it must be a JSON array; the default is empty.
     * The single vendor v-1 and the order status 1 are the same in every test.
     */
    private fun answerTheOrder(approvals: String = "[]") = LoginStandIn.answer(
        "api/bluas/user/v1/installationOrder/details",
        ok("""{"approvalList":$approvals,"vendors":[{"confirm":false,"countryCode":"US","creTime":"2026-12-02","distance":"12","id":"v-1","installationId":"in-1","installationOrderId":"io-1","addressFormat":"5 Elm St, Austin","installationVendorAddress":"5 Elm St","installationVendorEmail":"pro@example.com","installationVendorName":"Pro Install","installationVendorPhone":"5550199","installer":"Max","model":"AC300","questionnaire":"","sn":"","tag":false}],
           "installationOrder":{"id":"io-1","orderNo":"IO-2026-001","status":1,"countryId":"6252001","model":"ac300","userName":"Bob Walker","creTime":"2026-12-02 09:00:00"}}""")
    )

    @Test
    fun anOrderWithAnApprovalKeepsItsPagesInTheSavedState() {
        // One approval record, so the saved pages hold an order with a non-empty approval list.
        answerTheOrder("""[{"approval":"ok","approvalInfo":"","code":1,"creTime":"2026-12-02","id":"a-1","installationOrderId":"io-1"}]""")
        val intent = Intent(RuntimeEnvironment.getApplication(), UserInstallApplyActivity::class.java).putExtra("installId", "io-1")
        // The controller is kept, not only the activity, because saving state goes through it.
        val controller = Robolectric.buildActivity(UserInstallApplyActivity::class.java, intent).setup()
        LoginStandIn.waitFor("the order") { controller.get().findViewById<View>(R.id.apply_other) != null }
        // the system parcels the saved state, with the pages' order details, when the screen stops
        val state = Bundle().also { controller.saveInstanceState(it) }
        // writeBundle fails if any saved value cannot be written to a Parcel, so reaching recycle
        // is the whole check.
        Parcel.obtain().apply { writeBundle(state); recycle() }
    }

    @Test
    fun theUserCancelsTheOrderFromItsRequirements() {
        answerTheOrder()
        LoginStandIn.answer("api/bluas/user/v1/userCancel", ok("\"ok\""))
        val intent = Intent(RuntimeEnvironment.getApplication(), UserInstallApplyActivity::class.java).putExtra("installId", "io-1")
        val order = Robolectric.buildActivity(UserInstallApplyActivity::class.java, intent).setup().get()
        val pages = order.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPage2)
        // The loaded order gives the pager two pages; index 1 holds the requirements with the
        // cancel button.
        LoginStandIn.waitFor("the order") { (pages.adapter?.itemCount ?: 0) == 2 }
        pages.currentItem = 1
        // isShown needs the view and all its ancestors to be visible, so it is true only once the
        // second page is displayed.
        LoginStandIn.waitFor("the requirements") { order.findViewById<View>(R.id.btn_cancel_install)?.isShown == true }
        order.findViewById<View>(R.id.btn_cancel_install).performClick()
        // Confirm is clicked by its text in the prompt that the cancel button opens.
        order.clickText(order.getString(R.string.confirm))
        LoginStandIn.waitFor("the cancel") { order.isFinishing }
        // The cancel sends the order as installationOrderId=io-1.
        assertTrue(LoginStandIn.request("/api/bluas/user/v1/userCancel")!!.contains("installationOrderId=io-1"))
    }

    @Test
    fun theOrderIsSentToOtherInstallers() {
        answerTheOrder()
        // The other-installer list gets a single installer, i-2.
        LoginStandIn.answer(
            "api/bluas/user/v1/installationDataSource/page",
            ok("""{"content":[{"id":"i-2","businessName":"Quick Solar","distance":"8","address":"7 Pine St","provinceName":"Texas","cityName":"Austin","postalCode":"73301","email":"quick@example.com","phone":"5550177","isInvitation":false}],"totalPages":1,"totalElements":1}""")
        )
        LoginStandIn.answer("api/bluas/user/v1/dispatch", ok("\"ok\""))
        val intent = Intent(RuntimeEnvironment.getApplication(), UserInstallApplyActivity::class.java).putExtra("installId", "io-1")
        val order = Robolectric.buildActivity(UserInstallApplyActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the order") { order.findViewById<View>(R.id.apply_other) != null }
        order.findViewById<View>(R.id.apply_other).performClick()
        // The other-installer screen is a plain start; its intent is reused to build that screen.
        val otherIntent = shadowOf(order).nextStartedActivity
        assertEquals(ApplyOtherInstallerActivity::class.java.name, otherIntent.component!!.className)

        val others = Robolectric.buildActivity(ApplyOtherInstallerActivity::class.java, otherIntent).setup().get()
        val list = others.findViewById<RecyclerView>(R.id.rv_other_installer)
        LoginStandIn.waitFor("the installers") { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        // Laying out the list first gives it a first child whose select control can be clicked.
        list.getChildAt(0).findViewById<View>(R.id.select_other_installer).performClick()
        others.findViewById<View>(R.id.apply_install).performClick()
        LoginStandIn.waitFor("the dispatch") { others.isFinishing }
        // The dispatch screen sets RESULT_OK before it finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(others).resultCode)
        val sent = LoginStandIn.request("/api/bluas/user/v1/dispatch")!!
        // The dispatch must name both the new installer i-2 and the order io-1.
        assertTrue(sent, sent.contains("i-2") && sent.contains("io-1"))
    }

    @Test
    fun theUserFollowsTheOrderAndConfirmsAnInstaller() {
        answerTheOrder()
        LoginStandIn.answer("api/bluas/user/v1/userConfirm", ok("\"ok\""))
        val intent = Intent(RuntimeEnvironment.getApplication(), UserInstallApplyActivity::class.java).putExtra("installId", "io-1")
        val order = Robolectric.buildActivity(UserInstallApplyActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the order") {
            // Order status 1 must be shown as the applying text.
            order.findViewById<TextView>(R.id.tv_status)?.text?.toString() == order.getString(R.string.sop_user_applying_text)
        }
        order.findViewById<View>(R.id.sure_installer).performClick()
        val confirmIntent = shadowOf(order).nextStartedActivity
        assertEquals(SopUserConfirmInstallerActivity::class.java.name, confirmIntent.component!!.className)

        val confirm = Robolectric.buildActivity(SopUserConfirmInstallerActivity::class.java, confirmIntent).setup().get()
        val list = confirm.findViewById<RecyclerView>(R.id.rv_select_installer).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        // One row, matching the single vendor in the order reply.
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).findViewById<View>(R.id.select_one_installer).performClick()
        confirm.findViewById<View>(R.id.apply_installer).performClick()
        // the reminder dialog's Confirm (the screen's own button reads Confirm too)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        // The confirmation reply is handled later, so the test waits for the confirm screen to
        // finish.
        LoginStandIn.waitFor("the confirmation") { confirm.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)
        val sent = LoginStandIn.request("/api/bluas/user/v1/userConfirm")!!
        // The confirmation names the order and the vendor record v-1, not its installation id
        // in-1.
        assertTrue(sent, sent.contains("installationOrderId=io-1") && sent.contains("installationVendorId=v-1"))
    }

    @Test
    fun theUserCallsAnInstallerOfTheOrder() {
        answerTheOrder()
        val intent = Intent(RuntimeEnvironment.getApplication(), UserInstallApplyActivity::class.java).putExtra("installId", "io-1")
        val order = Robolectric.buildActivity(UserInstallApplyActivity::class.java, intent).setup().get()
        // The order screen's installer list shows the one vendor from the reply.
        LoginStandIn.waitFor("the installers") { order.findViewById<RecyclerView>(R.id.rv_other_installer)?.adapter?.itemCount == 1 }
        val list = order.findViewById<RecyclerView>(R.id.rv_other_installer).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        list.getChildAt(0).findViewById<View>(R.id.item_phone).performClick()
        val dial = shadowOf(order).nextStartedActivity
        // ACTION_DIAL opens the dialer with the number filled in, and it places no call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number is the vendor's phone from the order reply, as a tel: URI.
        assertEquals("tel:5550199", dial.data.toString())
    }
}
