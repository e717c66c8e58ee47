/*
 * Koin factory that builds a PartnerViewModel from two resolved dependencies: a PartnerRepository
 * and a PaymentRepository.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.common.repo.PaymentRepository
import net.talritor.bluetticloud.ui.partner.data.repository.PartnerRepository
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PartnerViewModelDefinition : (Scope, DefinitionParameters) -> PartnerViewModel {
    /**
     * Both repositories are resolved unqualified, in constructor order; a missing binding for
     * either makes Koin throw before construction.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PartnerViewModel(
        scope.get<PartnerRepository>(null,null), scope.get<PaymentRepository>(null,null)) }
