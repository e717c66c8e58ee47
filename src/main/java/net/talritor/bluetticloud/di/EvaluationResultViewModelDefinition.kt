/*
 * Koin factory that creates an EvaluationResultViewModel, resolving its TradeInRepository from the
 * scope that asks for it.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.trade_in.data.repository.TradeInRepository
import net.talritor.bluetticloud.ui.trade_in.data.viewmodel.EvaluationResultViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EvaluationResultViewModelDefinition : (Scope, DefinitionParameters) -> EvaluationResultViewModel {
    /**
     * The supplied parameters are ignored; only the unqualified TradeInRepository binding is
     * resolved, and resolution fails if none exists.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = EvaluationResultViewModel(
        scope.get<TradeInRepository>(null,null)) }
