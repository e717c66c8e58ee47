/*
 * Gives the Koin container a PaymentCenterApiService created through the shared Retrofit client
 * factory.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.PaymentCenterApiService
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentCenterApiServiceProvider: Function2<Scope, DefinitionParameters, PaymentCenterApiService> {
    /**
     * Arguments passed by Koin are unused, so no other definitions or injection parameters shape
     * the returned service.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentCenterApiService {
        return BluettiRetrofitClient.createService(PaymentCenterApiService::class.java)
    }
}
