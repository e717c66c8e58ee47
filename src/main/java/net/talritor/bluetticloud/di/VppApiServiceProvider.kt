/*
 * Lets Koin resolve VppApiService by asking the shared Retrofit client to build it.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.VppApiService
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VppApiServiceProvider: Function2<Scope, DefinitionParameters, VppApiService> {
    /**
     * Both arguments are unused, so injection parameters have no effect on the returned service.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VppApiService {
        return BluettiRetrofitClient.createService(VppApiService::class.java)
    }
}
