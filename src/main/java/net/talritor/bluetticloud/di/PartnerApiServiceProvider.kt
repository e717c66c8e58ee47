/*
 * Supplies Koin with a PartnerApiService generated by BluettiRetrofitClient from the interface
 * class.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.PartnerApiService
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PartnerApiServiceProvider: Function2<Scope, DefinitionParameters, PartnerApiService> {
    /**
     * Neither the scope nor injection parameters are consulted, so resolution always reduces to
     * one createService call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PartnerApiService {
        return BluettiRetrofitClient.createService(PartnerApiService::class.java)
    }
}
