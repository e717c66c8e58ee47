/*
 * Waits one second, asks the home activity to check the plug's reported softwareVer, then cancels
 * the coroutine scope it was given, which also stops that scope's other work.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import net.talritor.bluetticloud.ui.device_smart_plug.bean.SmartPlugInfoBean

internal class InitDataVersionCheck(private val activity:SmartPlugHomeActivity, private val bean: SmartPlugInfoBean){
    suspend fun run(ctx:CoroutineScope){
        delay(1000L)
        activity.checkVersion(bean.softwareVer)
        ctx.cancel()
    }
}
