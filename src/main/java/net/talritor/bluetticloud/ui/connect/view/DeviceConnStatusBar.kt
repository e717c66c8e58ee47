/*
 * Shows a disconnection bar for a device: a reconnect icon that hands its click to actionCallBack,
 * and a message text that updateBluetoothConnStatus sets from whether Bluetooth is turned on.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceConnStatusBarBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.device.view.BaseViewGroup

class DeviceConnStatusBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : BaseViewGroup(context, attrs, defStyleAttr) {

    val binding: DeviceConnStatusBarBinding = DeviceConnStatusBarBinding.inflate(LayoutInflater.from(context))

    var actionCallBack: ActionCallBack? = null

    /**
     * Created on first use, so ConnectManager is not looked up until updateBluetoothConnStatus
     * runs.
     */
    val connMgr by lazy { ConnectManager.getInstance(context) }

    init {
        addView(binding.root)
        // The callback runs first, then the icon spins with a repeat count of INFINITE; nothing in
        // this class stops that animation.
        binding.ivReconnect.setOnClickListener {
            actionCallBack?.reconnect()
            val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_ic_ratation)
            rotateAnimation.repeatCount = Animation.INFINITE
            it.startAnimation(rotateAnimation)
        }
        binding.tvLastConnTime.visibility = View.GONE
    }

    //更新蓝牙状态
    fun updateBluetoothConnStatus(){
        // Bluetooth turned off gets its own message; every other case gets the general
        // disconnection message.
        val msg = if(!connMgr.bleManager.isBluetoothEnabled){
            context.getString(R.string.device_conn_lost_bluetooth_unenable_msg)
        }else{
            context.getString(R.string.device_conn_lost_msg1)
        }
        binding.tvDisconnectionMsg.text = msg
    }

    interface ActionCallBack {
        fun reconnect()
    }
}
