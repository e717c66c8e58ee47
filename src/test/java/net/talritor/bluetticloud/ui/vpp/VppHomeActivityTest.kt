/*
 * Joins a VPP site. The devices and site-create endpoints get fixed answers, the home page is
 * built, and an address comes back from the picker. A device is then chosen by its name, the
 * agreement is ticked and join is pressed. The create request must carry the chosen address id and
 * the device serial.
 */
package net.talritor.bluetticloud.ui.vpp

import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppHomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VppHomeActivityTest {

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
    fun aSiteIsCreatedWithTheChosenAddressAndDevice() {
        LoginStandIn.answer(
            "api/blusmartprod/vpp/endpoint/v1/devices",
            """{"code":0,"msgId":"","message":"success","data":[{"id":"d-1","name":"AC300 garage","sn":"AC3002235000001"}]}"""
        )
        // The create answer is set before the page is built, so the join request meets a success
        // reply.
        LoginStandIn.answer("api/blusmartprod/vpp/site/v1/create", """{"code":0,"msgId":"","message":"success","data":[]}""")
        val home = Robolectric.buildActivity(VppHomeActivity::class.java).setup().get()
        LoginStandIn.waitFor("the devices") { LoginStandIn.request("/api/blusmartprod/vpp/endpoint/v1/devices") != null }
        // awaitAnswers with 500 gives the devices answer time to reach the page, so the device
        // name exists to be clicked later.
        awaitAnswers(500)

        // the address comes back from the address book
        home.findViewById<View>(R.id.item_choose_address).performClick()
        // nextStartedActivityForResult keeps the launch's request code, so receiveResult can route
        // the address back to that same launch.
        val picker = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(
            picker.intent, 200,
            Intent().putExtra("address_bean", UserAddressBean(id = "addr-7", addressFormat = "1 Main St, Austin", email = null))
        )
        home.findViewById<View>(R.id.item_choose_device).performClick()
        // The device is chosen by the name from the devices answer, not by its id.
        home.clickText("AC300 garage")
        home.findViewById<View>(R.id.tv_agreement).performClick()
        home.findViewById<View>(R.id.btn_join).performClick()
        LoginStandIn.waitFor("the new site") { LoginStandIn.request("/api/blusmartprod/vpp/site/v1/create") != null }
        val sent = LoginStandIn.request("/api/blusmartprod/vpp/site/v1/create")!!
        // addr-7 comes from the returned address, and AC3002235000001 is the sn of the device
        // named in the answer, so the page must send the serial, not the id d-1.
        assertTrue(sent, sent.contains("addr-7") && sent.contains("AC3002235000001"))
    }
}
