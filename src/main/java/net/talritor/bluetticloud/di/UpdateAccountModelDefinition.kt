/*
 * Koin factory that builds an UpdateAccountModel backed by the UserAccountRepository resolved from
 * the calling scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.login.repo.UserAccountRepository
import net.talritor.bluetticloud.ui.settings.viewmodel.UpdateAccountModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateAccountModelDefinition : (Scope, DefinitionParameters) -> UpdateAccountModel {
    /**
     * Fetches the unqualified UserAccountRepository binding; the definition parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UpdateAccountModel(
        scope.get<UserAccountRepository>(null,null)) }
