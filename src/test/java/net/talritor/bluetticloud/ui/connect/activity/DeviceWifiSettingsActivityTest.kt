/*
 * Robolectric tests of the Wi-Fi set-up screen against a connected ConnectedStandIn link. Each
 * test opens DeviceWifiSettingsActivity for one serial number and fills the name and password
 * fields. The first two tap set-up and then poll the link's device registers until the expected
 * characters land. The third only checks that the set-up button becomes enabled. setUp connects a
 * fresh link before every test and tearDown stops it, so no test shares a connection with another.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import net.talritor.bluetticloud.ui.connect.ConnectedStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class DeviceWifiSettingsActivityTest {
    /**
     * Assigned in setUp before each test. Read by the polls and by tearDown.
     */
    private lateinit var link: ConnectedStandIn

    @Before
    fun setUp() {
        link = ConnectedStandIn().connect()
    }

    @After
    fun tearDown() = link.stop()

    @Test
    fun theWifiNameAndPasswordReachTheDeviceOverBluetooth() {
        // The activity is started with a device serial under "device_sn", as its caller would pass
        // it.
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceWifiSettingsActivity::class.java)
            .putExtra("device_sn", "2235000000001")
        val activity = Robolectric.buildActivity(DeviceWifiSettingsActivity::class.java, intent).setup().get()
        activity.binding.wifiName.setContent("HomeNet")
        activity.binding.edtWifiPassword.setContent("secret-123")

        activity.binding.btnSetup.performClick()

        // Two characters a register, the second in the high byte: "Ho" is 0x6F48, "se" is 0x6573.
        link.waitFor("the Wi-Fi name written") { link.device.register(5017) == 0x6F48 }
        // Register 5033 holds the first two password characters, "s" low and "e" high.
        link.waitFor("the password written") { link.device.register(5033) == 0x6573 }
        // Only after both registers hold their values is the activity's own success flag awaited.
        link.waitFor("the set-up confirmed") { activity.setupSuccess }
    }

    @Test
    fun aPasswordWithOuterSpacesReachesTheDeviceWhole() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceWifiSettingsActivity::class.java)
            .putExtra("device_sn", "2235000000001")
        val activity = Robolectric.buildActivity(DeviceWifiSettingsActivity::class.java, intent).setup().get()
        activity.binding.wifiName.setContent("HomeNet")
        // Spaces on both ends test that the password is sent untrimmed.
        activity.binding.edtWifiPassword.setContent(" secret-1 ")

        activity.binding.btnSetup.performClick()

        // The leading space stays: " s" is 0x7320.
        link.waitFor("the password written") { link.device.register(5033) == 0x7320 }
    }

    @Test
    fun setUpIsOfferedOnceTheNetworkNameArrivesAfterThePassword() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceWifiSettingsActivity::class.java)
            .putExtra("device_sn", "2235000000001")
        val activity = Robolectric.buildActivity(DeviceWifiSettingsActivity::class.java, intent).setup().get()
        // With the name empty, the button can only become enabled through the SSID read below.
        activity.binding.wifiName.setContent("")
        activity.binding.edtWifiPassword.setContent("secret-123")
        // Robolectric's WifiInfo shadow supplies an SSID of "HomeNet" as the current connection,
        // without a real network.
        val wifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setSSID("HomeNet")
        val wifiManager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifiManager).setConnectionInfo(wifiInfo)

        // Called directly rather than through a system broadcast, so the name arrives after the
        // password is already set.
        activity.getWifiInfo()

        assertTrue(activity.binding.btnSetup.isEnabled)
    }
}
