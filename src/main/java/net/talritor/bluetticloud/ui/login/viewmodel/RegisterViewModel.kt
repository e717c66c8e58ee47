/*
 * Wraps the repository's captcha and registration calls as LiveData and gives a blank-field check
 * for the register form. Each call returns a new LiveData whose request runs once it is observed
 * and emits one result. The caller passes in the country and template code. The blank check fails
 * if any of the four fields is empty or only whitespace, so a captcha of "   " fails.
 */
package net.talritor.bluetticloud.ui.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.ui.login.repo.UserAccountRepository
import net.talritor.lib_base.base.BaseViewModel
import net.talritor.lib_network.ApiResult

/**
 * Keeps no form state of its own; every value comes in as an argument.
 */
class RegisterViewModel(
    private val userAccountRepository: UserAccountRepository,
) : BaseViewModel() {


    /**
     * 获取验证码
     * @param humanCode 二次验证
     *
     * @param scene 调用地点
     * */
    fun getCaptcha(
        phoneCountry: String,
        recipient: String,
        scene: String,
        templateCode: String,
        humanCode: String? = null
    ): LiveData<ApiResult<String>> = flow {
        // The recipient, template code, scene, country and humanCode come straight from the
        // arguments.
        emit(
            userAccountRepository.getCaptcha(
                recipient, templateCode,
                true, scene, phoneCountry, humanCode
            )
        )
    }.asLiveData()

    /**
     * 注册账号
     * */
    fun register(
        isPhone: Boolean,
        country: String,
        account: String,
        password: String,
        confirmPassword: String,
        captcha: String
    ): LiveData<ApiResult<String>> = flow {
        // The repository gets isPhone, country, account, password and captcha; confirmPassword is
        // not passed on.
        emit(userAccountRepository.register(isPhone, country, account, password, captcha))
    }.asLiveData()


    /**
     *  input not blank
     */
    fun isInputNotBlank(
        email: String,
        captcha: String,
        password: String,
        confirmPassword: String
    ) = email.isNotBlank() && captcha.isNotBlank()
            && password.isNotBlank() && confirmPassword.isNotBlank()

}
