/*
 * Supplies Koin with an AfterSaleApiService built through the shared BluettiRetrofitClient
 * factory.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.AfterSaleApiService
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AfterSaleApiServiceProvider: Function2<Scope, DefinitionParameters, AfterSaleApiService> {
    /**
     * Scope and parameters go unused, so injection-time arguments cannot change the service
     * returned.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AfterSaleApiService {
        return BluettiRetrofitClient.createService(AfterSaleApiService::class.java)
    }
}
