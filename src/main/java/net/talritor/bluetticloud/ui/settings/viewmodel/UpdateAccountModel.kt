/*
 * Forwards account, captcha, notification and social-account requests to UserAccountRepository and
 * hands each ApiResult to the UI through LiveData. One-shot operations wrap a single repository
 * call in a cold flow turned into a new LiveData per call, so nothing runs until the caller
 * observes the returned object. Message and social-account operations launch in viewModelScope and
 * write into shared MutableLiveData fields, so repeated calls overwrite the same field and
 * observers see only the latest result.
 */
package net.talritor.bluetticloud.ui.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.login.data.BindingSocialModel
import net.talritor.bluetticloud.ui.login.repo.UserAccountRepository
import net.talritor.bluetticloud.ui.push.data.UserNotifyModel
import net.talritor.bluetticloud.ui.settings.bean.SocialAccountModel
import net.talritor.lib_network.ApiResult

/**
 * Coroutines launched in viewModelScope are cancelled when the ViewModel is cleared, so a pending
 * repository call then never writes its field.
 */
class UpdateAccountModel(private val repository: UserAccountRepository) : ViewModel() {
    //用户通知消息
    val userNotifyLiveData = MutableLiveData<ApiResult<BasePageInfo<UserNotifyModel, Any>>>()

    /**
     * Holds the result of the detail request that also marks the message as read.
     */
    val getPushMessageLiveData = MutableLiveData<ApiResult<Any>>()
    val deletePushMessageLiveData = MutableLiveData<ApiResult<Any>>()
    /**
     * Carries the unread count as an Int inside the ApiResult.
     */
    val unReadPushMessageLiveData = MutableLiveData<ApiResult<Int>>()

    //社交帐户列表
    val socialAccountListLiveData = MutableLiveData<ApiResult<List<SocialAccountModel>>>()
    val unbindSocialAccountLiveData = MutableLiveData<ApiResult<Any>>()
    val bindSocialAccountLiveData = MutableLiveData<ApiResult<BindingSocialModel>>()

    /**
     * Each call builds a fresh LiveData, and asLiveData collects the flow only while an observer
     * is active, so an unobserved result never triggers the request.
     */
    fun updateEmail(emailNew: String, emailOld: String, captcha: String) =
        flow {
            emit(repository.updateEmail(emailNew, emailOld, captcha))
        }.asLiveData()

    fun updatePhone(
        phoneNew: String,
        phoneNewCountry: String,
        phoneOld: String,
        phoneOldCountry: String,
        captcha: String
    ) = flow {
        emit(
            repository.updatePhone(
                phoneNew,
                phoneNewCountry,
                phoneOld,
                phoneOldCountry,
                captcha
            )
        )
    }.asLiveData()

    //获取验证码
    fun getCaptcha(
        recipient: String,
        templateCode: String,
        recipientValidateRequired: Boolean,
        scene: String = "",
        phoneCountry: String = BluettiUtils.userInfo.phoneCountry.toString(),
        humanCode: String? = null
    ) = flow {
        // Defaults are evaluated per call: phoneCountry is read from the current
        // BluettiUtils.userInfo when omitted, and scene and humanCode pass through as given.
        emit(
            repository.getCaptcha(
                recipient,
                templateCode,
                recipientValidateRequired,
                scene,
                phoneCountry,
                humanCode
            )
        )
    }.asLiveData()

    //校验验证码
    fun captchaValidate(recipient: String, captcha: String) =
        flow {
            emit(repository.captchaValidate(recipient, captcha))
        }.asLiveData()

    //修改密码
    fun changePwd(passwordConfirm: String, passwordNew: String, passwordOld: String) = flow {
        emit(repository.changePwd(passwordConfirm, passwordNew, passwordOld))
    }.asLiveData()

    fun clientRegister(
        dateString: String,
        eTag: String,
        fcmToken: String,
        sign: String,
        uid: String?,
        apiKey: String,
    ) = flow {
        // uid may be null and is forwarded unchanged to the repository.
        emit(repository.clientRegister(dateString, eTag, fcmToken, sign, uid, apiKey))
    }.asLiveData()

    //获取用户通知消息
    fun userNotify(page: Int) {
        // Assigning value directly works because viewModelScope dispatches on the main thread;
        // moving this to another dispatcher would need postValue.
        viewModelScope.launch {
            // Each page's result replaces the previous one, so the observer must merge pages
            // itself, e.g. page 2 overwrites page 1.
            userNotifyLiveData.value = repository.userNotify(page)
        }
    }

    /**
     * 获取通知信息详情，将通知消息设置为已读
     */
    fun getPushMessageRead(id: String) {
        viewModelScope.launch {
            getPushMessageLiveData.value = repository.getPushMessageRead(id)
        }
    }

    /**
     * 删除通知信息
     */
    fun deletePushMessage(id: String) {
        viewModelScope.launch {
            deletePushMessageLiveData.value = repository.deletePushMessage(id)
        }
    }

    /**
     * 查询未读通知消息数量
     */
    fun unReadPushMessage() {
        viewModelScope.launch {
            unReadPushMessageLiveData.value = repository.unReadPushMessage()
        }
    }

    fun socialAccountList() {
        viewModelScope.launch {
            socialAccountListLiveData.value = repository.socialAccountList()
        }
    }

    fun unbindSocialAccount(id: String) {
        viewModelScope.launch {
            unbindSocialAccountLiveData.value = repository.unbindSocialAccount(id)
        }
    }

    fun bindSocialAccount(
        openId: String,
        platform: String,
        nickname: String,
        rebindConfirm: Boolean
    ) {
        viewModelScope.launch {
            // rebindConfirm is passed as given, and the repository's answer lands in
            // bindSocialAccountLiveData.
            bindSocialAccountLiveData.value =
                repository.bindSocialAccount(openId, platform, nickname, rebindConfirm)
        }
    }

}
