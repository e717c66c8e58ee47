/*
 * Wraps a Koin view model lookup in a zero-argument function, so that resolving DeviceBaseModel
 * for the given activity is put off until the function is invoked rather than done at
 * construction.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Lambda
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the activity's [DeviceBaseModel] through Koin.
 */
class DeviceBaseModelViewModelLambda(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<ViewModel>(0), Function0<ViewModel> {
    /**
     * Hands the qualifier and optional parameter supplier to Koin's getViewModel on the activity;
     * the result is typed only as ViewModel, so callers must cast it to DeviceBaseModel.
     */
    override fun invoke(): ViewModel = activity.getViewModel(qualifier, DeviceBaseModel::class, parameters)
}
