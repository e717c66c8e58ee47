/*
 * Resolves a UserGuideViewModel from the activity's Koin container each time it is invoked. The
 * qualifier, optional state supplier, owner supplier and optional parameters supplier come from
 * the constructor and go unchanged to Koin's getViewModel. Pairing it with UserGuideViewModelOwner
 * ties the result to that activity.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.os.Bundle

import androidx.activity.ComponentActivity

import net.talritor.bluetticloud.ui.service.data.viewmodel.UserGuideViewModel

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserGuideViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<UserGuideViewModel> {
    override fun invoke() = activity.getKoin().getViewModel(
        qualifier,
        state,
        owner,
        UserGuideViewModel::class,
        parameters
    )
}
