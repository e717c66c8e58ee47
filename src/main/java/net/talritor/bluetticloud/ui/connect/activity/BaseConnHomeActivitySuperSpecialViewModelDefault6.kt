/*
 * Adapts a Koin view model lookup into a () -> ViewModel for UserViewModel. The qualifier, the
 * nullable state and parameter suppliers and the owner supplier are fixed at construction and
 * reused unchanged on every invoke.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the activity's UserViewModel through Koin.
class BaseConnHomeActivitySuperSpecialViewModelDefault6(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
  /**
   * The return type is inferred as UserViewModel, which satisfies the interface's ViewModel
   * result. Koin calls the passed lambdas during the lookup, not at construction.
   */
  override fun invoke() =
      activity.getKoin().getViewModel(
          qualifier = qualifier,
          state = state,
          owner = owner,
          clazz = UserViewModel::class,
          parameters = parameters,
      )
}
