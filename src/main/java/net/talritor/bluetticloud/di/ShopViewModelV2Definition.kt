/*
 * Koin factory that builds a ShopViewModelV2 from the ShopRepositoryV2 resolved in the given
 * scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepositoryV2
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The same unqualified ShopRepositoryV2 binding also feeds the checkout and login factories.
 */
val ShopViewModelV2Definition: Function2<Scope, DefinitionParameters, ShopViewModelV2> = { it, _ ->
    ShopViewModelV2(it.get(ShopRepositoryV2::class, null, null))
}
