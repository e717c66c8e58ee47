/*
 * Koin definition function that builds a CommunityRepository from a CommunityService.
 * CommunityV3RepositoryDefinition resolves the same service type for its repository.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.CommunityService
import net.talritor.bluetticloud.ui.community_v2.repository.CommunityRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 社区相关仓库
 */
internal object CommunityRepositoryDefinition :
    Function2<Scope, DefinitionParameters, CommunityRepository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CommunityRepository {
        // Each invocation constructs a new repository, and Koin throws if CommunityService is not
        // resolvable.
        return CommunityRepository(scope.get<CommunityService>())
    }
}
