/*
 * Runs the partner deposit screen, where the user picks a preset or custom amount and pays it
 * either offline or through a third-party channel. initData builds the amount grid, then fetches
 * the partner's property info; on success that fills in the balance area and starts a chain that
 * fetches the principal's app key, then the payment channel list, and finally wires the deposit
 * button. A third-party payment runs as another chain: create a deposit order, load its details,
 * create the payment, then open a web page. The web page's result opens the order details for the
 * stored order number. The loading dialog, the selected index, the currency code and the order
 * number are shared by these chains.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.PartnerDepositActivityBinding
import net.talritor.bluetticloud.ui.partner.data.bean.ChannelBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPropertyInfo
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.bluetticloud.ui.partner.view.PayTypeDialog
import net.talritor.bluetticloud.ui.shop.activity.PayType
import net.talritor.bluetticloud.ui.shop.activity.ShopPaymentWebActivity
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.dp
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.putSpValue
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.androidx.viewmodel.ext.android.viewModel

//合伙人：充值页面
class PartnerDepositActivity : BaseFullActivity() {

    private lateinit var binding: PartnerDepositActivityBinding
    private lateinit var partnerAmountAdapter: PartnerAmountAdapter
    var currencyCode: String? = null
    /**
     * One dialog is shared by both request chains: initData and depositThird show it, and
     * whichever callback ends the chain, successfully or with an error, dismisses it.
     */
    val loadingDialog: BluettiLoadingDialog by lazy {
        (BluettiLoadingDialog(this))
    }
    private val partnerVM: PartnerViewModel by viewModel()
    /**
     * Holds the preset amounts followed by one custom entry, which is always last; the deposit
     * button relies on that position.
     */
    lateinit var amountList: MutableList<AmountBean>
    /**
     * Order number from the deposit request, read later by activityLauncher when the payment page
     * returns.
     */
    private var payNo = ""

    override fun initView() {
        super.initView()
        loadingDialog.setCanceledOnTouchOutside(false)
        binding = PartnerDepositActivityBinding.inflate(layoutInflater)
        // The title bar is lifted by the status bar height and the scroll view by that plus 12 dp,
        // so the content draws up under the status bar in this full-screen activity.
        binding.titleBar.translationY = -statusBarHeight.toFloat()
        binding.nestedScrollView.translationY =
            -(statusBarHeight + 12.dp).toFloat()
        setContentView(binding.root)
        binding.ivQuestion.setOnClickListener {

        }
    }

    /**
     * Looks up the platform dimension "status_bar_height" and returns its pixel size, or 0 when
     * the resource id is not found.
     */
    val statusBarHeight: Int
        get() {
            var result = 0
            val resourceId: Int =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

    /**
     * Position of the selected amount in amountList; -1 means nothing has been picked yet.
     */
    var index = -1
    /**
     * Fills the balance card. The currency code inside the balance text is given a smaller size
     * span.
     */
    private fun dealAmount(propertyAccountBean: PartnerPropertyInfo) {
        binding.tvBalance.text = TextViewUtils.buildSizeSpan(
            getString(
                R.string.partner_currency_format_2,
                PartnerHelper.currencyFormat(propertyAccountBean.balance),
                propertyAccountBean.currencyCode
            ),
            propertyAccountBean.currencyCode,
            resources.getDimension(R.dimen.sp12).toInt()
        )
        // The rate is shown as a whole percentage, so a rate of 0.85 shows 85; fractions below one
        // percent are cut off, not rounded.
        binding.tvDiscount.text = String.format(
            getString(R.string.partner_current_discount_value),
            (100 * propertyAccountBean.rate).toInt()
        )
        binding.tvAvailable.text =
            PartnerHelper.currencyFormat(propertyAccountBean.realBalance)
        binding.tvUnavailable.text =
            PartnerHelper.currencyFormat(propertyAccountBean.frozenBalance)
        // The sum is checked first so that a zero total never reaches the division; the bar then
        // keeps its previous progress. With 300 available and 100 frozen, the bar shows 75.
        if ((propertyAccountBean.realBalance + propertyAccountBean.frozenBalance) > 0) {
            binding.progressbar.progress =
                (propertyAccountBean.realBalance / (propertyAccountBean.realBalance + propertyAccountBean.frozenBalance) * 100).toInt()
        }
    }

    /**
     * asset must run before any response arrives, because showPayDialog's click handler reads
     * amountList.
     */
    override fun initData() {
        super.initData()
        loadingDialog.show()
        asset()
        getPartnerPropertyInfo()
    }

    /**
     * Last step of the third-party chain. It charges the amount taken from the order details, uses
     * the app key stored by getPrincipalInfo, and sends the order number as the payment reference.
     */
    private fun createPay(amount: Int, no: String, bean: ChannelBean) {
        partnerVM.createPay(
            bean.abilityId,
            currencyCode.toString(),
            amount,
            getSpValue("app_key", "").toString(),
            no
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    //跳转三方页面
                    partnerVM.setTransactionChannels(no, bean.channel, 2)
                    // Once the transaction channel has been recorded, the payment URL opens in the
                    // web activity through activityLauncher, so that its result can be handled
                    // below.
                    activityLauncher.launch(
                        Intent(
                            this@PartnerDepositActivity,
                            ShopPaymentWebActivity::class.java
                        ).putExtra("url", it.data?.payUrl)
                            .putExtra("pay", PayType.PARTNER_DEPOSIT)
                    )
                    loadingDialog.dismiss()
                }
                is ApiResult.Error -> {
                    loadingDialog.dismiss()
                    XToastUtils.showError(this@PartnerDepositActivity, it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * currencyCode is set here before channel runs, so it is known by the time the deposit button
     * can be used.
     */
    private fun getPartnerPropertyInfo() {
        partnerVM.partnerPropertyInfoStatistic(getSpValue("principal_code", ""))
            .observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        if (it.data != null) {
                            this.currencyCode = it.data?.currencyCode
                            binding.choose.text = String.format(
                                getString(R.string.partner_select_deposit),
                                it.data?.currencyCode
                            )
                            dealAmount(it.data!!)
                            // The channel list is fetched only after property info succeeds; a
                            // null payload stops the chain without dismissing the loading dialog.
                            channel {
                                showPayDialog(it)
                            }
                        }
                    }
                    is ApiResult.Error -> {
                        loadingDialog.dismiss()
                        XToastUtils.showError(
                            this@PartnerDepositActivity,
                            it.exception.msg.toString()
                        )
                    }
                }
            }
    }

    /**
     * Can run more than once, for example after depositThirdparty reloads the info; each run
     * replaces the button's click listener.
     */
    fun showPayDialog(channelList: MutableList<ChannelBean>) {
        // The offline option sits at index 0, so the dialog's selected position maps straight onto
        // channelList, and third-party channels start at 1.
        channelList.add(0, ChannelBean(getString(R.string.partner_offline_payment)))
        binding.btnDeposit.setOnClickListener {
            // Only the custom entry needs this check. An empty string is rejected, and so is any
            // value below 1, because "0.5" becomes 0 after toInt.
            if (index == amountList.size - 1) {
                if (amountList[index].realAmount.isEmpty()||amountList[index].realAmount.toDouble().toInt()==0
                ) {
                    XToastUtils.show(
                        this,
                        getString(R.string.partner_pls_input_deposit_amount)
                    )
                    return@setOnClickListener
                }
            }

            if (index!=-1) {
                PayTypeDialog(
                    activity = this,
                    amount = "$currencyCode ${PartnerHelper.currencyFormat(amountList[index].realAmount.toDouble())}",
                    list = channelList
                ) { payment, select ->
                    when (payment) {
                        PayTypeDialog.PayType.OFFLINE -> {
                            PartnerOfflinePaymentActivity.go(
                                this@PartnerDepositActivity,
                                amountList[index].realAmount
                            )
                        }
                        PayTypeDialog.PayType.THIRDPARTY -> {
                            // select comes from the dialog and indexes the list that includes the
                            // offline entry.
                            depositThird(
                                amountList[index].realAmount,
                                channelList[select]
                            )
                        }
                        else -> {}
                    }
                }.apply { show() }
            }else{
                XToastUtils.show(this,getString(R.string.common_select))
            }
        }
    }

    /**
     * Result code 100 is treated as a finished payment. The user is sent to the details of payNo,
     * and any open new-bill or add-production screens are closed so that back navigation skips
     * them.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 100) {
                //返回页面的逻辑
                val data = result.data
                val code = data?.getIntExtra("status", -1)
                PartnerPaymentOrderDetailsActivity.start(
                    this,
                    payNo
                )
                if (AppManager.getInstance()
                        .isActivityExist(PatnerNewBillActivity::class.java)
                ) {
                    AppManager.getInstance().finishActivity(PatnerNewBillActivity::class.java)
                }
                if (AppManager.getInstance()
                        .isActivityExist(PatnerAddProductionActivity::class.java)
                ) {
                    AppManager.getInstance()
                        .finishActivity(PatnerAddProductionActivity::class.java)

                }

            }
        }

    /**
     * Middle step of the third-party chain: it loads the new order so that createPay charges the
     * order's own integer amount instead of the typed string. A null payload ends the chain and
     * only dismisses the dialog.
     */
    private fun paymentDetail(id: String, bean: ChannelBean) {
        partnerVM.paymentOrderDetailsById(
            id,
            getSpValue("principal_code", ""),
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    if (it.data != null) {
                        createPay(it.data!!.applyPaymentMoneyInt, id, bean)
                    } else {
                        loadingDialog.dismiss()
                    }
                }
                is ApiResult.Error -> {
                    loadingDialog.dismiss()
                    XToastUtils.showError(
                        this@PartnerDepositActivity,
                        it.exception.msg.toString()
                    )
                }
            }
        }
    }

    /**
     * Starts the third-party chain by creating the deposit order. The server's returned data,
     * converted to a string, serves as the order id.
     */
    fun depositThird(realAmount: String, bean: ChannelBean) {
        loadingDialog.show()
        partnerVM.depositOffline(
            getSpValue("principal_code", ""),
            realAmount, patternPayment = 2, paymentType = 0
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    //发起支付
                    paymentDetail(it.data.toString(), bean)
                    // Stored for activityLauncher; it is set before the payment page can return,
                    // since that page opens only after two further requests.
                    payNo = it.data.toString()
                }
                is ApiResult.Error -> {
                    loadingDialog.dismiss()
                    XToastUtils.show(
                        this@PartnerDepositActivity,
                        it.exception.msg.toString()
                    )

                }
            }
        }
    }

    /**
     * Submits a third-party deposit for an existing order. On success it reloads the balances
     * right away and closes the screen two seconds later.
     */
    private fun depositThirdparty(id: String, amount: String) {
        partnerVM.depositThirdparty(
            getSpValue(
                "principal_code",
                ""
            ), id, amount
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // The coroutine cancels its own scope after calling finish, so the scope it
                    // creates does not stay active.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(timeMillis = 2000)
                        finish()
                        this.cancel()
                    }
                    getPartnerPropertyInfo()
                }
                is ApiResult.Error -> {
                    XToastUtils.showError(
                        this@PartnerDepositActivity,
                        it.exception.msg.toString()
                    )
                }

            }
        }
    }

    /**
     * Saves the principal's app key to shared preferences for createPay and passes it to the
     * callback.
     */
    private fun getPrincipalInfo(callBack: (String) -> Unit) {
        partnerVM.getPrincipalInfo(getSpValue("principal_code", ""))
            .observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        putSpValue(
                            "app_key",
                            it.data?.appKey.toString()
                        )
                        callBack.invoke(it.data?.appKey.toString())
                    }
                    is ApiResult.Error -> {
                        loadingDialog.dismiss()
                        XToastUtils.showError(
                            this@PartnerDepositActivity,
                            it.exception.msg.toString()
                        )
                        // On failure the channel request is skipped, but the button is still wired
                        // with only the offline option.
                        showPayDialog(ArrayList())
                    }
                }
            }
    }

    /**
     * Both outcomes hand the callback a list and dismiss the loading dialog, so the first chain
     * always ends here once principal info succeeds.
     */
    private fun channel(callback: (MutableList<ChannelBean>) -> Unit) {
        getPrincipalInfo {
            partnerVM.channelList(it)
                .observe(this) {
                    when (it) {
                        is ApiResult.Success -> {
                            callback(
                                when (it.data) {
                                    // A null payload or one equal to an empty list becomes a new
                                    // empty ArrayList; anything else is copied into a mutable
                                    // list, so showPayDialog can insert into it.
                                    null, emptyList<ChannelBean>() -> {
                                        ArrayList()
                                    }
                                    else -> {
                                        it.data!!.toMutableList()
                                    }
                                }
                            )
                            loadingDialog.dismiss()
                        }
                        is ApiResult.Error -> {
                            it.exception.msg.toString()
                            callback(ArrayList())
                            loadingDialog.dismiss()
                        }
                    }
                }
        }
    }

    /**
     * Each preset pairs its raw string with a currency-formatted label, and a "0" custom entry is
     * appended last.
     */
    private fun asset() {
        amountList = mutableListOf("500", "1000", "2000", "3000", "5000", "10000", "20000").map {
            AmountBean(
                it,
                PartnerHelper.currencyFormat(it.toDouble())
            )
        }.toMutableList().apply {
            add(
                AmountBean(
                    "0",
                    getString(R.string.partner_custom_amount)
                )
            )
        }
        // A click records the index and rebuilds the list so that only the clicked position has
        // isSelected set, then refreshes the whole adapter.
        partnerAmountAdapter = PartnerAmountAdapter(
            click = { it ->
                index = it
                amountList = amountList.mapIndexed { k, v ->
                    v.copy(amount = amountList[k].amount, isSelected = k == it)
                } as MutableList<AmountBean>
                partnerAmountAdapter.setList(amountList)
                partnerAmountAdapter.notifyDataSetChanged()
            }
        ).apply {
            addData(amountList)
        }
        binding.rvAmount.adapter = partnerAmountAdapter
        binding.rvAmount.layoutManager = GridLayoutManager(this, 2)
        // Two columns with 12 dp spacing; the final true argument passes the edge flag to
        // GridSpacingItemDecoration.
        binding.rvAmount.addItemDecoration(GridSpacingItemDecoration(2, dp2px(this, 12f), true))
        hideKeyboard(this)
    }
}
