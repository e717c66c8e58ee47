package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.bluetticloud.ui.connect.ConnectedStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceConnSettingsProtocolV1ActivityUI2Test {
    private lateinit var link: ConnectedStandIn

    @Before
    fun setUp() {
        link = ConnectedStandIn().connect()
    }

    @After
    fun tearDown() = link.stop()

    @Test
    fun theEcoSwitchWritesItsRegisterAndShowsTheValueReadBack() {
        val activity = Robolectric.buildActivity(DeviceConnSettingsProtocolV1ActivityUI2::class.java).setup().get()
        link.waitFor("the settable block read") { activity.isDataInitialized }
        assertEquals(false, activity.binding.itemEcoControl.isSelected)

        activity.binding.itemEcoControl.endImageView.performClick()

        link.waitFor("register 3063 written") { link.device.register(3063) == 1 }
        link.waitFor("the ECO switch shown on") { activity.binding.itemEcoControl.isSelected }
    }
}
