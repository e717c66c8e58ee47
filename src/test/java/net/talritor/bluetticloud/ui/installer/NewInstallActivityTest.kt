/*
 * Drives the new-install screen through the steps of an ongoing order: customer data, Bluetooth
 * connection, device settings, firmware check and the user guide. Each test first gives
 * LoginStandIn JSON answers for the order detail, the model list and the edit call. It then builds
 * the screen from an intent carrying the order id and the ONGOING scene. It clicks a step, plays
 * back the result the child screen would return, and checks what the screen sent in the recorded
 * edit request. The third test also connects a ConnectedStandIn device and stops it in finally.
 */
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
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.ui.connect.ConnectedStandIn
import net.talritor.bluetticloud.ui.connect.DeviceSetSteps
import net.talritor.bluetticloud.ui.connect.FirmwareDetection
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceCertSettingsActivity
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceUpgradeActivityV2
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
        // The detail answer sets active step 1, an empty serial and no sub steps; the customer
        // name in it is what the first wait looks for on screen.
        LoginStandIn.answer(
            "api/bluinstp/app/order/v2/detail",
            ok("""{"id":"o-9","activeStep":"1","customerName":"Bob Walker","sn":"","steps":[]}""")
        )
        LoginStandIn.answer("api/blusmartprod/device/productConfig/v1/getAllByFunctionId", ok("""[{"id":"m-1","model":"AC300"}]"""))
        LoginStandIn.answer("api/bluinstp/app/order/v2/edit", ok("null"))
        // The order id and the scene go into the launch intent, because setup runs the whole
        // create, start and resume sequence at once.
        val install = Robolectric.buildActivity(
            NewInstallActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NewInstallActivity::class.java)
                .putExtra(NewInstallActivity.ID, "o-9").putExtra("scene", NewInstallActivity.ONGOING)
        ).setup().get()
        LoginStandIn.waitFor("the install") { LoginStandIn.shows(install, "Bob Walker") }
        LoginStandIn.waitFor("the models") { LoginStandIn.request("/api/blusmartprod/device/productConfig/v1/getAllByFunctionId") != null }
        // At least two recorded requests must be seen before any step is clicked, so the edit
        // request checked later is not read too early.
        LoginStandIn.waitFor("their answer", 1000) { LoginStandIn.requests().size >= 2 }

        // the customer's data
        install.findViewById<View>(R.id.kvv_customer).performClick()
        // The customer step is started for a result; its intent must target
        // PowerStationInfoActivity and carry the order id under the id key.
        val customer = shadowOf(install).nextStartedActivityForResult.intent
        assertEquals(PowerStationInfoActivity::class.java.name, customer.component!!.className)
        assertEquals("o-9", customer.getStringExtra("id"))

        // the device found by the Bluetooth scan is kept for the install
        install.findViewById<View>(R.id.kvv_connect).performClick()
        val scan = shadowOf(install).nextStartedActivityForResult.intent
        assertEquals(DeviceBluetoothScanActivity::class.java.name, scan.component!!.className)
        // receiveResult plays back what the scan screen would return: RESULT_OK with the serial
        // under bleDeviceSn. The screen must then send that serial in an edit request.
        shadowOf(install).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("bleDeviceSn", "AC3002235000001"))
        LoginStandIn.waitFor("the connection result") { LoginStandIn.request("/api/bluinstp/app/order/v2/edit") != null }
        val sent = LoginStandIn.request("/api/bluinstp/app/order/v2/edit")!!
        // The request text is passed as the assertion message, so a failure prints what was
        // actually sent.
        assertTrue(sent, sent.contains("AC3002235000001"))
    }

    @Test
    fun theUserGuideQrEndsTheInstall() {
        LoginStandIn.answer("api/bluinstp/app/order/v2/edit", ok("null"))
        // Here NewInstallActivity is skipped. Gson builds the order detail at active step 4
        // straight into InstallmentDetail, and it is passed as an intent extra.
        val detail = com.google.gson.Gson().fromJson(
            """{"id":"o-9","activeStep":"4","customerName":"Bob Walker","sn":"AC3002235000001","steps":[]}""",
            net.talritor.bluetticloud.ui.installer.bean.InstallmentDetail::class.java
        )
        val guide = Robolectric.buildActivity(
            InstallGuideActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), InstallGuideActivity::class.java)
                .putExtra("deviceSn", "AC3002235000001").putExtra("installmentDetail", detail)
        ).setup().get()
        // A non-null drawable on iv_qrcode right after setup is the only check made on the QR
        // code.
        assertTrue(guide.findViewById<android.widget.ImageView>(R.id.iv_qrcode).drawable != null)
        // The agreement is ticked before saving; the save must then start InstallerMainActivity
        // and send an edit naming the usage guide step.
        guide.findViewById<View>(R.id.tv_agreement).performClick()
        guide.findViewById<View>(R.id.btn_save).performClick()
        // peek leaves the started intent queued, so the next line can still take it and check its
        // target.
        LoginStandIn.waitFor("the last step") { shadowOf(guide).peekNextStartedActivity() != null }
        assertEquals(InstallerMainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        val sent = LoginStandIn.request("/api/bluinstp/app/order/v2/edit")!!
        assertTrue(sent, sent.contains(InstallerSteps.USAGE_GUIDE.value))
    }

    @Test
    fun theSettingsAndFirmwareStepsRunOnTheConnectedDeviceAndLeadToTheUserGuide() {
        // The device is connected before the screen is built, and its Bluetooth name serves as the
        // order's serial; the guide intent at the end is checked against it.
        val device = ConnectedStandIn().connect()
        try {
            val sn = device.device.bluetoothName
            // detail answers the order detail with a step number and the status of the two sub
            // steps, certification country and IoT version. It is called again before each
            // played-back result, so the next read of the detail sees that step done.
            fun detail(step: String, cert: Int, iot: Int) = LoginStandIn.answer(
                "api/bluinstp/app/order/v2/detail",
                ok("""{"id":"o-9","activeStep":"$step","customerName":"Bob Walker","sn":"$sn","steps":[{"code":"certificationCountry","codeName":"Certification","status":$cert},{"code":"iotVersion","codeName":"IoT","status":$iot}]}""")
            )
            // The starting point is step 3 with both sub steps at status 0.
            detail("3", 0, 0)
            LoginStandIn.answer("api/blusmartprod/device/productConfig/v1/getAllByFunctionId", ok("""[{"id":"m-1","model":"AC300"}]"""))
            LoginStandIn.answer("api/bluinstp/app/order/v2/edit", ok("null"))
            val install = Robolectric.buildActivity(
                NewInstallActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), NewInstallActivity::class.java)
                    .putExtra(NewInstallActivity.ID, "o-9").putExtra("scene", NewInstallActivity.ONGOING)
            ).setup().get()
            val settings = install.findViewById<RecyclerView>(R.id.rv_device_set)
            // The two sub steps in the answer give the settings list two rows.
            LoginStandIn.waitFor("the settings steps") { settings.adapter?.itemCount == 2 }

            // the certification country is set on the connected device
            install.findViewById<View>(R.id.kvv_device_set).performClick()
            // measure(0, 0) and a fixed layout make the RecyclerView create its row views; without
            // them getChildAt(0) would find nothing to click.
            settings.apply { measure(0, 0); layout(0, 0, 1080, 1000) }.getChildAt(0).performClick()
            val cert = shadowOf(install).nextStartedActivityForResult.intent
            assertEquals(DeviceCertSettingsActivity::class.java.name, cert.component!!.className)
            // The answer is switched to certification done before the result is delivered.
            detail("3", 1, 0)
            shadowOf(install).receiveResult(cert, Activity.RESULT_OK, Intent().putExtra("action", DeviceSetSteps.CERTIFICATION_COUNTRY.value))
            // The edit request must name the certificationCountry code for this step to count.
            LoginStandIn.waitFor("the settings result") { LoginStandIn.request("/api/bluinstp/app/order/v2/edit")?.contains("certificationCountry") == true }

            // then its firmware is checked
            val firmware = install.findViewById<RecyclerView>(R.id.rv_firmware_detection)
            install.findViewById<View>(R.id.kvv_firmware_detection).performClick()
            // The click is repeated inside the wait because the firmware row may not be laid out
            // yet. The ?. skips the click while row 0 is missing, and the wait ends once a screen
            // has been started for a result.
            LoginStandIn.waitFor("the firmware step") {
                firmware.apply { measure(0, 0); layout(0, 0, 1080, 1000) }.getChildAt(0)?.performClick()
                shadowOf(install).peekNextStartedActivityForResult() != null
            }
            val upgrade = shadowOf(install).nextStartedActivityForResult.intent
            assertEquals(DeviceUpgradeActivityV2::class.java.name, upgrade.component!!.className)
            // Before the upgrade result arrives, the answer moves to step 4 with both sub steps
            // done.
            detail("4", 1, 1)
            shadowOf(install).receiveResult(upgrade, Activity.RESULT_OK, Intent().putExtra("action", FirmwareDetection.IOT_VERSION.value))
            LoginStandIn.waitFor("the firmware result") { LoginStandIn.request("/api/bluinstp/app/order/v2/edit")?.contains("iotVersion") == true }

            // and the user guide's QR code comes last
            while (shadowOf(install).nextStartedActivity != null) Unit // the settings screens opened above
            // The loop above empties the queue of started activities, so the intent peeked here
            // can only come from the guide click; the click repeats until something starts.
            LoginStandIn.waitFor("the user guide") {
                install.findViewById<View>(R.id.kvv_guide).performClick()
                shadowOf(install).peekNextStartedActivity() != null
            }
            val guide = shadowOf(install).nextStartedActivity
            assertEquals(InstallGuideActivity::class.java.name, guide.component!!.className)
            // The guide receives the connected device's serial as deviceSn.
            assertEquals(sn, guide.getStringExtra("deviceSn"))
        } finally {
            // stop runs in finally, so a failed assertion does not leave the device connected for
            // the next test.
            device.stop()
        }
    }
}
