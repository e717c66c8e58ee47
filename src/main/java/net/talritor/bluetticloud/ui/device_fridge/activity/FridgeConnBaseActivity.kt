/*
 * Guards against lost fridge commands. addTask records the item, restarts a 4.5 s timer that ticks
 * every 1.5 s, and queues the item. Late ticks requeue it. The item is cleared when the timer
 * finishes or when settingTimerReset is called.
 */
package net.talritor.bluetticloud.ui.device_fridge.activity

import android.os.CountDownTimer

import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.lib_ble.bean.BleTaskItem

/**
 * 冰箱基类（处理低概率丢指令的情况）
 */
open class FridgeConnBaseActivity(showLoadingDialog: Boolean = true) :
    BaseConnActivity(showLoadingDialog) {

    // 最后一次发送的指令
    protected var settingTaskItem: BleTaskItem? = null

    // 指令补发定时器
    protected val settingResendTimer: CountDownTimer by lazy {
        object : CountDownTimer(4500, 1500) {
            override fun onTick(millisUntilFinished: Long) {
                // This uses integer division. With 2999 ms left, 2999/1500 = 1, so the item is
                // resent. With 3100 ms left the result is 2, so it waits.
                if (millisUntilFinished / 1500 < 2) {// 第二次时补发一次
                    if (settingTaskItem != null) {
                        connMgr.addTaskItem(settingTaskItem ?: return, true)
                    }
                }
            }

            override fun onFinish() {
                settingTaskItem = null
            }
        }
    }

    /**
     * 添加需要检查丢失情况的任务队列
     *
     * @param clearTask 是否清除任务队列
     */
    protected fun addTask(taskItem: BleTaskItem, clearTask: Boolean = false) {
        settingTaskItem = taskItem
        // Cancelling first makes a new command restart the full 4.5 s window.
        settingResendTimer.cancel()
        settingResendTimer.start()
        connMgr.addTaskItem(taskItem, clearTask)
    }

    /**
     * 定时器复位
     */
    protected fun settingTimerReset() {
        settingResendTimer.cancel()
        settingTaskItem = null
    }

}
