/*
 * Provides Koin with a SmartProductService, built when resolved by the shared Retrofit client.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.SmartProductService
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Shaped as a Function2 over Scope and parameters so it can serve directly as a Koin definition
 * lambda.
 */
internal object SmartProductServiceProvider: Function2<Scope, DefinitionParameters, SmartProductService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SmartProductService {
        return BluettiRetrofitClient.createService(SmartProductService::class.java)
    }
}
