/*
 * Resolves ShopViewModelV2 from the activity's Koin container each time it is invoked, forwarding
 * the qualifier and the state, owner and parameter suppliers fixed at construction.
 */
package net.talritor.bluetticloud.ui.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Because it implements () -> ViewModel, an instance can be passed wherever a no-argument view
 * model supplier is expected.
 */
internal class ShopViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The suppliers are forwarded uncalled, and the result is typed only as ViewModel, so
        // callers must cast it.
        return activity.getKoin().getViewModel(
            qualifier = qualifier,
            state = state,
            owner = owner,
            clazz = ShopViewModelV2::class,
            parameters = parameters
        )
    }
}
