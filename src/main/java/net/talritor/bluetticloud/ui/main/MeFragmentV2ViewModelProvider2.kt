/*
 * Supplies a ShopViewModelV2 from the fragment's Koin container on each invocation. The stored
 * qualifier, saved-state bundle supplier, owner supplier and parameters supplier are passed
 * through unchanged, and all but the owner may be null.
 */
package net.talritor.bluetticloud.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2

class MeFragmentV2ViewModelProvider2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    /**
     * The owner supplier chooses the ViewModelStore that keeps the instance, so its lifetime
     * follows that owner and not this provider.
     */
    override fun invoke(): ViewModel {
        return fragment.getKoin().getViewModel(
            qualifier,
            state,
            owner,
            ShopViewModelV2::class,
            parameters
        )
    }
}
