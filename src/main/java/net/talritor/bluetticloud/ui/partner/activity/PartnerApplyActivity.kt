/*
 * Runs a four-step partner application wizard in a ViewPager2 whose pages can't be swiped, so the
 * step changes only through nextStep, onBackPressed and onSubmit. Every step shares the single
 * applyBean held here. It is seeded from the launch Intent and replaced by any registration info
 * fetched in initData. onSubmit posts that bean and either stores the returned id and moves to the
 * next page, or, on the last page, shows success and closes. The agreement dialog pops up shortly
 * after the window attaches.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.getParcelableExtraCompat
import net.talritor.bluetticloud.databinding.PartnerApplyActivityBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInfoDetailsBean
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.partner.fragment.PartnerApplyBaseFragment
import net.talritor.bluetticloud.ui.partner.fragment.PartnerApplyPartFourFragment
import net.talritor.bluetticloud.ui.partner.fragment.PartnerApplyPartOneFragment
import net.talritor.bluetticloud.ui.partner.fragment.PartnerApplyPartThreeFragment
import net.talritor.bluetticloud.ui.partner.fragment.PartnerApplyPartTwoFragment
import net.talritor.bluetticloud.ui.partner.view.PartnerApplyAgreementDialog
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerApplyActivity : BaseFullActivity(), View.OnClickListener {
    private val partnerViewModel by viewModel<PartnerViewModel>()
    private lateinit var binding: PartnerApplyActivityBinding
    /**
     * The one bean edited across all steps; onSubmit sends whatever it holds at that moment.
     */
    var applyBean: PartnerInfoDetailsBean = PartnerInfoDetailsBean()
    private val loadingDialog by lazy {
        BluettiLoadingDialog(this, false)
    }
    /**
     * The list order sets the page order, indices 0 to 3; onSubmit and nextStep treat index size -
     * 1 (3) as the final step.
     */
    private val fragmentList: MutableList<PartnerApplyBaseFragment> by lazy {
        mutableListOf(
            PartnerApplyPartOneFragment(),
            PartnerApplyPartTwoFragment(),
            PartnerApplyPartThreeFragment(),
            PartnerApplyPartFourFragment()
        )
    }
    /**
     * Read live from the pager, so it is valid only after initView has assigned binding.
     */
    private val currentFragItem: Int
        get() = binding.viewPager.currentItem
    internal val agreementDialog by lazy {
        PartnerApplyAgreementDialog(this)
    }

    override fun initView() {
        super.initView()
        // If the extra is missing or null, as when start is called without a bean, the default
        // empty bean is kept.
        intent.getParcelableExtraCompat(EXTRA_PARTNER_INFO, PartnerInfoDetailsBean::class.java)?.let { applyBean = it }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = PartnerApplyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stops swiping, so users can't skip ahead of the step flow.
        binding.viewPager.isUserInputEnabled = false
        binding.titleBar.leftView.setOnClickListener {
            onBackPressed()
        }
        // A limit of 4 keeps every page alive, so entered data survives moving between steps.
        binding.viewPager.offscreenPageLimit = fragmentList.size
        binding.viewPager.adapter = object : FragmentStateAdapter(
            supportFragmentManager, lifecycle
        ) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
    }

    override fun initData() {
        super.initData()
        partnerViewModel.getRegisterInfo().observe(this) {
            if (it is ApiResult.Success) {
                // Only a bean with a non-empty id replaces applyBean; for example, id "" or null
                // leaves the current bean untouched.
                it.data.takeIf { null != it && !it.id.isNullOrEmpty() }
                    ?.let { bean ->
                        applyBean = bean
                        (supportFragmentManager.fragments.getOrNull(0) as? PartnerApplyPartOneFragment)
                            ?.updateView()
                        bean.countryGeoNameId?.apply {
                            getPhoneCodeByCountryId(this)
                        }
                    }
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Waits 100 ms after attach before showing the agreement dialog.
        ktxRunOnUiDelay(100) {
            agreementDialog.show()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closes the dialog when the window goes away.
        agreementDialog.dismiss()
    }

    override fun onClick(v: View) {
        hideKeyboard()
        when (v.id) {
            binding.titleBar.leftView.id -> {
                showCancelEditDialog()
            }
        }
    }


    fun nextStep() {
        // Does nothing on the last page (index 3).
        if (currentFragItem < fragmentList.size - 1) {
            binding.viewPager.setCurrentItem(currentFragItem + 1)
        }
    }

    override fun onBackPressed() {
        // On the first page, back asks for confirmation to leave; on any other page it animates
        // one page back.
        if (currentFragItem == 0) {
            showCancelEditDialog()
        } else {
            binding.viewPager.setCurrentItem(
                currentFragItem - 1,
                true
            )
        }
    }

    /**
     * 处理提交
     *
     */
    fun onSubmit() {
        loadingDialog.show()
        partnerViewModel.partnerApply(applyBean).observe(this) {
            if (it is ApiResult.Success) {
                val resultBean = it.data
                loadingDialog.close()
                // Example: a success on index 3 shows a toast and finishes after 2000 ms. On
                // indexes 0–2, the returned id is copied into applyBean, so the next submit
                // carries it, and the wizard advances.
                if (currentFragItem == fragmentList.size - 1) {
                    //最后一层页面，返回成功即为成功，跳转成功
                    XToastUtils.showSuccess(this, getString(R.string.submit_success))
                    ktxRunOnUiDelay(2000) { finish() }
                } else {
                    applyBean.id = resultBean?.id
                    nextStep()
                }
            } else if (it is ApiResult.Error) {
                val err = it.exception.msg.toString()
                loadingDialog.close()
                // Errors close the loader and show the exception message, staying on the current
                // page.
                XToastUtils.showError(this, err)
            }
        }
    }


    /**
     * 通过国家ID获取读取国家Code
     *
     * @param targetCountryId 目标国家ID
     */
    private fun getPhoneCodeByCountryId(targetCountryId: String) {
        val commonViewModel by viewModel<CommonViewModel>()
        // Fetches the localized country list and ignores any non-success result.
        commonViewModel.localizedAllCountries().observe(this) {
            if (it !is ApiResult.Success) {
                return@observe
            }
            val data = it.data
            if (targetCountryId == null || data == null) return@observe
            // Scans every country; a country whose geoNameId matches sets applyBean's phone code,
            // and a later match overwrites an earlier one.
            data.countries?.forEach { country ->
                if (country.geoNameId == targetCountryId) {
                    applyBean.countryPhoneCode = country.callingCode
                }
            }
        }
    }

    private fun showCancelEditDialog() {
        // Only the positive choice closes the activity; otherwise the user stays in the wizard.
        ShowDialogUtils.showCommonDialog(
            this,
            message = getString(R.string.partner_apply_cancel_edit_tips),
            positiveMethod = {
                finish()
            })
    }

    companion object {
        const val EXTRA_PARTNER_INFO = "partner_info"

        /**
         * Passing null starts a blank application, because initView keeps the default bean.
         */
        fun start(context: Context, applyBean: PartnerInfoDetailsBean? = null) {
            context.startActivity(
                Intent(context, PartnerApplyActivity::class.java)
                    .putExtra(EXTRA_PARTNER_INFO, applyBean)
            )
        }
    }
}
