/*
 * Resolves DeviceBaseModel from the activity's Koin container whenever it is invoked, handing over
 * the stored qualifier, state supplier, owner supplier and parameters as they are. Paired with
 * SmartPlugHomeActivityLastAliveOwner, the model is held in the activity's view model store, so
 * one instance serves every call for that activity.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SmartPlugHomeActivityLastAliveDeviceViewModel(private val activity:ComponentActivity,
                                      private val qualifier: Qualifier?, private val state: (()-> Bundle)?, private val owner: ()-> ViewModelOwner, private val parameters: ParametersDefinition?):() -> DeviceBaseModel {
    override fun invoke()= activity.getKoin().getViewModel(qualifier, state, owner, DeviceBaseModel::class, parameters)
}
