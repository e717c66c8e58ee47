package net.talritor.bluetticloud.ui.device.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** CommonViewModel provider（getViewModel 懒解析） */
internal class CommonViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CommonViewModel {
    /**
     * Looked up on each call. The activity's ViewModelStore returns the existing CommonViewModel
     * for the same qualifier and owner.
     */
    override fun invoke(): CommonViewModel =
        activity.getViewModel(qualifier, state, owner, CommonViewModel::class, parameters)
}
