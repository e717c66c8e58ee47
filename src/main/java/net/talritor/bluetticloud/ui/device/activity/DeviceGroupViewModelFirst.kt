package net.talritor.bluetticloud.ui.device.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import net.talritor.bluetticloud.ui.device.data.model.DeviceGroupModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** DeviceGroupModel provider（getViewModel 懒解析） */
internal class DeviceGroupViewModelFirst(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DeviceGroupModel {
    /**
     * Looked up on each call. With the same qualifier and owner, the activity's store returns the
     * DeviceGroupModel it already holds.
     */
    override fun invoke(): DeviceGroupModel =
        activity.getViewModel(qualifier, state, owner, DeviceGroupModel::class, parameters)
}
