/*
 * Gives the Koin container a CertSignApiService obtained from the shared Retrofit client factory.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.CertSignApiService
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The Function2 shape matches a Koin definition lambda with a Scope receiver, so this object can
 * be registered directly.
 */
internal object CertSignApiServiceProvider:Function2<Scope, DefinitionParameters,CertSignApiService >{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CertSignApiService {
        return BluettiRetrofitClient.createService(CertSignApiService::class.java)
    }

}
