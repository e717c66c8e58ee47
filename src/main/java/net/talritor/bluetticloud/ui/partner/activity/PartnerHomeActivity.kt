/*
 * Shows the partner home dashboard. It loads the partner profile, settles which principal is
 * active, and then fills in the balance, the coins, the order counts and a grid of shortcut tiles.
 * initData starts three independent requests. The profile response decides whether the stored
 * principal has one of the approved statuses. If it does, freshData loads the figures and
 * freshView draws the header and the grid. Otherwise control moves to the pending-approval screen.
 * The shared-preference key "principal_code" carries the chosen principal between these calls and
 * across visits, and the companion fields expose the profile and currency values beyond this
 * instance.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Intent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.AddressType
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.PartnerHomeActivityBinding
import net.talritor.bluetticloud.ui.common.adapter.CardSettingItemBean
import net.talritor.bluetticloud.ui.common.adapter.CommonCardSettingItemViewAdapter
import net.talritor.bluetticloud.ui.partner.data.PartnerConstants
import net.talritor.bluetticloud.ui.partner.data.bean.MerchantPrincipalsBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInfoDetailsBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPrincipalBean
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.bluetticloud.ui.partner.view.SwitchPrincipalDialog
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import net.talritor.bluetticloud.ui.settings.bean.AddressExtra
import net.talritor.bluetticloud.ui.sop.ui.activity.InstallApplyListActivity
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.putSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *<p>description:合作商首页</p>
 */
class PartnerHomeActivity : BaseFullActivity(), View.OnClickListener {

    /**
     * Companion fields live as long as the process, not the activity. partnerInfoBean is
     * overwritten on each successful profile load, and currencyCode and currencySymbol on each
     * property load, so they stay readable after this screen finishes.
     */
    companion object {
        var pnNumber: String? = null
        var partnerInfoBean: PartnerInfoDetailsBean? = null
        var partnerPrincipalBean: PartnerPrincipalBean? = null
        var currencySymbol: String? = null
        var currencyCode: String? = null
        const val PARTNER_PN_NUMBER = "pn_number"
    }

    /**
     * Assigned in initView. Every observer and click handler reads it, so initView must run before
     * initData starts any request.
     */
    private lateinit var binding: PartnerHomeActivityBinding

    /**
     * Null until initFuncItems first runs. getInstallOrderNumber uses a safe call, so an order
     * count that arrives earlier only updates dataItemList.
     */
    private var funcItemsAdapter: CommonCardSettingItemViewAdapter? = null
    /**
     * Parsed install-order count from getInstallOrderNumber. It stays 0 when the server value is
     * not a number.
     */
    private var orderNumber = 0
    /**
     * The three view models are resolved lazily by Koin on first access.
     */
    private val partnerViewModel by viewModel<PartnerViewModel>()
    private val afterSalesViewModel by viewModel<AfterSaleViewModel>()
    private val sopViewModel by viewModel<SopViewModel>()
    /**
     * True until the first onRestart. onResume uses it to skip the balance request on the initial
     * resume, when initData's chain already loads it.
     */
    private var isFirstEnter = true
    /**
     * coins and balance hold the formatted strings last written by getPartnerPropertyInfo.
     */
    private var coins = ""
    private var balance = ""
    /**
     * Principal list from the last profile response. It drives the title-bar switch button and
     * both SwitchPrincipalDialog calls, and stays empty until a profile arrives with a principal
     * list.
     */
    private var merchantPrincipals: List<MerchantPrincipalsBean> = emptyList()
    /**
     * Backing list of the grid, shared by two writers. getInstallOrderNumber inserts the install
     * item at index 0, and initFuncItems rebuilds the rest while keeping that item.
     */
    private var dataItemList = mutableListOf<CardSettingItemBean>()

    override fun initView() {
        super.initView()
        binding = PartnerHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.purchaseOrder.endTextView.paint.isFakeBoldText = true
        val swipeRefreshLayout = binding.swipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // Pull-to-refresh reloads only the profile. Balance and order counts follow only if the
        // profile still points at an approved principal.
        swipeRefreshLayout.setOnRefreshListener {
            partnerInfoDetails()
        }
        binding.titleBar.rightView.setOnClickListener(this)
        binding.lyPartnerInfo.setOnClickListener(this)
        binding.btnAmountVisible.setOnClickListener(this)
        binding.itemBalance.setOnClickListener(this)
        binding.itemCoins.setOnClickListener(this)
        binding.purchaseOrder.setOnClickListener(this)
        binding.addressManagement.setOnClickListener(this)
        binding.invoiceInformation.setOnClickListener(this)
        binding.depositHistory.setOnClickListener(this)
        binding.withdrawalsHistory.setOnClickListener(this)
        binding.partnerDistributor.setOnClickListener(this)
        binding.partnerQrCode.setOnClickListener(this)
        binding.creditLine.setOnClickListener(this)
        binding.taxExemptionManagement.setOnClickListener(this)
        //隐藏二维码
        binding.partnerQrCode.visibility = View.GONE
    }

    override fun initData() {
        super.initData()
        // The three requests run in parallel and may complete in any order. The install tile and
        // the grid rebuild are written to survive either order.
        partnerInfoDetails()
        getPrincipalInfo()
        getInstallOrderNumber()
        // Lifecycle-bound LiveEventBus observer. Each "SIGNED_SUCCESS" event reloads the profile,
        // so a newly signed principal can pass the approval check.
        LiveEventBus.get<String>("SIGNED_SUCCESS").observe(this) {
            partnerInfoDetails()
        }
    }

    private fun getInstallOrderNumber() {
        sopViewModel.getOrderNumber().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    try {
                        // Example: "3" sets orderNumber to 3 and adds the install tile. "abc"
                        // throws NumberFormatException before the add, so orderNumber is 0 and no
                        // tile appears.
                        orderNumber = it.data!!.toInt()
                        // Index 0 keeps this tile first. If the grid already exists, setList shows
                        // it at once; otherwise initFuncItems later finds it by title and keeps it
                        // in front.
                        dataItemList.add(0, CardSettingItemBean(
                            R.mipmap.partner_home_install_order, getString(R.string.sop_installer_application_form)
                        ) {
                            startActivity(Intent(this, InstallApplyListActivity::class.java))
                        })
                        funcItemsAdapter?.setList(dataItemList)
                    } catch (e: NumberFormatException) {
                        orderNumber = 0
                    }

                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    private fun getPrincipalInfo() {
        // Reads the stored principal code, falling back to an empty string when none is stored.
        // The result only writes "app_key", and errors are ignored.
        partnerViewModel.getPrincipalInfo(getSpValue("principal_code", "")).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    // When data is null, Kotlin's toString on the null value yields the text
                    // "null", and that is what gets stored.
                    putSpValue("app_key", data?.appKey.toString())
                }

                is ApiResult.Error -> {

                }

            }
        }
    }

    private fun partnerInfoDetails() {
        partnerViewModel.partnerInfoDetails().observe(this) {
            // Stops the refresh spinner for both success and error, before the result is handled.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    if (data != null) {
                        // Published to the companion before any branching, so freshView and the
                        // address intents in initFuncItems read this profile.
                        partnerInfoBean = data
                        binding.tvPartnerId.text =
                            getString(R.string.partner_bluetti_star_id_value, data.nsCode)
                        // This branch does not assign merchantPrincipals, so it can only fire
                        // after an earlier load filled the list. On a first load with an empty
                        // list, the else branch runs and takes the principals from the response.
                        // The user's choice goes to selectPrincipal.
                        if (data.principalCode.isNullOrEmpty() && merchantPrincipals.isNotEmpty()) {
                            SwitchPrincipalDialog(this,
                                merchantPrincipals as MutableList<MerchantPrincipalsBean>,
                                false,
                                search = {
                                    selectPrincipal(it)
                                }).show()
                        } else {
                            // Replaces the cached list. The switch button shows only with two or
                            // more principals; with one principal it is hidden.
                            data.merchantPrincipals?.let { mPrincipals ->
                                merchantPrincipals = mPrincipals
                                binding.titleBar.rightView.visibility =
                                    if (merchantPrincipals.size > 1) View.VISIBLE else View.GONE
                                // Marks the principal matching the profile's code as selected,
                                // which is the state the dialog receives. Only a match leads to a
                                // refresh or a redirect. If nothing matches, only the avatar below
                                // is updated.
                                for (merchantPrincipal in merchantPrincipals) {
                                    if (data.principalCode == merchantPrincipal.principalCode) {
                                        merchantPrincipal.isSelect = true
                                        // Only these three statuses open the dashboard: signing
                                        // success, contract expired and contract termination. Any
                                        // other status sends the user to the pending-approval
                                        // screen and finishes this activity.
                                        if (arrayOf(PartnerConstants.PARTNER_STATUS_SIGNING_SUCCESS,PartnerConstants.PARTNER_STATUS_CONTRACT_EXPIRED,PartnerConstants.PARTNER_STATUS_CONTRACT_TERMINATION).contains(merchantPrincipal.approveStatus)) {

                                            // Saved before freshData because freshData and
                                            // getPartnerPropertyInfo read the code back from
                                            // preferences.
                                            putSpValue("principal_code", data.principalCode)
                                            freshData()
                                            freshView(merchantPrincipal)
                                        }else{
                                            // 等待审核
                                            startActivity(
                                                Intent(
                                                    this,
                                                    PartnerPendingApprovalActivity::class.java
                                                ).putExtra(
                                                    "merchantPrincipal", merchantPrincipal
                                                )
                                            )
                                            // After finish, Back from the pending screen does not
                                            // return to this unfilled dashboard.
                                            finish()
                                        }
                                    }
                                }
                            }
                        }

                        // Runs for every non-null profile, whichever branch was taken, with
                        // user_default_avatar passed as the fallback image.
                        binding.ivAvatar.bluettiLoadUrl(
                            data.businessLogo,
                            R.mipmap.user_default_avatar
                        )
                        binding.lyPartnerInfo.setOnClickListener(this)
                    }
                }

                is ApiResult.Error -> {
                    XToastUtils.show(this, it.exception.msg.toString())
                }
            }
        }
    }

    private fun freshView(
        item: MerchantPrincipalsBean
    ) {
        // Title shows the principal's name, while the name label shows the business name from the
        // companion profile.
        binding.titleBar.setTitle(item.principalName)
        binding.tvPartnerName.text = partnerInfoBean?.businessName
        val emptyStart = getThemeAttr(this, R.attr.partner_logo).resourceId
        // Star rating 1 maps to the S badge and 2 to the A badge. Rating 3 and any other value map
        // to the B badge.
        val typeStart = when (item.starRating) {
            1 -> getThemeAttr(this, R.attr.partner_level_s).resourceId
            2 -> getThemeAttr(this, R.attr.partner_level_a).resourceId
            3 -> getThemeAttr(this, R.attr.partner_level_b).resourceId
            else -> getThemeAttr(this, R.attr.partner_level_b).resourceId
        }
        // Logo on the start side and level badge on the end side. A 0 resource id means no
        // drawable for top and bottom.
        binding.partnerLevel.setCompoundDrawablesWithIntrinsicBounds(
            emptyStart, 0, typeStart, 0
        )

        // The grid is rebuilt on every approved selection, so the address tile's intent captures
        // the current profile.
        initFuncItems()
    }

    /**
     * All three requests read "principal_code" from preferences. Callers must save the code first,
     * as the profile load and selectPrincipal do.
     */
    private fun freshData() {
        getPartnerPropertyInfo(getSpValue("principal_code", ""))

        partnerViewModel.partnerOrderStatistics(getSpValue("principal_code", "")).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    // Shows the purchase-order count. With null data, the text becomes "null".
                    binding.purchaseOrder.setEndText(data?.myOrders.toString())
                }

                is ApiResult.Error -> {

                }
            }
        }

        // The result is unwrapped with let, so a null emission updates nothing.
        afterSalesViewModel.afterSaleOrderStatistics(getSpValue("principal_code", "")).observe(this) {
            it?.let {
                when (it) {
                    is ApiResult.Success -> {
                        val data = it.data
                        binding.serviceOrder.setEndText(data.toString())
                    }

                    is ApiResult.Error -> {

                    }
                }
            }
        }

    }

    /**
     * Takes the code as a parameter so onResume can refresh only balance and coins without the
     * order counts.
     */
    private fun getPartnerPropertyInfo(principalCode: String) {
        partnerViewModel.partnerPropertyInfoStatistic(principalCode).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    if (data != null) {
                        currencyCode = data.currencyCode
                        putSpValue("currencyCode", data.currencyCode)
                        currencySymbol = data.currencySymbol
                        // tvBalance and balance get the same formatted string, as do tvCoins and
                        // coins below.
                        binding.tvBalance.text = PartnerHelper.currencyFormat(data.balance)
                        balance = PartnerHelper.currencyFormat(data.balance)
                        // Example: a currency code of "USD" gives "(USD)", while the coin label
                        // below shows the code without parentheses.
                        binding.tvCurrencyCode.text = "(%s)".format(data.currencyCode)
                        binding.tvCoins.text =
                            PartnerHelper.currencyFormat(data.virtualCoinBalance)
                        coins = PartnerHelper.currencyFormat(data.virtualCoinBalance)
                        binding.tvCoinsCurrencyCode.text = data.currencyCode
                    }
                }

                is ApiResult.Error -> {

                }

            }
        }
    }

    private fun selectPrincipal(merchantPrincipalsBean: MerchantPrincipalsBean) {
        partnerViewModel.selectPrincipal(merchantPrincipalsBean.principalCode)
            .observe(this) {
                when (it) {
                    is ApiResult.Success -> {

                        // Saved only after the server accepts the selection, and saved regardless
                        // of approval status.
                        putSpValue("principal_code", merchantPrincipalsBean.principalCode)
                        XToastUtils.showSuccess(this, getString(R.string.set_success))
                        // Same three approved statuses as in the profile load. A non-approved
                        // principal opens the pending screen, but here the activity is not
                        // finished, so Back returns to it.
                        if(arrayOf(PartnerConstants.PARTNER_STATUS_SIGNING_SUCCESS,PartnerConstants.PARTNER_STATUS_CONTRACT_EXPIRED,PartnerConstants.PARTNER_STATUS_CONTRACT_TERMINATION).contains(merchantPrincipalsBean.approveStatus)){
                            freshView(merchantPrincipalsBean)
                            freshData()
                        }else{
                            startActivity(
                                Intent(
                                    this,
                                    PartnerPendingApprovalActivity::class.java
                                ).putExtra(
                                    "merchantPrincipal", merchantPrincipalsBean
                                )
                            )
                        }
                    }

                    is ApiResult.Error -> {
                        XToastUtils.showError(this, it.exception.msg.toString())
                    }

                }
            }

    }


    /**
     * onRestart is called only when the activity comes back from the stopped state, never on first
     * start. The flag therefore flips only after the user has left and returned.
     */
    override fun onRestart() {
        super.onRestart()
        isFirstEnter = false
    }

    override fun onResume() {
        super.onResume()
        // Example: on launch, onResume sees true and skips the request. If the user opens the
        // balance screen and comes back, onRestart sets false, and onResume reloads balance and
        // coins for the stored code.
        if (!isFirstEnter) {
            getPartnerPropertyInfo(getSpValue("principal_code", ""))
        }
    }

    private fun initFuncItems() {
        // Ten fixed shortcut tiles, each carrying the Intent to launch. Their order here is their
        // order in the grid after the optional install tile.
        val dataItems = mutableListOf<CardSettingItemBean>()
        dataItems.add(CardSettingItemBean(
            R.mipmap.partner_home_credit,
            getString(R.string.partner_credit_line),
            Intent(this, PartnerCreditLineActivity::class.java)
        )
        )
        dataItems.add(
            CardSettingItemBean(
                R.mipmap.partner_home_purchase,
                getString(R.string.partner_purchase_order),
                Intent(this, PartnerOrderListActivity::class.java)
            )
        )
        dataItems.add(
            CardSettingItemBean(
                R.mipmap.partner_home_service,
                getString(R.string.partner_service_order),
                Intent(this, PartnerServiceOrderListActivity::class.java)
            )
        )
        // This intent is built now from the current partnerInfoBean. If no profile is loaded,
        // AddressExtra receives nulls for the id and contact fields.
        dataItems.add(
            CardSettingItemBean(
                R.mipmap.partner_home_address,
                getString(R.string.partner_address_mng),
                Intent(this, AddressManagerActivity::class.java).putExtra(
                    "manage_and_add", false
                ).putExtra(
                    "extra_params", AddressExtra(
                        partnerInfoBean?.id,
                        AddressType.PARTNER_CUSTOMER_ADDRESS,
                        countryId = partnerInfoBean?.countryGeoNameId,
                        phoneCode = partnerInfoBean?.countryPhoneCode,
                        email = partnerInfoBean?.email,
                        phone = partnerInfoBean?.phone
                    )
                )
            )

        )
        dataItems.add(
            CardSettingItemBean(
                R.mipmap.partner_home_invoice,
                getString(R.string.partner_invoice_manage),
                Intent(this, PartnerInvoiceAddressInfoActivity::class.java)
            )
        )
        dataItems.add(
            CardSettingItemBean(
                R.mipmap.partner_home_tax,
                getString(R.string.partner_tax_exemption_management),
                Intent(this, PartnerTaxManageActivity::class.java)
            )
        )
        dataItems.add(
            CardSettingItemBean(
                R.mipmap.partner_home_deposit,
                getString(R.string.partner_deposit_history),
                Intent(this, PartnerDepositHistoryActivity::class.java)
            )
        )
        dataItems.add(
            CardSettingItemBean(
                R.mipmap.partner_home_withdraw,
                getString(R.string.partner_withdrawals_history),
                Intent(this, PartnerWithdrawalsHistoryActivity::class.java)
            )
        )
        dataItems.add(
            CardSettingItemBean(
                R.mipmap.partner_home_stock,
                getString(R.string.partner_inventory_records),
                Intent(this, PatnerStockSearchActivity::class.java)
            )
        )
        dataItems.add(
            CardSettingItemBean(
                R.mipmap.partner_home_partner,
                getString(R.string.partner_my_referees),
                Intent(this, PartnerDistributorActivity::class.java)
            )
        )

        // Keeps the install tile by matching the localized title. The list is then cleared and
        // refilled with that tile first, so the grid holds 11 tiles when the order count parsed
        // and 10 otherwise.
        val installText = getString(R.string.sop_installer_application_form)
        val orderItem = dataItemList.find {
            it.title.equals(installText)
        }
        dataItemList.clear()
        if (orderItem != null){
            dataItemList.add(orderItem)
        }
        dataItemList.addAll(dataItems)
        // A fresh adapter is created on each rebuild and kept in funcItemsAdapter for later
        // setList calls.
        val dataAdapter = CommonCardSettingItemViewAdapter()
        dataAdapter.setList(dataItemList)
        funcItemsAdapter = dataAdapter
        // initFuncItems runs on every freshView. This guard adds the two-column spacing decoration
        // only once, so spacing does not stack.
        if (binding.rvMoudle.itemDecorationCount == 0) {
            val spacing = resources.getDimension(R.dimen.grid_item_space_span).toInt()
            binding.rvMoudle.addItemDecoration(GridSpacingItemDecoration(2, spacing, false))
        }
        binding.rvMoudle.adapter = funcItemsAdapter
    }

    override fun onClick(v: View) {
        // Drops the click when CommonUtils.isFastClicked(500) returns true.
        if (CommonUtils.isFastClicked(500)) {
            return
        }
        when (v.id) {
            binding.lyPartnerInfo.id -> {
                PartnerApplicationInfoActivity.start(this)
            }

            // Toggle trace: the button starts unselected. The first tap hides the amounts with
            // INVISIBLE, which keeps their layout space, shows the star placeholders, then marks
            // the button selected with the invisible icon. The next tap reverses this.
            binding.btnAmountVisible.id -> {
                // 隐藏余额、金币
                binding.tvBalance.visibility = if (v.isSelected) View.VISIBLE else View.INVISIBLE
                binding.tvCoinsCurrencyCode.visibility =
                    if (v.isSelected) View.VISIBLE else View.INVISIBLE
                binding.tvCoins.visibility = if (v.isSelected) View.VISIBLE else View.INVISIBLE

                binding.tvStarBalance.visibility =
                    if (v.isSelected) View.INVISIBLE else View.VISIBLE
                binding.tvStarCoins.visibility =
                    if (v.isSelected) View.INVISIBLE else View.VISIBLE
                // Flipped only after every visibility above was computed, so all of them read the
                // pre-tap state.
                v.isSelected = !v.isSelected
                binding.btnAmountVisible.setImageResource(
                    if (v.isSelected) R.mipmap.ic_login_psw_invisible
                    else R.mipmap.ic_login_psw_visible
                )
            }

            binding.itemBalance.id -> {
                startActivity(Intent(this, PartnerBalanceActivity::class.java))
            }

            binding.itemCoins.id -> {
                startActivity(Intent(this, PartnerCoinsActivity::class.java))
            }

            binding.purchaseOrder.id -> {
                startActivity(Intent(this, PartnerOrderListActivity::class.java))
            }

            binding.serviceOrder.id -> {
                startActivity(Intent(this, PartnerServiceOrderListActivity::class.java))
            }

            binding.addressManagement.id -> {
                // Does nothing until a profile has loaded.
                partnerInfoBean?.let {
                    startActivity(
                        Intent(this, AddressManagerActivity::class.java).putExtra(
                            "manage_and_add", false
                        ).putExtra(
                            "extra_params", AddressExtra(
                                it.id,
                                AddressType.PARTNER_CUSTOMER_ADDRESS,
                                countryId = it.countryGeoNameId,
                                phoneCode = it.countryPhoneCode,
                                email = it.email,
                                phone = it.phone
                            )
                        )
                    )
                }

            }

            binding.invoiceInformation.id -> {
                startActivity(Intent(this, PartnerInvoiceAddressInfoActivity::class.java))
            }

            binding.depositHistory.id -> {
                startActivity(Intent(this, PartnerDepositHistoryActivity::class.java))
            }

            binding.withdrawalsHistory.id -> {
                startActivity(Intent(this, PartnerWithdrawalsHistoryActivity::class.java))
            }

            binding.partnerDistributor.id -> {
                startActivity(Intent(this, PartnerDistributorActivity::class.java))
            }

            binding.partnerQrCode.id -> {
                startActivity(Intent(this, PartnerQrCodeActivity::class.java))
            }

            binding.titleBar.rightView.id -> {
                // Opens the switcher with the cached list and omits the third argument that the
                // profile-load call passes as false. The selection goes to selectPrincipal.
                SwitchPrincipalDialog(this,
                    merchantPrincipals as MutableList<MerchantPrincipalsBean>,
                    search = {
                        selectPrincipal(it)
                    }).show()
            }

            binding.creditLine.id -> {
                startActivity(Intent(this, PartnerCreditLineActivity::class.java))
            }

            binding.taxExemptionManagement.id->{
                startActivity(Intent(this, PartnerAddTaxManageActivity::class.java))
            }
        }
    }
}
