/*
 * Koin factory that creates a ForgotPwViewModel backed by the UserAccountRepository resolved from
 * the requesting scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.login.repo.UserAccountRepository
import net.talritor.bluetticloud.ui.login.viewmodel.ForgotPwViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ForgotPwViewModelDefinition : (Scope, DefinitionParameters) -> ForgotPwViewModel {
    /**
     * Takes the default, unqualified UserAccountRepository binding; caller parameters play no
     * part.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ForgotPwViewModel(
        scope.get<UserAccountRepository>(null,null)) }
