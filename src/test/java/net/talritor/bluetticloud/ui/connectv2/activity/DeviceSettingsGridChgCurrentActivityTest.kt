package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSecurityPasswordInputDialog
import net.talritor.lib_mqtt.utils.TotpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DeviceSettingsGridChgCurrentActivityTest {
    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        // An AC240 of low voltage: 1-15 A, 1-20 A in advanced mode.
        standIn = V2DeviceStandIn().model("AC240").connect()
    }

    @After
    fun tearDown() {
        // Both flags are reset to false before stop, so the advanced mode and password state
        // reached in this test do not carry into another test.
        standIn.connMgr.advModeEnable = false
        standIn.connMgr.settingsPasswordInput = false
        standIn.stop()
    }

    @Test
    fun theTotpCodeOfModelAndSerialOpensTheAdvancedRange() {
        val activity = Robolectric.buildActivity(DeviceSettingsGridChgCurrentActivity::class.java).setup().get()
        standIn.connMgr.startTimer()
        // A maximum of 15 is the normal range named in setUp, so the screen has read the device
        // before the advanced switch is tapped.
        waitFor("advanced settings block 2200") { activity.binding.viewRangeSetting.maxValue == 15 }

        activity.binding.advSettings.endImageView.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(R.id.btn_positive).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DeviceSecurityPasswordInputDialog
        // The service code: HOTP keyed by model and serial, seeded by the serial (no IoT safety code read).
        val c = standIn.connMgr
        dialog.binding.edtPassword.setText(TotpUtils.generateHotp("${c.deviceModel}${c.deviceSn}", c.deviceSn))
        dialog.binding.btnLogin.performClick()

        // A selected switch and a maximum of 20 together show that the code was accepted and the
        // range widened from 15 A to 20 A.
        assertTrue(activity.binding.advSettings.isSelected)
        assertEquals(20, activity.binding.viewRangeSetting.maxValue)
    }
}
