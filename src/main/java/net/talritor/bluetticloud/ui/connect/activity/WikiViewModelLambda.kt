/*
 * Wraps a Koin view model lookup in a zero-argument function; invoking it resolves WikiViewModel
 * for the given activity, deferring the lookup until the function is actually called.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Lambda
import net.talritor.bluetticloud.ui.service.data.viewmodel.WikiViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the activity's [WikiViewModel] through Koin.
 */
class WikiViewModelLambda(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<ViewModel>(0), Function0<ViewModel> {
    /**
     * Asks Koin's getViewModel on the activity for WikiViewModel with the stored qualifier and
     * optional parameter supplier; the return type is plain ViewModel, so callers need a cast.
     */
    override fun invoke(): ViewModel = activity.getViewModel(qualifier, WikiViewModel::class, parameters)
}
