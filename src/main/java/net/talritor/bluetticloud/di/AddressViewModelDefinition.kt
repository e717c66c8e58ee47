/*
 * Koin factory that builds an AddressViewModel by resolving its one AddressRepo dependency from
 * the calling scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.settings.viewmodel.AddressViewModel
import net.talritor.bluetticloud.ui.settings.viewmodel.repo.AddressRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddressViewModelDefinition : (Scope, DefinitionParameters) -> AddressViewModel {
    /**
     * Ignores the definition parameters and asks for the unqualified AddressRepo; Koin throws if
     * none is registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AddressViewModel(
        scope.get<AddressRepo>(null,null)) }
