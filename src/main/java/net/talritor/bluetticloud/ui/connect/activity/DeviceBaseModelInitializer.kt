/*
 * Function object that, when invoked, asks Koin for the DeviceBaseModel view model tied to the
 * given ViewModelStoreOwner, passing along the optional qualifier and parameters.
 */
package net.talritor.bluetticloud.ui.connect.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class DeviceBaseModelInitializer(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?): () -> ViewModel {
    override fun invoke(): ViewModel {
        // The instance is kept in the owner's ViewModelStore, so repeated calls on the same owner
        // return the same model.
        return owner.getViewModel(qualifier, DeviceBaseModel::class, parameters)
    }
}
