/*
 * Draws a short stroke on the contract signing screen's signature pad and taps the right title
 * button. It then expects a signApply request that carries the principal's signFileId as
 * signContractFileId along with its principalCode, after which the screen finishes. The principal
 * bean is passed under the merchantPrincipal extra, the same key the pending-approval test finds
 * on its started intent.
 */
package net.talritor.bluetticloud.ui.partner

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.partner.activity.PartnerSignedActivity
import net.talritor.bluetticloud.ui.partner.data.bean.MerchantPrincipalsBean
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PartnerSignedActivityTest {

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
     * Sends one down, move and up sequence from (10, 10) to (60, 40) over 20 ms. All three events
     * share the same down time, so the pad receives them as a single stroke.
     */
    private fun View.stroke() {
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60f, 40f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60f, 40f, 0))
    }

    @Test
    fun theSignatureIsDrawnAndUploadedForTheContract() {
        val principal = MerchantPrincipalsBean(
            merchantNo = "M-1", principalName = "Sunny US", principalCode = "P-US", principalCountryCode = "US",
            signFiles = "", signFileId = "f-1", currency = "USD", approveStatus = 2, starRating = 2,
            signEndTime = "2027-12-31", signStartTime = "2025-01-01"
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), PartnerSignedActivity::class.java)
            .putExtra("merchantPrincipal", principal)
        val sign = Robolectric.buildActivity(PartnerSignedActivity::class.java, intent).setup().get()
        val pad = sign.findViewById<View>(R.id.line_path_view)
        // Giving the pad a 400 by 200 frame puts both stroke points inside its bounds.
        pad.layout(0, 0, 400, 200)
        pad.stroke()
        sign.findViewById<View>(R.id.tvRight).performClick()
        LoginStandIn.waitFor("the upload") { LoginStandIn.request("/api/bluas/merchant/v1/signApply") != null }
        val upload = LoginStandIn.request("/api/bluas/merchant/v1/signApply")!!
        // f-1 is the bean's signFileId and P-US is its principalCode.
        assertTrue(upload, upload.contains("signContractFileId=f-1") && upload.contains("principalCode=P-US"))
        LoginStandIn.waitFor("the end") { sign.isFinishing }
    }
}
