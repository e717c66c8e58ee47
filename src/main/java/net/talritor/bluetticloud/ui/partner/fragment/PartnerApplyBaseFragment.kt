/*
 * Base class for partner-application fragments. It shares the view models, reads the application
 * bean from a hosting PartnerApplyActivity, loads registration enums and uploads single images.
 * Each request's result is observed with the fragment as owner, and only ApiResult.Success reaches
 * the hook or callback; other results are dropped silently. Subclasses override
 * getRegisterEnumsSuccess to react once registerEnums is set.
 */
package net.talritor.bluetticloud.ui.partner.fragment

import java.io.File

import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.partner.activity.PartnerApplyActivity
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInfoDetailsBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerRegisterEnums
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_network.ApiResult

import org.koin.androidx.viewmodel.ext.android.viewModel

import android.view.View

abstract class PartnerApplyBaseFragment : BaseFragment(), View.OnClickListener {

    var registerEnums: PartnerRegisterEnums? = null

    val partnerViewModel: PartnerViewModel by viewModel()
    val commonViewModel: CommonViewModel by viewModel()
    /**
     * This is null when the host is any other activity or the fragment is detached.
     */
    val applyBean: PartnerInfoDetailsBean?
        get() {
            return if (activity is PartnerApplyActivity)
                (activity as PartnerApplyActivity).applyBean
            else
                null
        }

    /**
     * The dialog is created on first use, so the fragment must be attached to a context by then.
     */
    val loadingDialog by lazy {
        BluettiLoadingDialog(requireContext(), false)
    }

    var isInit = true

    fun getRegisterEnums() {
        partnerViewModel.registerEnumsAll().observe(this) {
            if (it is ApiResult.Success) {
                // This is stored before the hook runs so that overrides can read registerEnums.
                registerEnums = it.data
                getRegisterEnumsSuccess()
            }
        }
    }

    open fun getRegisterEnumsSuccess() {

    }

    fun singleImageUpload(imgKey: String, file: File, callback: (String?) -> Unit) {
        partnerViewModel.fileUpload(imgKey, file).observe(this) {
            if (it is ApiResult.Success) {
                val data = it.data
                // The callback gets fileIds, or null when the success carries no data.
                callback(data?.fileIds)
            }
        }
    }

    fun requestStoragePerms() {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun showToast(string: String) {
        XToastUtils.show(requireActivity(), string)
    }

    fun showToast(stringRes: Int) {
        showToast(getString(stringRes))
    }
}
