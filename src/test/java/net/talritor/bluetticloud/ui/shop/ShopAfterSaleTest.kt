/*
 * Walks the shop's after-sale flows from end to end. An order detail drives the invoice,
 * parcel-tracking and refund-form paths; a refund detail drives the negotiation history,
 * withdrawal, edit and return-shipment paths. Fixture JSON is read from disk, sometimes altered by
 * string replacement, and given to LoginStandIn.answer before an activity is built, so its first
 * load sees it. Helpers open the two detail screens, tap menu entries and list rows through their
 * adapters, bind cells that were never laid out, hand back a photo as the gallery would, and pull
 * single fields out of multipart bodies. Each later screen is built from the intent the previous
 * one started.
 */
package net.talritor.bluetticloud.ui.shop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.activity.PdfActivity
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.service.activity.UserFeedbackActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopCompanyListActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopConsensusHistoryActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopLogisticsActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopOrderDetailsActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopRefundApplyActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopRefundDetailsActivity
import net.talritor.bluetticloud.widget.HeadTopView
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle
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

/** After the sale: invoice, parcels and their tracks, refund apply/edit, refund detail, return shipment. */
@RunWith(RobolectricTestRunner::class)
class ShopAfterSaleTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    /**
     * Both fixtures are read again on every access, relative to the working directory, so each
     * replace() in the tests starts from the unchanged file.
     */
    private val order get() = File("standin-data/api/blushopc/app/order/v1/detail.json").readText()
    private val refund get() = File("standin-data/api/blushopc/app/order/refund/v1/details.json").readText()

    /**
     * Answers the order detail path with json before the activity is built, so the screen's first
     * load returns it. It then waits until the order number BL1001 can be found, which means the
     * order views are filled when it returns.
     */
    private fun openOrder(json: String): ShopOrderDetailsActivity {
        LoginStandIn.answer("api/blushopc/app/order/v1/detail", json)
        val intent = Intent(app, ShopOrderDetailsActivity::class.java).putExtra(ShopOrderDetailsActivity.ORDERID, "o-1")
        val activity = Robolectric.buildActivity(ShopOrderDetailsActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the order") { activity.findText("BL1001") != null }
        return activity
    }

    /**
     * Works like openOrder but for a refund, waiting for the return number RT2001; by default the
     * fixture is loaded unchanged.
     */
    private fun openRefund(json: String = refund): ShopRefundDetailsActivity {
        LoginStandIn.answer("api/blushopc/app/order/refund/v1/details", json)
        val intent = Intent(app, ShopRefundDetailsActivity::class.java).putExtra(ShopRefundDetailsActivity.ORDER_ID, "r-1")
        val activity = Robolectric.buildActivity(ShopRefundDetailsActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the refund") { activity.findText("RT2001") != null }
        return activity
    }

    /** Taps the [position]th entry of the order's drop-down menu. */
    private fun ShopOrderDetailsActivity.menu(position: Int) {
        // The popup is taken as the application's latest popup window, so it must be the one that
        // the tap on the title bar's right view just opened.
        findViewById<HeadTopView>(R.id.titleBar).rightView.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_item_list).click(position)
    }

    /**
     * Calls the adapter's item click listener directly, with no touch or layout involved; the cast
     * and the !! fail if the list has no BaseQuickAdapter with a listener set.
     */
    private fun RecyclerView.click(position: Int) {
        val adapter = adapter as BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, this, position)
    }

    /** The cell at [position], bound by the list's adapter even when the list has not been laid out. */
    private fun RecyclerView.cell(position: Int): View = (findViewHolderForAdapterPosition(position)
        ?: adapter!!.createViewHolder(this, adapter!!.getItemViewType(position)).also {
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(it, position)
        }).itemView

    /** Picks a photo in the form's picture grid, as the gallery hands it back. */
    private fun ShopRefundApplyActivity.addPhoto(): File {
        // the gallery ignores a second opening within 600 ms of the clock, which each test starts anew
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, -600L)
        // The grid's last cell is the add slot, so its view_add is tapped to open the picker;
        // cell() binds it even without a layout pass.
        val images = findViewById<RecyclerView>(R.id.rv_img)
        images.cell(images.adapter!!.itemCount - 1).findViewById<View>(R.id.view_add).performClick()
        // A three-byte temp file is enough, because only its file name is checked in the body; it
        // is deleted when the JVM exits.
        val photo = File.createTempFile("case", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        // The picker's result listener is called directly with one LocalMedia whose path, realPath
        // and compressPath all point at the same file, so whichever of them the form reads, it
        // finds that file.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(
            LocalMedia().apply { path = photo.path; realPath = photo.path; compressPath = photo.path }))
        // The file is returned so the caller can match its name in the multipart body.
        return photo
    }

    /** The value of the form field [name] in a multipart request. */
    private fun String.field(name: String): String? =
        Regex("name=\"${Regex.escape(name)}\"\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)").find(this)?.groupValues?.get(1)

    private fun Activity.waitForText(text: String) =
        LoginStandIn.waitFor("\"$text\"") { findText(text)?.isShown == true }

    @Test
    fun anInvoiceWithItsNameIsRequestedAndItsPdfOpensAndFeedbackFollows() {
        val activity = openOrder(order)
        // Entry 0 of the drop-down opens the invoice dialog inside the popup window.
        activity.menu(0)
        val popup = shadowOf(app).latestPopupWindow.contentView
        popup.findViewById<EditTextWithTitle>(R.id.edt_invoice_name).editTextView.setText("Walker Solar LLC")
        popup.findViewById<View>(R.id.btn_positive).performClick()

        // peekNextStartedActivity leaves the intent queued, so the nextStartedActivity call below
        // still gets the PDF launch.
        LoginStandIn.waitFor("the invoice") { shadowOf(activity).peekNextStartedActivity() != null }
        val body = LoginStandIn.request("/api/blushopc/app/order/v1/createInvoice")!!
        assertTrue(body, body.contains("\"invoiceHeader\":\"Walker Solar LLC\"") && body.contains("\"orderId\":\"o-1\""))
        val pdf = shadowOf(activity).nextStartedActivity
        assertEquals(PdfActivity::class.java.name, pdf.component?.className)
        // The PDF address is the LoginStandIn base url plus a path built from the order number,
        // BL1001 here.
        assertEquals("${LoginStandIn.url}/img/invoice-BL1001.pdf", pdf.getStringExtra(PdfActivity.URL))

        // the menu's last entry is the feedback
        activity.menu(2)
        assertEquals(UserFeedbackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aFailedInvoiceRequestClosesTheLoading() {
        // The 500 answer is set before the order opens, so the invoice call fails while the
        // loading dialog is up.
        LoginStandIn.answer("api/blushopc/app/order/v1/createInvoice", """{"code":500,"msgId":"","message":"Invoice failed","data":null}""")
        val activity = openOrder(order)
        activity.menu(0)
        val popup = shadowOf(app).latestPopupWindow.contentView
        popup.findViewById<EditTextWithTitle>(R.id.edt_invoice_name).editTextView.setText("Walker Solar LLC")
        popup.findViewById<View>(R.id.btn_positive).performClick()
        // The dialog is captured right after the tap, while it is still the latest one; a later
        // dialog would replace it as latest.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)

        // Waiting for the request first separates not yet sent from sent and failed, before the
        // close is checked.
        LoginStandIn.waitFor("the invoice") { LoginStandIn.request("/api/blushopc/app/order/v1/createInvoice") != null }
        LoginStandIn.waitFor("the loading to close") { !loading.isShowing }
    }

    @Test
    fun aParcelOfTheOrderShowsItsTrackAndIsSignedFor() {
        // One fulfilment with status 10, a carrier id and a tracking number takes the place of the
        // fixture's empty list; the replace only works if the fixture spells the empty list
        // exactly this way.
        val parcel = """"fulfillmentList": [{"id": "f-1", "status": 10, "creTime": "2026-12-02 17:00:00", "fulfillmentGoodsList": [],
            "trackName": "UPS", "trackNameId": "ups", "trackNo": "1Z999AA1", "events": [{"variantId": "v-2", "quantity": 1, "skuList": []}]}]"""
        val activity = openOrder(order.replace("\"fulfillmentList\": []", parcel))
        val parcels = activity.findViewById<RecyclerView>(R.id.rv_logistics)
        LoginStandIn.waitFor("the parcel") { parcels.adapter?.itemCount == 1 }
        // A tap on the parcel starts its tracking screen, which is then built from that same
        // intent.
        parcels.click(0)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ShopLogisticsActivity::class.java.name, intent.component?.className)

        val logistics = Robolectric.buildActivity(ShopLogisticsActivity::class.java, intent).setup().get()
        val track = logistics.findViewById<RecyclerView>(R.id.rv_parcel)
        // The carrier's events fall on two days, so the grouped track settles at two rows.
        LoginStandIn.waitFor("the track") { track.adapter?.itemCount == 2 }
        assertEquals("1Z999AA1", logistics.findViewById<TextView>(R.id.tv_logistics_id).text.toString())
        // the carrier's events grouped by day, the latest first
        assertEquals("2026-12-04", track.cell(0).findViewById<TextView>(R.id.tv_date).text.toString())
        // The search sends the parcel's trackNameId as courierCode, its tracking number, the order
        // number as bizId, and a postal code.
        val search = LoginStandIn.request("/api/bluomsfcc/logistics/collaboration/v1/search")!!
        assertTrue(search, search.contains("\"courierCode\":\"ups\"") && search.contains("\"trackingNumber\":\"1Z999AA1\"")
            && search.contains("\"bizId\":\"BL1001\"") && search.contains("\"postalCode\":\"90001\""))

        val sign = logistics.findViewById<TextView>(R.id.tv_sign)
        sign.performClick()
        // Signing asks for confirmation first; the positive button of the latest dialog sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        LoginStandIn.waitFor("the signing") { LoginStandIn.request("/api/blushopc/app/order/v1/logistics/signing") != null }
        assertTrue(LoginStandIn.request("/api/blushopc/app/order/v1/logistics/signing")!!.contains("\"orderFulfillmentId\":\"f-1\""))
        // The button's reset state, deselected and showing shop_sign, is awaited only after the
        // signing request has been seen.
        LoginStandIn.waitFor("the signed parcel") { !sign.isSelected && sign.text.toString() == logistics.getString(R.string.shop_sign) }
    }

    @Test
    fun aRefundIsAppliedForWithAReasonADescriptionAndAPhoto() {
        val activity = openOrder(order)
        activity.menu(1) // after the invoice
        // Entry 1 asks for the order's other variants, with orderId=o-1 as a query, and then
        // starts the refund form.
        LoginStandIn.waitFor("the refund form") { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(LoginStandIn.request("/api/blushopc/app/order/refund/v1/other/variant")!!.contains("orderId=o-1"))
        val form = Robolectric.buildActivity(ShopRefundApplyActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The form is ready once its goods list has one row and the reasons have been asked for;
        // awaitAnswers then gives that answer time to land, since a recorded request does not mean
        // its answer was applied.
        LoginStandIn.waitFor("the goods and reasons") {
            form.findViewById<RecyclerView>(R.id.rv_refund).adapter?.itemCount == 1 &&
                LoginStandIn.request("/api/blushopc/app/order/refund/v1/reason") != null
        }
        awaitAnswers(300) // the reasons' answer, asked for with the goods

        // Selecting all goods and pressing next moves the form to the reason, description and
        // photo step; the second next submits it.
        form.findViewById<View>(R.id.iv_check_all).performClick()
        form.findViewById<View>(R.id.btn_next).performClick()
        form.findViewById<View>(R.id.cl_reason).performClick()
        val reasons = ShadowDialog.getLatestDialog()
        // Reason row 1 shows as Wrong item and is sent as returnReason 2.
        reasons.findViewById<RecyclerView>(R.id.rv_reason).click(1)
        reasons.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("Wrong item", form.findViewById<TextView>(R.id.tv_reason).text.toString())
        form.findViewById<EditText>(R.id.edt_desc).setText("Arrived with a cracked case")
        val photo = form.addPhoto()
        form.findViewById<View>(R.id.btn_next).performClick()

        // The form finishes on success, and only then is the multipart body read with requestText.
        LoginStandIn.waitFor("the refund") { form.isFinishing }
        val body = LoginStandIn.requestText("/api/blushopc/app/order/refund/v1/create")!!
        assertEquals("o-1", body.field("orderId"))
        assertEquals("2", body.field("returnReason"))
        assertEquals("Arrived with a cracked case", body.field("returnDescribe"))
        // s-2 is the SKU of the single goods row, which check-all selected.
        assertEquals("s-2", body.field("returnVariantList[0].variantSkuId"))
        assertEquals(null, body.field("imageUrl[0]")) // the photo goes as its file part only
        // The file part's header has a filename after the name, so field() cannot match it and
        // returns null, while the raw body still holds the temp file's name.
        assertTrue(body, body.contains("name=\"imageUrl[0]\"; filename=\"${photo.name}\""))
        // Before finishing, the form sets REFUND_SUCCESS as its result.
        assertEquals(ShopRefundApplyActivity.REFUND_SUCCESS, shadowOf(form).resultCode)
    }

    @Test
    fun aRefundUnderReviewShowsItsNegotiationHistoryAndIsWithdrawn() {
        // The unchanged fixture is a refund under review, with return status 10.
        val activity = openRefund()
        activity.findViewById<View>(R.id.kvv_history).performClick()
        // The history is built from the intent that kvv_history started, and its rows are checked
        // at once, without polling.
        val history = Robolectric.buildActivity(ShopConsensusHistoryActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val rows = history.findViewById<RecyclerView>(R.id.rv_history)
        assertEquals(2, rows.adapter?.itemCount)
        // Row 1 joins the reply title and a Note: line with a newline.
        assertEquals("Merchant reply\nNote:Please send photos of the case", rows.cell(1).findViewById<TextView>(R.id.tv_info).text.toString())

        // On a refund under review, the right button withdraws it after a confirmation; the cancel
        // call carries orderReturnId=r-1.
        activity.findViewById<View>(R.id.btn_right).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        LoginStandIn.waitFor("the withdrawal") { LoginStandIn.request("/api/blushopc/app/order/refund/v1/cancel") != null }
        assertTrue(LoginStandIn.request("/api/blushopc/app/order/refund/v1/cancel")!!.contains("orderReturnId=r-1"))
    }

    @Test
    fun aRefundOnlyReturnWithNoReturnAddressOpens() {
        // returnType 01 becomes 02, and the regex empties the addressBOS array; [^\]]* stops at
        // the first ], so it only fits an array with no nested brackets.
        val activity = openRefund(refund.replace("\"returnType\": \"01\"", "\"returnType\": \"02\"")
            .replace(Regex("\"addressBOS\": \\[[^\\]]*\\]"), "\"addressBOS\": []"))
        // With no return address the screen still opens, shows shop_reviewing and hides the
        // address block.
        assertEquals(activity.getString(R.string.shop_reviewing), activity.findViewById<TextView>(R.id.tv_state).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_address).visibility)
    }

    @Test
    fun aRefundUnderReviewIsEditedWithItsPhotoReplaced() {
        val activity = openRefund()
        // The left button opens the apply form for r-1, which its variant request then names.
        activity.findViewById<View>(R.id.btn_left).performClick()
        val form = Robolectric.buildActivity(ShopRefundApplyActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        LoginStandIn.waitFor("the goods and reasons") {
            form.findViewById<RecyclerView>(R.id.rv_refund).adapter?.itemCount == 1 &&
                LoginStandIn.request("/api/blushopc/app/order/refund/v1/reason") != null
        }
        awaitAnswers(300) // the reasons' answer, asked for with the goods
        assertTrue(LoginStandIn.request("/api/blushopc/app/order/refund/v1/other/variant")!!.contains("r-1"))

        form.findViewById<View>(R.id.iv_check_all).performClick()
        form.findViewById<View>(R.id.btn_next).performClick()
        // the photo sent before is removed and a new one picked
        form.findViewById<RecyclerView>(R.id.rv_img).cell(0).findViewById<View>(R.id.iv_del).performClick()
        val photo = form.addPhoto()
        form.findViewById<View>(R.id.btn_next).performClick()

        // The form is multipart, so the update is polled through requestText.
        LoginStandIn.waitFor("the update") { LoginStandIn.requestText("/api/blushopc/app/order/refund/v1/update") != null }
        val body = LoginStandIn.requestText("/api/blushopc/app/order/refund/v1/update")!!
        assertEquals("r-1", body.field("orderReturnId"))
        // Reason 1 and the description come unchanged from the refund fixture.
        assertEquals("1", body.field("returnReason"))
        assertEquals("Scratched case", body.field("returnDescribe"))
        // The removed earlier photo is sent by its id, ce-1, under deleteCertificates[0], while
        // the new photo takes index 0 of imageUrl.
        assertEquals("ce-1", body.field("deleteCertificates[0]"))
        assertEquals(null, body.field("imageUrl[0]")) // the photo goes as its file part only
        assertTrue(body, body.contains("name=\"imageUrl[0]\"; filename=\"${photo.name}\""))
    }

    @Test
    fun theReturnShipmentIsWrittenWithACourierPickedFromTheList() {
        // returnStatus 22 turns the right button into the write-logistics action.
        val activity = openRefund(refund.replace("\"returnStatus\": \"10\"", "\"returnStatus\": \"22\""))
        val right = activity.findViewById<TextView>(R.id.btn_right)
        assertEquals(activity.getString(R.string.shop_write_logistics), right.text.toString())
        right.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The courier row in the dialog starts the company list for a result.
        dialog.findViewById<View>(R.id.cl_company).performClick()

        val pick = shadowOf(activity).nextStartedActivity
        val couriers = Robolectric.buildActivity(ShopCompanyListActivity::class.java, pick).setup().get()
        val list = couriers.findViewById<RecyclerView>(R.id.rv_company)
        // There are three couriers; cell(1) binds the second even without layout, and tapping it
        // sets the list's result.
        LoginStandIn.waitFor("the couriers") { list.adapter?.itemCount == 3 }
        list.cell(1).performClick()
        // The two activities were built separately, so the list's result code and intent are
        // handed to the refund screen with receiveResult; the dialog then shows the picked name.
        shadowOf(activity).receiveResult(pick, shadowOf(couriers).resultCode, shadowOf(couriers).resultIntent)
        assertEquals("FedEx", dialog.findViewById<TextView>(R.id.tv_company).text.toString())

        dialog.findViewById<EditText>(R.id.et_no).setText("7712 3456 7890")
        dialog.findViewById<View>(R.id.btn_sure).performClick()
        LoginStandIn.waitFor("the return shipment") { LoginStandIn.request("/api/blushopc/app/order/refund/v1/create/logistics") != null }
        val body = LoginStandIn.request("/api/blushopc/app/order/refund/v1/create/logistics")!!
        // The body carries both the courier's display name and its id, and the tracking number
        // with its spaces kept.
        assertTrue(body, body.contains("\"company\":\"FedEx\"") && body.contains("\"companyId\":\"fedex\"")
            && body.contains("\"logisticsNo\":\"7712 3456 7890\"") && body.contains("\"orderReturnId\":\"r-1\""))
    }
}
