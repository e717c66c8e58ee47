/*
 * Shows the signed-in user's header (avatar, nickname, email), the cache size and the app version,
 * and opens other screens from a list of menu rows. `onViewCreated` binds the layout and calls
 * `initView`. `initView` hides the shop rows and FAQ, sends every row's clicks to this fragment,
 * and fills the header from the locally stored user. Each `onResume` with a network connection
 * fetches the user, the partner approval status and the cache size again; pull-to-refresh repeats
 * the first two. The partner status fetched here is kept in a field that `onClick` later reads to
 * choose the partner screen.
 */
package net.talritor.bluetticloud.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.AgreementType
import net.talritor.bluetticloud.common.AppUpdateHelper
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.CacheDataManager
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.data.api.AgreementUrl
import net.talritor.bluetticloud.data.model.UserInfo
import net.talritor.bluetticloud.databinding.TabFragmentMeBinding
import net.talritor.bluetticloud.ui.common.ShowWebViewActivity
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.partner.activity.PartnerHomeActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerPendingApprovalActivity
import net.talritor.bluetticloud.ui.partner.data.PartnerConstants
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerStatusBean
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.service.activity.AfterSaleListActivity
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import net.talritor.bluetticloud.ui.settings.ContactUsActivity
import net.talritor.bluetticloud.ui.settings.activity.FaqActivity
import net.talritor.bluetticloud.ui.settings.activity.UserAccountInfoActivity
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.ui.shop.activity.GoodsFavoritesActivity
import net.talritor.bluetticloud.ui.shop.activity.GoodsOrdersActivity
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.NetworkUtil
import net.talritor.lib_base.utils.getVersionName
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment is the single click listener for all rows; `onClick` tells them apart by view id.
 */
class MeFragment : Fragment(R.layout.tab_fragment_me), View.OnClickListener {

    /**
     * Assigned in `onViewCreated`; any access before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: TabFragmentMeBinding
    /**
     * Set only by a successful status query with non-null data; while it is null, tapping the
     * partner row does nothing.
     */
    private var partnerStatusBean: PartnerStatusBean? = null
    /**
     * Last user passed to `updateUserInfo`, whether it came from local storage or the server.
     */
    private var userInfo: UserInfo? = null

    /**
     * Koin supplies these view models lazily on first access, scoped to this fragment.
     */
    private val userViewModel: UserViewModel by viewModel()
    private val partnerViewModel: PartnerViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding must be set before `initView` runs, because `initView` reads it straight
        // away.
        binding= TabFragmentMeBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        // Nothing in this file makes these rows visible again, so their click branches below
        // cannot be reached from this layout state.
        binding.tvMyOrders.visibility = View.GONE
        binding.tvFavorites.visibility = View.GONE
        binding.tvService.visibility = View.GONE
        binding.line1.visibility = View.GONE
        binding.itemFaq.visibility = View.GONE

        // Fills the version row's right text through a format string holding the installed version
        // name.
        binding.checkUpdate.rightTextView.text = getString(
            R.string.app_current_version_value, requireContext().getVersionName()
        )
        binding.apply {
            addressManagement.setOnClickListener(this@MeFragment)
            itemPartner.setOnClickListener(this@MeFragment)
            checkUpdate.setOnClickListener(this@MeFragment)
            itemFaq.setOnClickListener(this@MeFragment)
            layoutUserInfo.setOnClickListener(this@MeFragment)
            aboutUs.setOnClickListener(this@MeFragment)
            userPolicy.setOnClickListener(this@MeFragment)
            privacyPolicy.setOnClickListener(this@MeFragment)
            clearCache.setOnClickListener(this@MeFragment)
            contactUs.setOnClickListener(this@MeFragment)
            accountInfo.setOnClickListener(this@MeFragment)
            tvService.setOnClickListener(this@MeFragment)
            itemAfterSales.setOnClickListener(this@MeFragment)
            tvMyOrders.setOnClickListener(this@MeFragment)
            tvFavorites.setOnClickListener(this@MeFragment)
        }
        // Refresh stops its spinner only in `getUserInfo`'s observer; the partner query does not
        // touch it.
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                getUserInfo()
                queryPartnerApproveStatus()
            }
        }

        // Shows the stored user at once, before any network reply; a `ClassCastException` from
        // reading storage is logged and leaves the header as laid out.
        try {
            BluettiUtils.getUserInfo()?.let {
                updateUserInfo(it)
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }


    fun getUserInfo() {
        // The observer clears the refresh spinner on any result, success or error, so a
        // pull-to-refresh always ends once a reply arrives.
        userViewModel.getUserInfo().observe(viewLifecycleOwner) { result ->
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            if (result is ApiResult.Success) {
                val data = result.data
                // A success with null data changes nothing; real data is saved first so the next
                // `initView` can show it offline.
                if (data != null) {
                    BluettiUtils.saveUserInfo(data)
                    updateUserInfo(data)
                }
            } else if (result is ApiResult.Error) {
                // Any other result type shows no toast.
                requireContext().toast(result.exception.msg.toString())
            }

        }
    }

    private fun queryPartnerApproveStatus() {
        // A success with null data returns early, so the earlier bean and row visibility stay as
        // they were.
        partnerViewModel.queryApproveStatus().observe(viewLifecycleOwner) {
            if (it is ApiResult.Success) {
                val partnerStatusBean = it.data ?: return@observe
                this.partnerStatusBean = partnerStatusBean
                // -1 means the user has no partner application
                if (PartnerConstants.PARTNER_STATUS_NONE != partnerStatusBean.approveStatus) {
                    if (binding.itemAfterSales.visibility == View.VISIBLE) {
                        binding.itemAfterSales.showUnderline(true)
                    }
                    binding.itemPartner.visibility = View.VISIBLE
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // When offline, all three refreshes are skipped, including the cache size, which needs no
        // network.
        if (!NetworkUtil.isAvailable(requireContext())) {
            return
        }
        getUserInfo()
        queryPartnerApproveStatus()
        updateCache()
    }


    private fun updateUserInfo(user: UserInfo) {
        userInfo = user
        // A null avatar is passed on as an empty string.
        binding.ivUserAvatar.bluettiLoadAvatar(user.avatar.orEmpty())
        binding.tvName.text = user.nickname
        binding.tvEmail.text = user.email
    }

    fun updateCache() {
        // Shows the total cache size as text, using the value's `toString()`.
        binding.clearCache.setRightText(CacheDataManager.getTotalCacheSize(requireContext()).toString())
    }

    override fun onClick(v: View?) {
        // Taps that `isFastClicked(500)` reports as too close to the previous one are dropped, so
        // a double tap cannot open two screens.
        if (CommonUtils.isFastClicked(500)) {
            return
        }
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            binding.addressManagement.id -> {
                startActivity(Intent(requireContext(), AddressManagerActivity::class.java))
            }

            binding.itemPartner.id -> {
                // Example: `approveStatus` equal to `SIGNING_SUCCESS`, `CONTRACT_EXPIRED` or
                // `CONTRACT_TERMINATION` opens `PartnerHomeActivity`; any other value opens the
                // pending page. The bean travels under the extra key "PartnerStatusBean".
                partnerStatusBean?.let {
                    startActivity(
                        Intent(
                            requireContext(),
                            // these approval statuses open the partner home, others the pending page
                            if (arrayOf(PartnerConstants.PARTNER_STATUS_SIGNING_SUCCESS, PartnerConstants.PARTNER_STATUS_CONTRACT_EXPIRED, PartnerConstants.PARTNER_STATUS_CONTRACT_TERMINATION).contains(it.approveStatus)
                            ) {
                                PartnerHomeActivity::class.java
                            } else {
                                PartnerPendingApprovalActivity::class.java
                            }
                        ).putExtra("PartnerStatusBean", it)
                    )

                }
            }

            binding.checkUpdate.id -> {
                // This observer is tied to the fragment's own lifecycle, not the view's. The
                // "latest version" toast appears for null data, a null `appVer`, a version that
                // `isVersionUpdate` does not report as newer, and any non-success result. A failed
                // check therefore looks the same as being up to date.
                commonViewModel.checkAppVersion(requireContext().getVersionName())
                    .observe(this@MeFragment) { resource ->
                        if (resource is ApiResult.Success) {
                            val appVersion = resource.data
                            if (appVersion == null) {
                                requireContext().toast(R.string.msg_is_the_latest_version)
                            } else if (appVersion.appVer == null || !AppUpdateHelper.isVersionUpdate(
                                    appVersion.appVer, requireContext().getVersionName()
                                )
                            ) {
                                requireContext().toast(R.string.msg_is_the_latest_version)
                            } else {
                                // The update dialog appears only when the server version is
                                // reported newer than the installed one.
                                AppUpdateHelper.showAppUpdateDialog(
                                    requireContext(),
                                    appVersion
                                )
                            }
                        } else {
                            requireContext().toast(R.string.msg_is_the_latest_version)
                        }
                    }
            }

            // The FAQ row stays hidden by `initView`, so this branch only runs if the row is made
            // visible elsewhere.
            binding.itemFaq.id -> {
                startActivity(Intent(requireContext(), FaqActivity::class.java))
            }

            // The header block and the account info row both open the same account screen.
            binding.layoutUserInfo.id -> {
                startActivity(
                    Intent(requireContext(), UserAccountInfoActivity::class.java)
                )
            }

            binding.aboutUs.id -> {
                // Each of the three agreement rows opens the web view with the URL `AgreementUrl`
                // gives for its `AgreementType`.
                ShowWebViewActivity.start(
                    requireContext(),
                    AgreementUrl.getAgreementUrl(AgreementType.ABOUT_US)
                )
            }

            binding.userPolicy.id -> {
                ShowWebViewActivity.start(
                    requireContext(),
                    AgreementUrl.getAgreementUrl(AgreementType.USER_AGREEMENT)
                )
            }

            binding.privacyPolicy.id -> {
                ShowWebViewActivity.start(
                    requireContext(),
                    AgreementUrl.getAgreementUrl(AgreementType.PRIVACY_POLICY)
                )
            }

            binding.clearCache.id -> {
                // Clearing runs on the IO dispatcher. The coroutine then resumes on the main
                // thread to refresh the size label and show the toast. Launched in the fragment's
                // `lifecycleScope`, so it is cancelled if the fragment is destroyed.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        CacheDataManager.clearAllCache(requireContext())
                    }
                    updateCache()
                    requireContext().toast(R.string.clear_complete)
                }
            }

            binding.contactUs.id -> {
                startActivity(Intent(requireContext(), ContactUsActivity::class.java))
            }

            binding.accountInfo.id -> {
                startActivity(
                    Intent(requireContext(), UserAccountInfoActivity::class.java)
                )
            }

            // `tvMyOrders` and `tvFavorites` are hidden in `initView`, so these two branches are
            // not reachable while they stay hidden.
            binding.tvMyOrders.id -> {
                startActivity(
                    Intent(requireContext(), GoodsOrdersActivity::class.java)
                )
            }

            binding.tvFavorites.id -> {
                startActivity(
                    Intent(requireContext(), GoodsFavoritesActivity::class.java)
                )
            }

            // The after-sales row and `tvService` open the same after-sales list screen.
            binding.itemAfterSales.id -> {
                startActivity(Intent(requireContext(), AfterSaleListActivity::class.java))
            }

            binding.tvService.id -> {
                startActivity(Intent(requireContext(), AfterSaleListActivity::class.java))
            }

        }
    }

}
