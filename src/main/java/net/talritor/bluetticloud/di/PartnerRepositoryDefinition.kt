/*
 * Koin definition function that builds a PartnerRepository by resolving its PartnerApiService
 * dependency from the calling scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.PartnerApiService
import net.talritor.bluetticloud.ui.partner.data.repository.PartnerRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 合作伙伴相关仓库
 */
internal object PartnerRepositoryDefinition :
    Function2<Scope, DefinitionParameters, PartnerRepository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PartnerRepository {
        // Each invocation constructs a fresh repository, and Koin throws if PartnerApiService has
        // no binding.
        return PartnerRepository(scope.get<PartnerApiService>())
    }
}
