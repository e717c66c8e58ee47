/*
 * Runs each partner screen that sends a gallery picture through its whole flow against
 * LoginStandIn. The flows are a payment proof, a return request, finishing a service order with
 * and without a failed first upload id, and adding a tax exemption. One more check shows that an
 * exemption without dates is refused. setUp gives every test the same upload answer, whose id f-7
 * and file server are then looked for in the request each screen sends. The pre-upload tests
 * instead answer with f-8 and an upload id that the upload request must carry. List taps need the
 * RecyclerView laid out first, and date pickers are confirmed through their dialogs.
 */
package net.talritor.bluetticloud.ui.partner

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.helper.pickPicture
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.partner.activity.PartnerAddTaxManageActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerPaymentOrderDetailsActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerServiceOrderProcessingActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerTaxManageActivity
import net.talritor.bluetticloud.ui.partner.activity.PatnerApplyRefundActivity
import net.talritor.bluetticloud.ui.partner.data.bean.AllowReturnGoods
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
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
import org.robolectric.shadows.ShadowDialog

/** The partner jobs that send a picture picked from the gallery. */
@RunWith(RobolectricTestRunner::class)
class PartnerPickedPhotosTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()

        /**
         * The single-file upload answer has id f-7, a file server and an empty filePath. The
         * screens are expected to build the sent picture URL from that server, the segment
         * blu-dist-center and f-7.jpeg.
         */
        const val UPLOADED = """{"fileUploadDetails":[{"id":"f-7","fileServer":"https://files.example","filePath":""}],"allSavedSuccess":true}"""
    }

    @Before
    fun setUp() {
        LoginStandIn.reset()
        // This answer is set before any screen starts, so the first picked picture's upload
        // already gets it.
        LoginStandIn.answer("api/midpfilec/file/v1/upload", ok(UPLOADED))
        // the screens' own double-tap guards run on wall time
        Thread.sleep(1000)
    }

    @After
    fun tearDown() = LoginStandIn.reset()

    /**
     * measure(0, 0) passes UNSPECIFIED specs and layout gives a 1080 by 2000 frame. Together they
     * make the RecyclerView create its item views, so getChildAt(0) returns the first item, the
     * one holding view_add, instead of null.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 2000) }

    @Test
    fun theProofOfAnOfflinePaymentIsUploaded() {
        LoginStandIn.answer(
            "api/bludistc/app/paymentOrder/v1/detail",
            ok("""{"creTime":"2026-05-01 10:00","modTime":"","id":"p-1","orderNumber":"","paymentMoney":500.0,"applyPaymentMoney":500.0,"paymentNumber":"PAY-1","paymentOrderStatus":0,"patternPayment":1,"patternPaymentMessage":"Offline","paymentOrderStatusMessage":"Waiting for proof","paymentTime":"","fileList":[],"applyPaymentMoneyInt":50000}""")
        )
        LoginStandIn.answer("api/bludistc/app/merchant/v1/updateDistFile", ok("true"))
        val intent = Intent(RuntimeEnvironment.getApplication(), PartnerPaymentOrderDetailsActivity::class.java)
            .putExtra(PartnerPaymentOrderDetailsActivity.EXTRA_ORDER_ID, "PAY-1")
        val order = Robolectric.buildActivity(PartnerPaymentOrderDetailsActivity::class.java, intent).setup().get()
        // The test waits first for the request and then for iv_photo to get a click listener. This
        // keeps the tap from landing before the screen has wired up its proof area from the
        // answer.
        LoginStandIn.waitFor("the payment order") { LoginStandIn.request("/api/bludistc/app/paymentOrder/v1/detail") != null }
        LoginStandIn.waitFor("its proof area") { order.findViewById<View>(R.id.iv_photo).hasOnClickListeners() }
        pickPicture { order.findViewById<View>(R.id.iv_photo).performClick() }
        LoginStandIn.waitFor("the proof") { LoginStandIn.request("/api/bludistc/app/merchant/v1/updateDistFile") != null }
        val sent = LoginStandIn.request("/api/bludistc/app/merchant/v1/updateDistFile")!!
        // The assertion expects the payment number to travel with a URL built from the upload
        // answer's fileServer, the app id blu-dist-center and f-7 with a jpeg suffix.
        assertTrue(sent, sent.contains("PAY-1") && sent.contains("https://files.example/blu-dist-center/f-7.jpeg"))
        // The upload itself must name blu-dist-center as its appId, the same segment that appears
        // in the sent URL.
        assertTrue(LoginStandIn.request("/api/midpfilec/file/v1/upload")!!.contains("appId=blu-dist-center"))
    }

    @Test
    fun aReturnIsRequestedWithItsPhotos() {
        LoginStandIn.answer("api/bludistc/app/orderReturn/v1/add", ok("\"RT-2\""))
        // A plain Activity serves only as the launcher for go. The intent go starts is then taken
        // with nextStartedActivity to build the refund screen.
        val order = Robolectric.buildActivity(Activity::class.java).setup().get()
        // go receives the order number, one returnable goods line with quantity 1 and a flag set
        // to true.
        PatnerApplyRefundActivity.go(
            order, "PO-1",
            mutableListOf(AllowReturnGoods(id = "g-1", goodsNo = "AC300", goodsSku = "AC300-US", allowReturnQuantity = 1, quantity = 1)),
            true
        )
        val refund = Robolectric.buildActivity(PatnerApplyRefundActivity::class.java, shadowOf(order).nextStartedActivity).setup().get()
        refund.findViewById<View>(R.id.cl_all).performClick()
        refund.findViewById<EditText>(R.id.edt_desc).setText("The case is cracked")
        val photos = refund.findViewById<RecyclerView>(R.id.rv_images).laidOut()
        // After the pick, the adapter holds the picture plus the add tile, which the next line
        // counts.
        pickPicture { photos.getChildAt(0).findViewById<View>(R.id.view_add).performClick() }
        assertEquals(2, photos.adapter!!.itemCount) // the photo and the add tile
        refund.findViewById<View>(R.id.btn_submit).performClick()
        LoginStandIn.waitFor("the return") { LoginStandIn.request("/api/bludistc/app/orderReturn/v1/add") != null }
        val sent = LoginStandIn.request("/api/bludistc/app/orderReturn/v1/add")!!
        // The return request must carry the order number and the same derived picture URL as the
        // payment proof.
        assertTrue(sent, sent.contains("PO-1") && sent.contains("https://files.example/blu-dist-center/f-7.jpeg"))
    }

    @Test
    fun aServiceOrderIsFinishedWithItsDateAndPhotos() {
        LoginStandIn.answer("api/midpfilec/file/pre/v1/apply", ok("\"pre-1\""))
        LoginStandIn.answer("api/midpfilec/file/pre/v1/upload", ok("""{"id":"f-8","fileServer":"https://files.example","filePath":""}"""))
        LoginStandIn.answer("api/bluas/merchant/v1/finish", ok("\"ok\""))
        val intent = PartnerServiceOrderProcessingActivity.startIntent(
            RuntimeEnvironment.getApplication(), "as-1", PartnerServiceOrderProcessingActivity.TYPE_ACCOMPLISHED
        )
        val finish = Robolectric.buildActivity(PartnerServiceOrderProcessingActivity::class.java, intent).setup().get()
        // preUploadId is private, so reflection reads it. Waiting until it equals pre-1 makes sure
        // the apply answer arrived before the picture is picked, and the later upload check
        // expects preUploadId=pre-1.
        val preUploadId = PartnerServiceOrderProcessingActivity::class.java.getDeclaredField("preUploadId").apply { isAccessible = true }
        LoginStandIn.waitFor("the upload id") { preUploadId.get(finish) == "pre-1" }
        // Opening the date picker and pressing its positive button gives the service date a value
        // before submit.
        finish.findViewById<View>(R.id.date_of_service).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dialog hands its button's click on through the looper
        finish.findViewById<EditText>(R.id.edt_desc).setText("Replaced the fan")
        val photos = finish.findViewById<RecyclerView>(R.id.rv_images).laidOut()
        pickPicture { photos.getChildAt(0).findViewById<View>(R.id.view_add).performClick() }
        // This is a wall-clock pause between the photo tap and the submit tap, like the pause in
        // setUp.
        Thread.sleep(600)
        finish.findViewById<View>(R.id.btn_submit).performClick()
        // The screen finishing is the sign that the finish call has answered, and its result code
        // must then be CODE_ACCOMPLISHED.
        LoginStandIn.waitFor("the finished order") { finish.isFinishing }
        assertEquals(PartnerServiceOrderProcessingActivity.CODE_ACCOMPLISHED, shadowOf(finish).resultCode)
        assertTrue(LoginStandIn.request("/api/midpfilec/file/pre/v1/upload")!!.contains("preUploadId=pre-1"))
        val sent = LoginStandIn.request("/api/bluas/merchant/v1/finish")!!
        // The finish request must carry the order id, the description and the pre-upload file id
        // f-8, not the f-7 of the plain upload.
        assertTrue(sent, sent.contains("as-1") && sent.contains("Replaced the fan") && sent.contains("f-8"))
    }

    @Test
    fun aServiceOrderIsFinishedWithItsPhotosWhenTheFirstUploadIdFailed() {
        // Unlike the ok answers, this reply carries code 500 and null data, so the screen gets no
        // upload id when it opens.
        LoginStandIn.answer("api/midpfilec/file/pre/v1/apply", """{"code":500,"msgId":"","message":"Server busy","data":null}""")
        LoginStandIn.answer("api/midpfilec/file/pre/v1/upload", ok("""{"id":"f-8","fileServer":"https://files.example","filePath":""}"""))
        LoginStandIn.answer("api/bluas/merchant/v1/finish", ok("\"ok\""))
        val intent = PartnerServiceOrderProcessingActivity.startIntent(
            RuntimeEnvironment.getApplication(), "as-1", PartnerServiceOrderProcessingActivity.TYPE_ACCOMPLISHED
        )
        val finish = Robolectric.buildActivity(PartnerServiceOrderProcessingActivity::class.java, intent).setup().get()
        // The failed answer gives no id to wait for, so the test waits only for the apply request
        // to be made.
        LoginStandIn.waitFor("the upload id") { LoginStandIn.request("/api/midpfilec/file/pre/v1/apply") != null }
        finish.findViewById<View>(R.id.date_of_service).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        finish.findViewById<EditText>(R.id.edt_desc).setText("Replaced the fan")
        val photos = finish.findViewById<RecyclerView>(R.id.rv_images).laidOut()
        pickPicture { photos.getChildAt(0).findViewById<View>(R.id.view_add).performClick() }
        Thread.sleep(600)
        // The answer is swapped to pre-2 just before submit, and the upload is then expected to
        // carry preUploadId=pre-2. This shows the screen asks for an upload id again after the
        // first attempt failed.
        LoginStandIn.answer("api/midpfilec/file/pre/v1/apply", ok("\"pre-2\""))
        finish.findViewById<View>(R.id.btn_submit).performClick()
        LoginStandIn.waitFor("the finished order") { finish.isFinishing }
        assertTrue(LoginStandIn.request("/api/midpfilec/file/pre/v1/upload")!!.contains("preUploadId=pre-2"))
    }

    @Test
    fun aTaxExemptionIsAddedWithItsCertificate() {
        LoginStandIn.answer("api/bludistc/app/taxExempt/v1/add", ok("\"tx-2\""))
        val list = Robolectric.buildActivity(PartnerTaxManageActivity::class.java).setup().get()
        list.findViewById<View>(R.id.btn_add).performClick()
        // The add screen is built from the intent that the list's add button started.
        val add = Robolectric.buildActivity(PartnerAddTaxManageActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()

        add.findViewById<View>(R.id.ewt_country).performClick()
        // nextStartedActivityForResult gives the country list's intent. receiveResult then hands
        // back a country bean for that intent and request code, as if the list had returned it.
        val countries = shadowOf(add).nextStartedActivityForResult
        assertEquals(CountryListActivity::class.java.name, countries.intent.component!!.className)
        shadowOf(add).receiveResult(
            countries.intent, 111,
            Intent().putExtra("countryBean", CountryItemBean(countryName = "Germany", countryCode = "DE", geoNameId = "2921044"))
        )
        add.findViewById<EditText>(R.id.edt_tax).setText("DE-778")
        // Each date row opens a picker dialog. Its OK button is found by text in the dialog's
        // decor view and pressed, so both the start and end dates get a value.
        for (date in listOf(R.id.cl_start, R.id.cl_end)) {
            add.findViewById<View>(date).performClick()
            val picker = ShadowDialog.getLatestDialog().window!!.decorView
            picker.findButton("OK")!!.performClick()
        }
        // The certificate picture goes through the shared f-7 upload answer, whose id and jpeg
        // suffix the exemption request must then carry.
        pickPicture { add.findViewById<View>(R.id.photo).performClick() }
        add.findViewById<View>(R.id.btn_submit).performClick()
        LoginStandIn.waitFor("the exemption") { LoginStandIn.request("/api/bludistc/app/taxExempt/v1/add") != null }
        val sent = LoginStandIn.request("/api/bludistc/app/taxExempt/v1/add")!!
        assertTrue(sent, sent.contains("Germany") && sent.contains("DE-778") && sent.contains("f-7") && sent.contains("jpeg"))
    }

    @Test
    fun aTaxExemptionWithoutItsDatesAsksForThem() {
        // The screen is built without an intent, and no country, dates or photo are set. Only the
        // date message is checked for.
        val add = Robolectric.buildActivity(PartnerAddTaxManageActivity::class.java).setup().get()
        add.findViewById<EditText>(R.id.edt_tax).setText("DE-778")
        add.findViewById<View>(R.id.btn_submit).performClick()
        // shows is read right after the tap with no waitFor, so the message is expected to be on
        // screen at once.
        assertTrue(LoginStandIn.shows(add, add.getString(R.string.partner_pls_select_date)))
    }

    /**
     * Searches the view tree depth first. It returns the view itself if it is a Button with
     * exactly that text, otherwise the first match among its children in order, or null when
     * nothing matches.
     */
    private fun View.findButton(text: String): Button? {
        if (this is Button && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findButton(text)?.let { return it }
        return null
    }
}
