/*
 * Resolves a DeviceGroupModel from the activity's Koin container each time it is invoked, and
 * exposes it only as a ViewModel. As in the common-model provider, the optional qualifier, state
 * and parameters pass straight through, and the owner lambda picks the store.
 */
package net.talritor.bluetticloud.ui.device.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceGroupModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import android.os.Bundle

class DeviceGroupViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> ViewModel {
    /**
     * Callers must cast the result to DeviceGroupModel to reach its members.
     */
    override fun invoke(): ViewModel {
        return activity.getKoin().getViewModel(
            qualifier,
            state,
            owner,
            DeviceGroupModel::class,
            parameters
        )
    }

}
