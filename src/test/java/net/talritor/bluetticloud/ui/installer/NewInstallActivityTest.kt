package net.talritor.bluetticloud.ui.installer

import android.app.Activity
import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.activity.DeviceBluetoothScanActivity
import net.talritor.bluetticloud.ui.connect.InstallerSteps
import net.talritor.bluetticloud.ui.installer.ui.InstallGuideActivity
import net.talritor.bluetticloud.ui.installer.ui.InstallerMainActivity
import net.talritor.bluetticloud.ui.installer.ui.NewInstallActivity
import net.talritor.bluetticloud.ui.installer.ui.PowerStationInfoActivity
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.ok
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
class NewInstallActivityTest {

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
    fun anOngoingInstallGoesFromTheCustomerToTheConnectedDevice() {
        LoginStandIn.answer(
            "api/bluinstp/app/order/v2/detail",
            ok("""{"id":"o-9","activeStep":"1","customerName":"Bob Walker","sn":"","steps":[]}""")
        )
        LoginStandIn.answer("api/blusmartprod/device/productConfig/v1/getAllByFunctionId", ok("""[{"id":"m-1","model":"AC300"}]"""))
        LoginStandIn.answer("api/bluinstp/app/order/v2/edit", ok("null"))
        val install = Robolectric.buildActivity(
            NewInstallActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NewInstallActivity::class.java)
                .putExtra(NewInstallActivity.ID, "o-9").putExtra("scene", NewInstallActivity.ONGOING)
        ).setup().get()
        LoginStandIn.waitFor("the install") { LoginStandIn.shows(install, "Bob Walker") }
        LoginStandIn.waitFor("the models") { LoginStandIn.request("/api/blusmartprod/device/productConfig/v1/getAllByFunctionId") != null }
        LoginStandIn.waitFor("their answer", 1000) { LoginStandIn.requests().size >= 2 }

        // the customer's data
        install.findViewById<View>(R.id.kvv_customer).performClick()
        val customer = shadowOf(install).nextStartedActivityForResult.intent
        assertEquals(PowerStationInfoActivity::class.java.name, customer.component!!.className)
        assertEquals("o-9", customer.getStringExtra("id"))

        // the device found by the Bluetooth scan is kept for the install
        install.findViewById<View>(R.id.kvv_connect).performClick()
        val scan = shadowOf(install).nextStartedActivityForResult.intent
        assertEquals(DeviceBluetoothScanActivity::class.java.name, scan.component!!.className)
        shadowOf(install).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("bleDeviceSn", "AC3002235000001"))
        LoginStandIn.waitFor("the connection result") { LoginStandIn.request("/api/bluinstp/app/order/v2/edit") != null }
        val sent = LoginStandIn.request("/api/bluinstp/app/order/v2/edit")!!
        assertTrue(sent, sent.contains("AC3002235000001"))
    }

    @Test
    fun theUserGuideQrEndsTheInstall() {
        LoginStandIn.answer("api/bluinstp/app/order/v2/edit", ok("null"))
        val detail = com.google.gson.Gson().fromJson(
            """{"id":"o-9","activeStep":"4","customerName":"Bob Walker","sn":"AC3002235000001","steps":[]}""",
            net.talritor.bluetticloud.ui.installer.bean.InstallmentDetail::class.java
        )
        val guide = Robolectric.buildActivity(
            InstallGuideActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), InstallGuideActivity::class.java)
                .putExtra("deviceSn", "AC3002235000001").putExtra("installmentDetail", detail)
        ).setup().get()
        assertTrue(guide.findViewById<android.widget.ImageView>(R.id.iv_qrcode).drawable != null)
        guide.findViewById<View>(R.id.tv_agreement).performClick()
        guide.findViewById<View>(R.id.btn_save).performClick()
        LoginStandIn.waitFor("the last step") { shadowOf(guide).peekNextStartedActivity() != null }
        assertEquals(InstallerMainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        val sent = LoginStandIn.request("/api/bluinstp/app/order/v2/edit")!!
        assertTrue(sent, sent.contains(InstallerSteps.USAGE_GUIDE.value))
    }
}
