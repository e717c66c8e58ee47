/*
 * Resolves a CommonViewModel from the activity's Koin container each time it is invoked. The
 * qualifier, optional state supplier, owner supplier and optional parameters supplier are all
 * given at construction and forwarded unchanged to Koin's getViewModel. Pairing it with
 * CommonViewModelOwner ties the result to that activity.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.os.Bundle

import androidx.activity.ComponentActivity

import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CommonViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<CommonViewModel> {
    /**
     * Null qualifier, state or parameters are passed through as they are, leaving those choices to
     * Koin.
     */
    override fun invoke() = activity.getKoin().getViewModel(
        qualifier,
        state,
        owner,
        CommonViewModel::class,
        parameters
    )
}
