/*
 * Shows one installation application, passed in as a serialized InstallApplyDetailBean through the
 * fragment arguments. initPageData restores the bean, works out whether any vendor has confirmed,
 * and subscribes to the official contact info. initPageView builds the three lists, fills in the
 * status header, and requests official info only when the application has no vendors. initPageView
 * reads bean and hasConfirm, which stay null and false unless initPageData has already run. The
 * buttons open the confirm-installer screen (request 101) or the apply-other screen (request 102);
 * an OK result from either opens UserInstallApplyActivity with the returned installId and finishes
 * the host activity.
 */
package net.talritor.bluetticloud.ui.sop.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonFragment
import net.talritor.bluetticloud.databinding.FragmentUserInstallerApplyBinding
import net.talritor.bluetticloud.ui.sop.data.InstallApplyDetailBean
import net.talritor.bluetticloud.ui.sop.ui.activity.ApplyOtherInstallerActivity
import net.talritor.bluetticloud.ui.sop.ui.activity.SopUserConfirmInstallerActivity
import net.talritor.bluetticloud.ui.sop.ui.activity.UserInstallApplyActivity
import net.talritor.bluetticloud.ui.sop.ui.adapter.ContactEmailAdapter
import net.talritor.bluetticloud.ui.sop.ui.adapter.ContactPhoneAdapter
import net.talritor.bluetticloud.ui.sop.ui.adapter.InstallerVendorAdapter
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult

/**
 * 描述:安装商申请列表-安装商申请详情
 */
class UserInstallerApplyFragment :
    BaseCommonFragment<SopViewModel, FragmentUserInstallerApplyBinding>() {
    /**
     * Null until initPageData reads the argument. Every later read goes through safe calls, so
     * with no bean the status, vendor list and extras all end up empty or null.
     */
    private var bean: InstallApplyDetailBean? = null
    /**
     * True once at least one vendor has confirm set; initPageView then hides the confirm-status
     * block.
     */
    private var hasConfirm: Boolean = false

    private var contactPhoneAdapter: ContactPhoneAdapter? = null
    private var contactEmailAdapter: ContactEmailAdapter? = null
    private var installerVendorAdapter: InstallerVendorAdapter? = null
    private var paramsVendorId = ""
    private var paramsOrderId = ""

    companion object {
        private const val ARG_TAB_DATA = "apply_data"
        fun newInstance(
            bean: InstallApplyDetailBean,
        ): UserInstallerApplyFragment {
            val fragment = UserInstallerApplyFragment()
            val bundle = Bundle()
            // Bundle.putSerializable stores the bean as Serializable, and initPageData reads it
            // back under the same key.
            bundle.putSerializable(ARG_TAB_DATA, bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
    }

    override fun initView() {
    }


    override fun initPageData() {
        // The nullable cast turns a missing argument into null instead of throwing; a value of
        // some other type under this key would still throw ClassCastException. For example,
        // vendors [A(confirm=false), B(confirm=true)] sets hasConfirm to true, while an empty or
        // null list leaves it false.
        bean = arguments?.getSerializable(ARG_TAB_DATA) as InstallApplyDetailBean?

        if (bean?.vendors?.isNotEmpty() == true
            && bean?.vendors!!.any { vendor -> vendor.confirm }) {
            hasConfirm = true
        }
        // 通过国家ID获取厂商信息
        mViewModel.officialInfoLiveData.observe(viewLifecycleOwner) {
            // Observing with viewLifecycleOwner stops delivery once the fragment's view is
            // destroyed. The contact adapters are null until initPageView creates them, so a
            // result delivered earlier is dropped by the safe calls.
            when (it) {
                is ApiResult.Success -> {
                    // An empty or null regionCode shows the no-connect placeholder instead of the
                    // contact block. The region name and both contact lists are still set from the
                    // same data.
                    if (it.data?.regionCode.isNullOrEmpty()) {
                        mViewBinding.viewEmpty.visibility = View.VISIBLE
                        mViewBinding.llConnect.visibility = View.GONE
                        mViewBinding.viewEmpty.setIconRes(requireActivity()
                            .getThemeAttr(R.attr.common_ic_placeholder_no_connect).resourceId)
                    } else {
                        mViewBinding.viewEmpty.visibility = View.GONE
                        mViewBinding.llConnect.visibility = View.VISIBLE
                    }
                    mViewBinding.tvCountryName.text = it.data?.regionName
                    contactPhoneAdapter?.setList(it.data?.contactInfo?.contactPhone)
                    contactEmailAdapter?.setList(it.data?.contactInfo?.contactEmail)
                }
                is ApiResult.Error -> {
                    // A null message is shown as the text "null", because toString on a null value
                    // gives that string.
                    XToastUtils.showError(requireActivity(), it.exception.msg.toString())
                }
                else -> {
                }
            }
        }

    }

    override fun initPageView() {
        // With vendors, the vendor list is shown. Without them, the no-installer panel is shown
        // and the official contacts for the order's country are fetched for it.
        if (bean?.vendors?.isNotEmpty() == true) {
            mViewBinding.llNoInstaller.visibility = View.GONE
            mViewBinding.rvOtherInstaller.visibility = View.VISIBLE
        } else {
            mViewBinding.llNoInstaller.visibility = View.VISIBLE
            mViewBinding.rvOtherInstaller.visibility = View.GONE
            // A null country id is sent as the string "null", because toString on a null value
            // gives that string.
            mViewModel.getOfficialInfo(
                bean?.installationOrder?.countryId.toString()
            )
        }
        // Each adapter is stored in its field as well as on the RecyclerView, so the observer and
        // later code can push new lists to it.
        mViewBinding.rvContactPhone.apply {
            contactPhoneAdapter = ContactPhoneAdapter()
            adapter = contactPhoneAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        mViewBinding.rvContactEmail.apply {
            contactEmailAdapter = ContactEmailAdapter()
            adapter = contactEmailAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        mViewBinding.rvOtherInstaller.apply {
            installerVendorAdapter = InstallerVendorAdapter()
            adapter = installerVendorAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        setStatusUi(bean)
        installerVendorAdapter?.setList(bean?.vendors)

        // The adapter reports the checked vendor and order ids, which are kept in these fields.
        installerVendorAdapter?.onCheckLister = { vendorId, orderId ->
            paramsVendorId = vendorId
            paramsOrderId = orderId
        }
        // Both branches hide the two buttons; the only difference is whether the confirm-status
        // block is visible.
        if(hasConfirm) {
            mViewBinding.llConfirmStatus.visibility=View.GONE
            mViewBinding.btnApplyOther.visibility=View.GONE
            mViewBinding.btnConfirmInstaller.visibility=View.GONE
        }else{
            mViewBinding.llConfirmStatus.visibility=View.VISIBLE
            mViewBinding.btnApplyOther.visibility=View.GONE
            mViewBinding.btnConfirmInstaller.visibility=View.GONE
        }


        // Both views start the same apply-other flow.
        mViewBinding.btnApplyOther.setOnClickListener {
            startApplyOther()
        }
        mViewBinding.applyOther.setOnClickListener {
            startApplyOther()
        }
        mViewBinding.sureInstaller.setOnClickListener {
            with(
                Intent(
                    requireContext(), SopUserConfirmInstallerActivity::class.java
                )
            ) {
                // The vendors go to the confirm screen as a Gson JSON string under "listData", or
                // as an empty string when there are none.
                if (bean?.vendors?.isNotEmpty() == true) {
                    putExtra("listData", Gson().toJson(bean?.vendors))
                } else {
                    putExtra("listData", "")
                }
                putExtra("installId", bean?.installationOrder?.id)
                // Request code 101 is matched in onActivityResult.
                startActivityForResult(this, 101)
            }
        }
    }

    private fun startApplyOther() {
        with(
            Intent(
                requireContext(),
                ApplyOtherInstallerActivity::class.java
            )
        ) {
            // Passes the order id and its country id; request code 102 is matched in
            // onActivityResult.
            putExtra("id", bean?.installationOrder?.id)
            putExtra("cid", bean?.installationOrder?.countryId)
            startActivityForResult(this, 102)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_user_installer_apply
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 101 and 102 are handled the same way. The detail screen opens with the installId
        // taken from the returned intent, which is null if no data came back. Finishing the host
        // then takes this screen off the back stack.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            with(
                Intent(
                    requireActivity(), UserInstallApplyActivity::class.java
                )
            ) {
                putExtra("installId", data?.getStringExtra("installId"))
                startActivity(this)
            }
            requireActivity().finish()
        }
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            with(
                Intent(
                    requireActivity(), UserInstallApplyActivity::class.java
                )
            ) {
                putExtra("installId", data?.getStringExtra("installId"))
                startActivity(this)
            }
            requireActivity().finish()
        }
    }

    private fun setStatusUi(bean: InstallApplyDetailBean?) {
        // Each known status sets the title, its hex colour, the description and the icon. A null
        // status or any value outside 1, 2, 4, 6 and 7 leaves these views as the layout defines
        // them.
        when (bean?.installationOrder?.status) {
            1 -> {
                //状态：1-申请中；2-待安装；4-待审核；6-安装完成；7-已取消
                mViewBinding.tvStatus.text = getString(R.string.sop_user_applying_text)
                mViewBinding.tvStatus.setTextColor(Color.parseColor("#FF9F0A"))
                mViewBinding.tvStatusDesc.text =
                    getString(R.string.sop_user_communicate_installer_text)
                mViewBinding.ivStatusImg.setImageResource(R.mipmap.icon_sop_applying)
            }
            2 -> {
                mViewBinding.tvStatus.text = getString(R.string.sop_user_pending_text)
                mViewBinding.tvStatus.setTextColor(Color.parseColor("#2F81FF"))
                mViewBinding.tvStatusDesc.text =
                    getString(R.string.sop_user_wait_devices_install_text)
                mViewBinding.ivStatusImg.setImageResource(R.mipmap.icon_sop_installing)
            }
            4 -> {
                mViewBinding.tvStatus.text = getString(R.string.partner_apply_status_1)
                mViewBinding.tvStatus.setTextColor(Color.parseColor("#FFD60A"))
                mViewBinding.tvStatusDesc.text =
                    getString(R.string.sop_installer_submit_order_to_check_text)
                mViewBinding.ivStatusImg.setImageResource(R.mipmap.icon_sop_checking)
            }
            6 -> {
                mViewBinding.tvStatus.text = getString(R.string.partner_order_status_completed)
                mViewBinding.tvStatus.setTextColor(Color.parseColor("#32D74B"))
                mViewBinding.tvStatusDesc.text =
                    getString(R.string.sop_installer_device_finished_done_text)
                mViewBinding.ivStatusImg.setImageResource(R.mipmap.icon_sop_finished)
            }
            7 -> {
                mViewBinding.tvStatus.text = getString(R.string.partner_order_status_canceled)
                mViewBinding.tvStatus.setTextColor(Color.parseColor("#8E8E93"))
                mViewBinding.tvStatusDesc.text =
                    getString(R.string.sop_installer_order_canceled_text)
                mViewBinding.ivStatusImg.setImageResource(R.mipmap.icon_sop_canceled)
            }
        }
    }
}
