/*
 * Gives Koin a LearnApiService, created on resolution by the shared Retrofit client.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.LearnApiService
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LearnApiServiceProvider: Function2<Scope, DefinitionParameters, LearnApiService> {
    /**
     * Injection parameters and scoped dependencies play no part in building this service.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LearnApiService {
        return BluettiRetrofitClient.createService(LearnApiService::class.java)
    }
}
