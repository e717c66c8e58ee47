/*
 * Koin definition function that builds a CertSignRepository by resolving its single
 * CertSignApiService dependency from the calling scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.CertSignApiService
import net.talritor.bluetticloud.ui.device.data.repository.CertSignRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 证书签名相关仓库
 */
internal object CertSignRepositoryDefinition :
    Function2<Scope, DefinitionParameters, CertSignRepository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CertSignRepository {
        // Each invocation constructs a fresh repository, and Koin throws if CertSignApiService has
        // no binding here.
        return CertSignRepository(scope.get<CertSignApiService>())
    }
}
