/*
 * Resolves UserViewModel through the activity's Koin container on every invocation, forwarding the
 * qualifier, state supplier, owner supplier and parameters exactly as stored. When the owner comes
 * from SmartPlugHomeActivityDataAuthOwner, the view model is kept in the activity's own store, so
 * later calls return the same instance.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SmartPlugHomeActivityDataAuthUserViewModel(private val activity:ComponentActivity,
                                     private val qualifier: Qualifier?, private val state: (()-> Bundle)?, private val owner: ()-> ViewModelOwner, private val parameters: ParametersDefinition?):()->UserViewModel {
    override fun invoke()= activity.getKoin().getViewModel(qualifier, state, owner, UserViewModel::class, parameters)
}
