/*
 * Creates the shop ViewModel through Koin for an activity, using the given qualifier, saved-state
 * bundle, owner and parameters.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * @suppress
 */
class ShopViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The return type narrows the declared ViewModel to ShopViewModelV2. Each call goes through
     * Koin, which keeps the instance in the owner's ViewModel store.
     */
    override fun invoke(): ShopViewModelV2 = activity.getKoin().getViewModel(
        qualifier = qualifier,
        state = state,
        owner = owner,
        clazz = ShopViewModelV2::class,
        parameters = parameters
    )
}
