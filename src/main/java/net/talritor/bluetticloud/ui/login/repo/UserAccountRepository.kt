/*
 * Builds and sends the signed-in user's account, verification-code and push-message requests
 * through two service interfaces. Most methods put their fields into a map, serialize it to JSON
 * and send it as a UTF-8 JSON request body. They then pass the service reply through
 * handleResponse inside callRequest from BaseRepository and return the resulting ApiResult.
 * Push-message methods read the "is_change_push_domain" preference on every call and pick either
 * the current or the older endpoint for the same operation. changePhone and changeMail take a
 * verifyId that this class never obtains itself, so the caller must supply it from an earlier
 * step.
 */
package net.talritor.bluetticloud.ui.login.repo

import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.api.MessageNotifyService
import net.talritor.bluetticloud.data.api.UserAccountService
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.login.data.BindingSocialModel
import net.talritor.bluetticloud.ui.push.data.UserNotifyModel
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Both services are injected through the constructor, and the class keeps no mutable state of its
 * own, so each call depends only on its arguments and the values it reads at call time.
 */
class UserAccountRepository(
    private val userAccountService: UserAccountService,
    private val messageNotifyService: MessageNotifyService
) : BaseRepository() {

    /**
     * The private requestRegister does the mapping and handleResponse, and this method adds the
     * callRequest wrapper around it, so registration goes through the same wrapping as the other
     * public methods.
     */
    suspend fun register(
        isPhone: Boolean,
        country: String,
        account: String,
        password: String,
        captcha: String
    ) = callRequest {
        requestRegister(isPhone, country, account, password, captcha)
    }


    /**
     * Unlike getCaptcha, this method takes no phone country parameter: it always sends
     * BluettiUtils.userInfo.phoneCountry converted with toString.
     */
    suspend fun captchaValidate(recipient: String, captcha: String): ApiResult<String> {
        val map = mutableMapOf<String, String>()
        map.apply {
            put("phoneCountry", BluettiUtils.userInfo.phoneCountry.toString())
            put("recipient", recipient)
            put("captcha", captcha)
        }
        val strEntity = map.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val res = callRequest {
            handleResponse(messageNotifyService.captchaValidate(strEntity))
        }
        return res
    }

    /**
     * The phoneCountry default is evaluated from BluettiUtils.userInfo at each call, so it
     * reflects the user info current at that moment rather than when the repository was created.
     */
    suspend fun getCaptcha(
        recipient: String,
        templateCode: String,
        recipientValidateRequired: Boolean = false,
        scene: String,
        phoneCountry: String = BluettiUtils.userInfo.phoneCountry.toString(),
        humanCode:String? = null,
    ): ApiResult<String> {
        // The map allows nullable values so that humanCode can be put as null when the caller
        // passes no human-check code.
        val map = mutableMapOf<String, String?>()
        map.apply {
            put("scene", scene)
            put("phoneCountry", phoneCountry)
            put("recipient", recipient)
            put("templateCode", templateCode)
            put("source","YOUR_CAPTCHA_SOURCE")
            put("humanCode",humanCode)
        }
        val strEntity = map.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val res = callRequest {
            handleResponse(messageNotifyService.getCaptcha(strEntity))
        }

        return res
    }

    /**
     * This method does not build a JSON body: it hands all six values to the service method as
     * separate arguments and returns an ApiResult<Boolean> instead of a String result.
     */
    suspend fun forgotpwd(
        account: String,
        captcha: String,
        passwordConfirm: String,
        passwordNew: String,
        phoneCountry: String,
        mode: String
    ): ApiResult<Boolean> {

        return callRequest {
            handleResponse(userAccountService.forgotpwd(account, captcha, passwordConfirm, passwordNew, phoneCountry, mode))
        }
    }


    /**
     * The account goes under a key chosen by isPhone, so only one of "phone" or "mail" is ever
     * sent. For example, isPhone = true with account "5551234" gives {"country":…,
     * "phone":"5551234", "password":…, "captcha":…}. This helper does not call callRequest itself
     * and is reached only through register.
     */
    private suspend fun requestRegister(
        isPhone: Boolean,
        country: String,
        account: String,
        password: String,
        captcha: String
    ): ApiResult<String> {
        val map = mutableMapOf<String, String>()

        map.apply {
            put("country", country)
            put(if (isPhone) "phone" else "mail", account)
            put("password", password)
            put("captcha", captcha)
        }


        val strEntity = map.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val res = userAccountService.register(strEntity)

        return handleResponse(res)
    }

    /**
     * The parameters emailNew and emailOld are sent under the keys "mailNew" and "mailOld".
     */
    suspend fun updateEmail(
        emailNew: String,
        emailOld: String,
        captcha: String
    ): ApiResult<String> {
        val map = mutableMapOf<String, String>()

        map.apply {
            put("mailNew", emailNew)
            put("mailOld", emailOld)
            put("captcha", captcha)
        }

        val strEntity = map.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())

        return callRequest {
            handleResponse(userAccountService.updateEmail(strEntity))
        }
    }

    /**
     * Both the old and the new number are sent, each with its own country value, together with the
     * captcha.
     */
    suspend fun updatePhone(
        phoneNew: String,
        phoneNewCountry: String,
        phoneOld: String,
        phoneOldCountry:String,
        captcha: String
    ): ApiResult<String> {
        val map = mutableMapOf<String, String>()

        map.apply {
            put("phoneNew", phoneNew)
            put("phoneNewCountry", phoneNewCountry)
            put("phoneOld", phoneOld)
            put("phoneOldCountry", phoneOldCountry)
            put("captcha", captcha)
        }

        val strEntity = map.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())

        return callRequest {
            handleResponse(userAccountService.updatePhone(strEntity))
        }
    }


    /**
     * 修改密码
     */
    suspend fun changePwd(
        passwordConfirm: String,
        passwordNew: String,
        passwordOld: String
    ) = callRequest {
        // Here the body is built inside the callRequest block, while most sibling methods build it
        // before entering the block. passwordConfirm is sent as given, and this method does not
        // compare it with passwordNew.
        val map = mutableMapOf<String, String>()

        map.apply {
            put("passwordConfirm", passwordConfirm)
            put("passwordNew", passwordNew)
            put("passwordOld", passwordOld)
        }
        val strEntity = map.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        handleResponse(userAccountService.changePwd(strEntity))
    }

    /**
     * 忘记密码第一步校验
     */
    suspend fun forgotPwdStep1(account: String, captcha: String, mode: String): ApiResult<String> {

        // This is the first reset step: account, captcha and mode go to the service.
        // forgotPwdStep2 then sends whatever map the caller assembles for the second step.
        val map = mutableMapOf<String, String>()
        map.apply {
            put("account", account)
            put("captcha", captcha)
            put("mode", mode)
        }
        val strEntity = map.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return callRequest {
            handleResponse(userAccountService.forgotPwdStep1(strEntity))
        }
    }

    /**
     * 忘记密码第二步设置密码
     */
    suspend fun forgotPwdStep2(reqMap:Map<String,String>):
            ApiResult<String> {
        // The caller's map is serialized unchanged, so the caller alone decides which keys the
        // second reset step sends.
        val strEntity = reqMap.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return callRequest {
            handleResponse(userAccountService.forgotPwdStep2(strEntity))
        }
    }

    /**
     * 验证原手机号
     */
    suspend fun verifyPhone(captcha: String, phone: String, phoneCountry: String): ApiResult<String> {
        // This verifies the current number with a captcha; changePhone later binds a new number
        // using a verifyId.
        val map = mutableMapOf<String, String>()

        map.apply {
            put("captcha", captcha)
            put("phone", phone)
            put("phoneCountry", phoneCountry)
        }
        val strEntity = map.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())

        return callRequest {
            handleResponse(userAccountService.verifyPhone(strEntity))
        }
    }

    /**
     * 验证原邮箱
     */
    suspend fun verifyMail(captcha: String, email: String): ApiResult<String> {
        // The address goes under the key "email" here, which differs from the "mailNew"/"mailOld"
        // keys used by updateEmail.
        val map = mutableMapOf<String, String>()

        map.apply {
            put("captcha", captcha)
            put("email", email)

        }
        val strEntity = map.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())

        return callRequest {
            handleResponse(userAccountService.verifyMail(strEntity))
        }
    }

    /**
     * 绑定新手机
     */
    suspend fun changePhone(
        captcha: String,
        phone: String,
        phoneCountry: String,
        verifyId: String
    ): ApiResult<String> {
        // verifyId is forwarded unchanged alongside the new number, its country and the captcha.
        val map = mutableMapOf<String, String>()

        map.apply {
            put("captcha", captcha)
            put("phone", phone)
            put("phoneCountry", phoneCountry)
            put("verifyId", verifyId)
        }
        val strEntity = map.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return callRequest {
            handleResponse(userAccountService.changePhone(strEntity))
        }
    }

    /**
     * 绑定新邮箱
     */
    suspend fun changeMail(
        captcha: String,
        email: String,
        verifyId: String
    ): ApiResult<String> {
        // This mirrors changePhone without a country field: captcha, the new email and the
        // verifyId from the earlier check.
        val map = mutableMapOf<String, String>()

        map.apply {
            put("captcha", captcha)
            put("email", email)
            put("verifyId", verifyId)
        }
        val strEntity = map.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return callRequest {
            handleResponse(userAccountService.changeMail(strEntity))
        }
    }


    /**
     * 注册信息接收对象
     */
    suspend fun clientRegister(
        dateString: String,
        eTag: String,
        fcmToken: String,
        sign: String,
        uid: String?,
        apiKey: String
    ) = callRequest {
        // All six values go to the service as separate arguments, with no JSON body. uid is
        // nullable and is passed through as null when the caller has none.
        handleResponse(
            messageNotifyService.clientRegister(
                dateString,
                eTag,
                fcmToken,
                sign,
                uid,
                apiKey
            )
        )
    }


    /**
     * The page size is fixed at 10, and pageNo comes from the caller, so page 2 asks for items
     * 11–20 as the server counts them.
     */
    suspend fun userNotify(pageNo: Int): ApiResult<BasePageInfo<UserNotifyModel, Any>> {
        val map = mutableMapOf<String, Int>()

        map.apply {
            put("pageNo", pageNo)
            put("pageSize", 10)
        }

        // The body is built once, and the same JSON is sent to whichever endpoint the preference
        // selects below.
        val strEntity = map.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return callRequest {
            // The old push endpoints are used until the push domain has been switched
            val isChangePushBoolean = BluettiApp().appContext.getSpValue("is_change_push_domain",false)
            // getSpValue falls back to false when the key is missing, so the older endpoint is
            // used until the preference is stored as true. Any other value takes the else branch.
            when(isChangePushBoolean){
                false ->  handleResponse(messageNotifyService.userNotifyOld(strEntity))
                else ->  handleResponse(messageNotifyService.userNotify(strEntity))
            }
        }
    }



    /**
     * 标记已读
     */

    suspend fun getPushMessageRead(id:String): ApiResult<Any> {
        val map = mutableMapOf<String, String>()

        map.apply {
            put("notifyId", id)
        }

        val strEntity = map.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return callRequest {
            // The preference is re-read on each call, so changing it affects the next request
            // without recreating the repository.
            val isChangePushBoolean = BluettiApp().appContext.getSpValue("is_change_push_domain",false)
            when(isChangePushBoolean){
                false ->  handleResponse(messageNotifyService.getPushMessageReadOld(strEntity))
                else ->  handleResponse(messageNotifyService.getPushMessageRead(strEntity))
            }
        }
    }

    /**
     * 删除消息
     */
    suspend fun deletePushMessage(id: String) = callRequest {

        // The id goes to the service directly as an argument rather than in a JSON body, with the
        // same endpoint choice as the other push methods.
        val isChangePushBoolean = BluettiApp().appContext.getSpValue("is_change_push_domain",false)
        when(isChangePushBoolean){
            false ->  handleResponse(messageNotifyService.deletePushMessageOld(id))
            else ->  handleResponse(messageNotifyService.deletePushMessage(id))
        }
    }

    /**
     * 获取消息总未读数
     */
    suspend fun unReadPushMessage() = callRequest {
        // This request sends no parameters; only the preference decides which unread-count
        // endpoint is called.
        val isChangePushBoolean = BluettiApp().appContext.getSpValue("is_change_push_domain",false)
        when(isChangePushBoolean){
            false ->  handleResponse(messageNotifyService.unReadPushMessageOld())
            else ->  handleResponse(messageNotifyService.unReadPushMessage())
        }

    }

    /**
     * This call takes no arguments and relies on the service call alone.
     */
    suspend fun socialAccountList() = callRequest {
        handleResponse(userAccountService.socialAccountList())
    }

    /**
     * The id is passed directly to userAccountService.unbindAccount, with no body.
     */
    suspend fun unbindSocialAccount(id:String) = callRequest {
        handleResponse(userAccountService.unbindAccount(id))
    }

    suspend fun bindSocialAccount(openId:String,
                                  platform:String,
                                  nickname:String,
                                  rebindConfirm:Boolean): ApiResult<BindingSocialModel> {
        // The map holds Any because it mixes strings with an integer flag.
        val map = mutableMapOf<String, Any>()
        map.apply {
            put("openId", openId)
            put("platform", platform)
            put("nickname", nickname)
            // The Boolean is sent as a number: true becomes "rebindConfirm":1 and false becomes
            // "rebindConfirm":0.
            put("rebindConfirm", if (rebindConfirm)1 else 0)
        }

        val strEntity = map.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return callRequest {
            handleResponse(userAccountService.bindAccount(strEntity))
        }
    }


}
