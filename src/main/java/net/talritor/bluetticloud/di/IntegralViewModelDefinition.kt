/*
 * Koin factory that builds an IntegralViewModel from the IntegralRepository resolved in the given
 * scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.settings.repository.IntegralRepository
import net.talritor.bluetticloud.ui.settings.viewmodel.IntegralViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The lookup passes a null qualifier and null parameters, so the default IntegralRepository
 * binding is used.
 */
val IntegralViewModelDefinition: Function2<Scope, DefinitionParameters, IntegralViewModel> = { it, _ ->
    IntegralViewModel(it.get(IntegralRepository::class, null, null))
}
