/*
 * Publishes Bluetooth adapter state changes as LiveData integers, which are the BluetoothAdapter
 * STATE_* constants. The broadcast receiver is registered in onActive, when observers become
 * active, and unregistered in onInactive, so nothing is posted while nothing observes. The
 * receiver posts through the companion's getInstance rather than holding a reference to this
 * object. postValue hands each value to the main thread.
 */
package net.talritor.bluetticloud.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.lifecycle.MutableLiveData
import net.talritor.lib_base.common.SingletonHolder

/**
 * The constructor is private, so instances come from the companion's getInstance(context).
 */
class BleLiveData private constructor(val context: Context) : MutableLiveData<Int>() {

    private var bluetoothReceiver: BroadcastReceiver = BluetoothReceiver()

    override fun onActive() {
        super.onActive()
        // 注册蓝牙广播接收器
        val filter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        }
        // Each onActive registers the same receiver object and onInactive unregisters it, so the
        // two calls must stay paired.
        context.registerReceiver(bluetoothReceiver, filter)
    }

    override fun onInactive() {
        super.onInactive()
        context.unregisterReceiver(bluetoothReceiver)
    }

    class BluetoothReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A null action maps to the string "null", which matches no branch.
            when (intent.action?.toString() ?: "null") {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing EXTRA_STATE defaults to 0, which matches none of the STATE_
                    // branches, so nothing is posted.
                    when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                        BluetoothAdapter.STATE_ON -> {
                            Log.e("BleLiveData", "onActive: ======STATE_ON======")
                            BleLiveData.getInstance(context).postValue(BluetoothAdapter.STATE_ON)
                        }
                        BluetoothAdapter.STATE_TURNING_ON -> BleLiveData.getInstance(context).postValue(BluetoothAdapter.STATE_TURNING_ON)
                        BluetoothAdapter.STATE_OFF -> {
                            Log.e("BleLiveData", "onActive: ======STATE_OFF======")
                            BleLiveData.getInstance(context).postValue(BluetoothAdapter.STATE_OFF)
                        }

                        BluetoothAdapter.STATE_TURNING_OFF -> BleLiveData.getInstance(context).postValue(
                            BluetoothAdapter.STATE_TURNING_OFF)
                    }
                }

                // ACL connect and disconnect broadcasts are received but post nothing.
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                }

                BluetoothDevice.ACTION_ACL_CONNECTED -> {
                }
            }
        }

    }

    companion object : SingletonHolder<BleLiveData, Context>(::BleLiveData)

}
