/*
 * Provides Koin with a WikiApiService created through BluettiRetrofitClient from the interface
 * class.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.WikiApiService
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WikiApiServiceProvider: Function2<Scope, DefinitionParameters, WikiApiService> {
    /**
     * Scope and parameters go unread, so each resolution simply delegates to createService.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WikiApiService {
        return BluettiRetrofitClient.createService(WikiApiService::class.java)
    }
}
