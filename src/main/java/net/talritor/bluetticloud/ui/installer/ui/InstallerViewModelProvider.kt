/*
 * Each call fetches the InstallerViewModel from Koin, handing getViewModel the activity and the
 * stored qualifier, state, owner and parameter suppliers. The owner supplier picks the store that
 * holds the instance; an InstallerViewModelOwner on the same activity scopes it to that activity.
 */
package net.talritor.bluetticloud.ui.installer.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import net.talritor.bluetticloud.ui.installer.vm.InstallerViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * InstallerViewModel 提供者
 */
class InstallerViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<InstallerViewModel> {
    override fun invoke(): InstallerViewModel {
        return activity.getViewModel(qualifier, state, owner, InstallerViewModel::class, parameters)
    }
}
