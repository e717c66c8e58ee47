/*
 * Hands Koin a CommonApiService produced by BluettiRetrofitClient when the dependency is resolved.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.CommonApiService
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommonApiServiceProvider: Function2<Scope, DefinitionParameters, CommonApiService> {
    /**
     * Neither argument is read, so the result never depends on other definitions in the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommonApiService {
        return BluettiRetrofitClient.createService(CommonApiService::class.java)
    }
}
