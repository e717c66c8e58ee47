/*
 * Registers how Koin obtains an InstallerApiService, building it via the shared Retrofit client.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.InstallerApiService
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implementing Function2 lets this object stand in for a Koin definition lambda whose receiver is
 * the Scope.
 */
internal object InstallerApiServiceProvider: Function2<Scope, DefinitionParameters, InstallerApiService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InstallerApiService {
        return BluettiRetrofitClient.createService(InstallerApiService::class.java)
    }
}
