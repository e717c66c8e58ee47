package net.talritor.bluetticloud.ui.connectv2.activity

import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.bluetticloud.ui.connectv2.adpter.DevicePVAT1Adapter
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DevicePVAndHA1InfoActivityTest {
    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        standIn = V2DeviceStandIn().model("AT1").connect()
    }

    @After
    fun tearDown() {
        // The AT1 page talks to slave 0; the next test starts on the main slave again.
        standIn.connMgr.modbusSlaveAddr = 1
        standIn.stop()
    }

    @Test
    fun at1PvDetailsShowThePowerOfTheSmartLoadSetAsPv() {
        // Block 17400: smart load 1 is a PV port (type 2 in bits 3-5 of register 17410), read as the home does.
        standIn.device.setRegister(17410, 2 shl 3)
        standIn.connMgr.addTaskItem(standIn.connMgr.getReadTask(17400), false)
        waitFor("AT1 settings 17400") { standIn.connMgr.deviceDataV2.at1BaseSettings != null }
        // Block 17100 of the AT1 (slave 0): smart load 1, phase L1 power 500 (registers 17142-17143).
        standIn.device.setRegister(17142, 500, 0)

        val activity = Robolectric.buildActivity(DevicePVAndHA1InfoActivity::class.java).setup().get()
        waitFor("AT1 block 17100") {
            (activity.findViewById<RecyclerView>(R.id.rv_at1)?.adapter as? DevicePVAT1Adapter)
                ?.data?.firstOrNull()?.power == 500
        }
    }
}
