/*
 * Koin definition function that builds a CommunityV3Repository. It resolves the same
 * CommunityService type that CommunityRepositoryDefinition hands to the older repository.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.CommunityService
import net.talritor.bluetticloud.ui.community_v3.data.repository.CommunityV3Repository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 社区V3相关仓库
 */
internal object CommunityV3RepositoryDefinition :
    Function2<Scope, DefinitionParameters, CommunityV3Repository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CommunityV3Repository {
        // Each call constructs a fresh repository, and resolution fails if no CommunityService is
        // bound in this scope.
        return CommunityV3Repository(scope.get<CommunityService>())
    }
}
