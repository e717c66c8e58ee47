/*
 * Builds a FirmwareDownloadViewModel on demand from Koin, scoped to the given activity. Each call
 * to the instance looks up the view model by class, using the stored qualifier and parameters.
 */
package net.talritor.bluetticloud.ui.connect.activity

import androidx.activity.ComponentActivity
import net.talritor.bluetticloud.ui.device.data.model.FirmwareDownloadViewModel
import org.koin.androidx.viewmodel.ViewModelOwnerDefinition
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.scope.BundleDefinition
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * This implements the zero-argument function type, so it can be passed wherever a () ->
 * FirmwareDownloadViewModel provider is expected.
 */
class DeviceUpgradeFirmwareProvider4(
        private val activity: ComponentActivity,
        private val qualifier: Qualifier?,
        private val state: BundleDefinition?,
        private val owner: ViewModelOwnerDefinition,
        private val parameters: ParametersDefinition?,
) : () -> FirmwareDownloadViewModel {
    override fun invoke(): FirmwareDownloadViewModel {
        return activity.getViewModel(qualifier, FirmwareDownloadViewModel::class, parameters)
    }
}
