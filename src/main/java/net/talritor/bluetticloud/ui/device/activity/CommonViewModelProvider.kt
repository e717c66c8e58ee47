/*
 * Resolves a CommonViewModel through the activity's Koin container. It is packaged as a
 * no-argument function, so the lookup waits until invoke. The qualifier, state and parameter
 * lambdas are optional and are passed through unchanged.
 */
package net.talritor.bluetticloud.ui.device.activity

import androidx.activity.ComponentActivity
import android.os.Bundle
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class CommonViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> CommonViewModel {
    override fun invoke(): CommonViewModel {
        // The owner lambda picks the ViewModelStore, so repeated calls against the same store
        // return the existing instance.
        return activity.getKoin().getViewModel(
            qualifier,
            state,
            owner,
            CommonViewModel::class,
            parameters
        )
    }

}
