/*
 * Koin definition function that builds a PaymentRepository around the PaymentCenterApiService it
 * resolves from the scope it is invoked with.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.PaymentCenterApiService
import net.talritor.bluetticloud.ui.common.repo.PaymentRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 支付相关仓库
 */
internal object PaymentRepositoryDefinition :
    Function2<Scope, DefinitionParameters, PaymentRepository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PaymentRepository {
        // A new repository is created on each call, and resolution fails if
        // PaymentCenterApiService is unbound.
        return PaymentRepository(scope.get<PaymentCenterApiService>())
    }
}
