/*
 * Logs a user in and loads their account data, and exposes the social-login, account and
 * country-reset calls to the UI. In login, the password is hashed and encrypted, sent through
 * LoginRepository, and on success the token is saved first. Then user info, shop info and the
 * community block flag are fetched in turn, and each is stored in preferences or helpers. Only
 * after all of that is the result posted to uiState. The other methods hand one repository result
 * per call straight to LiveData.
 */
package net.talritor.bluetticloud.ui.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.LoginResult
import net.talritor.bluetticloud.data.model.UserAccount
import net.talritor.bluetticloud.http.interceptor.HeaderInterceptor
import net.talritor.bluetticloud.ui.community_v2.repository.CommunityRepository
import net.talritor.bluetticloud.ui.community_v2.tools.CommunityHelper
import net.talritor.bluetticloud.ui.connect.utils.AESUtils
import net.talritor.bluetticloud.ui.login.LoginUiState
import net.talritor.bluetticloud.ui.login.data.BindingSocialModel
import net.talritor.bluetticloud.ui.login.repo.LoginRepository
import net.talritor.bluetticloud.ui.settings.viewmodel.repo.UserRepository
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepositoryV2
import net.talritor.lib_base.base.BaseViewModel
import net.talritor.lib_base.utils.Sha256
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.putSpValue
import net.talritor.lib_mqtt.utils.MD5
import net.talritor.lib_network.ApiResult

class LoginViewModel(
    private val loginRepository: LoginRepository,
    private val userRepo: UserRepository,
    private val shopRepo: ShopRepositoryV2,
    private val communityRepo: CommunityRepository
) : BaseViewModel() {

    /**
     * Posted only from login, with either data (success) or errorMsg (failure) set, never both.
     */
    private val _uiState = MutableLiveData<LoginUiState<LoginResult>>()
    val uiState: LiveData<LoginUiState<LoginResult>> = _uiState

    /**
     * Set with value, not postValue, because viewModelScope runs on the main dispatcher; each
     * socialLogin call delivers one result.
     */
    val socialLoginLiveData = MutableLiveData<ApiResult<BindingSocialModel>>()

    fun login(
        phoneCountry: String = "",
        username: String,
        password: String = "",
        openId: String = "",
        verifyCode: String = "",
        country: String = "",
        isPhoneLogin: Boolean = false,
        isThirdLoginType: Boolean = false
    ) {
        viewModelScope.launch {
            // The repository gets the SHA-256 hex of the password and, separately, the password
            // encrypted by AES as hex.
            val passwordSha =
                Sha256.getSHA256(password)
            // AES key: uppercase MD5 of the uppercase SHA-256 of the password
            val passwordMd5 =
                Sha256.getSHA256(password).uppercase().run { MD5.getMD5Str(this) }.uppercase()
            var enPwd =
                AESUtils.encrypt2Hex(password, passwordMd5)
            val result = loginRepository.login(
                phoneCountry,
                username,
                passwordSha,
                enPwd,
                openId,
                verifyCode,
                country,
                isThirdLoginType
            )
            // A Success whose data is null posts nothing, so observers of uiState get no update.
            if (result is ApiResult.Success) {
                result.data?.let { loginUser ->
                    BluettiUtils.saveToken(
                        loginUser.token
                    )

                    // The token is already saved when this request runs. If the request fails, the
                    // error is posted and the coroutine returns, so the login result itself is
                    // never posted.
                    val userInfo = userRepo.getUserInfo()
                    if (userInfo is ApiResult.Success) {
                        BluettiUtils.saveUserInfo(userInfo.data)
                        val context = BluettiApp().getAppContext()
                        context.putSpValue("show_upgrade_privacy_dialog", true)
                        // Third-party logins skip this block, so the last login type, username and
                        // password stay as they were.
                        if (!isThirdLoginType) {
                            // The password is kept only while "remember password" is on, for the
                            // login screens to fill in; otherwise an earlier one is cleared.
                            val savedPassword = if (context.getSpValue("is_remember_password", false)) password else ""
                            if (isPhoneLogin) {
                                // The type is "1" for phone logins and "2" for account logins,
                                // each with its own pair of username and password keys.
                                context.putSpValue("last_login_type", "1")
                                context.putSpValue("last_login_phone", username)
                                context.putSpValue("last_login_phone_password", savedPassword)
                            } else {
                                context.putSpValue("last_login_type", "2")
                                context.putSpValue("last_login_account", username)
                                context.putSpValue("last_login_password", savedPassword)
                            }
                        }
                        // The uid is written even when userInfo.data is null; the country falls
                        // back to an empty string.
                        context.putSpValue("user_id", userInfo.data?.uid)
                        context.putSpValue("user_country", userInfo.data?.country ?: "")
                        // The shop is looked up by the user's country, which is an empty string if
                        // none is known.
                        val shopResp = shopRepo.getShopInfo(userInfo.data?.country ?: "")
                        if (shopResp is ApiResult.Success) {
                            val shopId = shopResp.data?.shopId ?: ""
                            // The shop id, or an empty string, is handed to HeaderInterceptor
                            // before the shop info is saved.
                            HeaderInterceptor.setXAppResource(shopId)
                            ShopHelper.saveShopInfo(context, shopResp.data)
                        } else if (shopResp is ApiResult.Error) {
                            shopResp.exception.msg.toString()
                            ShopHelper.saveShopInfo(context, null)
                        }

                        val blackResult = communityRepo.inBlack()
                        // A Success with null data leaves the stored block flag unchanged, while
                        // an Error stores false.
                        if (blackResult is ApiResult.Success) {
                            blackResult.data?.let {
                                CommunityHelper.saveInBlock(context, it)
                            }
                        } else if (blackResult is ApiResult.Error) {
                            blackResult.exception.msg.toString()
                            CommunityHelper.saveInBlock(context, false)
                        }
                    } else {
                        if (userInfo is ApiResult.Error) {
                            _uiState.postValue(LoginUiState(errorMsg = userInfo.exception.msg))
                        }
                        return@launch
                    }
                    // Success is posted 200 ms after the follow-up requests finish.
                    delay(200)
                    _uiState.postValue(LoginUiState(data = result.data))
                }
            } else if (result is ApiResult.Error) {
                // Before the error reaches uiState, its msgId is broadcast on the event bus under
                // this key for other screens to observe.
                LiveEventBus.get("VALIDCODELOGINFAILED", String::class.java).post(result.exception.msgId)
                _uiState.postValue(LoginUiState(errorMsg = result.exception.msg))
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            // The logout result is not read, and nothing is posted back to the UI.
            loginRepository.logout()
        }
    }

    fun getAccount(userId: String): LiveData<ApiResult<UserAccount>> {
        // The flow is cold, so the request runs only once the returned LiveData gains an active
        // observer, and each call builds a new LiveData with its own request.
        return flow {
            val result = loginRepository.getAccount(userId)
            emit(result)
        }.asLiveData()
    }

    fun socialLogin(
        platform: String = "",
        email: String = "",
        nickname: String = "",
        openId: String = "",
        verifyCode: String = "",
        country: String = "",
        rebindConfirm: Boolean = false
    ) {
        viewModelScope.launch {
            // All fields default to empty strings. rebindConfirm is passed through unchanged for
            // the repository to act on.
            val result = loginRepository.socialLogin(
                platform,
                email,
                nickname,
                openId,
                verifyCode,
                country,
                rebindConfirm
            )
            socialLoginLiveData.value = result
        }
    }

    fun resetCountry(countryCode: String): LiveData<ApiResult<Any>> {
        // Like getAccount, the request starts only when the LiveData is observed, and it emits a
        // single result.
        return flow {
            emit(loginRepository.resetCountry(countryCode))
        }.asLiveData()
    }
}
