/*
 * Lets the user pick one installer vendor for an installation order and confirm that choice with
 * the server. The vendor list arrives as JSON in the "listData" extra and is parsed into
 * vendorList. The adapter's check callback stores the chosen vendor and order ids. The apply
 * button only opens the confirmation dialog once both ids are set. After the server reports
 * success, the activity returns RESULT_OK with the incoming installId and closes itself.
 */
package net.talritor.bluetticloud.ui.sop.ui.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.concurrent.thread
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.ActivityUserConfirmInstallerBinding
import net.talritor.bluetticloud.ui.sop.data.Vendor
import net.talritor.bluetticloud.ui.sop.ui.adapter.InstallerVendorAdapter
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.ktxRunOnUi
import net.talritor.lib_network.ApiResult

class SopUserConfirmInstallerActivity :
    BaseCommonActivity<SopViewModel, ActivityUserConfirmInstallerBinding>() {
    /**
     * Comes from the "installId" extra and is only sent back in the result intent; it is not used
     * in the confirm request.
     */
    var installId = ""
    private var installerVendorAdapter: InstallerVendorAdapter? = null
    /**
     * Stays empty unless "listData" holds JSON text.
     */
    private var vendorList: List<Vendor> = arrayListOf()
    /**
     * Stays empty until the adapter reports a checked row. Apply is blocked while it or
     * paramsOrderId is empty.
     */
    private var paramsVendorId: String = ""
    private var paramsOrderId: String = ""
    private var listData: String = ""

    override fun initPageView() {
        mViewBinding.run {
            rvSelectInstaller.apply {
                installerVendorAdapter = InstallerVendorAdapter()
                adapter = installerVendorAdapter
                layoutManager = LinearLayoutManager(this@SopUserConfirmInstallerActivity)
                // The adapter shows whatever vendorList holds at this moment. Nothing here pushes
                // a later reassignment of vendorList to it.
                installerVendorAdapter?.setList(vendorList)
                installerVendorAdapter?.showCheckBox(true)
                // The order id comes from the checked row itself, so each row carries its own
                // installation order id.
                installerVendorAdapter?.onCheckLister = { id, installationOrderId ->
                    paramsVendorId = id
                    paramsOrderId = installationOrderId
                }
            }
            applyInstaller.setOnClickListener {
                // Both ids are set together by the check callback, so in practice they are either
                // both empty or both filled.
                if (paramsOrderId.isNotEmpty() && paramsVendorId.isNotEmpty()) {
                    showDialogToDeal()
                } else {
                    XToastUtils.showWarn(
                        this@SopUserConfirmInstallerActivity,
                        getString(R.string.sop_user_select_installer_apply_text)
                    )
                }

            }
        }
    }

    private fun showDialogToDeal() {
        val tips = getString(R.string.common_reminder)
        val content = getString(
            R.string.sop_user_chat_success_text,
        )
        ShowDialogUtils.showCommonDialog(context = this,
            message = content,
            title = tips,
            positiveMethod = {
                mViewModel.userConfirmInstaller(paramsOrderId, paramsVendorId).observe(this) {
                    when (it) {
                        is ApiResult.Success -> {
                            XToastUtils.showSuccess(
                                this, getString(
                                    R.string.sop_user_apply_success_text,
                                )
                            )
                            // Waits one second off the main thread so the user can see the success
                            // toast. Setting the result and finishing are then handed to
                            // ktxRunOnUi.
                            thread {
                                Thread.sleep(1000)
                                ktxRunOnUi {
                                    val intent = Intent()
                                    intent.putExtra("installId", installId)
                                    this.setResult(RESULT_OK, intent);
                                    finish()
                                }
                            }
                        }
                        is ApiResult.Error -> {
                            XToastUtils.showError(this, it.exception.msg.toString())
                        }
                    }

                }
            }
        )
    }

    override fun initPageData() {
        // The extra must be present, because a null value fails this cast to a non-null String.
        listData = intent.getStringExtra("listData") as String

        if (listData.isNotEmpty()) {
            val typeToken = object : TypeToken<List<Vendor>>() {
            }.type
            // Gson uses the TypeToken to rebuild a List of Vendor rather than a list of untyped
            // maps.
            vendorList = Gson().fromJson(listData, typeToken)
        }
        // If the extra is missing, toString on the null value gives the text "null" instead of an
        // empty string.
        installId = (intent.getStringExtra("installId") as String?).toString()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_user_confirm_installer
    }
}
