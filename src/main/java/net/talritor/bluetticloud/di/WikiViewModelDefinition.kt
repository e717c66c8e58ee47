/*
 * Koin factory that builds a WikiViewModel, resolving its WikiRepository from the scope it is
 * invoked with.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.service.data.repo.WikiRepository
import net.talritor.bluetticloud.ui.service.data.viewmodel.WikiViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WikiViewModelDefinition : (Scope, DefinitionParameters) -> WikiViewModel {
    /**
     * Resolves only the unqualified WikiRepository binding; the passed definition parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = WikiViewModel(
        scope.get<WikiRepository>(null,null)) }
