/*
 * Koin definition function that builds an AddressRepo around the UserCenterService it resolves
 * from the calling scope. UserRepositoryDefinition resolves the same service type.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.UserCenterService
import net.talritor.bluetticloud.ui.settings.viewmodel.repo.AddressRepo

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 地址相关仓库
 */
internal object AddressRepoDefinition :
    Function2<Scope, DefinitionParameters, AddressRepo> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AddressRepo {
        // Koin throws at this call if no UserCenterService can be resolved from this scope.
        return AddressRepo(scope.get<UserCenterService>())
    }
}
