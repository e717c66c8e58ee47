/*
 * Resolves a DeviceGroupModel from the activity's Koin container only when invoked. The qualifier,
 * state, owner and parameters lambdas it was built with go straight to getViewModel.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import net.talritor.bluetticloud.ui.device.data.model.DeviceGroupModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/** DeviceGroupModel provider（getViewModel 懒解析） */
internal class DeviceGroupViewModelFirst(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> DeviceGroupModel {
    /**
     * The owner lambda picks the ViewModelStore that supplies the model. Null qualifier, state or
     * parameters are passed on as null, and nothing is cached here between calls.
     */
    override fun invoke(): DeviceGroupModel =
        activity.getKoin().getViewModel(qualifier, state, owner, DeviceGroupModel::class, parameters)
}
