/*
 * Koin definition function that builds a TradeInRepository. Its only dependency is a
 * MarketingCenterApiService resolved from the calling scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.MarketingCenterApiService
import net.talritor.bluetticloud.ui.trade_in.data.repository.TradeInRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 旧机抵款相关仓库
 */
internal object TradeInRepositoryDefinition :
    Function2<Scope, DefinitionParameters, TradeInRepository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): TradeInRepository {
        // Each call creates a new repository, and Koin throws at this lookup if
        // MarketingCenterApiService is not bound.
        return TradeInRepository(scope.get<MarketingCenterApiService>())
    }
}
