/*
 * Koin factory that creates a DeviceAT1PornSettingsViewModel with no dependencies.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.connectv2.viewmodel.DeviceAT1PornSettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Both lambda arguments are ignored, so every call returns a newly constructed instance.
 */
val DeviceAT1PornSettingsViewModelDefinition: Function2<Scope, DefinitionParameters, DeviceAT1PornSettingsViewModel> = { _, _ ->
    DeviceAT1PornSettingsViewModel()
}
