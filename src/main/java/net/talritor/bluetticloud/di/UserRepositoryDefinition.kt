/*
 * Koin definition function that builds a UserRepository around a UserCenterService.
 * AddressRepoDefinition resolves the same service type.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.UserCenterService
import net.talritor.bluetticloud.ui.settings.viewmodel.repo.UserRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 用户中心相关仓库
 */
internal object UserRepositoryDefinition :
    Function2<Scope, DefinitionParameters, UserRepository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserRepository {
        // Each invocation constructs a fresh repository, and resolution fails if UserCenterService
        // cannot be found.
        return UserRepository(scope.get<UserCenterService>())
    }
}
