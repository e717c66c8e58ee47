/*
 * Koin factory that builds a TradeInRecycleOrderViewModel from a TradeInRepository and a
 * PaymentRepository, both resolved from the requesting scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.common.repo.PaymentRepository
import net.talritor.bluetticloud.ui.trade_in.data.repository.TradeInRepository
import net.talritor.bluetticloud.ui.trade_in.data.viewmodel.TradeInRecycleOrderViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TradeInRecycleOrderViewModelDefinition : (Scope, DefinitionParameters) -> TradeInRecycleOrderViewModel {
    /**
     * Resolves the trade-in repository first, then payment, both unqualified; the caller's
     * parameters are ignored and a missing binding aborts construction.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = TradeInRecycleOrderViewModel(
        scope.get<TradeInRepository>(null,null), scope.get<PaymentRepository>(null,null)) }
