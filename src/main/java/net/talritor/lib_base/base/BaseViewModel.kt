package net.talritor.lib_base.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    /**
     * One screen state: loading, pull-to-refresh, the data, or an error message.
     */
    open class UiState<out T>(
        val isLoading: Boolean = false,
        val showRefresh: Boolean = false,
        val data: T? = null,
        val errorMsg: String? = null
    )
}
