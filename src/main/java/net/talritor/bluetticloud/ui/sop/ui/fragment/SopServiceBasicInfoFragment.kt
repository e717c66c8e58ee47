/*
 * Runs the first step of a service install request, where the user picks a model and a shipping
 * address. The model list comes from SopViewModel.getModel("01") through modelLiveData into
 * options, and BottomSelectPopup shows options. The address starts as the preferred address from
 * AddressViewModel and can be replaced with one chosen in AddressManagerActivity; addressBean
 * holds it. Next calls getQuestionList for the address's country and the chosen model, then
 * navigates with both and moves the host activity to step 2.
 */
package net.talritor.bluetticloud.ui.sop.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonFragment
import net.talritor.bluetticloud.common.formatContactName
import net.talritor.bluetticloud.common.formatUserAddress
import net.talritor.bluetticloud.databinding.FragmentSopServiceBasicInfoBinding
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceVersionModel
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.settings.viewmodel.AddressViewModel
import net.talritor.bluetticloud.ui.sop.ui.activity.ServiceApplyInstallActivity
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class SopServiceBasicInfoFragment :
    BaseCommonFragment<SopViewModel, FragmentSopServiceBasicInfoBinding>() {

    override fun getLayoutResId() = R.layout.fragment_sop_service_basic_info
    override fun initData() {
    }

    override fun initView() {
    }

    var options: MutableList<SelectTextBean> = mutableListOf()
    var addressBean: UserAddressBean? = null

    private val deviceVersionModel by viewModel<DeviceVersionModel>()
    private val addressViewModel by viewModel<AddressViewModel>()

    override fun initPageData() {
        // Any "address_delete" event clears the shown contact and address text, whatever its
        // payload, but leaves addressBean as it is.
        LiveEventBus.get("address_delete", String::class.java)
            .observe(this) { shippingAddressSelectedHandler(null) }

        mViewModel.modelLiveData.observe(viewLifecycleOwner, Observer { result ->
            if (result is ApiResult.Success) {
                // Clearing first means a repeated emission replaces the list instead of appending
                // to it, so options keeps no duplicate entries.
                if (options.isNotEmpty()) {
                    options.clear()
                }
                for (item in result.data!!) {
                    options.add(SelectTextBean(showName = item))
                }
            } else if (result is ApiResult.Error) {
                // Shows the error's msg text; options keeps whatever it last held.
                XToastUtils.showError(requireActivity(), result.exception.msg.toString())
            }
        })

        addressViewModel.addressPreferred().observe(this) { result ->
            if (result is ApiResult.Success) {
                result.data.let {
                    // Stores the preferred address so Next and the navigation bundle can use it
                    // before the user picks one by hand.
                    addressBean = it
                    shippingAddressSelectedHandler(it)
                }
            }
        }
    }

    override fun initPageView() {
        // Hides the content area of the address item.
        mViewBinding.itemInstallAddress.binding.containerContent.visibility = View.GONE
        mViewBinding.itemInstallModel.setOnClickListener {
            // Nothing opens until the model list has arrived and filled options.
            if (options.isEmpty()) return@setOnClickListener
            BottomSelectPopup(
                activity = requireActivity(),
                titleText = getString(R.string.service_model),
                showSelectIcon = true,
                options = options
            ) { index ->
                if (hasSelectedItem()) {
                    mViewBinding.itemInstallModel.text = options[index].showName
                } else {
                    XToastUtils.showWarn(
                        requireActivity(),
                        getString(R.string.service_select_model_tips1)
                    )
                }
            }.show()
        }
        mViewBinding.clInstallAddress.setOnClickListener {
            // The "select_item" extra is passed to the address screen, and its result returns
            // through the start launcher.
            start.launch(
                Intent(
                    requireContext(),
                    AddressManagerActivity::class.java
                ).putExtra("select_item", true)
            )
        }
        mViewBinding.btnNext.setOnClickListener {
            checkModel {
                // With no address, the safe call gives null and toString turns it into the text
                // "null", which is then sent as the country.
                mViewModel.getQuestionList(
                    addressBean?.countryId.toString(),
                    mViewBinding.itemInstallModel.text,
                    "01"
                ).observe(viewLifecycleOwner) { result ->
                    if (result is ApiResult.Success) {
                        val data = result.data
                        // A null or empty question list means the model is not supported, so the
                        // page stays where it is.
                        if (data.isNullOrEmpty())
                            XToastUtils.show(requireActivity(), resources.getString(R.string.unsupport_the_model_text))
                        else {
                            val bundle = Bundle()
                            // The destination reads the address under the "address" key and the
                            // model text under the "model" key.
                            bundle.putParcelable("address", addressBean)
                            bundle.putString(
                                "model",
                                "${mViewBinding.itemInstallModel.text}"
                            )
                            findNavController().navigate(R.id.action_to_apply_info, bundle)
                            (requireActivity() as ServiceApplyInstallActivity).setStep(2)
                        }
                    }
                }
            }
        }
        // Returns nothing here, and the model list arrives through modelLiveData.
        mViewModel.getModel("01")
    }

    fun hasSelectedItem(): Boolean {
        return options.any { it.isSelected }
    }

    /**
     * Runs block only when a model name is shown, and otherwise shows the same tip as the popup.
     */
    private fun checkModel(block: () -> Unit) {
        if (mViewBinding.itemInstallModel.text.isEmpty()) {
            XToastUtils.show(requireActivity(), getString(R.string.service_select_model_tips1))
            return
        }
        block()
    }


    /**
     * Registered in a property initializer so the launcher exists before the fragment starts.
     */
    private val start =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Other result codes, such as a cancel, leave the current address untouched.
            if (it.resultCode == AddressManagerActivity.SELECT_ADDRESS_CODE) {
                // A result without the extra sets addressBean to null, which clears both text
                // views and hides the address line.
                addressBean = it.data?.getParcelableExtra("address_bean")
                mViewBinding.tvShippingContact.text = addressBean?.formatContactName() ?: ""
                mViewBinding.tvShippingAddress.text = addressBean?.formatUserAddress() ?: ""
                mViewBinding.tvShippingAddress.visibility =
                    if (addressBean != null) View.VISIBLE else View.GONE
            }
        }

    /**
     * 选择地址
     */
    private fun shippingAddressSelectedHandler(address: UserAddressBean?) {
        // A null address empties the contact text and hides the address line.
        mViewBinding.tvShippingContact.text = address?.formatContactName() ?: ""
        mViewBinding.tvShippingAddress.text = address?.formatUserAddress() ?: ""
        mViewBinding.tvShippingAddress.visibility =
            if (address != null) View.VISIBLE else View.GONE
    }
}
