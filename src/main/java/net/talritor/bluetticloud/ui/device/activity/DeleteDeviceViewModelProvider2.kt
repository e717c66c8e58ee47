/*
 * Same lookup as the first provider: when invoked, it asks the activity's Koin container for a
 * DeviceBaseModel. It forwards the stored qualifier, optional Bundle supplier, ViewModelOwner
 * supplier and optional parameters supplier.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Second view model provider lambda in DeviceListActivity.deleteDevice
internal class DeleteDeviceViewModelProvider2(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {
    /**
     * Null qualifier, state or parameters reach getViewModel unchanged, and the owner lambda is
     * passed uncalled for Koin to use.
     */
    override fun invoke(): ViewModel = activity.getKoin().getViewModel(qualifier, state, owner, DeviceBaseModel::class, parameters)
}
