/*
 * Koin factory that builds a ShopCheckoutViewModel from the ShopRepositoryV2 and PaymentRepository
 * resolved in the given scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.common.repo.PaymentRepository
import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepositoryV2
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopCheckoutViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The shop repository is passed first and the payment repository second, matching the constructor.
 * Definition parameters are ignored.
 */
val ShopCheckoutViewModelDefinition: Function2<Scope, DefinitionParameters, ShopCheckoutViewModel> = { it, _ ->
    ShopCheckoutViewModel(
        it.get(ShopRepositoryV2::class, null, null),
        it.get(PaymentRepository::class, null, null)
    )
}
