/*
 * Hands Koin a UserAccountService whose construction is delegated to BluettiRetrofitClient.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.UserAccountService
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserAccountServiceProvider: Function2<Scope, DefinitionParameters, UserAccountService> {
    /**
     * The scope and parameters are ignored, so injection arguments never change which service is
     * returned.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserAccountService {
        return BluettiRetrofitClient.createService(UserAccountService::class.java)
    }
}
