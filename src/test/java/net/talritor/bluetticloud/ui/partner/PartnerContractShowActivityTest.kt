/*
 * Drives the contract screen for one merchant principal, passed in the intent under the key
 * "merchantPrincipal". The first test clicks next and waits for the confirmation popup, read as
 * the application's latest popup window. It then checks that the merchant detail was requested,
 * signs from the popup, and expects the signed screen to be started next. The second test passes a
 * principal whose signFileId is null and checks that setup leaves no dialog showing.
 */
package net.talritor.bluetticloud.ui.partner

import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.partner.activity.PartnerContractShowActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerSignedActivity
import net.talritor.bluetticloud.ui.partner.data.bean.MerchantPrincipalsBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

@RunWith(RobolectricTestRunner::class)
class PartnerContractShowActivityTest {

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
    fun theApplicantConfirmsTheDataAndGoesOnToSign() {
        // signFileId is non-null here, while the second test sets it to null; that one field
        // separates the two paths the tests take.
        val principal = MerchantPrincipalsBean(
            merchantNo = "M-1", principalName = "Sunny US", principalCode = "P-US", principalCountryCode = "US",
            signFiles = "", signFileId = "f-1", currency = "USD", approveStatus = 2, starRating = 2,
            signEndTime = "2027-12-31", signStartTime = "2025-01-01"
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), PartnerContractShowActivity::class.java)
            .putExtra("merchantPrincipal", principal)
        val contract = Robolectric.buildActivity(PartnerContractShowActivity::class.java, intent).setup().get()
        contract.findViewById<View>(R.id.btn_next).performClick()
        val app = RuntimeEnvironment.getApplication()
        // The popup is read as the application's latest popup window, so any other popup opened
        // between the click and this wait would be checked instead.
        LoginStandIn.waitFor("the data to confirm") { shadowOf(app).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(app).latestPopupWindow.contentView
        // The recorded request list is the failure message, so a missing call shows which paths
        // were actually hit.
        assertTrue(LoginStandIn.requests().toString(), LoginStandIn.request("/api/bluas/merchant/v1/getMerchantDetail") != null)
        popup.findViewById<View>(R.id.btn_sign).performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so it is read once and
        // kept in a local.
        val next = shadowOf(contract).nextStartedActivity
        assertEquals(PartnerSignedActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aPrincipalWithoutAContractFileLeavesNoLoadingDialogOpen() {
        val principal = MerchantPrincipalsBean(
            merchantNo = "M-2", principalName = "Sunny CA", principalCode = "P-CA", principalCountryCode = "CA",
            signFiles = "", signFileId = null, currency = "CAD", approveStatus = 2, starRating = 2,
            signEndTime = "2027-12-31", signStartTime = "2025-01-01"
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), PartnerContractShowActivity::class.java)
            .putExtra("merchantPrincipal", principal)
        Robolectric.buildActivity(PartnerContractShowActivity::class.java, intent).setup()
        // Because of the ?. call, this passes both when no dialog was ever created and when one
        // was created and then dismissed.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
