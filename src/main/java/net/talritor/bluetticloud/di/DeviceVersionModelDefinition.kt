/*
 * Koin factory that builds a DeviceVersionModel from the DeviceVersionRepository resolved in the
 * given scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.device.data.model.DeviceVersionModel
import net.talritor.bluetticloud.ui.device.data.repository.DeviceVersionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The null qualifier selects the default repository binding, and parameters passed at injection
 * are discarded.
 */
val DeviceVersionModelDefinition: Function2<Scope, DefinitionParameters, DeviceVersionModel> = { it, _ ->
    DeviceVersionModel(it.get(DeviceVersionRepository::class, null, null))
}
