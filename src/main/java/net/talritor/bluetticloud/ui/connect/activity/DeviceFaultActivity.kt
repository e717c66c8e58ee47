/*
 * Shows the device's current alarms and alarm history as two tabs and lets the user clear the
 * stored history. The clear button sends a set command through connMgr, picking the address by
 * protocol version, while initData listens for the matching DATA_SET_RESULT. A result for address
 * 2006 or 3021 closes the loading dialog opened by the click and finishes the activity.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceFaultActivityBinding
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.fragment.DeviceFaultFragment
import net.talritor.bluetticloud.ui.connect.fragment.DeviceFaultHistoryFragment
import net.talritor.lib_base.base.BaseFragmentAdapter

class DeviceFaultActivity  : BaseConnActivity() {
    lateinit var binding: DeviceFaultActivityBinding
    override fun initView() {
        binding = DeviceFaultActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val faultFrags = mutableListOf<Fragment>(DeviceFaultFragment(), DeviceFaultHistoryFragment())
        // Titles are read by the same position as faultFrags, so the two lists must keep the same
        // order: position 0 gets device_alarm.
        val titles = arrayListOf<Int>(R.string.device_alarm,R.string.device_alarm_history)
        binding.viewPage2.adapter = BaseFragmentAdapter(faultFrags,this)
        TabLayoutMediator(binding.tabLayout,binding.viewPage2) { tab, position ->
            tab.text=getString(titles.get(position))
            // Returning true consumes the long press, so the tab's default long-press handling
            // never runs.
            tab.view.setOnLongClickListener { true }
        }.attach()
        // For example, a user who is logged out and has guestMode 1 does not see the button.
        binding.headTopView.rightView.visibility = if (BluettiUtils.isLogin(this) || connMgr.guestMode == 2){
            View.VISIBLE
        }else{
            View.GONE
        }
        binding.headTopView.rightView.setOnClickListener {
            ShowDialogUtils.showCommonDialog(this, positiveMethod = {
                loadingDialog.show()
                lifecycleScope.launch {
                    // Send the clear-history command twice, 200 ms apart
                    repeat(2){
                        // The delay comes before each send, so the first command goes out 200 ms
                        // after confirming and the second at about 400 ms.
                        delay(200)
                        // Versions at or above VER_2000 write 64 to address 2006 on the slave
                        // address; older versions write 1 to address 3021.
                        if(connMgr.protocolVer >= ProtocolVer.VER_2000.value){
                            connMgr.addTaskItem(connMgr.getSetTask(2006, 64, connMgr.modbusSlaveAddr))
                        }else{
                            connMgr.addTaskItem(ProtocolParse.commonSetTask(3021,1))
                        }

                    }
                    cancel()
                }
            }, title = getString(R.string.device_prompt_clear_fault_history))
        }
    }

    override fun initData() {


        LiveEventBus.get(
            "DATA_SET_RESULT",
            DeviceOperationResult::class.java
        ).observe(this,{result->
            if(result.addr==2006 || result.addr==3021){
                runOnUiThread {
                    loadingDialog.close()
                    finish()
                }

            }
        })
    }
}
