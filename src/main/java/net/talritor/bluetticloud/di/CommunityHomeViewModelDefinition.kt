/*
 * Koin factory that builds a CommunityHomeViewModel, resolving its CommunityRepository from the
 * scope passed in.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.community_v2.repository.CommunityRepository
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityHomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The second lambda argument is ignored, so parameters given at injection time have no effect on
 * construction.
 */
val CommunityHomeViewModelDefinition: Function2<Scope, DefinitionParameters, CommunityHomeViewModel> = { scope, _ ->
    CommunityHomeViewModel(scope.get(CommunityRepository::class, null, null))
}
