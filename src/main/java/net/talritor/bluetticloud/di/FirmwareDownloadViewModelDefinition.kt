/*
 * Koin factory that builds a FirmwareDownloadViewModel from the FirmwareDownloadRepository
 * resolved in the given scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.device.data.model.FirmwareDownloadViewModel
import net.talritor.bluetticloud.ui.device.data.repository.FirmwareDownloadRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The repository comes from the default, unqualified binding, and any injection-time parameters
 * are dropped.
 */
val FirmwareDownloadViewModelDefinition: Function2<Scope, DefinitionParameters, FirmwareDownloadViewModel> = { it, _ ->
    FirmwareDownloadViewModel(it.get(FirmwareDownloadRepository::class, null, null))
}
