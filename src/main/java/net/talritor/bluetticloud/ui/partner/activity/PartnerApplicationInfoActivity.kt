/*
 * Shows a partner's submitted application details as read-only fields. initData observes
 * PartnerViewModel.partnerInfoDetails. Each successful result that carries data is stored in
 * partnerInfoBean and drawn by updateView, while errors appear as a toast. updateView writes into
 * the view binding created in initView, so the binding must exist before the first result arrives.
 * Empty optional fields show "--", and the bank section is hidden when both bank name and account
 * number are empty. A result launcher passes a child screen's result code 2 up to the caller as
 * code 3 and closes this screen.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.databinding.PartnerApplicationInfoActivityBinding
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInfoDetailsBean
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.DateUtil
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 申请信息
 */
class PartnerApplicationInfoActivity : BaseFullActivity() {

    private lateinit var binding: PartnerApplicationInfoActivityBinding
    private val partnerViewModel by viewModel<PartnerViewModel>()
    private var mContext: Context? = null
    /**
     * Assigned only on a successful, non-null result; reading it earlier throws, so updateView and
     * the licence click handler are reached only after it is assigned.
     */
    private lateinit var partnerInfoBean: PartnerInfoDetailsBean

    private val startActivityLauncher =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        )
        { result ->
            if (result.resultCode == 2) {
                // A child result code of 2 is reported upward as 3 before this screen finishes;
                // any other code leaves this screen open.
                setResult(3)
                finish()
            }
        }

    override fun initView() {
        super.initView()
        binding = PartnerApplicationInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this
    }

    override fun initData() {
        super.initData()
        // The observer is bound to this activity's lifecycle. A Success whose data is null is
        // ignored, and states that are neither Success nor Error have no effect.
        partnerViewModel.partnerInfoDetails().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    it.data?.let { it1 ->
                        partnerInfoBean = it1
                        partnerInfoBean.mainBusinessLabel = it1.mainBusinessLabel
                        partnerInfoBean.intendedMarketLabel = it1.intendedMarketLabel
                        updateView()
                    }
                }

                is ApiResult.Error -> {
                    // The message goes through toString, so a null msg is shown as the text null.
                    XToastUtils.showError(this@PartnerApplicationInfoActivity, it.exception.msg.toString())
                }

                else -> {
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateView() {
        binding.tvPartnerId.text = partnerInfoBean.nsCode

        if (!partnerInfoBean.principalCode.isNullOrEmpty()) {
            // Checks every principal against principalCode. If several match, the last match's
            // level and expiry are displayed; if none match, the level icon and expiry text stay
            // as the layout defines them.
            for (bean in partnerInfoBean.merchantPrincipals) {
                if (partnerInfoBean.principalCode == bean.principalCode) {
                    var levelDrawableId = 0
                    // starRating 1 maps to the S level icon and 2 to A; any other value, such as 3
                    // or 0, maps to B.
                    when (bean.starRating) {
                        1 -> levelDrawableId = getThemeAttr(R.attr.partner_level_s).resourceId
                        2 -> levelDrawableId = getThemeAttr(R.attr.partner_level_a).resourceId
                        else -> levelDrawableId = getThemeAttr(R.attr.partner_level_b).resourceId
                    }
                    // The company logo goes on the left of the level text and the level icon on
                    // the right.
                    binding.partnerLevel.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.dark_partner_logo,
                        0,
                        levelDrawableId,
                        0
                    )
                    // signEndTime is parsed and then formatted again with the same yyyy-MM-dd
                    // pattern before it is inserted into the expiration string resource.
                    binding.tvContractExpirationDate.text =
                        getString(
                            R.string.partner_contract_expiration_data_value,
                            DateUtil.date2Str(DateUtil.str2Date(bean.signEndTime, "yyyy-MM-dd"), "yyyy-MM-dd")
                        )
                }
            }
        }
        binding.tvAccountManage.text =
            getString(R.string.partner_account_manager_value, partnerInfoBean.accountManagerVO?.nickname)

        binding.ivAvatar.bluettiLoadAvatar(partnerInfoBean.businessLogo)
        // 公司名称
        binding.businessName.setValue(partnerInfoBean.businessName)

        // 联系人一，名字
        binding.firstName.setValue(partnerInfoBean.name)
        // 联系人一，姓氏
        binding.surName.setValue(partnerInfoBean.surName)
        // 联系人一，中间名
        binding.middleName.setValue(
            if (partnerInfoBean.middleName.isNullOrBlank()) {
                "--"
            } else {
                partnerInfoBean.middleName
            }
        )
        // 联系人一，电话
        binding.contactPhone.setValue(partnerInfoBean.phone)
        // 联系人一，邮箱
        binding.contactEmail.setValue(partnerInfoBean.email)

        // 主营事业部
        binding.mainBusiness.setValue(
            if (partnerInfoBean.mainBusinessLabel.isNullOrEmpty()) {
                "--"
            } else {
                partnerInfoBean.mainBusinessLabel
            }
        )

        // 目标市场
        binding.intendedMarket.setValue(
            if (partnerInfoBean.intendedMarketLabel.isNullOrEmpty()) {
                "--"
            } else {
                // Labels are joined with slashes, so a list holding EU and US shows as EU/US. The
                // non-null assertion holds because the null and empty cases were handled above.
                partnerInfoBean.intendedMarketLabel!!.joinToString("/") {
                    it
                }
            }
        )

        // 国家
        binding.businessCountry.setValue(
            partnerInfoBean.countryName
        )
        // 省份
        binding.businessProvince.setValue(
            if (partnerInfoBean.province.isNullOrEmpty()) {
                "--"
            } else {
                partnerInfoBean.province
            }
        )
        // 城市
        binding.businessCity.setValue(
            if (partnerInfoBean.city.isNullOrEmpty()) {
                "--"
            } else {
                partnerInfoBean.city
            }
        )
        // Street No.
        binding.businessAddress.setValue(
            "%s %s".format(partnerInfoBean.streetNo, partnerInfoBean.businessAddress)
        )

        // 营业执照
        binding.ivLicense.bluettiLoadRound(
            partnerInfoBean.businessLicensePhoto,
            dp2px(6f),
            R.mipmap.device_cover_default
        )
        // The URL is read when the view is tapped. A null licence photo makes the tap do nothing;
        // otherwise a full-screen image viewer opens, anchored on the thumbnail view.
        binding.ivLicense.setOnClickListener {
            val url = partnerInfoBean.businessLicensePhoto
            if (url != null)
                XPopup.Builder(this)
                    .asImageViewer(binding.ivLicense, url, SmartGlideImageLoader())
                    .show()
        }

        // 营业执照号码
        binding.businessRegistrationNumber.setValue(partnerInfoBean.businessLicense)
        // 银行信息
        if (partnerInfoBean.bankName.isNullOrEmpty() && partnerInfoBean.accountNumber.isNullOrEmpty()) {
            // The section is hidden only when both name and number are empty. If either one is
            // present, all bank fields are shown, and the swift and local transfer codes fall back
            // to "--".
            binding.tvBankInfoTitle.visibility = View.GONE
            binding.layoutBankInfo.visibility = View.GONE
        } else {
            // 开户行
            binding.bankName.setValue(partnerInfoBean.bankName)
            // 分行地址
            binding.bankAddress.setValue(partnerInfoBean.bankAddress)
            // 银行账号
            binding.bankAccountNumber.setValue(partnerInfoBean.accountNumber)
            // 银行代码 (swift code)
            binding.bankCode.setValue(
                if (partnerInfoBean.swiftCode.isNullOrEmpty()) {
                    "--"
                } else {
                    partnerInfoBean.swiftCode
                }
            )
            // 银行当地支付代码
            binding.bankTransferCode.setValue(
                if (partnerInfoBean.localBankTransferCode.isNullOrEmpty()) {
                    "--"
                } else {
                    partnerInfoBean.localBankTransferCode
                }
            )
        }

        binding.tvInviteId.text =
            if (partnerInfoBean.invitorId.isNullOrEmpty()) {
                "--"
            } else {
                partnerInfoBean.invitorId
            }
    }

    companion object {
        /**
         * Starts the screen with no extras; the view model fetches the data once the screen's
         * initData runs.
         */
        fun start(context: Context) {
            val intent = Intent(context, PartnerApplicationInfoActivity::class.java)
            context.startActivity(intent)
        }
    }
}
