/*
 * Koin factory that builds an AfterSaleViewModel by resolving its AfterSaleRepository from the
 * scope that requests it.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.service.data.repo.AfterSaleRepository
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AfterSaleViewModelDefinition : (Scope, DefinitionParameters) -> AfterSaleViewModel {
    /**
     * Passing null for the qualifier and parameters fetches the default AfterSaleRepository
     * binding; caller parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AfterSaleViewModel(
        scope.get<AfterSaleRepository>(null,null)) }
