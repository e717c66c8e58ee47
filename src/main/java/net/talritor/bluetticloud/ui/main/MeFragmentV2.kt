/*
 * Builds the "Me" tab: a header with avatar, name and push-message icon, an optional shop
 * statistics strip, a bucks card, and two two-column grids of setting cards whose click lambdas
 * open activities, H5 pages, dialogs or network checks. Several Koin-injected view models return
 * LiveData results that are observed here and written straight into the binding views, while user
 * data cached in BluettiUtils fills the header until the network answers. onResume re-fetches user
 * info, unread count, shop statistics and bucks on every resume, but runs the version check,
 * referral and app-config requests only on the first resume; pull-to-refresh repeats all of these
 * except the version check. listEnableActivity and getReferralActivity search the bottom adapter
 * by card title, so initFuncItems must have built settingsViewAdapter before they run.
 */
package net.talritor.bluetticloud.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.AgreementType
import net.talritor.bluetticloud.common.AppUpdateHelper
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.CacheDataManager
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.common.themeIsDark
import net.talritor.bluetticloud.data.api.AgreementUrl
import net.talritor.bluetticloud.data.model.AppVersion
import net.talritor.bluetticloud.data.model.UserInfo
import net.talritor.bluetticloud.databinding.TabFragmentMeV2Binding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.common.adapter.CardSettingItemBean
import net.talritor.bluetticloud.ui.common.adapter.CommonCardSettingItemViewAdapter
import net.talritor.bluetticloud.ui.common.bean.AppActivityBean
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.installer.ui.InstallerMainActivity
import net.talritor.bluetticloud.ui.installer.vm.InstallerViewModel
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.push.activity.PushMessageCenterActivity
import net.talritor.bluetticloud.ui.service.activity.UserFeedbackActivity
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import net.talritor.bluetticloud.ui.settings.activity.CommSettingsActivity
import net.talritor.bluetticloud.ui.settings.activity.UserAccountInfoActivity
import net.talritor.bluetticloud.ui.settings.activity.UserCouponsActivity
import net.talritor.bluetticloud.ui.settings.viewmodel.IntegralViewModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UpdateAccountModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.ui.shop.activity.ShopOrdersActivity
import net.talritor.bluetticloud.ui.shop.activity.ShoppingCartActivity
import net.talritor.bluetticloud.ui.shop.data.bean.BucksCenterInfo
import net.talritor.bluetticloud.ui.shop.data.bean.UserStatisticalBean
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.dialog.AppUpdateDialog
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.NetworkUtil
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.getVersionCode
import net.talritor.lib_base.utils.getVersionName
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsUtils

class MeFragmentV2 : BaseFragment(), View.OnClickListener {

    /**
     * Set on the first onResume so the one-time requests there run once per fragment instance;
     * nothing in this class resets it, so a recreated view does not repeat them.
     */
    private var isLoaded: Boolean = false
    /**
     * Assigned in onViewCreated; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TabFragmentMeV2Binding
    /**
     * Internal rather than private, so other classes in the same module can reach this view model.
     */
    internal val shopViewModel: ShopViewModelV2 by viewModel()
    private val userViewModel: UserViewModel by viewModel()
    private val commonVM: CommonViewModel by viewModel()
    private val partnerViewModel: PartnerViewModel by viewModel()
    private val bucksVM: IntegralViewModel by viewModel()
    private var userInfo: UserInfo? = null
    private var statisticalBean: UserStatisticalBean? = null
    /**
     * Non-null only after checkAppVersion finds a newer release; the update button and the version
     * card both read it, and null means there is nothing to offer.
     */
    private var appNewVersion: AppVersion? = null
    /**
     * Supplies the unread push-message count that drives the bell icon.
     */
    private val viewModel: UpdateAccountModel by viewModel()

    private val installVM: InstallerViewModel by viewModel()
    /**
     * Adapter for the bottom grid, kept as a field because the activity and referral lookups
     * search its data by title; it stays uninitialized until initFuncItems runs.
     */
    lateinit var settingsViewAdapter: CommonCardSettingItemViewAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before calling super, so it is already set if the base class's
        // view setup goes on to call initView or initData.
        binding = TabFragmentMeV2Binding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int { return R.layout.tab_fragment_me_v2  }

    override fun initData() {
        listEnableActivity()
        // Only a confirmed count of 0 shows the plain icon; any other count, or a null one, picks
        // the red-dot variant, so data = 3 and data = null both end up as
        // push_message_icon_has_red. Icons come from theme attributes, which lets light and dark
        // themes supply their own drawables.
        viewModel.unReadPushMessageLiveData.observe(viewLifecycleOwner) {
            when(it){
                is ApiResult.Success->{
                    val unReadCount = it.data
                    if (unReadCount != null && unReadCount == 0) {
                        binding.ivPushMessage.setImageResource(requireContext().getThemeAttr(R.attr.push_message_icon).resourceId)
                    } else {
                        binding.ivPushMessage.setImageResource(requireContext().getThemeAttr(R.attr.push_message_icon_has_red).resourceId)
                    }
                }
                is ApiResult.Error->{
                    // On error the icon is left in whatever state it already had.
                    var msg = it.exception.msg.toString()
                }
                else -> {}
            }

        }
        // This observer is the only place the installer card's click has a visible effect, because
        // that click just starts the permission request; it is tied to the fragment's lifecycle
        // rather than the view's.
        installVM.checkInstallerPermissionResult.observe(this) {
            when(it){
                is ApiResult.Success->{
                    // Comparing with true treats a null result like false, so a missing answer
                    // sends the user to the introduction page instead of the installer screen.
                    if (it.data == true) {
                        startActivity(Intent(requireContext(), InstallerMainActivity::class.java))
                    } else {
                        // The page name is the app locale, so a locale of en would load
                        // .../introduction/pages/installer/en.html under the H5 base URL.
                        val installerH5Url =
                            "${EnvManager.h5_URL}/introduction/pages/installer/${BluettiUtils.getAppLocale()}.html"
                        H5Activity.startAct(installerH5Url, requireContext())
                    }
                }
                is ApiResult.Error->{
                    var msg = it.exception.msg.toString()
                    // Request failures are reported to the user as an error toast.
                    XToastUtils.showError(requireActivity(),msg)
                }
                else -> {}
            }
        }
    }

    override fun initView() {
        // Header and shop-strip clicks all go through onClick, which dispatches on the view id.
        binding.layoutUserInfo.setOnClickListener(this)
        binding.ivUserAvatar.setOnClickListener(this)
        binding.ivPushMessage.setOnClickListener(this)
        binding.clAppVersion.setOnClickListener(this)
        binding.btnUpdate.setOnClickListener(this)
        binding.containerShop.clOrders.setOnClickListener(this)
        binding.containerShop.clCoupon.setOnClickListener(this)
        binding.containerShop.clShopCart.setOnClickListener(this)

        val swipeRefreshLayout: SwipeRefreshLayout = binding.swipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // A refresh repeats most of the loaders; the spinner is switched off only in getUserInfo's
        // observer, so it spins until the user-info request reports back.
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.unReadPushMessage()
            getUserInfo()
            shopStatistical()
            bucksInfo()
            listEnableActivity()
            getReferralActivity()
            getAppConfig()
        }

        // Builds both grids, including the bottom adapter that the title lookups depend on.
        initFuncItems()
        // A stored user id is taken to mean stored user info exists too; the !! throws if the id
        // is present without the info.
        if (!BluettiUtils.getUserId().isNullOrEmpty()) {
            updateUserInfo(BluettiUtils.getUserInfo()!!)
        }
        val resVersionText =
            getString(R.string.app_current_version_value, requireContext().getVersionName())
        // Release builds show only the version name; every other environment appends the version
        // code in parentheses, so code 45 adds "(45)".
        binding.tvAppVersion.text = if (EnvManager.getEnvType() == EnvManager.EnvType.RELEASE) resVersionText else {
            resVersionText + "(${requireContext().getVersionCode()})"
        }
    }

    private fun initFuncItems() {
        // Card titles come from localized strings, and some later lookups find cards by exactly
        // these titles.
        val itemAccount = CardSettingItemBean(
            title = getString(R.string.settings_account),
            icon = requireContext().getThemeAttr(R.attr.navi_item_account).resourceId,
            onClicked = {
                startActivity(
                    Intent(
                        requireContext(),
                        UserAccountInfoActivity::class.java
                    )
                )
                addMeClickAnalyticsEvent("my_account")
            }
        )
        val itemAddress = CardSettingItemBean(
            title = getString(R.string.address_manager),
            icon = requireContext().getThemeAttr(R.attr.navi_item_address).resourceId,
            onClicked = {
                startActivity(
                    Intent(
                        requireContext(),
                        AddressManagerActivity::class.java
                    )
                )
                addMeClickAnalyticsEvent("my_address")
            }
        )

        // The partner status is fetched on click and handed to a callback built from this
        // fragment, which receives it as an Int.
        val itemPartner = CardSettingItemBean(
            title = getString(R.string.settings_partner),
            icon = requireContext().getThemeAttr(R.attr.navi_item_partner).resourceId,
            onClicked = {
                queryPartnerApproveStatus(MeFragmentV2ItemListTopClick(this))
            }
        )
        // Clicking only starts the permission request; navigation happens later in the
        // checkInstallerPermissionResult observer registered in initData.
        val itemInstaller = CardSettingItemBean(
            title = getString(R.string.settings_installer),
            icon = requireContext().getThemeAttr(R.attr.navi_item_ic_installer).resourceId,
            onClicked = {
                installVM.checkInstallerPermission(BluettiUtils.getUserId())
            }
        )
        val topList = mutableListOf(
            itemAccount,
            itemAddress,
            itemPartner,
            itemInstaller
        )
        // Each grid gets its own decoration, with two columns and the same spacing dimension.
        binding.rvSettingItemsTop.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                resources.getDimension(R.dimen.grid_item_space_span).toInt(),
                false
            )
        )
        binding.rvSettingItemsTop.adapter =
            CommonCardSettingItemViewAdapter().apply { setList(topList) }

        val versionText =
            getString(R.string.app_current_version_value, requireContext().getVersionName())
        val itemScore = CardSettingItemBean(
            icon = requireContext().getThemeAttr(R.attr.navi_item_app_score).resourceId,
            title = getString(R.string.app_score_text),
            onClicked = {
                startGooglePlay()
                addMeClickAnalyticsEvent("app_score")
            }
        )
        val itemFeedback = CardSettingItemBean(
            title = getString(R.string.service_feedback),
            icon = requireContext().getThemeAttr(R.attr.navi_item_feedback).resourceId,
            onClicked = {
                startActivity(
                    Intent(
                        requireContext(),
                        UserFeedbackActivity::class.java
                    )
                )
                addMeClickAnalyticsEvent("feedback")
            }
        )
        // The analytics event is logged before the confirmation dialog appears, so it is counted
        // even if the user cancels.
        val itemCache = CardSettingItemBean(
            title = getString(R.string.settings_clear_cache),
            icon = requireContext().getThemeAttr(R.attr.navi_item_cache).resourceId,
            onClicked = {
                addMeClickAnalyticsEvent("clear_cache")
                clearCache()
            }
        )
        val itemAgreement = CardSettingItemBean(
            title = getString(R.string.user_agreement),
            icon = requireContext().getThemeAttr(R.attr.navi_item_user_agreement).resourceId,
            onClicked = {

                val url = AgreementUrl.getAgreementUrl(AgreementType.USER_AGREEMENT)
                H5Activity.startAct(
                    url,
                    requireContext()
                )
                addMeClickAnalyticsEvent("user_agreement")
            }
        )
        val itemPrivacy = CardSettingItemBean(
            title = getString(R.string.privacy_policy),
            icon = requireContext().getThemeAttr(R.attr.navi_item_privacy_policy).resourceId,
            onClicked ={

                val url = AgreementUrl.getAgreementUrl(AgreementType.PRIVACY_POLICY)
                H5Activity.startAct(
                    url,
                    requireContext()
                )

                addMeClickAnalyticsEvent("privacy_policy")
            }
        )
        val itemGeneral = CardSettingItemBean(
            title = getString(R.string.settings_general_settings),
            icon = requireContext().getThemeAttr(R.attr.navi_item_comm_set).resourceId,
            onClicked = {
                startActivity(
                    Intent(
                        requireContext(),
                        CommSettingsActivity::class.java
                    )
                )
                addMeClickAnalyticsEvent("general_setting")
            }
        )
        // Opens the brand-subscription agreement in the H5 screen, like the other agreement cards.
        val itemBrand = CardSettingItemBean(
            title = getString(R.string.me_subscribe_brand),
            icon = requireContext().getThemeAttr(R.attr.navi_item_subscribe_brand).resourceId,
            onClicked = {
                val url = AgreementUrl.getAgreementUrl(AgreementType.SUBSCRIBE_BRAND_PROTOCOL)
                H5Activity.startAct(
                    url,
                    requireContext()
                )
            }
        )
        val versionName =
            versionText + if (EnvManager.getEnvType() == EnvManager.EnvType.RELEASE) "" else "(${requireContext().getVersionCode()})"
        val itemVersion =
            CardSettingItemBean(
                title = versionName,
                icon = requireContext().getThemeAttr(R.attr.settings_app_version).resourceId,
                onClicked = {
                    //版本更新
                    appNewVersion?.let {
                        // With an update known, the update dialog opens; otherwise a toast says
                        // there is no new version.
                        AppUpdateDialog(requireActivity(), it).show()
                    } ?: let {
                        XToastUtils.show(
                            requireActivity(), getString(R.string.device_upgrade_no_new_version_tips)
                        )
                    }
                }
            )

        // List order sets grid order, and listEnableActivity locates the clear-cache card by
        // position: with this list it sits at index 2 unless cards are later inserted ahead of it.
        val bottomList = mutableListOf(
            itemScore,
            itemFeedback,
            itemCache,
            itemAgreement,
            itemPrivacy,
            itemGeneral,
            itemBrand,
            itemVersion
        )
        binding.rvSettingItems.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                resources.getDimension(R.dimen.grid_item_space_span).toInt(),
                false
            )
        )
        // Unlike the top grid's adapter, this one is kept, because its data is searched and
        // changed later.
        settingsViewAdapter = CommonCardSettingItemViewAdapter().apply { setList(bottomList) }
        binding.rvSettingItems.adapter = settingsViewAdapter
    }

    /**
     * Opens the store page for this package, first in the Play Store app and, if that launch
     * throws, in whatever handles the https store link.
     */
    private fun startGooglePlay() {
        try {
            val uri = Uri.parse("market://details?id=net.talritor.bluetticloud")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri).apply {
                // Pinning the intent to the Play Store package makes startActivity throw
                // ActivityNotFoundException when that app is absent, which moves control to the
                // web fallback.
                setPackage("com.android.vending")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            requireContext().startActivity(goToMarket)
        } catch (e: Exception) {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=net.talritor.bluetticloud")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            requireContext().startActivity(goToMarket)
        }
    }

    override fun onResume() {
        super.onResume()
        // Version check, referral lookup and app config run only on the first resume after
        // creation.
        if (!isLoaded) {
            isLoaded = true
            checkAppVersion()
            getReferralActivity()
            getAppConfig()
        }
        // These four refresh on every resume, so the header, bell and counters pick up changes
        // made in screens opened from here.
        getUserInfo()
        viewModel.unReadPushMessage()
        shopStatistical()
        bucksInfo()
        // Screen views are logged under the fragment's simple class name.
        AnalyticsUtils.fragmentScreenView(javaClass.simpleName)
    }

    private fun shopStatistical() {
        //是否开通过网店
        val isOpenShop = ShopHelper.getShopInfo()?.isExists == true
        // Without a shop record, or when isExists is not true, the whole shop container is hidden
        // and no statistics request is made.
        binding.containerShop.parent.visibility = if (isOpenShop) View.VISIBLE else View.GONE
        if (!isOpenShop) return
        shopViewModel.statistical().observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Error -> {
                    var msg = it.exception.msg.toString()
                }

                is ApiResult.Success -> {
                    //显示数据
                    it.data?.let { statisticalBean: UserStatisticalBean ->
                        ShopHelper.userStatisticsInfo = statisticalBean
                        // Alongside the copy kept in ShopHelper, the fragment holds its own
                        // reference; the three counters below are shown as plain integers.
                        this@MeFragmentV2.statisticalBean = statisticalBean
                        binding.containerShop.tvOrdersNumber.text =
                            statisticalBean.orderQuantity.toString()
                        binding.containerShop.tvShopCartNumber.text =
                            statisticalBean.goodsQuantity.toString()
                        binding.containerShop.tvCouponsTotal.text =
                            statisticalBean.couponQuantity.toString()

                    }

                }

                else -> {}
            }
        }
    }

    /**
     * Users without a country id get no bucks request, and the card keeps its current visibility.
     */
    private fun bucksInfo() {
        val countryId = BluettiUtils.getUserCountryId() ?: return
        bucksVM.userGeneral(countryId).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // The card is shown only when the response carries data.
                    binding.clBucks.isVisible = it.data != null
                    it.data?.let { bucksCenterInfo: BucksCenterInfo ->
                        binding.tvBucksLevel.text =
                            if (bucksCenterInfo.levelName.isNullOrEmpty()) {
                                // A null or empty level name falls back to the default level text.
                                getString(R.string.bucks_level_default)
                            } else {
                                bucksCenterInfo.levelName
                            }
                        // The balance is followed by a space and the currency label, so a balance
                        // of 120 shows "120 " plus the shop_bucks string.
                        binding.tvBucks.text =
                            bucksCenterInfo.balance.toString() + " " + getString(R.string.shop_bucks)
                        binding.ivBucksLevel.bluettiLoadUrl(
                            bucksCenterInfo.logoUrl,
                            placeholder = R.mipmap.bucks_ic_level_default
                        )
                        // Progress is capped at 100, so 130 shows as 100 and 65 passes through
                        // unchanged.
                        binding.pbBucks.progress = minOf(bucksCenterInfo.upgradeProgress, 100)
                        // The click listener is replaced with each successful response.
                        binding.clBucks.setOnClickListener {
                            val title = getString(R.string.bunk_center_title)
                            // The localized title is URL-encoded before it is placed into the query string.
                            val url = "${EnvManager.h5_URL}/buckscenter?title=${Uri.encode(title)}"
                            H5Activity.startAct(
                                url,
                                requireContext(),
                                true,
                                0,
                                false,
                                loadUrlWithCookies = true, errorOldStyle = true
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }

    private fun listEnableActivity() {
        // The sign-in and lottie cards are looked up by localized title and are null when no such
        // card is in the list.
        val signActivity = settingsViewAdapter.data.find {
            it.title == getString(R.string.user_sign_in)
        }
        val lottieActivity = settingsViewAdapter.data.find {
            it.title == getString(R.string.user_lottie)
        }
        // indexOfFirst gives -1 when the clear-cache card is not found.
        val clearIndex = settingsViewAdapter.data.indexOfFirst {
            it.title == getString(R.string.settings_clear_cache)
        }
        // The found cards, the fragment and the clear-cache index are handed to the observer that
        // applies the enabled-activity list.
        commonVM.listEnableActivity().observe(
            this,
            MeFragmentV2ListEnableActivityLoaded(signActivity, this, clearIndex, lottieActivity)
        )
    }

    private fun getReferralActivity() {
        // The referral card is found by its localized title and is null if it has not been added
        // yet.
        val referralActivity = settingsViewAdapter.data.find {
            it.title == getString(R.string.shop_referral)
        }
        shopViewModel.getReferralActInfo().observe(this, MeFragmentV2ReferralActivityLoaded(referralActivity, this))
        // The observer is attached before referQueryByShopId starts the query.
        shopViewModel.referQueryByShopId()
    }

    private fun getAppConfig() {
        commonVM.activityAppConfig().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val fileUrl =
                        it.data?.personalCenter?.appTabConfigItems?.find {
                            it.type.equals(
                                "selected", true
                            ) && it.pattern == (if (themeIsDark(requireContext())) 1 else 0)
                        }?.fileVO?.fileUrl
                    // INVISIBLE rather than GONE, so the tag's space in the layout stays reserved
                    // when there is no image.
                    binding.ivAvatarTag.visibility =
                        if (fileUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    binding.ivAvatarTag.bluettiLoadUrl(fileUrl)
                    // The tag URL is also saved globally, including a null value when none was
                    // found.
                    BluettiUtils.setUserAvatarTag(fileUrl)
                }

                else -> {}
            }

        }
    }


    /**
     * Observes with viewLifecycleOwner, so it may only be called while the fragment's view exists.
     */
    fun getUserInfo() {

        userViewModel.getUserInfo().observe(viewLifecycleOwner) {
            // The spinner is cleared on any emitted result, before the result's type is checked.
            if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing =
                false
            when (it) {
                is ApiResult.Error -> {
                    val msg = it.exception.msg.toString()
                    // After an error, cached user data is shown only when there is no network; an
                    // error while online leaves the header unchanged.
                    if (!NetworkUtil.isAvailable(requireContext())) {
                        BluettiUtils.getUserInfo()?.let {
                            updateUserInfo(it)
                        }
                    }
                }

                is ApiResult.Success -> {
                    it.data?.let { res ->
                        BluettiUtils.saveUserInfo(res)
                        updateUserInfo(res)
                    }
                }

                else -> {}
            }
        }
    }


    private fun queryPartnerApproveStatus(callBack: (Int) -> Unit) {
        // Each call attaches a new observer, tied to the fragment's lifecycle, that passes the
        // partner status to callBack.
        partnerViewModel.partnerStatus().observe(this, MeFragmentV2QueryPartnerApproveStatusCallback(callBack))
    }


    private fun checkAppVersion() {
        commonVM.appVersionLatest().observe(this) {
            // A new version counts only if the request succeeded, returned data with a non-null
            // appVer, and AppUpdateHelper reports it newer than the installed version name; in
            // that case appNewVersion is stored as well.
            val hasNewVersion = if (it is ApiResult.Success && it.data != null) {
                val newData = it.data!!
                newData.appVer?.let { newVersion ->
                    if (AppUpdateHelper.isVersionUpdate(newVersion, requireContext().getVersionName())) {
                        appNewVersion = newData
                        true
                    } else {
                        false
                    }
                } ?: false
            } else {
                false
            }

            // The "new" badge and the update button are shown or hidden together.
            binding.ivVersionNew.visibility = if (hasNewVersion) View.VISIBLE else View.GONE
            binding.btnUpdate.visibility = if (hasNewVersion) View.VISIBLE else View.GONE
        }
    }


    private fun updateUserInfo(user: UserInfo) {
        userInfo = user
        // A null avatar is passed on as an empty string.
        binding.ivUserAvatar.bluettiLoadAvatar(user.avatar ?: "")
        // The real name is used only when nickname is null; an empty nickname is still shown.
        binding.tvName.text = user.nickname ?: user.realName

    }

    override fun onClick(v: View?) {
        // Taps within 500 ms of the previous one are ignored; a null view id matches no branch.
        if (CommonUtils.isFastClicked(500L)) return
        when (v?.id) {
            binding.layoutUserInfo.id, binding.ivUserAvatar.id -> {
                // The avatar tag view's tag is passed as a string extra, or as null when no tag is
                // set.
                startActivity(
                    Intent(
                        requireContext(),
                        UserAccountInfoActivity::class.java
                    ).putExtra("avatarTagUrl", binding.ivAvatarTag.tag?.toString())
                )
            }

            binding.ivPushMessage.id -> {
                startActivity(
                    Intent(
                        requireContext(),
                        PushMessageCenterActivity::class.java
                    )
                )
            }

            binding.btnUpdate.id -> {
                // The button is shown only when an update was found, and the let also guards
                // against a null version.
                appNewVersion?.let {
                    AppUpdateDialog(requireActivity(), it).show()
                }
            }

            binding.clAppVersion.id -> {


            }

            binding.containerShop.clOrders.id -> {
                startActivity(Intent(requireContext(), ShopOrdersActivity::class.java))
                addMeClickAnalyticsEvent("orders")
            }

            binding.containerShop.clShopCart.id -> {
                startActivity(Intent(requireContext(), ShoppingCartActivity::class.java))
                addMeClickAnalyticsEvent("cart")
            }

            binding.containerShop.clCoupon.id -> {
                startActivity(Intent(requireContext(), UserCouponsActivity::class.java))
                addMeClickAnalyticsEvent("coupons")
            }
        }
    }

    internal fun addMeClickAnalyticsEvent(funcName: String) {
        // Every tracked tap is logged as a "click_function" event, with parameters built from the
        // function name.
        AnalyticsUtils.logEvent("click_function",
            MeFragmentV2AddMeClickAnalyticsEvent(funcName))
    }

    private fun clearCache() {
        // Taps within 500 ms of a previous one are ignored, so a quick double tap opens only one
        // dialog.
        if (CommonUtils.isFastClicked(500L)) return
        // The dialog title shows the current total cache size.
        ShowDialogUtils.showCommonDialog(
            context = requireContext(),
            title = CacheDataManager.getTotalCacheSize(requireContext()).toString(),
            message = getString(R.string.user_clear_cache_tips),
            positiveMethod = {
                lifecycleScope.launch {
                    // Clearing runs in lifecycleScope, so it is cancelled if the fragment is
                    // destroyed.
                    MeFragmentV2ClearCache(this@MeFragmentV2).invoke(this)
                }
            }
        ).show()
    }


}
