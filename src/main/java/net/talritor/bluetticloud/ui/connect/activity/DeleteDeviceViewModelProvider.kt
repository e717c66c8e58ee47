/*
 * Resolves a ViewModel for Koin by calling the activity's getViewModel with the stored qualifier
 * and parameters. It always asks for DeviceGroupModel. The instance therefore lives in the
 * activity's ViewModel store, and every caller on that activity gets the same object until the
 * activity is destroyed.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceGroupModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeleteDeviceViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return activity.getViewModel(qualifier, DeviceGroupModel::class, parameters)
    }
}
