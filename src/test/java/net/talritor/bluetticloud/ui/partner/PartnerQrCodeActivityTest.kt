/*
 * Opens the QR code screen with no answers set. It waits until the star id line reads exactly the
 * label followed by NS-1001 from LoginStandIn's reply, then checks that the code image has a
 * drawable.
 */
package net.talritor.bluetticloud.ui.partner

import android.widget.TextView
import android.widget.ImageView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.partner.activity.PartnerQrCodeActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PartnerQrCodeActivityTest {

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
    fun theDealerCodeAndStarIdAreShown() {
        val page = Robolectric.buildActivity(PartnerQrCodeActivity::class.java).setup().get()
        // The text is matched whole, so any change to the label or its separator makes this wait
        // time out.
        LoginStandIn.waitFor("the star id") { page.findViewById<TextView>(R.id.tv_pn).text.toString() == "Vendor Star ID:NS-1001" }
        assertNotNull(page.findViewById<ImageView>(R.id.iv_code).drawable)
    }
}
