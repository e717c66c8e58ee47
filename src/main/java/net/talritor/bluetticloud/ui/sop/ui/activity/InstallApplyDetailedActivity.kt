/*
 * Shows one installation order. initPageData reads the order number from the launching intent and
 * asks SopViewModel for its details. The observer then fills the header, the status label, the
 * applicant contact card and the list of answered questionnaire items. The success branch also
 * stores the model, country and installation id in fields that the install button reads. The
 * button opens InstallOrderActivity with those values once the model and country are non-empty,
 * and request errors are shown as a toast.
 */
package net.talritor.bluetticloud.ui.sop.ui.activity

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityInstallApplyDetailBinding
import net.talritor.bluetticloud.helper.engine.GlideEngine
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.sop.data.InstallationOrder
import net.talritor.bluetticloud.ui.sop.ui.adapter.SopQuestionHasAnswerAdapter
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

class InstallApplyDetailedActivity : BaseCommonActivity<SopViewModel, ActivityInstallApplyDetailBinding>() {

    private var sopQuestionAdapter: SopQuestionHasAnswerAdapter? = null
    /**
     * These four fields start as empty strings and are set only by a successful detail response,
     * so until that response arrives a tap on the install button does nothing.
     */
    private var orderNo: String?=""
    private var modelName: String?= ""
    private var countryId: String?= ""
    private var installationId: String?= ""

    override fun getLayoutResId(): Int = R.layout.activity_install_apply_detail

    override fun initPageView() {
        this.initListener()
        with(mViewBinding){
            // Despite its name, this local is the RecyclerView itself; it gets the adapter now
            // with an empty list, and the observer fills it later through setList.
            val layoutManager = rvDetail
            sopQuestionAdapter = SopQuestionHasAnswerAdapter()
            layoutManager.adapter = sopQuestionAdapter
            layoutManager.layoutManager = LinearLayoutManager(this@InstallApplyDetailedActivity)
        }
    }

    override fun initPageData() {
        // Kotlin's toString on a null String? yields the text "null", so a missing extra becomes
        // "null" rather than null, and the !! below does not throw.
        orderNo = (intent.getStringExtra("installOrderId") as String?).toString()
        mViewModel.installApplyDetail(orderNo!!)

        this.initObserve()
    }

    private fun initListener(){
        with(mViewBinding){
            btnInstalled.setOnClickListener {
                // Both values must be non-empty; with the initial "" values, or a response not yet
                // received, the click is ignored and no screen opens.
                if (!modelName.isNullOrEmpty() && !this@InstallApplyDetailedActivity.countryId.isNullOrEmpty()){
                    val intent = Intent(this@InstallApplyDetailedActivity, InstallOrderActivity::class.java)
                    // All four extras go to InstallOrderActivity as strings, including
                    // installationId, which the observer turned into text with toString.
                    intent.putExtra("installOrderId", this@InstallApplyDetailedActivity.orderNo)
                    intent.putExtra("installationId", this@InstallApplyDetailedActivity.installationId)
                    intent.putExtra("modelName", this@InstallApplyDetailedActivity.modelName)
                    intent.putExtra("countryId", this@InstallApplyDetailedActivity.countryId)
                    startActivity(intent)
                }
            }
        }
    }

    private fun initObserve(){
        mViewModel.installerDetailLiveData.observe(this){
            when(it){
                is ApiResult.Success -> {
                    with(mViewBinding){
                        val installationOrder = it.data?.installationOrder
                        tvOrdersNumber.text = installationOrder?.orderNo
                        tvDeviceModel.text = installationOrder?.model?.uppercase()

                        // toString turns a null field into "null", which is non-empty, so after
                        // any successful response the check in initListener passes for these
                        // values.
                        modelName = installationOrder?.model.toString()
                        this@InstallApplyDetailedActivity.countryId = installationOrder?.countryId.toString()
                        this@InstallApplyDetailedActivity.installationId = installationOrder?.id.toString()

                        GlideEngine.createGlideEngine().loadImage(this@InstallApplyDetailedActivity, installationOrder?.deviceImg, ivDeviceCover)
                        tvApplyTime.text = installationOrder?.creTime
                        this@InstallApplyDetailedActivity.showStatus(installationOrder)
                        // The address is built as "address\ncity, province, country, postalCode";
                        // for example "1 Main St", "Lyon", "Rhone", "France", "69001" gives "1
                        // Main St" then "Lyon, Rhone, France, 69001" on the second line. Null
                        // parts appear as "null" in the template.
                        viewApplyInfo.update(
                            UserAddressBean(email = installationOrder?.userEmail,
                                phoneCallCode = installationOrder?.userPhoneCallCode,
                                phone = installationOrder?.userPhone,
                                nameFormat = installationOrder?.userName,
                                addressFormat = "${installationOrder?.address}\n" +
                                        "${installationOrder?.cityName}" +
                                        ", ${installationOrder?.provinceName}" +
                                        ", ${installationOrder?.countryName}, ${installationOrder?.postalCode}"),
                            showOnly = false
                        )

                        // The answered questionnaire replaces the adapter's current list; the safe
                        // call skips this if the adapter was never created.
                        sopQuestionAdapter?.setList(installationOrder?.questionnaireList)
                    }
                }
                is ApiResult.Error -> {
                    // Only the exception's msg is shown; the screen keeps whatever it showed
                    // before.
                    XToastUtils.showError(this@InstallApplyDetailedActivity, it.exception.msg.toString())
                }
            }
        }
    }

    // Status codes: 1 applying, 2 pending, 3 in progress, 4 pending rating, 6 done, 7 canceled
    private fun showStatus(installationOrder: InstallationOrder?){
        with(mViewBinding){
            // Statuses not listed, such as 5 or a null order, leave the label's text and color as
            // they were in the layout or the last update.
            when (installationOrder?.status){
                1 -> {
                    tvApplyStatus.text =  this@InstallApplyDetailedActivity.getString(R.string.sop_user_applying_text)
                    tvApplyStatus.setTextColor(
                        Color.parseColor("#FF9F0A")
                    )
                }

                2 -> {
                    tvApplyStatus.text = this@InstallApplyDetailedActivity.getString(R.string.sop_user_pending_text)
                    tvApplyStatus.setTextColor(
                        Color.parseColor("#2F81FF")
                    )
                }

                3 -> {
                    tvApplyStatus.text = this@InstallApplyDetailedActivity.getString(R.string.sop_installer_progress_text)
                    tvApplyStatus.setTextColor(
                        Color.parseColor("#2F81FF")
                    )
                }
                4 -> {
                    // Status 4 reuses the pending text of status 2 but with a different color.
                    tvApplyStatus.text = this@InstallApplyDetailedActivity.getString(R.string.sop_user_pending_text)
                    tvApplyStatus.setTextColor(
                        Color.parseColor("#FFD60A")
                    )
                }

                6 -> {
                    tvApplyStatus.text = this@InstallApplyDetailedActivity.getString(R.string.sop_installer_done_text)
                    tvApplyStatus.setTextColor(
                        Color.parseColor("#32D74B")
                    )
                }

                7 -> {
                    tvApplyStatus.text = this@InstallApplyDetailedActivity.getString(R.string.partner_order_status_canceled)
                    tvApplyStatus.setTextColor(
                        Color.parseColor("#8E8E93")
                    )
                }
            }
        }
    }
}
