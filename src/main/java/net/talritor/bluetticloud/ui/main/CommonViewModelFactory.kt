/*
 * Each invocation resolves a CommonViewModel from the activity's Koin container and passes on the
 * stored qualifier, the optional state supplier, the owner supplier and the parameters. The
 * instance is kept in the ViewModelStore of whichever owner the supplier returns, so its lifetime
 * follows that owner.
 */
package net.talritor.bluetticloud.ui.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CommonViewModelFactory(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
): Function0<CommonViewModel>{
    override fun invoke(): CommonViewModel {
        return activity.getKoin().getViewModel(
            qualifier, state, owner, CommonViewModel::class, parameters
        )
    }
}
