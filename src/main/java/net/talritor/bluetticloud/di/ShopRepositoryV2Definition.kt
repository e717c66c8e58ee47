/*
 * Koin definition function that builds a ShopRepositoryV2 from the ShopApiServiceV2 resolved from
 * the calling scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.ShopApiServiceV2
import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepositoryV2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 商城相关仓库v2
 */
internal object ShopRepositoryV2Definition : Function2<Scope, DefinitionParameters, ShopRepositoryV2> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ShopRepositoryV2 {
        // Each invocation constructs a fresh repository, and Koin throws if ShopApiServiceV2
        // cannot be resolved in this scope.
        return ShopRepositoryV2(scope.get<ShopApiServiceV2>())
    }
}
