/*
 * Adapts a plain function into a LiveData Observer, forwarding each changed value, including null.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

import androidx.lifecycle.Observer

internal class SmartPlugHomeActivitySamObserver(private val function:(Any?)->Unit):Observer<Any?> {
    override fun onChanged(value:Any?){
        function.invoke(value)
    }
}
