/*
 * Koin definition function that builds a UserAccountRepository from two services resolved from the
 * calling scope, a UserAccountService and a MessageNotifyService.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.MessageNotifyService
import net.talritor.bluetticloud.data.api.UserAccountService
import net.talritor.bluetticloud.ui.login.repo.UserAccountRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 用户账号相关仓库
 */
internal object UserAccountRepositoryDefinition :
    Function2<Scope, DefinitionParameters, UserAccountRepository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserAccountRepository {
        // The arguments are positional: the account service goes first and the message notify
        // service second. Koin throws if either one is unresolvable.
        return UserAccountRepository(scope.get<UserAccountService>(), scope.get<MessageNotifyService>())
    }
}
