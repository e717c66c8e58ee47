/*
 * Koin factory that creates a DeviceBindConfigurationViewModel, which takes no constructor
 * dependencies.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.device.data.model.DeviceBindConfigurationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Scope and parameters are unused, and each invocation constructs a new instance.
 */
val DeviceBindConfigurationViewModelDefinition: Function2<Scope, DefinitionParameters, DeviceBindConfigurationViewModel> = { _, _ ->
    DeviceBindConfigurationViewModel()
}
