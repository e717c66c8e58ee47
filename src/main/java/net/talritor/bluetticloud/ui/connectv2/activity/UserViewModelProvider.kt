/*
 * Resolves the UserViewModel through Koin for one activity. The class is itself a no-argument
 * function, so it can be passed wherever a () -> UserViewModel supplier is expected.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier? = null,
    private val state: (() -> Bundle)? = null,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition? = null
) : () -> UserViewModel {

    /**
     * Each call forwards the stored qualifier, state, owner and parameters to getViewModel. The
     * ViewModelOwner from owner decides which store holds the instance.
     */
    override fun invoke(): UserViewModel {
        return activity.getViewModel(
            qualifier = qualifier,
            state = state,
            owner = owner,
            clazz = UserViewModel::class,
            parameters = parameters
        )
    }
}
