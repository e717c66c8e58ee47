/*
 * Provider that resolves the CommonViewModel through Koin for the given activity.
 */
package net.talritor.bluetticloud.ui.connect.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner
import android.os.Bundle

import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel

/**
 * Qualifier and parameters default to null, in which case Koin picks the unqualified
 * CommonViewModel definition with no arguments.
 */
class SpecialCommonViewModelProvider(private val activity: ComponentActivity,
                                     private val qualifier: Qualifier? = null,
                                     private val state: (() -> Bundle)? = null,
                                     private val owner: () -> ViewModelOwner,
                                     private val parameters: (() -> ParametersHolder)? = null) : () -> ViewModel {
    /**
     * Resolution goes through the activity's ViewModel store, so repeated calls during its
     * lifetime return the same CommonViewModel instance.
     */
    override operator fun invoke(): ViewModel {
        return activity.getViewModel(qualifier, CommonViewModel::class, parameters)
    }
}
