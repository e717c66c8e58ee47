/*
 * Opens one device screen at a time against a ConnectedStandIn device and the LoginStandIn server,
 * which starts once for the class and is reset before each test. Tests that need the device call
 * connect, whose block sets registers before the link connects and which keeps the link for
 * tearDown. Tests that only use the server leave link null, and waitFor then polls through
 * LoginStandIn instead. Server replies are set with LoginStandIn.answer before the screen opens,
 * and the requests it received are checked afterwards.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.ConnectedStandIn
import net.talritor.bluetticloud.ui.connect.PhaseDataType
import net.talritor.bluetticloud.ui.connect.bean.BmsPack
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.saveLogin
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import net.talritor.standin.ApiStandInServer
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.nio.file.Files

/**
 * Firmware upgrade, battery packs, the legacy home's detail screens and settings, product info and manual,
 * each opened from its own activity against the stand-in device and server.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailScreensTest {
    companion object {
        /**
         * "ARM-1032-" is 9 characters, 167 copies make 1503, and take keeps the first 1500, so the
         * image is 1500 bytes, more than one 1 KB packet.
         */
        private val FIRMWARE = "ARM-1032-".repeat(167).take(1500)

        @BeforeClass
        @JvmStatic
        fun startServer() = LoginStandIn.start()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Stays null in tests that never connect, such as the product info and manual tests, so
     * tearDown has nothing to stop there.
     */
    private var link: ConnectedStandIn? = null

    @Before
    fun setUp() {
        saveLogin()
        LoginStandIn.reset(settleTaps = true)
    }

    @After
    fun tearDown() {
        link?.stop()
    }

    /**
     * The block runs on the ConnectedStandIn before connect, so registers set in it are in place
     * from the start; the connected link is kept for tearDown and for waitFor.
     */
    private fun connect(setUp: ConnectedStandIn.() -> Unit = {}) = ConnectedStandIn().apply(setUp).connect().also { link = it }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * The choice between the link and LoginStandIn is made on each call, and both take the same 30
     * second default limit.
     */
    private fun waitFor(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) =
        link?.waitFor(what, timeoutMs, condition) ?: LoginStandIn.waitFor(what, timeoutMs, condition)

    @Test
    fun upgradeChecksTheServerDownloadsAndTransfersTheFirmware() {
        // The firmware is served as a file (application/octet-stream), as a download host serves it.
        val files = Files.createTempDirectory("firmware").toFile()
        File(files, "fw/ac300-arm.bin").apply { parentFile.mkdirs() }.writeText(FIRMWARE)
        // The server's log goes to a null stream, so its output is dropped.
        val fileServer = ApiStandInServer.start(0, files, PrintStream(OutputStream.nullOutputStream()))
        try {
            upgradeFrom(fileServer.url)
        } finally {
            // Stopped in finally, so the file server is shut down even when the upgrade checks
            // fail.
            fileServer.stop()
        }
    }

    private fun upgradeFrom(fileHost: String) {
        // fileSize is the 1500 characters of FIRMWARE and downloadUrl points at the file server,
        // so the app downloads the exact bytes the device later has to hold.
        LoginStandIn.answer(
            "api/blusmartprod/device/firmware/v2/latest/firmwareVerList/batch/AC300", ok(
                """[{"model":"AC300","sn":"2235000000001","versions":[{"firmwareType":1,"version":"1032",
                   "downloadUrl":"$fileHost/fw/ac300-arm.bin","fileMd5":"","fileSize":${FIRMWARE.length},"firmwareId":"fw-1"}]}]"""
            )
        )
        val link = connect()
        val activity = open(DeviceUpgradeActivity::class.java)
        waitFor("version status") { activity.binding.tvVersionStatus.text.toString() == activity.getString(R.string.device_has_new_version) }

        // The ARM row (register 23: 1031) comes first; the server offers 1032.
        val list = activity.binding.rvVersionList
        // The view holder exists only once the list has bound position 0, so the download button
        // can be looked up after this.
        waitFor("the ARM row") { list.findViewHolderForAdapterPosition(0) != null }
        // As in the home screen's title bar test, 600 ms of real time pass before the tap, more
        // than the half second within which closer taps are dropped there.
        Thread.sleep(600)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_download).performClick()
        // The download takes place between the tap and this dialog; the dialog must be showing and
        // hold a positive button before it is taken as the prepare dialog.
        waitFor("prepare dialog after the download") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.btn_positive) != null } == true
        }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()

        // The upgrade starts: reported to the server as upgrading from 1031 to 1032.
        waitFor("upgrade record") { LoginStandIn.request("/api/blusmartprod/device/upgrade/record/v1/save") != null }
        val record = LoginStandIn.request("/api/blusmartprod/device/upgrade/record/v1/save")!!
        // The record itself is the failure message, so a failed check prints what the server
        // received.
        assertTrue(record, record.contains("\"upgradeStatus\":\"upgrading\"") && record.contains("\"upgradeVer\":\"1032\""))
        // The OTA start command reaches the device: register 1080 takes the firmware type (ARM, 1).
        waitFor("OTA start (register 1080)") { link.device.register(1080) == 1 }
        // The device answers 'C' and takes the file in 1 KB packets: it holds the served bytes, the screen shows
        // the upgrade done.
        waitFor("firmware received") { link.device.firmwareReceiver.firmware != null }
        // Compared byte for byte, so the device must hold the served file, not just the same
        // length.
        assertArrayEquals(FIRMWARE.toByteArray(), link.device.firmwareReceiver.firmware)
        // Index 1 of device_mcu_type is used because ARM is firmware type 1, the value register
        // 1080 took above.
        val done = activity.getString(R.string.title_upgrade_complete, activity.resources.getStringArray(R.array.device_mcu_type)[1])
        waitFor("upgrade complete dialog") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == done } == true
        }
    }

    @Test
    fun batteryPacksAreReadInTurn() {
        // Block 91: two packs; the answering pack is 1 (register 96), its SOC 80 (register 99).
        val link = connect {
            device.setRegister(91, 2); device.setRegister(96, 1); device.setRegister(99, 80)
        }
        val activity = open(DeviceBmsPackActivity::class.java)
        val list = activity.binding.rvBmsPack
        // The adapter's data is read instead of the rows, so the check does not depend on the list
        // being laid out.
        waitFor("pack 1 shown") { ((list.adapter as BaseQuickAdapter<*, *>).data.firstOrNull() as? BmsPack)?.soc == 80 }
        // Then the next pack is selected (register 3006).
        waitFor("pack 2 selected") { link.device.register(3006) == 2 }
    }

    @Test
    fun phaseScreenShowsTheGridVoltageOfPhaseOne() {
        // Block 130, phase 1: grid voltage at register 136.
        connect { device.setRegister(136, 231) }
        val intent = Intent(app, DevicePhaseInfoActivity::class.java)
            .putExtra("device_sn", "AC3002235000000001").putExtra("data_type", PhaseDataType.GRID)
        val activity = open(DevicePhaseInfoActivity::class.java, intent)
        // The value 231 set in register 136 is looked for with its unit, as the text "231V".
        waitFor("grid voltage shown") { activity.findText("231V") != null }
    }

    @Test
    fun solarScreenShowsTheChargerInput() {
        // Block 157: one charger (register 160); its input voltage, current and power at 163-165.
        connect {
            device.setRegister(160, 1); device.setRegister(163, 3500); device.setRegister(164, 52); device.setRegister(165, 1820)
        }
        val intent = Intent(app, DeviceSolarChargeInfoActivity::class.java).putExtra("device_sn", "AC3002235000000001")
        val activity = open(DeviceSolarChargeInfoActivity::class.java, intent)
        // Only the power is checked: 1820 from register 165, shown as "1820W".
        waitFor("charger power shown") { activity.findText("1820W") != null }
    }

    @Test
    fun solarScreenOpensWhenTheDeviceReportsNoCharger() {
        // Block 157: no charger (register 160).
        connect { device.setRegister(160, 0) }
        val intent = Intent(app, DeviceSolarChargeInfoActivity::class.java).putExtra("device_sn", "AC3002235000000001")
        val activity = open(DeviceSolarChargeInfoActivity::class.java, intent)
        // With a charger count of zero only the pages being set up is checked, so the test shows
        // the screen opens without asserting any reading.
        waitFor("charger pages set up") { activity.binding.viewPage.adapter != null }
    }

    @Test
    fun inverterTabShowsTheInverterVoltage() {
        // Block 130, phase 1: inverter output voltage at register 131.
        connect { device.setRegister(131, 229) }
        val intent = Intent(app, DeviceBmsInverterInfoActivity::class.java).putExtra("device_sn", "AC3002235000000001")
        val activity = open(DeviceBmsInverterInfoActivity::class.java, intent)
        // The inverter tab is selected before the wait, because the voltage is looked for on that
        // tab.
        activity.binding.tabInverter.performClick()
        waitFor("inverter voltage shown") { activity.findText("229V") != null }
    }

    @Test
    fun legacySettingsFactoryResetWritesItsRegister() {
        val link = connect()
        val activity = open(DeviceConnectSettingActivity::class.java)
        activity.binding.factoryReset.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        waitFor("register 3062 written") { link.device.register(3062) == 1 }
    }

    @Test
    fun productInfoShowsTheSpecSheet() {
        val activity = open(DeviceProductInfoActivity::class.java)
        // No device is connected in this test, so waitFor polls through LoginStandIn.
        waitFor("the spec sheet") { activity.findText("AC Input") != null && activity.findText("24A per phase") != null }
    }

    @Test
    fun productManualIsFetchedFromTheServerAndShown() {
        val pdf = "%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\n%%EOF\n"
        // The manual lookup answers with the file id "file-7", which the later file request is
        // checked to carry.
        LoginStandIn.answer("api/blusmartprod/device/manual/v1/get", ok("\"file-7\""))
        LoginStandIn.answer("api/midpfilec/file/v1/getFile", pdf)
        val intent = Intent(app, DeviceProductManualShowActivity::class.java).putExtra("deviceModel", "AC300")
        val activity = open(DeviceProductManualShowActivity::class.java, intent)

        waitFor("the manual shown") { activity.binding.pdfContainer.childCount == 1 }
        assertTrue(LoginStandIn.request("/api/blusmartprod/device/manual/v1/get")!!.contains("modelCode=AC300"))
        assertTrue(LoginStandIn.request("/api/midpfilec/file/v1/getFile")!!.contains("id=file-7"))
        // The cached file is named DEVICE_MANUAL_ followed by the model from the deviceModel
        // extra, and it must match the served text exactly.
        assertEquals(pdf, File(activity.cacheDir, "DEVICE_MANUAL_AC300").readText())
    }
}
