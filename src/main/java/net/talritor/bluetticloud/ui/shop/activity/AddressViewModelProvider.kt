/*
 * Supplies the address view model on demand: each call asks Koin to fetch or create an
 * AddressViewModel scoped to the given store owner.
 */
package net.talritor.bluetticloud.ui.shop.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import net.talritor.bluetticloud.ui.settings.viewmodel.AddressViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AddressViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The qualifier and parameters pass straight through to Koin, and either may be null.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel<AddressViewModel>(qualifier, parameters)
}
