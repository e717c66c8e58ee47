/*
 * Runs the firmware upgrade screens against two local sources: a V2DeviceStandIn whose registers
 * report the installed versions, and an ApiStandInServer that answers the firmware version and
 * dictionary requests from JSON files. The server is started once per class on a free port, which
 * is published through the http.port system property. Each test gets a fresh device with MCU type
 * 1 at version 1001, so the server's version 1002 for AC180 counts as newer. The download tests
 * then follow the served file into the device's firmwareReceiver and check it byte for byte.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.adapter.DeviceFirmwareAdapter
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.widget.HeadTopView
import net.talritor.standin.ApiStandInServer
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.nio.file.Files
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Firmware screens: versions read from the stand-in device, newer ones offered and downloaded from the stand-in
 * server, the transfer requested of the stand-in device; and the charger's voltage model list from the server.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceUpgradeScreensV2Test {
    companion object {
        /**
         * 17 characters long. This is the content of fw/arm.bin and also the fileSize the server
         * reports, so the whole file fits in the single 1 KB packet that register 704 is expected
         * to announce.
         */
        private const val FIRMWARE = "ARM-FIRMWARE-1002"
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Each key is a request path. The value is written to that path plus ".json" under the
            // data directory. Every entry's downloadUrl keeps a literal ${host} text, because
            // ${'$'} inserts a plain dollar sign instead of starting a Kotlin template. Each
            // version (1002, 2002, 3002) is one above what its test sets on the device: 1001,
            // 3001, or the micro inverter's own value.
            val answers = mapOf(
                "api/blusmartprod/device/firmware/v2/latest/firmwareVerList/batch" to ok(
                    """[{"model":"AC180","sn":"AC1802345000000002","versions":[{"firmwareType":1,"version":"1002",
                       "downloadUrl":"${'$'}{host}/fw/arm.bin","fileMd5":"","fileSize":${FIRMWARE.length},"firmwareId":"fw-1"}]},
                       {"model":"D100S","sn":"D100S2345000000003","versions":[{"firmwareType":2,"version":"2002",
                       "downloadUrl":"${'$'}{host}/fw/dsp.bin","fileMd5":"","fileSize":16,"firmwareId":"fw-2"}]},
                       {"model":"B300","sn":"B3000","versions":[{"firmwareType":7,"version":"3002",
                       "downloadUrl":"${'$'}{host}/fw/pack.bin","fileMd5":"","fileSize":16,"firmwareId":"fw-3"}]}]"""
                ),
                "api/blusmartprod/dictionary/v1/getByCode" to ok("""[{"id":1,"key":"Model A","value":"28"}]""")
            )
            // A new temporary directory for each class run keeps files from an earlier run out of
            // the server's answers.
            val data = Files.createTempDirectory("standin").toFile()
            // parentFile.mkdirs() creates the nested api/... directories before each file is
            // written.
            answers.forEach { (path, json) -> File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json) }
            // The firmware file, served as a file (application/octet-stream).
            File(data, "fw/arm.bin").apply { parentFile.mkdirs() }.writeText(FIRMWARE)
            // Port 0 lets the system choose a free port, which is then read back from server.port.
            // The request log goes to a null stream because no test here inspects it.
            server = ApiStandInServer.start(0, data, PrintStream(OutputStream.nullOutputStream()))
            System.setProperty("http.port", server.port.toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Clearing the property after stopping keeps a later test class from reaching a port
            // that no longer answers.
            System.clearProperty("http.port")
        }
    }

    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        // saveLogin runs before the device connects and before any activity is built.
        saveLogin()
        standIn = V2DeviceStandIn().connect()
        // Block 1100: one software entry (register 1112), MCU type 1 (1113), version 1001 (1114-1115).
        standIn.device.setRegister(1112, 1)
        standIn.device.setRegister(1113, 1)
        // Register 1115 is left unset, so the version is expected to come from 1114 alone.
        standIn.device.setRegister(1114, 1001)
    }

    @After
    fun tearDown() = standIn.stop()

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Scrolls so the row is bound, waits for its view holder, and returns the row's view. The
     * default position is 0, the first row.
     */
    private fun RecyclerView.row(position: Int = 0): View {
        scrollToPosition(position)
        waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun singleUpgradeOffersTheServersNewerVersion() {
        val activity = open(DeviceUpgradeActivityV2::class.java)
        val status = activity.findViewById<TextView>(R.id.tv_version_status)
        // The status only changes to the new-version text once both the device's 1001 and the
        // server's 1002 for type 1 have been read.
        waitFor("version status") { status.text.toString() == activity.getString(R.string.device_has_new_version) }
    }

    @Test
    fun batchUpgradeQueuesTheNewerVersion() {
        val activity = open(DeviceUpgradeBatchActivity::class.java)
        val tips = activity.findViewById<TextView>(R.id.tv_tips1)
        waitFor("version status") { tips.text.toString() == activity.getString(R.string.device_has_new_version) }
        // The upgrade button must be visible once a newer version has been found.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_upgrade).visibility)
    }

    @Test
    fun singleUpgradeDownloadsAndTransfersTheFile() {
        val activity = open(DeviceUpgradeActivityV2::class.java)
        val status = activity.findViewById<TextView>(R.id.tv_version_status)
        waitFor("version status") { status.text.toString() == activity.getString(R.string.device_has_new_version) }
        val versions = activity.findViewById<RecyclerView>(R.id.rv_version_list)
        // The list order is not assumed, so the ARM row is found by firmwareType 1, the type set
        // on register 1113.
        val arm = (versions.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as DeviceFmVer).firmwareType == 1 }
        versions.row(arm).findViewById<View>(R.id.btn_download).performClick()
        // Any regular file in the cache directory whose text equals the served content counts as
        // the download, whatever its name.
        waitFor("downloaded file") { activity.cacheDir.listFiles()!!.any { it.isFile && it.readText() == FIRMWARE } }
        // The prepare dialog follows the download; confirming it sends the OTA request (registers 700-705):
        // target ARM (701), one 1 KB packet (704).
        waitFor("prepare dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_positive) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        // Both conditions must hold in the same check: the target in 701 and the packet count in
        // 704.
        waitFor("OTA request") { standIn.device.register(701) == 1 && standIn.device.register(704) == 1 }
        // The device answers 'C' and takes the packet: it holds the served bytes, the screen shows the upgrade done.
        waitFor("firmware received") { standIn.device.firmwareReceiver.firmware != null }
        // Compares the exact bytes the device received with the bytes of fw/arm.bin.
        assertArrayEquals(FIRMWARE.toByteArray(), standIn.device.firmwareReceiver.firmware)
        // Index 1 of device_mcu_type matches the MCU type 1 written to register 1113 in setUp, so
        // the title names the ARM firmware.
        val done = activity.getString(R.string.title_upgrade_complete, activity.resources.getStringArray(R.array.device_mcu_type)[1])
        waitFor("upgrade complete dialog") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == done } == true
        }
    }

    @Test
    fun packUpgradeOffersTheServersNewerPackVersion() {
        // Block 6000: one pack, online. Block 6100: pack 0, type B300 (6101-6102), one software entry (6173):
        // MCU type 7 (6174), version 3001 (6175-6176).
        standIn.device.setRegister(6001, 1)
        standIn.device.setRegister(6002, 1)
        standIn.device.setRegister(6101, 0x3342)
        standIn.device.setRegister(6102, 0x3030)
        standIn.device.setRegister(6173, 1)
        standIn.device.setRegister(6174, 7)
        standIn.device.setRegister(6175, 3001)
        // isAllowUpgrade true is passed here so that the pack row's upgrade button can be pressed.
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceBatteryPackUpgradeActivityV2::class.java)
            .putExtra("isAllowUpgrade", true)
        val activity = open(DeviceBatteryPackUpgradeActivityV2::class.java, intent)
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        // Waits until the first pack entry has exactly one software entry, matching the count of 1
        // written to 6173.
        waitFor("pack versions") { ((list.adapter as BaseQuickAdapter<*, *>).data.firstOrNull() as? PackItemInfo)?.softwareList?.size == 1 }
        list.row().findViewById<View>(R.id.btn_upgrade).performClick()
        // A showing popup window after the tap is taken as the offer of the server's 3002 for the
        // B300 pack.
        waitFor("new pack version") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
    }

    @Test
    fun microInverterUpgradeOffersTheServersNewerVersion() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MicroInvUpgradeActivity::class.java)
            .putExtra("device_bean", DeviceBean(sn = "D100S2345000000003", model = "D100S"))
        val activity = open(MicroInvUpgradeActivity::class.java, intent)
        val status = activity.findViewById<TextView>(R.id.tv_version_status)
        waitFor("version status") { status.text.toString() == activity.getString(R.string.device_has_new_version) }
    }

    @Test
    fun microInverterScreenIsTitledByTheUpgradeRight() {
        // A new activity is built for each flag, so the two titles come from independent screens.
        fun titleOf(allowed: Boolean): String {
            val intent = Intent(RuntimeEnvironment.getApplication(), MicroInvUpgradeActivity::class.java)
                .putExtra("device_bean", DeviceBean(sn = "D100S2345000000003", model = "D100S"))
                .putExtra("isAllowUpgrade", allowed)
            return open(MicroInvUpgradeActivity::class.java, intent).findViewById<HeadTopView>(R.id.title_bar).title
        }
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.device_upgrade), titleOf(true))
        assertEquals(app.getString(R.string.device_version_info), titleOf(false))
    }

    @Test
    fun parallelUpgradeTransfersTheFileAndFollowsTheOtaStatus() {
        // Block 1100: the inverter's model (1101-1106) and serial number (1107-1110), those of the device.
        standIn.model("AC180")
        // model("AC180") runs first, so the words copied from 110-115 and 116-119 already hold the
        // AC180 identity, which matches the first entry of the server's answer.
        for (i in 0 until 6) standIn.device.setRegister(1101 + i, standIn.device.register(110 + i))
        for (i in 0 until 4) standIn.device.setRegister(1107 + i, standIn.device.register(116 + i))
        val activity = open(DeviceUpgradeBatchParallelActivity::class.java)
        val tips = activity.findViewById<TextView>(R.id.tv_tips1)
        // The same tv_tips1 view first shows the new-version text and later the success text.
        waitFor("version status") { tips.text.toString() == activity.getString(R.string.device_has_new_version) }
        // Upgrade: the file goes to the device, then its OTA status (0x2D0) reports the file done.
        activity.findViewById<View>(R.id.btn_upgrade).performClick()
        waitFor("prepare dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_positive) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        waitFor("firmware received") { standIn.device.firmwareReceiver.firmware != null }
        assertArrayEquals(FIRMWARE.toByteArray(), standIn.device.firmwareReceiver.firmware)
        // The success text is expected once the device's OTA status reports the file done, after
        // the transfer.
        waitFor("upgrade success") { tips.text.toString() == activity.getString(R.string.device_upgrade_success) }
    }

    @Test
    fun chargerVoltageModelsComeFromTheServer() {
        val activity = open(ChargerVoltageSelectActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_models)
        // The dictionary answer holds one entry, so row 0 is "Model A".
        list.row().performClick()
        // The entry's value "28" must come back as the int 28. The default 0 makes a missing extra
        // fail the check.
        assertEquals(28, shadowOf(activity).resultIntent.getIntExtra("valueSelected", 0))
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun aSingleHmiFirmwareKeepsEveryRow() {
        val adapter = DeviceFirmwareAdapter(
            0,
            false,
            data = mutableListOf(
                DeviceFmVer(firmwareType = DeviceFirmware.ARM.value),
                DeviceFmVer(firmwareType = DeviceFirmware.HMI1.value)
            )
        )
        // Built directly with one ARM and one HMI1 entry, with no activity involved. Both rows
        // must stay in the adapter.
        assertEquals(2, adapter.itemCount)
    }
}
