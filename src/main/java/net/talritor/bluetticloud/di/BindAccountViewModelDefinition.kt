/*
 * Builds a BindAccountViewModel for Koin, filling both constructor arguments through get() lookups
 * in the calling scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.login.viewmodel.BindAccountViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val bindAccountViewModelDefinition: Scope.(params: DefinitionParameters) -> BindAccountViewModel =
    {
        BindAccountViewModel(get(), get())
    }
