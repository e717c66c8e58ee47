/*
 * Koin factory that builds a UserViewModel, resolving both a UserRepository and a CommonRepository
 * from the requesting scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.common.repo.CommonRepository
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.ui.settings.viewmodel.repo.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserViewModelDefinition : (Scope, DefinitionParameters) -> UserViewModel {
    /**
     * Each repository comes from its unqualified binding, UserRepository first; if either is
     * unregistered Koin throws and no view model is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UserViewModel(
        scope.get<UserRepository>(null,null), scope.get<CommonRepository>(null,null)) }
