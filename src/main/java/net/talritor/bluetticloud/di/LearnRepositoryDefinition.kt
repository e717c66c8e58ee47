/*
 * Koin definition function that builds a LearnRepository from two services resolved from the
 * calling scope, a LearnApiService and a FileApiService.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.FileApiService
import net.talritor.bluetticloud.data.api.LearnApiService
import net.talritor.bluetticloud.ui.common.repo.LearnRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 学习相关仓库
 */
internal object LearnRepositoryDefinition :
    Function2<Scope, DefinitionParameters, LearnRepository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): LearnRepository {
        // The arguments are positional: the LearnApiService goes first and the FileApiService
        // second. Koin throws if either one cannot be resolved.
        return LearnRepository(scope.get<LearnApiService>(), scope.get<FileApiService>())
    }
}
