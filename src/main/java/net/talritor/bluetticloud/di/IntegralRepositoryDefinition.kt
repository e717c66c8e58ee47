/*
 * Koin definition function that builds an IntegralRepository from the IntegralApiService resolved
 * from the calling scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.IntegralApiService
import net.talritor.bluetticloud.ui.settings.repository.IntegralRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 积分相关仓库
 */
internal object IntegralRepositoryDefinition :
    Function2<Scope, DefinitionParameters, IntegralRepository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): IntegralRepository {
        // Each call constructs a new repository, and Koin throws if no IntegralApiService is bound
        // here.
        return IntegralRepository(scope.get<IntegralApiService>())
    }
}
