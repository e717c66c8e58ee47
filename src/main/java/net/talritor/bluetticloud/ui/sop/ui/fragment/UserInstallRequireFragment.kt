/*
 * Shows a single installation request to the person who applied and lets them cancel it. The
 * request bean is put in the fragment arguments by newInstance and read back into bean by
 * initPageData. initPageView then fills the order header, status label, address card and question
 * list from bean.installationOrder. The email, phone and detail-toggle handlers read the same bean
 * at click time. The cancel button asks for confirmation, calls SopViewModel to cancel, and on
 * success closes the host activity after a one-second pause. initPageView fills nothing if bean is
 * still null when it runs.
 */
package net.talritor.bluetticloud.ui.sop.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.concurrent.thread
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonFragment
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.FragmentUserInstallRequireBinding
import net.talritor.bluetticloud.helper.engine.GlideEngine
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.sop.data.InstallApplyDetailBean
import net.talritor.bluetticloud.ui.sop.ui.adapter.SopQuestionHasAnswerAdapter
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.ktxRunOnUi
import net.talritor.lib_network.ApiResult

class UserInstallRequireFragment : BaseCommonFragment<SopViewModel, FragmentUserInstallRequireBinding>() {
    private var sopQuestionAdapter: SopQuestionHasAnswerAdapter? = null
    /**
     * Whether the question list is currently shown. It starts false, and each click on rlDetail
     * flips it and sets the list visibility and arrow icon to match.
     */
    private var isExpanded = false

    companion object {
        private const val ARG_TAB_DATA = "require_data"
        /**
         * Puts the bean in the arguments Bundle under ARG_TAB_DATA, so it survives fragment
         * recreation and is read back by initPageData.
         */
        fun newInstance(bean: InstallApplyDetailBean): UserInstallRequireFragment {
            val fragment = UserInstallRequireFragment()
            val args = Bundle()
            args.putSerializable(ARG_TAB_DATA, bean)
            fragment.arguments = args
            return fragment
        }
    }

    var bean: InstallApplyDetailBean? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_user_install_require
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun initPageData() {
        // getSerializable returns null when the key is absent. The nullable cast then leaves bean
        // null instead of throwing, so every later use goes through bean?.
        val data = arguments?.getSerializable(ARG_TAB_DATA)
        bean = data as InstallApplyDetailBean?
    }

    override fun initPageView() {
        /**安装申请详情*/
        bean?.installationOrder?.let { orderBean ->
            mViewBinding.tvOrdersNumber.text = orderBean.orderNo//订单号
            GlideEngine.createGlideEngine()
                .loadImage(requireContext(), orderBean.deviceImg, mViewBinding.ivModelImage)
            mViewBinding.tvModelName.text = orderBean.model//型号
            mViewBinding.tvRequireTime.text = orderBean.creTime//申请时间
            // Maps the order status code to a label and colour. For example, 1 gives the applying
            // text in orange and 7 gives the canceled text in grey. A code outside 1, 2, 4, 6 and
            // 7 leaves tvStatus as the layout defines it.
            when (orderBean.status) {
                1 -> {
                    //申请中
                    mViewBinding.tvStatus.text = getString(R.string.sop_user_applying_text)
                    mViewBinding.tvStatus.setTextColor(Color.parseColor("#FF9F0A"))
                }
                4 -> {
                    mViewBinding.tvStatus.text = getString(R.string.partner_apply_status_1)
                    mViewBinding.tvStatus.setTextColor(Color.parseColor("#FFD60A"))
                }
                2 -> {
                    mViewBinding.tvStatus.text = getString(R.string.sop_user_pending_text)
                    mViewBinding.tvStatus.setTextColor(Color.parseColor("#2F81FF"))
                }
                6 -> {
                    //已完成
                    mViewBinding.tvStatus.text = getString(R.string.partner_order_status_completed)
                    mViewBinding.tvStatus.setTextColor(Color.parseColor("#32D74B"))
                }
                7 -> {
                    //已取消
                    mViewBinding.tvStatus.text = getString(R.string.partner_order_status_canceled)
                    mViewBinding.tvStatus.setTextColor(Color.parseColor("#8E8E93"))
                }
            }

            //地址模块
            mViewBinding.viewAddressInfo.update(
                UserAddressBean(
                    nameFormat = orderBean.userName,
                    addressFormat = orderBean.address + "\n" + orderBean.cityName + ", " + orderBean.provinceName + ", " + orderBean.countryName + ", " + orderBean.postalCode,
                    email = orderBean.userEmail,
                    phone = orderBean.userPhone,
                    phoneCallCode = orderBean.userPhoneCallCode,
                    landline = orderBean.userLandline,
                    landlineCallCode = orderBean.userLandlineCallCode
                )
            )
        }
        //邮箱点击
        mViewBinding.tvEmail.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO)
            // The address is read from bean at click time, not captured when the view is built.
            // ACTION_SENDTO with a mailto URI is offered only to email apps.
            intent.data = Uri.parse("mailto:${bean?.installationOrder?.userEmail}")
            // NEW_TASK lets the intent start even if the context is not an activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            requireContext().startActivity(intent)
        }
        //电话号码点击
        mViewBinding.tvPhone.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            // Call code and number are joined with no separator, e.g. "+1" and "5551234" give
            // "tel:+15551234". ACTION_DIAL only opens the dialer with the number filled in and
            // places no call.
            intent.data = Uri.parse("tel:${bean?.installationOrder?.userPhoneCallCode}${bean?.installationOrder?.userPhone}")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            requireContext().startActivity(intent)
        }
        /**额外问题列表*/
        mViewBinding.rvQuestion.apply {
            // A new adapter is built each time initPageView runs.
            sopQuestionAdapter = SopQuestionHasAnswerAdapter()
            bean?.installationOrder?.questionnaireList?.let { list ->
                if (list.isNotEmpty()) {
                    // Data is replaced only for a non-empty list, so a null or empty questionnaire
                    // leaves the adapter with its default data.
                    sopQuestionAdapter?.data = list.toMutableList()
                }
            }
            adapter = sopQuestionAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        mViewBinding.rlDetail.setOnClickListener {
            isExpanded = !isExpanded
            if (isExpanded) {
                mViewBinding.rvQuestion.visibility = View.VISIBLE
                mViewBinding.ivDetailChange.setImageResource(R.mipmap.icon_sop_detail_down)
            } else {
                mViewBinding.rvQuestion.visibility = View.GONE
                mViewBinding.ivDetailChange.setImageResource(R.mipmap.icon_sop_detail_up)
            }
        }

        //取消安装申请
        mViewBinding.btnCancelInstall.setOnClickListener {
            ShowDialogUtils.showCommonDialog(
                requireContext(),
                message = getString(R.string.sop_user_cancel_install_text),
                title = getString(R.string.common_reminder),
                positiveMethod = {
                    bean?.installationOrder?.id?.let { id ->
                        mViewModel.userCancelInstallOrder(id).observe(viewLifecycleOwner) {
                            // Observed on viewLifecycleOwner, so results stop arriving once the
                            // view is destroyed. Only Success and Error are acted on; any other
                            // ApiResult is ignored.
                            when (it) {
                                is ApiResult.Success -> {
                                    XToastUtils.showSuccess(
                                        requireActivity(),
                                        getString(R.string.partner_order_status_canceled)
                                    )
                                    // The one-second sleep runs on a background thread so the UI
                                    // thread is not blocked while the success toast stays on
                                    // screen. ktxRunOnUi then moves back to the UI thread to
                                    // finish the activity.
                                    thread {
                                        Thread.sleep(1000)
                                        mViewBinding.ktxRunOnUi {
                                            // activity is accessed with ?. because the fragment
                                            // may have been detached during the delay.
                                            activity?.finish()
                                        }
                                    }
                                }

                                is ApiResult.Error -> {
                                    // Shows the server or network error text from the failed
                                    // result; the dialog is already closed and the order stays as
                                    // it was.
                                    XToastUtils.showError(requireActivity(), it.exception.msg.toString())
                                }

                                else -> {
                                }
                            }
                        }
                    }
                })
        }
    }
}
