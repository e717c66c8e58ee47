/*
 * Lets Koin resolve MessageNotifyService by delegating its construction to the shared Retrofit
 * client.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.MessageNotifyService
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * As a Function2 of Scope and parameters, this object fits where Koin expects a definition lambda
 * with a Scope receiver.
 */
internal object MessageNotifyServiceProvider: Function2<Scope, DefinitionParameters, MessageNotifyService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MessageNotifyService {
        return BluettiRetrofitClient.createService(MessageNotifyService::class.java)
    }
}
