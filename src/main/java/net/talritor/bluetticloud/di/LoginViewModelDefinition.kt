/*
 * Koin factory that builds a LoginViewModel from four repositories, all resolved from the same
 * scope: login, user, shop and community.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.community_v2.repository.CommunityRepository
import net.talritor.bluetticloud.ui.login.repo.LoginRepository
import net.talritor.bluetticloud.ui.login.viewmodel.LoginViewModel
import net.talritor.bluetticloud.ui.settings.viewmodel.repo.UserRepository
import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepositoryV2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Arguments are positional and must follow the constructor order LoginRepository, UserRepository,
 * ShopRepositoryV2, CommunityRepository. If any binding is missing, resolution fails before
 * construction.
 */
val LoginViewModelDefinition: Function2<Scope, DefinitionParameters, LoginViewModel> = { it, _ ->
    LoginViewModel(
        it.get(LoginRepository::class, null, null),
        it.get(UserRepository::class, null, null),
        it.get(ShopRepositoryV2::class, null, null),
        it.get(CommunityRepository::class, null, null)
    )
}
