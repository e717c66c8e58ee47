/*
 * Serves as a () -> ViewModel factory: each invoke asks the fragment's Koin default scope for a
 * DeviceBaseModel, passing on the qualifier, saved-state bundle supplier, owner supplier and
 * parameters it was built with.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * 设备基类ViewModel委托
 */
class DeviceBaseModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    /**
     * The class asked for is always DeviceBaseModel, but the result is typed only as ViewModel, so
     * callers cast it; the owner supplier picks which ViewModelStore holds and reuses the
     * instance.
     */
    override fun invoke(): ViewModel {
        return fragment.getDefaultScope().getViewModel(
            qualifier = qualifier,
            state = state,
            owner = owner,
            clazz = DeviceBaseModel::class,
            parameters = parameters
        )
    }
}
