/*
 * Provides Koin with a MarketingCenterApiService whose creation is delegated to the shared
 * BluettiRetrofitClient factory.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.MarketingCenterApiService
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MarketingCenterApiServiceProvider: Function2<Scope, DefinitionParameters, MarketingCenterApiService> {
    /**
     * Both arguments are ignored, so callers cannot influence the service through parameters or
     * scope contents.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MarketingCenterApiService {
        return BluettiRetrofitClient.createService(MarketingCenterApiService::class.java)
    }
}
