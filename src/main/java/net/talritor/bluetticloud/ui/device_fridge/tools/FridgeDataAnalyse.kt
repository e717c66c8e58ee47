/*
 * Rebuilds fridge status reports that arrive over BLE split across several notifications, parses
 * each complete one and posts the result on LiveEventBus. Partial text lives in one shared buffer,
 * so chunks must be fed in arrival order. A chunk starting with "/S" begins a new report, and a
 * trailing newline ends it.
 */
package net.talritor.bluetticloud.ui.device_fridge.tools

import android.util.Log

import com.jeremyliao.liveeventbus.LiveEventBus

object FridgeDataAnalyse {

    private const val TAG = "FridgeDataAnalyse"

    private val dataResult by lazy { StringBuilder() }

    fun dataChange(dataBytes: ByteArray) {
        val dataStr = String(dataBytes)
        Log.i("FridgeDataAnalyse", "characteristicChange: $dataStr")
        // 一条数据可能分多次收到，例如
        // 第一次收到  /S0,10,6,1,-5,5,-5,0,1,10,0,10,13,0,3,2
        // 第二次收到  22,1,12,36,-1,0,0,1,0,0,0\n
        if (dataStr.startsWith("/S")) { //是一条全新的数据上报 先清空之前的
            dataResult.clear()
            if (dataStr.endsWith("\n")) { //全状态数据上报，以回车换行结尾 收到这个开头结尾了 就直接处理
                dataHandle(dataStr.removeSuffix("\n"))
            } else {
                dataResult.append(dataStr)
            }
        } else {
            // A chunk that arrives while the buffer is empty is dropped, for example a tail whose
            // "/S" head was never received.
            if (dataResult.isNotEmpty()) {//不是正常手机APP需要的开头字符 判断之前有没有数据，如果有就拼接到一起
                // Chunks are joined with no separator, so a number cut between two packets is
                // rebuilt whole.
                dataResult.append(dataStr)
                if (dataStr.endsWith("\n")) { //全状态数据上报，以回车换行结尾
                    val fullDataStr = dataResult.toString()
                    dataHandle(fullDataStr.removeSuffix("\n"))
                    dataResult.clear()
                }
            }
        }
    }

    //处理全状态数据上报，只接受 26 或 27 个字段的数据
    private fun dataHandle(dataStr: String) {
        val splitList = dataStr.split(",")
        // The first chunk in the sample holds 16 fields and the second holds 11. They share one
        // merged field, which gives 26.
        if (splitList.size == 26 || splitList.size == 27) {
            Log.d(TAG, "全状态数据上报==$dataStr")
            val fridgeMainDataBean = FridgeProtocolParser.parseMainStatusData(dataStr)
            //把数据通过 LiveEventBus 分发
            LiveEventBus.get<Any>(FridgeConfig.ACTION_MAIN_DATA).post(fridgeMainDataBean)
        } else {
            Log.e(TAG, "未解析的数据上报==$dataStr")
        }
    }
}
