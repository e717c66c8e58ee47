package net.talritor.bluetticloud.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.google.gson.Gson
import net.talritor.bluetticloud.data.model.AppChannel
import net.talritor.bluetticloud.data.model.UserExtraInfo
import net.talritor.bluetticloud.data.model.UserInfo
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.putSpValue

/**
 * The signed-in session and user, kept in the app's preferences, and the pages a session change
 * leads to.
 */
object BluettiUtils {

    private const val KEY_TOKEN = "token"
    private const val KEY_USER_INFO = "user_info"
    private const val KEY_USER_AVATAR_TAG = "user_avatar_tag"

    /** The pages that a session change opens; named here, since they sit above this package. */
    private const val START_PAGE = "net.talritor.bluetticloud.ui.main.StartActivity"
    private const val MAIN_PAGE = "net.talritor.bluetticloud.ui.main.MainActivity"
    private const val LOGIN_PAGE = "net.talritor.bluetticloud.ui.login.LoginActivity"

    /**
     * Error codes of the verification-code service for a wrong or expired code.
     */
    private val CAPTCHA_ERROR_CODES = setOf(20300001, 20300002, 20300003)

    private var cachedUserInfo: UserInfo? = null

    fun isLogin(context: Context): Boolean = getToken(context).isNotEmpty()

    fun getToken(context: Context = BaseApp.context): String = context.getSpValue(KEY_TOKEN, "")

    fun saveToken(token: String?) {
        BaseApp.context.putSpValue(KEY_TOKEN, token ?: "")
    }

    val userInfo: UserInfo
        @JvmName("userInfo") get() = getUserInfo()

    /**
     * The saved user; an empty one when nobody is signed in.
     */
    fun getUserInfo(): UserInfo {
        cachedUserInfo?.let { return it }
        val json = BaseApp.context.getSpValue(KEY_USER_INFO, "")
        val info = json.takeIf { it.isNotEmpty() }?.let {
            runCatching { Gson().fromJson(it, UserInfo::class.java) }.getOrNull()
        } ?: UserInfo()
        cachedUserInfo = info
        return info
    }

    fun saveUserInfo(userInfo: UserInfo?) {
        cachedUserInfo = null
        BaseApp.context.putSpValue(KEY_USER_INFO, userInfo?.let { Gson().toJson(it) } ?: "")
    }

    val userId: String
        @JvmName("userId") get() = getUserId()

    fun getUserId(): String = getUserInfo().uid ?: ""

    val userCountryId: String?
        @JvmName("userCountryId") get() = getUserCountryId()

    fun getUserCountryId(): String? = getUserInfo().additions?.countryId

    val userRoles: List<String>
        @JvmName("userRoles") get() = getUserRoles()

    fun getUserRoles(): List<String> = getUserInfo().roles ?: emptyList()

    /**
     * The query scene whose registers give a device model's live state: the smart plug's for S1,
     * else the default one.
     */
    fun getDeviceQueryScene(model: String): TimerScene =
        if (model == DeviceModel.S1.realName) TimerScene.SMART_PLUG_INFO else TimerScene.DEFAULT

    fun getUserAdditions(): UserExtraInfo? = getUserInfo().additions

    fun getUserAvatarTag(): String? = BaseApp.context.getSpValue(KEY_USER_AVATAR_TAG, "").ifEmpty { null }

    fun setUserAvatarTag(url: String?) {
        BaseApp.context.putSpValue(KEY_USER_AVATAR_TAG, url ?: "")
    }

    /**
     * Forgets the token, the user and the user's avatar tag.
     */
    fun clearLoginInfo() {
        saveToken("")
        saveUserInfo(null)
        setUserAvatarTag(null)
    }

    /**
     * After the server closed the session: forget it and show the start page.
     */
    fun logoutSuccess(context: Context) {
        clearLoginInfo()
        toStartPage(context)
    }

    /** The logged-out start page, as the only page of a new task. */
    fun toStartPage(context: Context) = startPage(context, START_PAGE, true)

    /** The main page, as the only page of a new task. */
    fun toStartMainActivity(context: Context) = startPage(context, MAIN_PAGE, true)

    fun toLogin(context: Context) = startPage(context, LOGIN_PAGE, false)

    private fun startPage(context: Context, className: String, newTask: Boolean) {
        val intent = Intent().setClassName(context.packageName, className)
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        else if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    val appChannel: AppChannel
        @JvmName("appChannel") get() = getAppChannel()

    fun getAppChannel(): AppChannel = BaseApp.context.getSpValue("app_channel", AppChannel.GOOGLE)

    /**
     * The app's language tag, as "en-US"; for a saved "system", the device's.
     */
    fun getAppLocale(): String = CommonUtils.locale

    /**
     * The app's language in the older underscore form, as "en_US", which the web pages' paths use.
     */
    fun getLocaleOld(): String = getAppLocale().replace('-', '_')

    val isChinese: Boolean
        @JvmName("isChineseLanguage") get() = isChinese()

    fun isChinese(): Boolean = getAppLocale().startsWith("zh")

    /**
     * The device's id (Android id), which the server knows the device by.
     */
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * A calling code as "+49"; [default] for a missing one.
     */
    fun formatPhoneCode(code: String?, default: String = ""): String = when {
        code.isNullOrBlank() || code == "null" -> default
        code.startsWith("+") -> code
        else -> "+$code"
    }

    fun isCaptchaError(code: Int): Boolean = code in CAPTCHA_ERROR_CODES

    /**
     * Deletes the app's cached files.
     */
    fun clearCache(context: Context) = CacheDataManager.clearAllCache(context)

    /**
     * The address in one line.
     */
    fun formatAddress(address: UserAddressBean): String = address.formatUserAddress()

    /**
     * The address as the server formats it for the country, one line each; built from its parts
     * when the server gave no format.
     */
    fun formatAddress2(address: UserAddressBean): String =
        listOfNotNull(address.addressFormatMap?.addressFormat1, address.addressFormatMap?.addressFormat2)
            .filter { it.isNotBlank() }.joinToString("\n")
            .ifEmpty { address.formatUserAddress() }
}
