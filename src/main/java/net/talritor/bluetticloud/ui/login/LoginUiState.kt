/*
 * Login screen state: the base UiState with its second flag fixed to false, plus a login-button
 * toggle.
 */
package net.talritor.bluetticloud.ui.login

import net.talritor.lib_base.base.BaseViewModel

class LoginUiState<out T> constructor(
    isLoading: Boolean = false,
    data: T? = null,
    errorMsg: String? = null,
    val enableLoginButton: Boolean = true
) : BaseViewModel.UiState<T>(isLoading, false, data, errorMsg)
