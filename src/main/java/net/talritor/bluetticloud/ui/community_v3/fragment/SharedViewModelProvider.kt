/*
 * Lazily resolves the post-creation view model through Koin in the activity's scope, so the
 * fragment and its activity share one instance. The qualifier and the parameter factory are passed
 * through to getViewModel, so differently qualified definitions resolve to separate instances.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityCreatePostLifeViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class SharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Held by the activity, so the fragment must be attached on first use; the type is always
        // CommunityCreatePostLifeViewModel.
        return fragment.requireActivity().getViewModel<CommunityCreatePostLifeViewModel>(
            qualifier,
            parameters
        )
    }
}
