/*
 * Koin definition function that builds an AfterSaleRepository from the AfterSaleApiService it
 * resolves from the scope it is invoked with.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.AfterSaleApiService
import net.talritor.bluetticloud.ui.service.data.repo.AfterSaleRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 售后相关仓库
 */
internal object AfterSaleRepositoryDefinition :
    Function2<Scope, DefinitionParameters, AfterSaleRepository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AfterSaleRepository {
        // A new repository is constructed on each invocation, and resolution fails if
        // AfterSaleApiService is not bound.
        return AfterSaleRepository(scope.get<AfterSaleApiService>())
    }
}
