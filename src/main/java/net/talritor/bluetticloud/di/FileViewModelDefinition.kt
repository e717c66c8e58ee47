/*
 * Koin factory that builds a FileViewModel from the FileRepository resolved in the given scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.common.repo.FileRepository
import net.talritor.bluetticloud.ui.common.viewmodel.FileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Only the unqualified FileRepository binding is consulted, and definition parameters are ignored.
 */
val FileViewModelDefinition: Function2<Scope, DefinitionParameters, FileViewModel> = { it, _ ->
    FileViewModel(it.get(FileRepository::class, null, null))
}
