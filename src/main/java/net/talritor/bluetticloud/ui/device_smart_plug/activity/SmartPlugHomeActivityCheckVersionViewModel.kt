/*
 * Resolves DeviceVersionModel from the activity's Koin container each time it is invoked. It
 * passes the stored qualifier, state supplier, owner supplier and parameters through unchanged.
 * With an owner such as SmartPlugHomeActivityCheckVersionOwner, the model lives in the activity's
 * view model store, so repeated calls on one activity reuse a single instance.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import net.talritor.bluetticloud.ui.device.data.model.DeviceVersionModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SmartPlugHomeActivityCheckVersionViewModel(private val activity:ComponentActivity,
                                     private val qualifier: Qualifier?, private val state: (()-> Bundle)?, private val owner: ()-> ViewModelOwner, private val parameters: ParametersDefinition?):()->DeviceVersionModel {
    override fun invoke()= activity.getKoin().getViewModel(qualifier, state, owner, DeviceVersionModel::class, parameters)
}
