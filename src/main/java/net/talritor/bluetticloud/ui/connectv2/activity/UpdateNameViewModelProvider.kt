/*
 * Supplier that resolves a DeviceBaseModel from Koin for the captured activity, passing through
 * the optional qualifier, state supplier, owner supplier and parameters; the result is typed as
 * ViewModel, so callers must cast it to use model members.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel

internal class UpdateNameViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return activity.getViewModel(qualifier, state, owner, DeviceBaseModel::class, parameters)
    }
}
