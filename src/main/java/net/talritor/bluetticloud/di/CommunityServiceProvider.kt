/*
 * Lets Koin resolve CommunityService by delegating creation to the shared Retrofit client.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.CommunityService
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommunityServiceProvider: Function2<Scope, DefinitionParameters, CommunityService> {
    /**
     * Ignores both the resolving scope and any parameters passed at injection, always delegating
     * to createService.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommunityService {
        return BluettiRetrofitClient.createService(CommunityService::class.java)
    }
}
