/*
 * Supplies Koin with an IntegralApiService that BluettiRetrofitClient creates from the interface
 * class.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.IntegralApiService
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IntegralApiServiceProvider: Function2<Scope, DefinitionParameters, IntegralApiService> {
    /**
     * The scope and parameters are unused, so every resolution goes straight to createService.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IntegralApiService {
        return BluettiRetrofitClient.createService(IntegralApiService::class.java)
    }
}
