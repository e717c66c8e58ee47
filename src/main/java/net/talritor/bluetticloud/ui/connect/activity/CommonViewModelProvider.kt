/*
 * Resolves CommonViewModel through Koin when invoked, giving callers a factory function they can
 * call on demand.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CommonViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CommonViewModel {

    /**
     * Koin looks the model up by class, plus qualifier and parameters when given, and holds it in
     * the activity's ViewModelStore, so later calls reuse that instance.
     */
    override fun invoke(): CommonViewModel = activity.getViewModel(qualifier, CommonViewModel::class, parameters)
}
