/*
 * Hosts the five main tabs in a ViewPager2 that can't be swiped and moves only when a bottom
 * navigation item is selected. On start it sends a set of independent server requests; their
 * LiveData observers restyle the tabs, place floating content on the home tab, prompt for updates,
 * ratings and subscriptions, and report the push token. tabItemIds and fragments fix one tab
 * order, and the config handlers index into it by position. hasHomePop and hasAnnualReport decide
 * the home floating views, which updateHomeFloatViews applies whenever the tab or a flag changes.
 * mqttConnect builds a certificate password from the server time and the login token, then
 * downloads the certificate and connects; event-bus observers start it again after network
 * recovery or a disconnect.
 */
package net.talritor.bluetticloud.ui.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.AppUpdateHelper
import net.talritor.bluetticloud.common.BluettiCertUtils
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.common.themeIsDark
import net.talritor.bluetticloud.databinding.ActivityMainBinding
import net.talritor.bluetticloud.sdk.fcm.bean.ReceiveMessageModel
import net.talritor.bluetticloud.ui.common.bean.ActivityAppConfigItem
import net.talritor.bluetticloud.ui.common.bean.AppTabItem
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.community_v3.activity.NavContainerActivity
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.utils.AESUtils
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.device.data.model.CertSignViewModel
import net.talritor.bluetticloud.ui.login.LoginByCountryActivity
import net.talritor.bluetticloud.ui.main.widget.UpgradePrivacyDialog
import net.talritor.bluetticloud.ui.settings.viewmodel.UpdateAccountModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.bluetticloud.widget.DragFloatingLottieView
import net.talritor.bluetticloud.widget.dialog.AppUpdateDialog
import net.talritor.bluetticloud.widget.xpopup.AppScorePopup
import net.talritor.bluetticloud.widget.xpopup.SubscribeBrandPopup
import net.talritor.lib_base.utils.NetworkUtil
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getVersionName
import net.talritor.lib_base.utils.putSpValue
import net.talritor.lib_ble.utils.HexUtil
import net.talritor.lib_mqtt.utils.TotpUtils
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.HttpConstant
import net.talritor.lib_network.exception.ApiException
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsUtils

/**
 * 主页：首页、社区、商城、服务、我的 五个标签页
 */
class MainActivity : BaseFullActivity() {
    /**
     * Set in initView; the observers started in initData all write through it.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Whether the home floating report (annual report) and the home activity pop-up are to be
     * shown on the home tab; closing one clears its flag.
     */
    var hasAnnualReport = false
    var hasHomePop = false

    val commViewModel: CommonViewModel by viewModel()
    val certViewModel: CertSignViewModel by viewModel()
    private val userViewModel: UserViewModel by viewModel()
    private val accountViewModel: UpdateAccountModel by viewModel()
    private val shopViewModel: ShopViewModelV2 by viewModel()
    /**
     * Lazy, so the manager is fetched with the application context only on first use.
     */
    val connMgr: ConnectManager by lazy { ConnectManager.getInstance(applicationContext) }

    /**
     * Holds the pending retry so reconnectMqttLater never runs two at once.
     */
    private var reconnectJob: Job? = null

    /**
     * The tabs in the order of AppTabConfig: home, community, mall, service, me.
     */
    private val tabItemIds = listOf(
        R.id.navigation_home,
        R.id.navigation_community,
        R.id.navigation_shop,
        R.id.navigation_service,
        R.id.navigation_me
    )
    /**
     * Positions must match tabItemIds; the item listener and both config handlers map between the
     * two lists by index.
     */
    private val fragments: List<Fragment> = listOf(
        HomeFragment(),
        CommunityFragmentV3(),
        ShopFragment(),
        ServicesFragmentV2(),
        MeFragmentV2()
    )

    override fun initView() {
        super.initView()
        // Once the main screen exists, a push tapped later is routed by WelcomeActivity itself.
        BluettiApp.isColdStart = false
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Swiping is off, so pages change only through the bottom navigation.
        binding.mainViewpager.isUserInputEnabled = false
        // Keeps all five pages alive, so switching tabs does not recreate the fragments.
        binding.mainViewpager.offscreenPageLimit = fragments.size
        binding.mainViewpager.adapter = MainMenuViewPageAdapter(fragments, this)
        // A null tint lets the loaded bitmaps show in their own colours.
        binding.mainBottomNavView.itemIconTintList = null
        binding.mainBottomNavView.setOnItemSelectedListener { item ->
            val index = tabItemIds.indexOf(item.itemId)
            // An item id that is not in tabItemIds is ignored.
            if (index != -1) {
                binding.mainViewpager.setCurrentItem(index, false)
                updateHomeFloatViews(index)
                // Choosing the Services tab asks for the VPP sites; the tab's observer routes them.
                (fragments[index] as? ServicesFragmentV2)?.getSites()
            }
            // Returning true marks the tapped item as selected.
            true
        }
        binding.ivPopHome.setOnCloseListener(HideHomePopLambda(this))
        binding.viewAnnual.setOnCloseListener(HideAnnualReportLambda(this))
        UpgradePrivacyDialog(this).showIfNeed()
    }

    override fun initData() {
        super.initData()
        //登录失效：回到启动页并提示服务端消息
        LiveEventBus.get(HttpConstant.ACTION_NO_LOGIN, ApiException::class.java).observe(this) {
            // NEW_TASK with CLEAR_TASK drops the whole back stack, so no screen of the expired
            // session can be reached with back.
            startActivity(
                Intent(this, StartActivity::class.java)
                    .putExtra("action", HttpConstant.ACTION_NO_LOGIN)
                    .putExtra("msg", it?.msg)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
        // Setting selectedItemId runs the item listener above, which moves the pager to the
        // community page.
        LiveEventBus.get<Any>(NavContainerActivity.ACTION_GO_COMMUNITY).observe(this) {
            binding.mainBottomNavView.selectedItemId = R.id.navigation_community
        }
        //网络恢复后重连mqtt
        LiveEventBus.get("NETWORK_STATE", Int::class.java).observe(this) {
            if (!connMgr.isMqttConnected) mqttConnect()
        }
        // A lost MQTT link is retried after reconnTimeMiilis, a limited number of times.
        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java).observe(this) {
            // Only a logged-in session retries, so a disconnect after logout starts nothing.
            if (it == ConnStatus.MQTT_DISCONNECTED && BluettiUtils.isLogin(this)) reconnectMqttLater()
        }
        // A push tapped while the app was not running arrives here from WelcomeActivity.
        intent.getStringExtra("coolStart")?.let { routePushMessage(it) }

        // Each request below has its own observer, so the answers can arrive in any order.
        getUserInfo()
        getAppConfig()
        getActivityAppConfig()
        getHomePop()
        checkAppUpdate()
        showAppScore()
        shopViewModel.statistical().observe(this, UserStatisticsInfoLambda)
        // The subscribe box ticked at login is sent once.
        if (getSpValue("is_select_subscribe_protocol", false)) {
            // The flag is cleared before the request, so a failed request is not sent again on the
            // next start.
            putSpValue("is_select_subscribe_protocol", false)
            val user = BluettiUtils.getUserInfo()
            commViewModel.customerSubscribe(user.additions?.countryId, user.email)
                .observe(this, InitDataResultLambda)
        }
        reportFcmToken()
        // mqttConnect returns at once when logged out, already connected or offline, so this call
        // only connects when none of those holds.
        mqttConnect()
    }

    private fun routePushMessage(msgBody: String) {
        // A null result from Gson, for example for an empty body, ends the routing here.
        val message = Gson().fromJson(msgBody, ReceiveMessageModel::class.java) ?: return
        // Category 1 without a jump target opens the device list; every other message goes by its
        // jumpResources.
        if (message.category == 1 && message.jumpResources == null) {
            startActivity(Intent(this, DeviceListActivityV2::class.java))
        } else {
            CommonUtils.jumpPage(this, message.jumpResources)
        }
    }

    private fun getUserInfo() {
        userViewModel.getUserInfo().observe(this) {
            if (it is ApiResult.Success) {
                // A success without data leaves the stored user info untouched.
                val user = it.data ?: return@observe
                BluettiUtils.saveUserInfo(user)
                // An account without a country picks one before using the app.
                if (user.additions?.countryId.isNullOrEmpty()) {
                    startActivity(
                        Intent(this, LoginByCountryActivity::class.java).putExtra("EMPTY_COUNTRY", true)
                    )
                    return@observe
                }
                // The subscription check runs only for users with a country, because the request
                // takes the country id.
                commViewModel.getCustomerSubscribeStatus(user.additions?.countryId, user.email)
                    .observe(this) { status ->
                        if (status is ApiResult.Success && status.data?.hintFlag == true) {
                            // The popup can't be closed by tapping outside it, only by its own
                            // controls.
                            XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .asCustom(SubscribeBrandPopup(this, CustomerSubscribeListener(this, user)))
                                .show()
                        }
                    }
            }
        }
    }

    /**
     * 标签页配置：显示与否、图标、角标
     */
    private fun getAppConfig() {
        commViewModel.appConfig().observe(this) {
            // Anything other than a success that carries a layout leaves the tabs as they are.
            val layout = (it as? ApiResult.Success)?.data?.layout ?: return@observe
            // Listed in the same order as tabItemIds, so entry n drives menu item n.
            val tabs = listOf(layout.home, layout.community, layout.mall, layout.service, layout.me)
            tabs.forEachIndexed { index, tab ->
                tab ?: return@forEachIndexed
                binding.mainBottomNavView.menu.findItem(tabItemIds[index]).isVisible = tab.visible
                // Icons change only when both states are given, so no tab mixes a remote icon with
                // a local one.
                if (!tab.unselectedIcon.isNullOrEmpty() && !tab.selectedIcon.isNullOrEmpty()) {
                    loadTabIcon(tabItemIds[index], tab.unselectedIcon, tab.selectedIcon)
                }
            }
            // Only the mall and service tabs have tag badges.
            showTabTag(binding.ivTagShop, layout.mall)
            showTabTag(binding.ivTagService, layout.service)
        }
    }

    private fun showTabTag(view: View, tab: AppTabItem?) {
        val url = tab?.tagIcon?.url
        // The badge shows only when the tab is visible and has a url; the image is still loaded
        // while the badge is hidden.
        view.visibility = if (tab?.visible == true && !url.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (!url.isNullOrEmpty()) (view as? ImageView)?.bluettiLoadUrl(url)
    }

    /**
     * 活动配置：首页悬浮图标、活动期间的标签图标
     */
    private fun getActivityAppConfig() {
        commViewModel.activityAppConfig().observe(this) {
            val config = (it as? ApiResult.Success)?.data ?: return@observe
            // Same index mapping as getAppConfig; both handlers call loadTabIcon, so the icons end
            // up as the last finished load sets them.
            val tabs = listOf(config.homeTab, config.communityTab, config.shopTab, config.serviceTab, config.mineTab)
            tabs.forEachIndexed { index, item ->
                val normal = tabConfigFileUrl(item, "unselected")
                val selected = tabConfigFileUrl(item, "selected")
                if (!normal.isNullOrEmpty() && !selected.isNullOrEmpty()) {
                    loadTabIcon(tabItemIds[index], normal, selected)
                }
            }
            // Only the first float item is used, and its file type decides between Lottie and
            // image.
            val floatUrl = config.homeFloat?.appTabConfigItems?.firstOrNull()?.fileVO?.fileUrl
            if (!floatUrl.isNullOrEmpty()) {
                setFloatContent(binding.viewAnnual, floatUrl)
                binding.viewAnnual.setOnClickListener(HomeReportClickListener(this, config))
                hasAnnualReport = true
                // Applied now because the answer may come while another tab is open; then the view
                // stays hidden until home is chosen.
                updateHomeFloatViews(binding.mainViewpager.currentItem)
            }
        }
    }

    /**
     * 首页活动弹窗：签到(1001)与抽奖(1002)属于我的页面，其余带图标的活动在首页弹出
     */
    private fun getHomePop() {
        commViewModel.listEnableActivity().observe(this) {
            // The first matching entry in list order wins.
            val entity = (it as? ApiResult.Success)?.data?.firstOrNull { bean ->
                bean.type != 1001 && bean.type != 1002 && !bean.icon.isNullOrEmpty()
            } ?: return@observe
            // The !! holds because the filter above requires a non-empty icon.
            setFloatContent(binding.ivPopHome, entity.icon!!)
            binding.ivPopHome.setOnClickListener(HomePopClickListener(this, entity))
            hasHomePop = true
            updateHomeFloatViews(binding.mainViewpager.currentItem)
        }
    }

    private fun setFloatContent(view: DragFloatingLottieView, url: String) {
        // The suffix check ignores case, so "banner.JSON" plays as Lottie and "banner.png" loads
        // as an image.
        if (url.endsWith(".json", true)) view.setLottieJson(url) else view.setImageUrl(url)
    }

    private fun tabConfigFileUrl(item: ActivityAppConfigItem?, type: String): String? {
        // pattern 1 is the dark-theme file, 0 the light one.
        val pattern = if (themeIsDark()) 1 else 0
        // Matches the state case-insensitively together with the current theme; for example, the
        // dark theme asking for "selected" needs type "selected" with pattern 1.
        return item?.appTabConfigItems?.find {
            it.type.equals(type, true) && it.pattern == pattern
        }?.fileVO?.fileUrl
    }

    private fun updateHomeFloatViews(index: Int) {
        // Both floating views can show only on index 0, the home tab, and only while their flag is
        // set.
        binding.ivPopHome.visibility = if (index == 0 && hasHomePop) View.VISIBLE else View.GONE
        binding.viewAnnual.visibility = if (index == 0 && hasAnnualReport) View.VISIBLE else View.GONE
    }

    private fun loadTabIcon(itemId: Int, normalUrl: String, selectedUrl: String) {
        // The normal icon loads first and the selected one only after it arrives, so
        // MenuItemIconTarget gets both bitmaps; if the first load fails, the icon stays as it was.
        Glide.with(this).asBitmap().load(normalUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                Glide.with(this@MainActivity).asBitmap().load(selectedUrl)
                    .into(MenuItemIconTarget(this@MainActivity, itemId, resource))
            }

            // No bitmap is held outside the loads, so there is nothing to release.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    fun createStateListDrawable(normalBitmap: Bitmap, selectedBitmap: Bitmap): StateListDrawable {
        return StateListDrawable().apply {
            // StateListDrawable uses the first state that matches, so the checked entry must come
            // before the empty set, which matches any state.
            addState(intArrayOf(android.R.attr.state_checked), BitmapDrawable(resources, selectedBitmap))
            addState(intArrayOf(), BitmapDrawable(resources, normalBitmap))
        }
    }

    /**
     * 检查app更新
     */
    private fun checkAppUpdate() {
        commViewModel.appVersionLatest().observe(this) {
            //提示用户更新时间间隔
            val timeMillis = getSpValue("app_last_update_remind_time", 0L)
            if (it is ApiResult.Success) it.data?.apply {
                // A newer version that is forced always shows; an optional one at most every 2 h.
                if (!this.appVer.isNullOrEmpty() && AppUpdateHelper.isVersionUpdate(this.appVer, getVersionName()) &&
                    (this.forcedUpdate || System.currentTimeMillis() - timeMillis > 2 * 60 * 60 * 1000L)
                ) {
                    // Stored only when the dialog shows, so the two-hour window starts from the
                    // last reminder shown.
                    putSpValue("app_last_update_remind_time", System.currentTimeMillis())
                    AppUpdateDialog(this@MainActivity, this).show()
                }
            }
        }
    }

    /**
     * App评分弹窗
     */
    private fun showAppScore() {
        commViewModel.hasPopup().observe(this) {
            // The popup shows only on an explicit true; false, null or an error show nothing.
            if (it is ApiResult.Success && it.data == true) {
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(AppScorePopup(this, AppScoreListener(this)))
                    .show()
            }
        }
    }

    fun addAppScoreClickAnalyticsEvent(funcName: String) {
        AnalyticsUtils.logEvent("click_function", AddAppScoreClickAnalyticsEventLambda(funcName))
    }

    /**
     * 向后台上报FCM token
     */
    private fun reportFcmToken() {
        val isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        // Without Google Play services there is no FCM token to register.
        if (isGooglePlayServicesAvailable != ConnectionResult.SUCCESS) return
        // The key is chosen by package name, so release, debug and other builds register under
        // different keys.
        val apiKey = when (packageName) {
            "net.talritor.bluetticloud" -> "YOUR_FCM_API_KEY_RELEASE"
            "net.talritor.bluetticloud.debug" -> "YOUR_FCM_API_KEY_DEBUG"
            else -> "YOUR_FCM_API_KEY_OTHER"
        }
        // The timestamp and random string go into getSign and are sent together with the sign.
        val ts = System.currentTimeMillis().toString()
        val sn = CommonUtils.generateRandomString()
        val sign = CommonUtils.getSign(ts, sn)
        accountViewModel.clientRegister(ts, sn, getSpValue("fcm_token", ""), sign, BluettiUtils.getUserId(), apiKey)
            .observe(this, ReportFcmTokenHandler)
    }

    /**
     * Mqtt连接：取服务器时间和证书密码，下载P12证书后连接
     */
    fun mqttConnect() {
        // All three guards must pass: logged in, not yet connected, and online.
        if (!BluettiUtils.isLogin(this) || connMgr.isMqttConnected || !NetworkUtil.isNetworkConnected(this)) {
            return
        }
        certViewModel.certGetUtcTime().observe(this) { certWeb ->
            if (certWeb == null) {
                return@observe
            }
            // The second dot-separated part of the login token; a token "a.b.c" gives "b", and a
            // token with no dot ends the attempt.
            val randomCode = BluettiUtils.getToken(this).split(".").getOrNull(1) ?: return@observe
            val certPwdSign = BluettiCertUtils.getRequestSign(
                randomCode,
                getVersionName(this),
                "/api/midppkic/cert/app/v1/now/utc-time",
                certWeb.utcTime
            )
            // The certificate password arrives AES-encrypted as hex and is decrypted with the sign
            // built from the token part, app version, time path and server time.
            val certPsw = AESUtils.decryptHex(HexUtil.hexStringToBytes(certWeb.signature), certPwdSign)
            connMgr.mqttMgr.certPassword = certPsw
            // The expiry is stored for later reads under CERT_EXPIRES.
            putSpValue("CERT_EXPIRES", certWeb.expires)
            // A TOTP from the user id, device id and server time becomes the input of the download
            // sign.
            val pfxParamPw = TotpUtils.generateTotp(
                BluettiUtils.userId,
                BluettiUtils.getDeviceId(this),
                certWeb.utcTime
            )
            // toLong means generateTotp must return only digits, or this line throws.
            val pwdTotpSign = BluettiCertUtils.getRequestSign(
                randomCode,
                getVersionName(this),
                "/api/midppkic/cert/app/v1/pfx",
                pfxParamPw.toLong()
            )
            // The download runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch {
                mqttConnectCertDownload(certPsw, pwdTotpSign, certWeb, "", "")
            }
        }
    }

    /**
     * Retries after reconnTimeMiilis, as often as MqttManager retries its own reconnect (50).
     */
    private fun reconnectMqttLater() {
        // Nothing starts while a retry is pending or once connMgr.reconnAttempts has reached
        // MAX_RECONNECT_ATTEMPTS.
        if (reconnectJob?.isActive == true || connMgr.reconnAttempts >= MAX_RECONNECT_ATTEMPTS) return
        // Runs in lifecycleScope, so a pending retry ends with the activity.
        reconnectJob = lifecycleScope.launch { reconnectMqtt(this@MainActivity) }
    }

    companion object {
        private const val MAX_RECONNECT_ATTEMPTS = 50
    }
}
