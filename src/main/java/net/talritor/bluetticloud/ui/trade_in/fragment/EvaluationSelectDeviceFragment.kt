/*
 * Lets the user pick one recyclable device from their device list before moving on to the trade-in
 * question step. initData loads the list through the view model and splits it by isCanRecovery
 * into two TradeInMyDeviceAdapter instances. Only the recyclable list takes taps, and it keeps a
 * single selection. The Next button runs its checks in order, then navigates with the chosen
 * device and sets the host activity's step to 2, while onResume sets it back to 1. The host
 * activity must be a TradeInEvaluationActivity, because the code casts to it.
 */
package net.talritor.bluetticloud.ui.trade_in.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.TradeInEvaluationSelectDeviceBinding
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInEvaluationActivity
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInHomeActivity
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInDevice
import net.talritor.bluetticloud.ui.trade_in.data.viewmodel.TradeInViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class EvaluationSelectDeviceFragment : BaseFragment() {

    private val viewModel: TradeInViewModel by viewModel()

    private lateinit var recyclableAdapter: TradeInMyDeviceAdapter

    private lateinit var nonRecyclableAdapter: TradeInMyDeviceAdapter

    private lateinit var binding: TradeInEvaluationSelectDeviceBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is set before calling super, so it is ready for any code the base class runs
        // from onViewCreated, such as initView or initData.
        binding = TradeInEvaluationSelectDeviceBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.trade_in_evaluation_select_device
    }

    override fun initView() {
        binding.apply {
            btnNext.setOnClickListener {
                // A positive day count blocks moving on, and a null activity info or a null count
                // is treated as 0, which lets the user continue. For example, a count of 3 shows
                // the message with 3 in it and stops here.
                if ((TradeInHomeActivity.tradeInActInfo?.userCanCreateOrderDays ?: 0) > 0) {
                    ShowDialogUtils.showCommonDialog(
                        requireContext(),
                        getString(
                            R.string.trade_in_recycle_cancel_msg3,
                            TradeInHomeActivity.tradeInActInfo?.userCanCreateOrderDays ?: 0
                        ),
                        positiveText = getString(R.string.common_reminder),
                        showNegativeButton = false,
                        positiveMethod = {

                        })
                    return@setOnClickListener
                }

                // The selection is only checked after the day-count check passes.
                if (recyclableAdapter.data.none { it.isSelected }) {
                    XToastUtils.show(requireActivity(), getString(R.string.service_select_device))
                    return@setOnClickListener
                }
                // The bundle holds the first selected device. The item click handler keeps at most
                // one device selected, so this is the tapped one.
                findNavController().navigate(
                    R.id.action_to_answer_question,
                    bundleOf("device" to recyclableAdapter.data.firstOrNull { it.isSelected }),
                    NavOptions.Builder().build(),
                )
                (requireActivity() as TradeInEvaluationActivity).setStep(2)
            }

            recyclableAdapter = TradeInMyDeviceAdapter(true).apply {
                setEmptyView(PlaceHolderView(requireContext()))
                // Tapping the device that is already selected does nothing. Tapping another one
                // clears every flag and then sets the tapped item. For example, if item 0 is
                // selected and the user taps item 2, item 2 ends up as the only selected device.
                setOnItemClickListener { _, _, position ->
                    if (data[position].isSelected) {
                        return@setOnItemClickListener
                    }
                    // map is used only for its side effect. The list it returns is thrown away.
                    data.map {
                        it.isSelected = false
                    }
                    data[position].isSelected = true
                    // The whole list is redrawn because the previously selected row's check mark
                    // also has to change.
                    notifyDataSetChanged()
                }
            }
            rvRecyclableDevice.adapter = recyclableAdapter

            nonRecyclableAdapter = TradeInMyDeviceAdapter(false).apply {
                setEmptyView(PlaceHolderView(requireContext()))
            }
            rvNonRecyclableDevice.adapter = nonRecyclableAdapter
        }
    }

    override fun initData() {
        // If shopInfo or its countryId is null, the text "null" is sent as the country argument.
        viewModel.userDeviceList(ShopHelper.shopInfo?.countryId.toString()).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    recyclableAdapter.setList(it.data?.filter { it.isCanRecovery })
                    nonRecyclableAdapter.setList(it.data?.filter { !it.isCanRecovery })

                    val nonRecyclableList = it.data?.filter { !it.isCanRecovery }
                    // If data is null or has no non-recyclable devices, that list is hidden.
                    binding.rvNonRecyclableDevice.visibility =
                        if (nonRecyclableList.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    // The title follows the list, so it is only shown when the list itself is
                    // visible.
                    binding.tvTitleNonRecyclable.visibility =
                        if (binding.rvNonRecyclableDevice.isVisible) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }

                is ApiResult.Error -> {
                    // On error, both adapters keep whatever they showed before.
                    XToastUtils.showError(requireActivity(), it.exception.msg.toString())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as TradeInEvaluationActivity).setStep(1)
    }

}
