/*
 * Tests the partner application screens against LoginStandIn, started once per class and reset
 * before and after each test; the tests read the requests it recorded. The first test goes from
 * the agreement (enabled after its countdown) to page one, filled from an earlier application, to
 * page two with accepted terms. It then checks the saved request. The second fills a new page one
 * by hand, answers the country and picture pickers, and submits until page two opens.
 */
package net.talritor.bluetticloud.ui.partner

import android.Manifest
import android.content.Intent
import android.view.View
import com.google.gson.Gson
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.helper.pickPicture
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.idle
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.partner.activity.PartnerAgreementActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerApplyPartOneActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerApplyPartTwoActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerPendingApprovalActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PartnerAgreementActivityTest {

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
    fun theLegacyApplicationGoesFromTheAgreementThroughBothPages() {
        // the agreement: the button opens once the countdown is over
        val agreement = Robolectric.buildActivity(PartnerAgreementActivity::class.java).setup().get()
        val button = agreement.findViewById<View>(R.id.bottom_button)
        // This moves the looper clock 10 500 ms past the agreement's countdown with no real
        // waiting.
        idle(10_500)
        assertTrue(button.isEnabled)
        button.performClick()
        // The agreement opens page one for a result, so the check reads the for-result queue.
        assertEquals(PartnerApplyPartOneActivity::class.java.name, shadowOf(agreement).nextStartedActivityForResult.intent.component!!.className)

        // page one, with the data of an earlier application
        val bean = Gson().fromJson(
            """{"id":"m-9","businessName":"Sunny Solar LLC","businessLicense":"BL-1","businessLicensePhoto":"f-3","countryName":"United States","countryCode":"US","city":"Austin","businessAddress":"1 Main St","name":"Ann","surName":"Lee","photoIdFront":"f-1","photoIdBack":"f-2","email":"ann@sunny.example","phone":"5550100","bankName":"First Bank","bankAddress":"2 Bank St","accountNumber":"0012345","merchantPrincipals":[]}""",
            PartnerInfoDetailsBean::class.java
        )
        // The bean holds all of page one's fields, so a submit goes on without typing.
        val one = Robolectric.buildActivity(
            PartnerApplyPartOneActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PartnerApplyPartOneActivity::class.java)
                .putExtra(PartnerApplyPartOneActivity.EXTRA_PARTNER_INFO, bean)
        ).setup().get()
        one.findViewById<View>(R.id.btn_submit).performClick()
        val toTwo = shadowOf(one).nextStartedActivity
        assertEquals(PartnerApplyPartTwoActivity::class.java.name, toTwo.component!!.className)

        // page two: the agreement is accepted and the application saved
        val two = Robolectric.buildActivity(PartnerApplyPartTwoActivity::class.java, toTwo).setup().get()
        two.findViewById<View>(R.id.agreement).performClick()
        // Tapping the agreement opens a pop-up window, and its confirm button accepts the terms.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.btn_confirm).performClick()
        two.findViewById<View>(R.id.btn_submit).performClick()
        // The save goes over the network, so the test waits for page two to finish before reading
        // what it started.
        LoginStandIn.waitFor("the application") { two.isFinishing }
        assertEquals(PartnerPendingApprovalActivity::class.java.name, shadowOf(two).nextStartedActivity.component!!.className)
        // !! fails the test if no save request was recorded.
        val sent = LoginStandIn.request("/api/bluas/merchant/v1/save")!!
        assertTrue(sent, sent.contains("Sunny Solar LLC") && sent.contains("First Bank"))
    }

    @Test
    fun aNewApplicationGoesOnFromPageOneToPageTwo() {
        // The storage permission is granted before the page opens, as a user answering the system
        // prompt would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val one = Robolectric.buildActivity(PartnerApplyPartOneActivity::class.java).setup().get()
        // The private field is read by reflection; it holds a value once the server has answered
        // page one's request for an upload id.
        val preUploadId = PartnerApplyPartOneActivity::class.java.getDeclaredField("preUploadId").apply { isAccessible = true }
        LoginStandIn.waitFor("the upload id") { preUploadId.get(one) != null }
        for (field in listOf(R.id.edt_business_name, R.id.edt_business_registration_number, R.id.edt_business_city, R.id.edt_business_address,
            R.id.edt_first_name, R.id.edt_sur_name, R.id.edt_email, R.id.edt_phone, R.id.edt_bank_name, R.id.edt_bank_address, R.id.edt_bank_account_number)
        ) one.findViewById<EditTextWithTitle>(field).setText("Sunny")
        one.findViewById<View>(R.id.business_country).performClick()
        // Page one gets the result the country list would give: request code 111 and a
        // CountryItemBean under "countryBean".
        shadowOf(one).receiveResult(
            shadowOf(one).nextStartedActivityForResult.intent, 111,
            Intent().putExtra("countryBean", CountryItemBean(countryName = "United States", countryCode = "US", geoNameId = "6252001"))
        )
        for (photo in listOf(R.id.license_photo_upload, R.id.photo_id_front, R.id.photo_id_back)) {
            pickPicture { one.findViewById<View>(photo).findViewById<View>(R.id.view_add).performClick() }
        }
        // submits until the uploads have answered; the pickers' own starts are passed over
        LoginStandIn.waitFor("page two") {
            // The uploads answer on network threads, so the submit is repeated until it goes
            // through.
            one.findViewById<View>(R.id.btn_submit).performClick()
            // generateSequence drains every started activity, the pickers' included. any stops at
            // the first start of page two.
            generateSequence { shadowOf(one).nextStartedActivity }.any { it.component?.className == PartnerApplyPartTwoActivity::class.java.name }
        }
    }
}
