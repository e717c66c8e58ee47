/*
 * Resolves DeviceBaseModel from the activity's default Koin scope when invoked, acting as a
 * factory function for that model.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeviceBaseModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DeviceBaseModel {

    /**
     * This provider passes state and owner to getViewModel as well, so the store that keeps the
     * model comes from the owner function's result, not straight from the activity.
     */
    override fun invoke(): DeviceBaseModel = activity.getDefaultScope().getViewModel(qualifier, state, owner, DeviceBaseModel::class, parameters)
}
