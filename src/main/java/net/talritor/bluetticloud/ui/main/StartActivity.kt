/*
 * The entry screen shown before login lets the user start a Bluetooth device scan or open login,
 * and change theme, language and font size. initView builds the views, clears the stored token and
 * shows a session-expired error when launched with the NO_LOGIN action. initData then asks
 * CommonViewModel for the latest app version and registers the FCM token through
 * UpdateAccountModel. Each setting is written to shared preferences under its own key, and
 * setupSuccessToRestart then relaunches this activity in a fresh task so the new value is read
 * again. Rapid taps on the logo open the developer-mode screen.
 */
package net.talritor.bluetticloud.ui.main

import android.content.Intent
import android.content.res.Configuration
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.AppUpdateHelper
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.systemNightMode
import net.talritor.bluetticloud.databinding.ActivityStartBinding
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import net.talritor.bluetticloud.ui.common.DevModeActivity
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.device.activity.DeviceBluetoothScanActivity
import net.talritor.bluetticloud.ui.login.BindAccountActivity
import net.talritor.bluetticloud.ui.login.LoginActivity
import net.talritor.bluetticloud.ui.settings.viewmodel.UpdateAccountModel
import net.talritor.bluetticloud.utils.XPopupUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.AppUpdateDialog
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_base.base.ktxRunOnUi
import net.talritor.lib_base.common.LanguageHelper
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getVersionName
import net.talritor.lib_base.utils.putSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class StartActivity : BaseFullActivity() {
    /**
     * Both view models come from Koin and are created lazily on first use, which here happens in
     * initData.
     */
    private val commVM: CommonViewModel by viewModel()
    private val accountVM: UpdateAccountModel by viewModel()
    /**
     * Holds the uptime of the most recent logo taps, oldest first; its length is how many taps
     * continuousClick needs.
     */
    private var mHits = LongArray(3)
    lateinit var binding: ActivityStartBinding

    override fun initView() {
        super.initView()
        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnConnect.setOnClickListener {
            if (CommonUtils.isFastClicked()) return@setOnClickListener
            // fromWhere tells the scan screen that it was opened for a direct Bluetooth
            // connection.
            DeviceBluetoothScanActivity.start(this, fromWhere = "BLUETOOTH_CONN")
        }
        binding.btnLogin.setOnClickListener {
            if (CommonUtils.isFastClicked()) return@setOnClickListener
            startActivity(Intent(this, LoginActivity::class.java))
        }
        binding.tvAppVersion.text = getString(R.string.app_current_version_value, getVersionName())
        binding.tvLanguage.text = getCurrentLanguageText()
        binding.tvLanguage.setOnClickListener {
            updateLanguage()
        }
        binding.ivTheme.setOnClickListener {
            updateTheme()
        }
        binding.ivFontSize.setOnClickListener {
            updateFontSize()
        }
        binding.ivLogo.setOnClickListener { continuousClick() }
        //清空之前的登陆数据
        BluettiRetrofitClient.setToken("")
        BluettiUtils.saveToken("")

        //登录失效
        val action = intent.getStringExtra("action")
        // Another screen can send the user here with action NO_LOGIN; the optional msg extra
        // replaces the default session-invalid text.
        if (action == "NO_LOGIN") {
            val msg = intent.getStringExtra("msg")
            XToastUtils.showError(this, msg ?: getString(R.string.login_session_invalid_tips))
        }
    }

    private fun updateTheme() {
        // The theme key holds 1 for light, 2 for dark or 3 for follow system, and 1 is used when
        // nothing is stored.
        val currentTheme = getSpValue("app_theme", 1)
        val result = mutableListOf(
            SelectTextBean(value = 2, showName = getString(R.string.settings_theme_dark), isSelected = currentTheme == 2),
            SelectTextBean(value = 1, showName = getString(R.string.settings_theme_light), isSelected = currentTheme == 1),
            SelectTextBean(value = 3, showName = getString(R.string.settings_follow_the_system), isSelected = currentTheme == 3)
        )
        val title = getString(R.string.settings_theme)
        BottomSelectPopup(this, title, options = result) {
            val selectedKey = result[it].value
            // The choice is saved even when no restart follows, so a "follow system" change that
            // looks the same still persists.
            putSpValue("app_theme", selectedKey)
            // The check below restarts only when the look actually changes. For example, with the
            // system in dark mode (systemTheme 2), going from 3 to 1 restarts but going from 3 to
            // 2 does not. Any switch between 1 and 2 restarts.
            val systemNightMode = systemNightMode(this)
            // 2 = dark, 1 = light, 3 = follow system
            val systemTheme = if (systemNightMode) 2 else 1
            if (currentTheme != selectedKey) {
                if (currentTheme == 3 && selectedKey != systemTheme
                    || (selectedKey == 3 && currentTheme != systemTheme)
                ) {
                    setupSuccessToRestart()
                } else if (currentTheme == 3 || selectedKey == 3) {
                } else if (selectedKey == currentTheme) {

                } else {
                    setupSuccessToRestart()
                }
            }
        }.show()
    }

    override fun initData() {
        super.initData()
        checkAppUpdate()
        reportFcmToken()
    }

    /**
     * 检查app更新
     */
    private fun checkAppUpdate() {
        // Only a successful result with data can lead to a dialog; errors and loading states fall
        // through to the empty branch.
        commVM.appVersionLatest().observe(this) { it1 ->
            //提示用户更新时间间隔
            val timeMillis = getSpValue("app_last_update_remind_time", 0L)

            when (it1) {
                is ApiResult.Success -> it1.data?.apply {
                    // A newer appVer that is forced always shows the dialog. An optional one shows
                    // only when more than 2 h (7,200,000 ms) have passed since the last reminder.
                    // The default of 0 lets the first check through.
                    if (!this.appVer.isNullOrEmpty() && AppUpdateHelper.isVersionUpdate(this.appVer, getVersionName()) &&
                                (this.forcedUpdate || System.currentTimeMillis() - timeMillis > 2 * 60 * 60 * 1000L)
                    ) {
                        //1.forcedUpdate是强制更新的，不限制时间间隔
                        //2.forcedUpdate是不强制更新的，需要多2个时间间隔(2H)提示1次
                        putSpValue("app_last_update_remind_time", System.currentTimeMillis())
                        // The dialog gets the whole version response, including forcedUpdate.
                        AppUpdateDialog(this@StartActivity, this).show()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 根据客户端类型向后台上报FCM token
     */
    private fun reportFcmToken() {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val isGooglePlayServicesAvailable = googleApiAvailability.isGooglePlayServicesAvailable(this)
        // Without usable Google Play services the token is not reported at all.
        if (isGooglePlayServicesAvailable != ConnectionResult.SUCCESS) return
        // The key sent to the server depends on which package ID is running, so release and debug
        // builds register separately.
        val apiKey = when (AppUtils.getAppPackageName()) {
            "net.talritor.bluetticloud" -> "YOUR_FCM_API_KEY_RELEASE"
            "net.talritor.bluetticloud.debug" -> "YOUR_FCM_API_KEY_DEBUG"
            else -> "YOUR_FCM_API_KEY_OTHER"
        }
        // The sign is built from this timestamp and the random string, so all three must be sent
        // together for the server to check them.
        val ts = System.currentTimeMillis().toString()
        val sn = net.talritor.bluetticloud.utils.CommonUtils.generateRandomString()
        val sign = net.talritor.bluetticloud.utils.CommonUtils.getSign(ts, sn)
        // The stored fcm_token is sent as-is; only success is logged, and failures are ignored.
        accountVM.clientRegister(ts, sn, getSpValue("fcm_token", ""), sign, "", apiKey).observe(this){
            if (it is ApiResult.Success) {
                LogUtils.d("register fcm token success ${it.data}")
            }
        }
    }

    /**
     * 连续点击
     */
    private fun continuousClick() {
        // Shifts the window left by one, dropping the oldest tap. With three slots, the third tap
        // within 1500 ms of the first one opens DevModeActivity.
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        if (mHits[0] >= SystemClock.uptimeMillis() - 1500) {
            // Replacing the array with five zeros resets the window; after this, five taps within
            // 1500 ms are needed to open it again.
            mHits = LongArray(5)
            startActivity(Intent(this, DevModeActivity::class.java))
        }
    }

    private fun getCurrentLanguageText(): String {
        // A stored "system" value is resolved to the locale LanguageHelper currently reports.
        var currentLocale =  getSpValue("app_language", LanguageHelper.locale)
        if (currentLocale == "system") {
            currentLocale =  LanguageHelper.locale
        }

        val languageList = LanguageHelper.langList
        val displayedLanguage = resources.getStringArray(R.array.settings_language_array).toMutableList()
        // langList and settings_language_array must line up by index. An unknown locale falls back
        // to entry 0.
        val index = if (languageList.indexOf(currentLocale) != -1) {
            languageList.indexOf(currentLocale)
        } else {
            0
        }
        return displayedLanguage[index]
    }

    private fun updateLanguage() {
        // Unlike getCurrentLanguageText, the default here is "system". A value not found in
        // langList marks entry 0 as selected.
        val currentLocale = getSpValue("app_language", "system")
        val languageList = LanguageHelper.langList
        val displayedLanguage = resources.getStringArray(R.array.settings_language_array).toMutableList()
        val displayedLanguageFix = resources.getStringArray(R.array.settings_language_fix).toMutableList()

        // The last entry shows only its array text with no secondary line. Every other entry shows
        // its fixed name with the array text beneath it. desc carries the locale code that gets
        // saved.
        val popupData = displayedLanguage.mapIndexed { index, s ->
            SelectTextBean(
                showName = if (index == displayedLanguage.size - 1) s else displayedLanguageFix[index],
                desc = languageList[index],
                showSecondaryName = if (index == displayedLanguage.size - 1) "" else s,
                isSelected = if (languageList.indexOf(currentLocale) == -1) index == 0 else index == languageList.indexOf(currentLocale)
            )
        }.toMutableList()
        // The popup data is built before this check, so a fast second tap only skips showing the
        // popup.
        if (CommonUtils.isFastClicked(500L)) return
        XPopupUtils.showCommonListBottomPopup(this, getString(R.string.settings_language), true, false, popupData) { view, data ->
            if (currentLocale == data.desc) return@showCommonListBottomPopup
            putSpValue("app_language", data.desc)
            setupSuccessToRestart()
        }
    }

    private fun updateFontSize() {
        // The stored default is 1.1f, so "large" is selected when nothing was saved.
        val currentScale = getSpValue("app_font_scale", 1.1f)
        val sizeArr = mutableListOf(1.0f, 1.1f, 1.12f)
        val result = mutableListOf(
            SelectTextBean(showName = getString(R.string.settings_font_size_default), desc = sizeArr[0].toString(), isSelected = currentScale == 0.0f || sizeArr.indexOf(currentScale) <= 0),
            SelectTextBean(showName = getString(R.string.settings_font_size_large), desc = sizeArr[1].toString(), isSelected = sizeArr.indexOf(currentScale) == 1),
            SelectTextBean(showName = getString(R.string.settings_font_size_large_most), desc = sizeArr[2].toString(), isSelected = sizeArr.indexOf(currentScale) == 2)
        )
        if (CommonUtils.isFastClicked(500L)) return
        BottomSelectPopup(this, getString(R.string.settings_font_size), showTipsIcon = true, showSelectIcon = true, options = result) {
            // Picking the current scale skips saving and restarting.
            if (sizeArr[it] == currentScale) return@BottomSelectPopup
            putSpValue("app_font_scale", sizeArr[it])
            setupSuccessToRestart()
        }.show()
    }

    private fun setupSuccessToRestart() {
        XToastUtils.showSuccess(this, getString(R.string.set_success))
        // The launch is tied to the activity lifecycle, so the relaunch is cancelled if the
        // activity is destroyed during the one-second delay after the toast.
        lifecycleScope.launch {
            delay(1000)
            ktxRunOnUi {
                // CLEAR_TASK together with NEW_TASK drops the whole back stack and starts a new
                // StartActivity that reads the saved settings again.
                startActivity(
                    Intent(this@StartActivity, StartActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
        }
    }

    /**
     * 对接绑定功能
     */
    fun gotoBind(v: View) {
        // Opens BindAccountActivity on top of this screen without clearing anything.
        startActivity(Intent(this, BindAccountActivity::class.java))
    }

    /**
     * Android calls this only for configuration changes that the manifest says the activity
     * handles itself. It restarts the screen right away, with no toast or delay.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        startActivity(
            Intent(this@StartActivity, StartActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
