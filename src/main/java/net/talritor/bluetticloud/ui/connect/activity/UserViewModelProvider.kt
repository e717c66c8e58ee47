/*
 * Resolves UserViewModel through Koin when invoked, so callers can obtain the user model lazily
 * via a plain function.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserViewModel {

    /**
     * Lookup uses the class together with qualifier and parameters when given; the instance lives
     * in the activity's ViewModelStore, so repeat calls return it.
     */
    override fun invoke(): UserViewModel = activity.getViewModel(qualifier, UserViewModel::class, parameters)
}
