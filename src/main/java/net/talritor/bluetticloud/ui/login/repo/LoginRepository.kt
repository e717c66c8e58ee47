/*
 * Wraps the account service's calls for login, logout, account lookup, social login and country
 * reset for suspending callers. Each method passes its arguments to one service call, gives the
 * response to handleResponse inside callRequest, and returns the ApiResult that produces. Only
 * resetCountry builds its own JSON request body; the other methods forward plain values.
 */
package net.talritor.bluetticloud.ui.login.repo

import net.talritor.bluetticloud.data.api.UserAccountService
import net.talritor.bluetticloud.data.model.LoginResult
import net.talritor.bluetticloud.data.model.UserAccount
import net.talritor.bluetticloud.ui.login.data.BindingSocialModel
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class LoginRepository(private val userAccountService: UserAccountService) : BaseRepository() {

    suspend fun login(
        phoneCountry: String = "",
        username: String,
        password: String = "",
        passOpen: String = "",
        openId: String = "",
        verifyCode: String = "",
        country: String = "",
        isThirdLoginType: Boolean = false
    ): ApiResult<LoginResult> {
        // authType stays empty for normal logins and becomes SOCIAL only when isThirdLoginType is
        // true; for example, a third-party login with an openId sends authType SOCIAL.
        var authType = ""
        if (isThirdLoginType) {
            authType = "SOCIAL"
        }
        return callRequest {
            // Arguments reach the service by position, with authType placed between openId and
            // verifyCode, so this order must match the service's parameter order.
            handleResponse(
                userAccountService.login(
                    phoneCountry, username, password, passOpen, openId, authType, verifyCode, country
                )
            )
        }
    }

    suspend fun logout(): ApiResult<String> {
        return callRequest {
            handleResponse(userAccountService.logout())
        }
    }

    suspend fun getAccount(userId: String): ApiResult<UserAccount> {
        return callRequest {
            handleResponse(userAccountService.getAccount(userId))
        }
    }

    /**
     * rebindConfirmBoolean is sent as the integer 1 when true and 0 when false.
     */
    suspend fun socialLogin(
        platform: String = "",
        email: String = "",
        nickname: String = "",
        openId: String = "",
        verifyCode: String = "",
        country: String = "",
        rebindConfirmBoolean: Boolean = false
    ): ApiResult<BindingSocialModel> {
        return callRequest {
            handleResponse(
                userAccountService.socialLogin(
                    platform,
                    email,
                    nickname,
                    openId,
                    verifyCode,
                    country,
                    if (rebindConfirmBoolean) 1 else 0
                )
            )
        }
    }

    suspend fun resetCountry(countryCode: String): ApiResult<out Any> {
        val variables = mutableMapOf<String, Any>().apply {
            put("country", countryCode)
        }
        // The map holds only the country entry; toJson turns it into JSON, which is sent as a
        // UTF-8 JSON request body.
        val body = toJson(variables).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(userAccountService.resetCountry(body))
        }
    }
}
