/*
 * Resolves deleteDevice's second DeviceBaseModel from the activity's Koin container only when
 * invoked. It hands the stored qualifier, state, owner and parameters lambdas to getViewModel as
 * they are.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/** deleteDevice 中 DeviceBaseModel 的 provider（第二个实例，getViewModel 懒解析） */
internal class DeleteDeviceViewModelSecond(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> DeviceBaseModel {
    /**
     * The owner lambda decides which ViewModelStore supplies the model. Null qualifier, state or
     * parameters reach getViewModel as null, so any defaults are applied by Koin rather than here.
     */
    override fun invoke(): DeviceBaseModel =
        activity.getKoin().getViewModel(qualifier, state, owner, DeviceBaseModel::class, parameters)
}
