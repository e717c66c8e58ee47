/*
 * Koin definition function that builds an InstallerRepository by pulling its InstallerApiService
 * dependency out of the scope it runs in.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.InstallerApiService
import net.talritor.bluetticloud.ui.installer.repo.InstallerRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 安装商相关仓库
 */
internal object InstallerRepositoryDefinition :
    Function2<Scope, DefinitionParameters, InstallerRepository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): InstallerRepository {
        // Each invocation constructs a fresh repository, and the lookup fails if
        // InstallerApiService cannot be resolved.
        return InstallerRepository(scope.get<InstallerApiService>())
    }
}
