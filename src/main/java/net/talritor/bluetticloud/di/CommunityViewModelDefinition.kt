/*
 * Koin factory that builds a CommunityViewModel from two repositories, CommunityRepository and
 * UserAccountRepository, both resolved from the same scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.community_v2.repository.CommunityRepository
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityViewModel
import net.talritor.bluetticloud.ui.login.repo.UserAccountRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Argument order must match the constructor: the community repository first, then the user account
 * repository. Neither lookup uses a qualifier.
 */
val CommunityViewModelDefinition: Function2<Scope, DefinitionParameters, CommunityViewModel> = { scope, _ ->
    CommunityViewModel(
        scope.get(CommunityRepository::class, null, null),
        scope.get(UserAccountRepository::class, null, null)
    )
}
