/*
 * Koin definition function that builds a WikiRepository by resolving the WikiApiService it wraps
 * from the calling scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.WikiApiService
import net.talritor.bluetticloud.ui.service.data.repo.WikiRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Wiki相关仓库
 */
internal object WikiRepositoryDefinition :
    Function2<Scope, DefinitionParameters, WikiRepository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): WikiRepository {
        // A new repository is created on each call, and Koin throws if WikiApiService is unbound.
        return WikiRepository(scope.get<WikiApiService>())
    }
}
