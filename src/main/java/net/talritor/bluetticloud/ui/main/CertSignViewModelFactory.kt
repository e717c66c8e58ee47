/*
 * Supplies a CertSignViewModel on each call by asking the activity's Koin container for it with
 * the stored qualifier, the optional saved-state supplier, the owner supplier and the parameter
 * definition. The ViewModelStore of the owner that is supplied decides where the instance is kept
 * and how long it lives.
 */
package net.talritor.bluetticloud.ui.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import net.talritor.bluetticloud.ui.device.data.model.CertSignViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CertSignViewModelFactory(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
): Function0<CertSignViewModel>{
    override fun invoke(): CertSignViewModel {
        return activity.getKoin().getViewModel(
            qualifier, state, owner, CertSignViewModel::class, parameters
        )
    }
}
