/*
 * Koin factory that creates an InstallerViewModel, resolving its InstallerRepository from the
 * scope it is invoked with.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.installer.repo.InstallerRepository
import net.talritor.bluetticloud.ui.installer.vm.InstallerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InstallerViewModelDefinition : (Scope, DefinitionParameters) -> InstallerViewModel {
    /**
     * Resolves the unqualified InstallerRepository binding and ignores the caller's definition
     * parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = InstallerViewModel(
        scope.get<InstallerRepository>(null,null)) }
