package net.talritor.bluetticloud.ui.connectv2.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.main.startStandIn
import net.talritor.standin.ApiStandInServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Firmware screens: versions read from the stand-in device, newer ones offered by the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DeviceUpgradeScreensV2Test {
    companion object {
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startStandIn(
                "api/blusmartprod/device/firmware/v2/latest/firmwareVerList/batch" to ok(
                    """[{"model":"AC180","sn":"AC1802345000000002","versions":[{"firmwareType":1,"version":"1002",
                       "downloadUrl":"${'$'}{host}/fw/arm.bin","fileMd5":"","fileSize":16,"firmwareId":"fw-1"}]}]"""
                )
            )
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("bluetti.http.port")
        }
    }

    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        saveLogin()
        standIn = V2DeviceStandIn().connect()
        // Block 1100: one software entry (register 1112), MCU type 1 (1113), version 1001 (1114-1115).
        standIn.device.setRegister(1112, 1)
        standIn.device.setRegister(1113, 1)
        standIn.device.setRegister(1114, 1001)
    }

    @After
    fun tearDown() = standIn.stop()

    private fun <T : Activity> open(cls: Class<T>): T =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    @Test
    fun singleUpgradeOffersTheServersNewerVersion() {
        val activity = open(DeviceUpgradeActivityV2::class.java)
        val status = activity.findViewById<TextView>(R.id.tv_version_status)
        waitFor("version status") { status.text.toString() == activity.getString(R.string.device_has_new_version) }
    }

    @Test
    fun batchUpgradeQueuesTheNewerVersion() {
        val activity = open(DeviceUpgradeBatchActivity::class.java)
        val tips = activity.findViewById<TextView>(R.id.tv_tips1)
        waitFor("version status") { tips.text.toString() == activity.getString(R.string.device_has_new_version) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_upgrade).visibility)
    }
}
