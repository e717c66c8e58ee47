/*
 * Provides FileApiService to Koin by asking the shared Retrofit client to create it.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.FileApiService
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FileApiServiceProvider: Function2<Scope, DefinitionParameters, FileApiService> {
    /**
     * Parameters supplied at injection are discarded, and nothing is looked up from the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FileApiService {
        return BluettiRetrofitClient.createService(FileApiService::class.java)
    }
}
