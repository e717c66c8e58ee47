/*
 * Koin factory that builds a DeviceAboutViewModel from the DeviceBaseRepository resolved in the
 * given scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.device.data.model.DeviceAboutViewModel
import net.talritor.bluetticloud.ui.device.data.repository.DeviceBaseRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Uses the unqualified repository binding and ignores definition parameters. Resolution fails if
 * no such binding is registered.
 */
val DeviceAboutViewModelDefinition: Function2<Scope, DefinitionParameters, DeviceAboutViewModel> = { it, _ ->
    DeviceAboutViewModel(it.get(DeviceBaseRepository::class, null, null))
}
