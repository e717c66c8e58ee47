/*
 * Koin factory that builds a DeviceBaseModel, which shares the DeviceBaseRepository type with
 * DeviceAboutViewModel.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.data.repository.DeviceBaseRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The lookup uses no qualifier or parameters, and injection-time parameters are discarded.
 */
val DeviceBaseModelDefinition: Function2<Scope, DefinitionParameters, DeviceBaseModel> = { it, _ ->
    DeviceBaseModel(it.get(DeviceBaseRepository::class, null, null))
}
