/*
 * A function object that, when invoked, fetches a UserViewModel through Koin's getViewModel on the
 * given activity, passing along the qualifier and the parameter supplier. Its () -> ViewModel
 * shape lets it stand wherever a lazy ViewModel supplier is expected, and each call performs a
 * fresh lookup.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserViewModelFactory(private val activity: ComponentActivity,
                           val qualifier: Qualifier? = null,
                           val state: (() -> Bundle)? = null,
                           val owner: () -> ViewModelOwner,
                           val parameters: (() -> ParametersHolder)? = null) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return activity.getViewModel(qualifier = qualifier, clazz = UserViewModel::class, parameters = parameters)
    }
}
