/*
 * Tests the protocol-1 device settings screen with a Bluetooth link from ConnectedStandIn and HTTP
 * answers from LoginStandIn. open() prepares the device registers, connects and starts the screen
 * with a DeviceBean extra, then waits until the settable block is read. Each test taps a row and
 * checks one of two things. The first is the register the device received and the value shown
 * after read-back. The second is the request body the server got. Every test must call open(),
 * because tearDown stops the link that open() creates.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.ConnectedStandIn
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.main.startedActivities
import net.talritor.bluetticloud.ui.device.activity.DeviceShareActivity
import net.talritor.standin.device.ModbusDevice
import net.talritor.bluetticloud.widget.edittext.CommonEditTextLayout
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DeviceConnSettingsProtocolV1ActivityUI2Test {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = LoginStandIn.start()
    }

    /**
     * Assigned only in open(), so a test that never calls open() makes tearDown throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var link: ConnectedStandIn
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        saveLogin()
        LoginStandIn.reset(settleTaps = true)
    }

    @After
    fun tearDown() = link.stop()

    /** The hub as the home opens it, with the device's cloud record. */
    private fun open(register6: Int = 0, setUp: ModbusDevice.() -> Unit = {}): DeviceConnSettingsProtocolV1ActivityUI2 {
        link = ConnectedStandIn().apply { device.setRegister(6, register6); device.setUp() }.connect()
        // The id dev-1 is what unbind later sends, and the serial matches the loaded device.
        val bean = DeviceBean(id = "dev-1", sn = "2235000000001", name = "Garage", model = "AC300", isOwner = true)
        val intent = Intent(app, DeviceConnSettingsProtocolV1ActivityUI2::class.java).putExtra("device_bean", bean)
        val activity = Robolectric.buildActivity(DeviceConnSettingsProtocolV1ActivityUI2::class.java, intent).setup().get()
        // Waiting here means the taps that follow act on a screen that already shows the device's
        // current settings.
        link.waitFor("the settable block read") { activity.isDataInitialized }
        return activity
    }

    /** An AC240 on protocol 1022, whose model table shows the power lifting and screen time rows. */
    private fun openAc240() = open {
        // "AC240" in registers 10-12, two ASCII characters a register, the first in the high byte.
        listOf(0x4143, 0x3234, 0x3000, 0, 0, 0).forEachIndexed { i, word -> setRegister(10 + i, word) }
        // Register 16 carries the protocol version, 1022 here.
        setRegister(16, 1022)
    }

    @Test
    fun powerLiftingIsWrittenAfterTheTipsAndShownOnReadBack() {
        val activity = openAc240()
        assertEquals(View.VISIBLE, activity.binding.itemPowerLifting.visibility)
        // The switch is toggled through its end image. The tips dialog must be confirmed before
        // anything is written.
        activity.binding.itemPowerLifting.endImageView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()

        // There are two waits: first the device must hold 1 in 3066, then the screen must show the
        // row selected after reading it back.
        link.waitFor("register 3066 written") { link.device.register(3066) == 1 }
        link.waitFor("power lifting shown on") { activity.binding.itemPowerLifting.isSelected }
    }

    @Test
    fun screenTimeChoiceIsWrittenTo3061AndShownOnReadBack() {
        val activity = openAc240()
        assertEquals(View.VISIBLE, activity.binding.kvvScreenTime.visibility)
        activity.binding.kvvScreenTime.performClick()
        // The option is found through its string resource, so the lookup follows the app's
        // language.
        activity.clickText(activity.getString(R.string.screen_time_1min))

        // The one-minute choice is stored as 3 in register 3061.
        link.waitFor("register 3061 written") { link.device.register(3061) == 3 }
        link.waitFor("the time shown") {
            activity.binding.kvvScreenTime.value.toString() == activity.getString(R.string.screen_time_1min)
        }
    }

    @Test
    fun shareRowCountsTheMembersAndOpensTheShareScreenForTheDevice() {
        val activity = open()
        // The expected text comes from the same format resource with a count of 1, the member
        // count the server reports.
        val count = activity.getString(R.string.device_shared_member_number, "1")
        LoginStandIn.waitFor("the member count") { activity.binding.kvvShareMember.value.toString() == count }
        activity.binding.kvvShareMember.performClick()

        // single fails unless exactly one DeviceShareActivity launch was recorded.
        val share = startedActivities().single { it.component?.className == DeviceShareActivity::class.java.name }
        // The share screen receives the same device, identified by its serial.
        assertEquals("2235000000001", share.getParcelableExtra<DeviceBean>("device_bean")?.sn)
    }

    @Test
    fun theEcoSwitchWritesItsRegisterAndShowsTheValueReadBack() {
        val activity = open()
        // The switch starts off, so a selected state after the write can only come from the
        // read-back.
        assertEquals(false, activity.binding.itemEcoControl.isSelected)

        activity.binding.itemEcoControl.endImageView.performClick()

        link.waitFor("register 3063 written") { link.device.register(3063) == 1 }
        link.waitFor("the ECO switch shown on") { activity.binding.itemEcoControl.isSelected }
    }

    @Test
    fun renameSendsTheNewNameToTheServer() {
        val activity = open()
        activity.binding.ivDeviceNameEdit.performClick()
        // The rename dialog is a popup window, reached through Robolectric's latestPopupWindow.
        val popup = shadowOf(app).latestPopupWindow.contentView
        popup.findViewById<EditText>(R.id.edt_new_device_name).setText("Cabin")
        popup.findViewById<View>(R.id.btn_set).performClick()

        LoginStandIn.waitFor("the update request") { LoginStandIn.request("/api/blusmartprod/device/basic/v1/update") != null }
        // The body is checked for the JSON name field, and the title changes only after the server
        // has answered.
        assertTrue(LoginStandIn.request("/api/blusmartprod/device/basic/v1/update")!!.contains("\"name\":\"Cabin\""))
        LoginStandIn.waitFor("the new name shown") { activity.binding.tvDeviceName.text.toString() == "Cabin" }
    }

    @Test
    fun showOnHomeSendsTheFlagToTheServer() {
        val activity = open()
        activity.binding.itemShowInHome.endImageView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()

        LoginStandIn.waitFor("the switch shown on") { activity.binding.itemShowInHome.isSelected }
        // The request is looked up only after the switch shows on.
        assertTrue(LoginStandIn.request("/api/blusmartprod/device/basic/v1/update")!!.contains("\"homeDisplay\":true"))
    }

    @Test
    fun unbindSendsTheDeviceToTheServerAndLeaves() {
        val activity = open()
        activity.binding.btnDelDevice.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()

        // The screen finishing marks the unbind as done, and the body must carry the bean's id,
        // dev-1.
        LoginStandIn.waitFor("the screen closed") { activity.isFinishing }
        assertTrue(LoginStandIn.request("/api/blusmartprod/device/basic/v2/unbind")!!.contains("dev-1"))
    }

    @Test
    fun bluetoothPasswordIsWrittenToRegistersSevenToNine() {
        val activity = open()
        activity.binding.itemBluetoothPassword.performClick()
        val popup = shadowOf(app).latestPopupWindow.contentView
        // Both fields get the same text, and nothing is written until the positive button is
        // pressed.
        popup.findViewById<CommonEditTextLayout>(R.id.edt_new_password).setContent("abc123")
        popup.findViewById<CommonEditTextLayout>(R.id.edt_new_password_confirm).setContent("abc123")
        popup.findViewById<View>(R.id.btn_positive).performClick()

        // Two characters a register, the second in the high byte: "ab" is 0x6261.
        link.waitFor("registers 7-9 written") {
            // Traced for "abc123": "ab" gives 0x6261. "c1" gives 0x3163, with '1' (0x31) high and
            // 'c' (0x63) low. "23" gives 0x3332.
            link.device.register(7) == 0x6261 && link.device.register(8) == 0x3163 && link.device.register(9) == 0x3332
        }
    }

    @Test
    fun guestModeOnWritesRegisterSix() {
        // Guest mode supported and off: register 6, bits 3-2 = 1.
        val activity = open(register6 = 4)
        assertEquals(View.VISIBLE, activity.binding.itemGuestMode.visibility)
        activity.binding.itemGuestMode.endImageView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()

        // Turning guest mode on changes 4 to 5. This sets bit 0 and leaves bits 3-2 at 1.
        link.waitFor("register 6 written") { link.device.register(6) == 5 }
    }

    @Test
    fun chargingModeChoiceWritesItsRegister() {
        val activity = open()
        activity.binding.kvvChargingMode.performClick()
        activity.clickText(activity.getString(R.string.device_charging_mode_turbo))

        // The turbo choice is stored as 2 in register 3065.
        link.waitFor("register 3065 written") { link.device.register(3065) == 2 }
    }
}
