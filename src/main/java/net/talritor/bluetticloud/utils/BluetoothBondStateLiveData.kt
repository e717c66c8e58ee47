/*
 * Publishes Bluetooth bond-state change broadcasts as one shared LiveData of Intents. A receiver
 * is registered with the held context while the LiveData has active observers and unregistered
 * when it goes inactive. Each broadcast reporting bonding, bonded or none is posted whole to the
 * instance returned by getInstance, so observers read the device and state extras themselves.
 */
package net.talritor.bluetticloud.utils

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.MutableLiveData

import net.talritor.lib_base.common.SingletonHolder

class BluetoothBondStateLiveData private constructor(val context: Context) : MutableLiveData<Intent>() {

    /**
     * One receiver object is kept for the life of the instance, so onInactive unregisters the same
     * object that onActive registered.
     */
    private var bluetoothBondStateReceiver: BroadcastReceiver = BluetoothBondStateReceiver()

    override fun onActive() {
        super.onActive()
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        context.registerReceiver(bluetoothBondStateReceiver, filter)
    }

    override fun onInactive() {
        super.onInactive()
        context.unregisterReceiver(bluetoothBondStateReceiver)
    }

    class BluetoothBondStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED == action) {
                // A missing bond-state extra yields -1, which matches no branch, so nothing is
                // posted.
                when (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1)) {
                    BluetoothDevice.BOND_BONDING -> getInstance(context).postValue(intent)
                    BluetoothDevice.BOND_BONDED -> getInstance(context).postValue(intent)
                    BluetoothDevice.BOND_NONE -> getInstance(context).postValue(intent)
                }
            }
        }
    }

    companion object : SingletonHolder<BluetoothBondStateLiveData, Context>(::BluetoothBondStateLiveData)
}
