/*
 * When invoked, resolves a UserGuideViewModel through Koin from the given activity, using the
 * stored qualifier and parameter definition, and hands it back typed only as ViewModel.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import net.talritor.bluetticloud.ui.service.data.viewmodel.UserGuideViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ShopGoodsDetailsViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    /**
     * getViewModel goes through the activity's ViewModelStore, so repeated invokes return the same
     * cached instance.
     */
    override fun invoke(): ViewModel =
        activity.getViewModel(qualifier, UserGuideViewModel::class, parameters)

}
