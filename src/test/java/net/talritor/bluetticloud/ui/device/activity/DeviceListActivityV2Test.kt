package net.talritor.bluetticloud.ui.device.activity

import android.Manifest
import android.view.View
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.UserInfo
import net.talritor.bluetticloud.ui.common.QrCodeScanActivity
import net.talritor.bluetticloud.ui.main.USER_JSON
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceOfflineOptionDialog
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugHomeActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceConnectionActivityN
import net.talritor.standin.ApiStandInServer
import net.talritor.standin.device.BleDeviceStandIn
import net.talritor.standin.device.ModbusDevice
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class DeviceListActivityV2Test {

    companion object {
        private val requests = ByteArrayOutputStream()
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val data = Files.createTempDirectory("standin").toFile()
            mapOf(
                "api/blusmartprod/device/group/v2/findDevicePage" to ok(
                    """[{"id":"d-1","sn":"AC3002235000000001","name":"My AC300","model":"AC300","sessionState":"Online","isOwner":true,"batSOC":76},
                       {"id":"d-2","sn":"S12335000000002","name":"Desk plug","model":"S1","sessionState":"Offline","supportNetworkingComm":1,"connMode":2,"isOwner":false},
                       {"id":"d-4","sn":"S12335000000004","subSn":"2335000000004","name":"Porch plug","model":"S1","sessionState":"Online","supportNetworkingComm":1,"connMode":2,"isOwner":true},
                       {"id":"p-1","masterId":"p-1","sn":"AC5002235000000001","name":"Cabin pair","model":"AC500","sceneType":0,"sessionState":"Online","supportNetworkingComm":1,"connMode":2,"isOwner":true,
                        "devices":[{"id":"d-5","sn":"AC5002235000000001","model":"AC500","machineAddressSetting":17,"machineType":2,"sessionState":"Online"},
                                   {"id":"d-6","sn":"AC5002235000000002","model":"AC500","machineAddressSetting":18,"machineType":1,"sessionState":"Online"}]}]"""
                ),
                "api/blusmartprod/device/basic/v2/unbind" to ok("\"\""),
                "api/blusmartprod/device/basic/v1/bind" to ok("""{"id":"d-7","sn":"AC1802345000000007","name":"AC180","model":"AC180","supportNetworkingComm":0,"isOwner":true}"""),
                "api/blusmartprod/device/group/v1/parallel/sendParallelCmd" to ok("\"\"")
            ).forEach { (path, json) -> File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json) }
            server = ApiStandInServer.start(0, data, PrintStream(requests, true))
            System.setProperty("http.port", server.port.toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("http.port")
        }
    }

    private fun openList(): DeviceListActivityV2 {
        saveLogin()
        val activity = Robolectric.buildActivity(DeviceListActivityV2::class.java).setup().get()
        awaitAnswers()
        activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        return activity
    }

    @Test
    fun theListShowsTheDevicesOfTheAccount() {
        val activity = openList()
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.rv_device_list).adapter?.itemCount)
        assertNotNull(activity.findText("My AC300"))
        assertNotNull(activity.findText("Desk plug"))
    }

    @Test
    fun addDeviceInTheMenuOpensTheBluetoothScan() {
        val activity = openList()
        activity.findViewById<View>(R.id.imgRight).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.item_add_device).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DeviceBluetoothScanActivity::class.java.name, started.component?.className)
        assertEquals(DeviceBluetoothScanActivity.BLUETOOTH_BIND, started.getStringExtra("fromWhere"))
        // The same menu's parallel entry opens the parallel management.
        activity.findViewById<View>(R.id.imgRight).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.item_parallel_mgt).performClick()
        assertEquals(DeviceParallelMgtActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun scanInTheMenuBindsTheDeviceOfTheScannedCode() {
        val activity = openList()
        activity.findViewById<View>(R.id.imgRight).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.item_scan).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(QrCodeScanActivity::class.java.name, started.component?.className)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(QrCodeScanActivity::class.java, started).setup().get()
        // The camera hands the scanner a frame that shows the device's QR code.
        val size = 240
        val code = QRCodeWriter().encode("AC1802345000000007", BarcodeFormat.QR_CODE, size, size)
        scan.cameraScan.onFrame(ByteArray(size * size) { if (code.get(it % size, it / size)) 0.toByte() else (-1).toByte() }, size, size)
        awaitAnswers()
        val log = requests.toString()
        assertTrue(log, log.contains("/api/blusmartprod/device/basic/v1/bind") && log.contains("AC1802345000000007"))
        // A device without networking is bound at once and the list opens.
        val list = shadowOf(app).nextStartedActivity
        assertEquals(DeviceListActivityV2::class.java.name, list.component?.className)
        assertTrue(list.getBooleanExtra("deviceBindSuccess", false))
    }

    @Test
    fun aScannedLinkThatMentionsASourceLeavesTheScannerOpenForTheNextCode() {
        val activity = openList()
        activity.findViewById<View>(R.id.imgRight).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.item_scan).performClick()
        val started = shadowOf(app).nextStartedActivity
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(QrCodeScanActivity::class.java, started).setup().get()
        val size = 240
        fun show(text: String) {
            val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
            scan.cameraScan.onFrame(ByteArray(size * size) { if (code.get(it % size, it / size)) 0.toByte() else (-1).toByte() }, size, size)
        }
        // A link whose query names its source is not an installer code: the scanner waits and reads on.
        show("https://vendor.example/promo?utm_source=box")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val mark = requests.toString().length
        show("AC1802345000000007")
        awaitAnswers()
        val log = requests.toString().substring(mark)
        assertTrue(log, log.contains("/api/blusmartprod/device/basic/v1/bind") && log.contains("AC1802345000000007"))
    }

    @Test
    fun remoteManagementInTheMenuIsOfferedToAdminsOnly() {
        val activity = openList()
        activity.findViewById<View>(R.id.imgRight).performClick()
        assertEquals(View.GONE, shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.item_remote_mgt).visibility)
        shadowOf(app).latestPopupWindow.dismiss()

        BluettiUtils.saveUserInfo(Gson().fromJson(USER_JSON.replace("\"roles\":[]", "\"roles\":[\"bluetti-admin\"]"), UserInfo::class.java))
        activity.findViewById<View>(R.id.imgRight).performClick()
        val item = shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.item_remote_mgt)
        assertEquals(View.VISIBLE, item.visibility)
        item.performClick()
        assertEquals(DeviceRemoteMgtActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun aParallelGroupWhoseHostRolesDisagreeIsResetOnTheServer() {
        val activity = openList()
        // The master and the slave are online, but the slave no longer runs as a parallel member.
        activity.clickText("Cabin pair(2)")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        awaitAnswers()
        val log = requests.toString()
        assertTrue(log, log.contains("/api/blusmartprod/device/group/v1/parallel/sendParallelCmd?id=p-1"))
    }

    @Test
    fun aPlainDeviceOpenedAfterAParallelGroupGetsItsOwnScene() {
        val activity = openList()
        // Skip on the roles warning enters the group as a parallel system.
        activity.clickText("Cabin pair(2)")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_negative).performClick()
        val connMgr = ConnectManager.getInstance(app)
        assertEquals(DeviceSysScene.PARALLEL_GRID, connMgr.sysScene)
        awaitAnswers(600)
        activity.clickText("Porch plug")
        assertEquals(DeviceSysScene.NORMAL, connMgr.sysScene)
    }

    @Test
    fun aLongPressUnbindsTheOwnedDevice() {
        val activity = openList()
        activity.findText("My AC300")!!.let { var v: View = it; while (!v.isLongClickable) v = v.parent as View; v }.performLongClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        awaitAnswers()
        val log = requests.toString()
        assertTrue(log, log.contains("/api/blusmartprod/device/basic/v2/unbind"))
        assertTrue(log, log.contains("\"deviceId\":\"d-1\""))
    }

    @Test
    fun tappingADeviceConnectsOverBluetoothAndOpensItsHome() {
        val standIn = BleDeviceStandIn(ModbusDevice.load()).install(app)
        try {
            val activity = openList()
            activity.findText("My AC300")!!.let { var v: View = it; while (!v.hasOnClickListeners()) v = v.parent as View; v }.performClick()
            var opened: String? = null
            val end = System.currentTimeMillis() + 20_000
            while (opened == null && System.currentTimeMillis() < end) {
                // The clock runs about as fast as real time, in which the stand-in device answers.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
                Thread.sleep(5)
                opened = shadowOf(app).nextStartedActivity?.component?.className
            }
            assertEquals(DeviceConnectionActivityN::class.java.name, opened)
        } finally {
            ConnectManager.getInstance(app).disconnectDevice()
            standIn.stop()
        }
    }

    @Test
    fun anOnlineCloudDeviceOpensItsHomeOverTheCloudAndAnOfflineOneOffersOtherWays() {
        val activity = openList()
        activity.clickText("Porch plug")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SmartPlugHomeActivity::class.java.name, opened.component?.className)
        val connMgr = ConnectManager.getInstance(app)
        assertEquals(ConnMode.REMOTE, connMgr.connMode)
        assertEquals("S1/2335000000004", connMgr.deviceCurrentTopic)

        // Taps within half a second of each other are ignored.
        awaitAnswers(600)
        activity.clickText("Desk plug")
        assertTrue(ShadowDialog.getLatestDialog() is DeviceOfflineOptionDialog)
    }
}
