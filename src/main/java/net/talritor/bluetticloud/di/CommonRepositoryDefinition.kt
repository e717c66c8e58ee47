/*
 * Koin definition function that produces a CommonRepository backed by the CommonApiService
 * resolved from the calling scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.CommonApiService
import net.talritor.bluetticloud.ui.common.repo.CommonRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 公共仓库
 */
internal object CommonRepositoryDefinition :
    Function2<Scope, DefinitionParameters, CommonRepository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CommonRepository {
        // Each call creates a new repository, and the lookup fails if CommonApiService cannot be
        // resolved.
        return CommonRepository(scope.get<CommonApiService>())
    }
}
