/*
 * Exposes the password-recovery and contact-verification requests of UserAccountRepository to the
 * UI as LiveData. Every method wraps one repository call in a flow that emits that call's result
 * once, then converts it with asLiveData. The request therefore runs only when the returned
 * LiveData gets an active observer. Each method call creates a fresh LiveData that repeats the
 * request.
 */
package net.talritor.bluetticloud.ui.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.ui.login.repo.UserAccountRepository
import net.talritor.lib_base.base.BaseViewModel
import net.talritor.lib_network.ApiResult

class ForgotPwViewModel(private val repository: UserAccountRepository)  : BaseViewModel() {
    /**
     * Forwards all six fields in the same order; the result type is whatever repository.forgotpwd
     * returns.
     */
    fun forgotpwd(
        account: String,
        captcha: String,
        passwordConfirm: String,
        passwordNew: String,
        phoneCountry: String,
        mode: String,
    )=
        flow {
            emit(repository.forgotpwd(account,captcha,passwordConfirm,passwordNew,phoneCountry,mode))
        }.asLiveData()

    fun forgotPwdStep1(
        account: String,
        captcha: String,
        mode: String,
    ): LiveData<ApiResult<String>> =
        flow {
            emit(repository.forgotPwdStep1(account, captcha, mode))
        }.asLiveData()

    fun resetPassword(reqMap: Map<String, String>): LiveData<ApiResult<String>> =
        flow {
            // Step 2 takes its request fields as a prebuilt map and forwards it unchanged.
            emit(repository.forgotPwdStep2(reqMap))
        }.asLiveData()

    fun getCaptcha(phoneCountry: String, recipient: String, templateCode: String, scene:String, humanCode:String?=null)=
        flow {
            // Arguments are reordered for the repository: recipient comes first, phoneCountry
            // moves to fifth, and the third argument is fixed to false.
            emit(
                repository.getCaptcha(recipient, templateCode, false, scene, phoneCountry,humanCode)
            )
        }.asLiveData()

    fun verifyPhone(captcha: String, phone: String, phoneCountry: String)=
        flow {
            emit(
                repository.verifyPhone(captcha, phone, phoneCountry)
            )
        }.asLiveData()

    fun verifyMail(captcha: String, email:String)=
        flow {
            emit(
                repository.verifyMail(captcha, email)
            )
        }.asLiveData()

    /**
     * Callers may omit verifyId here, but changeMail requires it.
     */
    fun changePhone(captcha: String, phone: String, phoneCountry: String, verifyId: String=""): LiveData<ApiResult<String>> =
        flow {
            emit(
                repository.changePhone(captcha, phone, phoneCountry,verifyId)
            )
        }.asLiveData()

    fun changeMail(captcha: String, email:String, verifyId: String) =
        flow {
            emit(
                repository.changeMail(captcha, email,verifyId)
            )
        }.asLiveData()
}
