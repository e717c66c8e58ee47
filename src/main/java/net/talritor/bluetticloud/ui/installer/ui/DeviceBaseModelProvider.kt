/*
 * Each call resolves a DeviceBaseModel through Koin's getViewModel on the activity, passing along
 * the stored qualifier, state, owner and parameter suppliers unchanged. The owner supplier picks
 * the ViewModelStore, so an activity-scoped owner such as ActivityViewModelOwner makes repeated
 * calls reach the instance kept for that activity.
 */
package net.talritor.bluetticloud.ui.installer.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * DeviceBaseModel 提供者
 */
class DeviceBaseModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DeviceBaseModel> {
    override fun invoke(): DeviceBaseModel =
        activity.getViewModel(qualifier, state, owner, DeviceBaseModel::class, parameters)
}
