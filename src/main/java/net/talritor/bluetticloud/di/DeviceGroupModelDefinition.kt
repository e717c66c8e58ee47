/*
 * Koin factory that builds a DeviceGroupModel from the DeviceGroupRepository resolved in the given
 * scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.device.data.model.DeviceGroupModel
import net.talritor.bluetticloud.ui.device.data.repository.DeviceGroupRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The repository is looked up without a qualifier, and definition parameters are ignored.
 */
val DeviceGroupModelDefinition: Function2<Scope, DefinitionParameters, DeviceGroupModel> = { it, _ ->
    DeviceGroupModel(it.get(DeviceGroupRepository::class, null, null))
}
