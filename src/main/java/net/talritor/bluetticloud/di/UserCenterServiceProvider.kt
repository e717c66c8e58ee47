/*
 * Supplies Koin with a UserCenterService obtained from the shared Retrofit client factory.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.UserCenterService
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserCenterServiceProvider: Function2<Scope, DefinitionParameters, UserCenterService> {
    /**
     * Nothing is read from the scope or parameters, leaving creation entirely to createService.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserCenterService {
        return BluettiRetrofitClient.createService(UserCenterService::class.java)
    }
}
