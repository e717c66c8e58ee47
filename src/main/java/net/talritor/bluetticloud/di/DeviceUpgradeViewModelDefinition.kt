/*
 * Koin factory that creates a DeviceUpgradeViewModel without dependencies.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.connectv2.viewmodel.DeviceUpgradeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Neither the scope nor the parameters are read, and a new instance is built per call.
 */
val DeviceUpgradeViewModelDefinition: Function2<Scope, DefinitionParameters, DeviceUpgradeViewModel> = { _, _ ->
    DeviceUpgradeViewModel()
}
