/*
 * Shows a partner's product storage in one of two modes chosen by Type: one instance lets the user
 * pick products and counts, another reviews the picked ones before billing. In PRODUCTSTORAGE mode
 * products() fetches items for principalcode and the search text, and each selection or count
 * change runs dealView, which updates the totals, reports the selected count to
 * PatnerAddProductionActivity and publishes the whole list as a fragment result under
 * "requestKey". A SELECTEDPRODUCT instance listens for that result in initData and shows only the
 * selected items. Its confirm button chains addressInfo, goPatnerNewBillActivity and
 * invoiceDetails to get a shipping address and a billing address id, then opens
 * PatnerNewBillActivity.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.AddressType
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.PartnerAddProductionFragmentBinding
import net.talritor.bluetticloud.ui.partner.data.bean.ProductStorageBean
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.bluetticloud.ui.partner.view.StockSearchDialog
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import net.talritor.bluetticloud.ui.settings.bean.AddressExtra
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.settings.viewmodel.AddressViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.utils.addMiddleLine
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerAddProductionFragment : BaseFragment() {

    companion object {
        /**
         * Bundle keys shared by newInstance and the two lazy properties below.
         */
        private const val ARG_TYPE = "type"
        private const val ARG_PRINCIPAL_CODE = "principal_code"

        /**
         * The type and the principal code go into arguments, so they are restored when the system
         * recreates the fragment.
         */
        fun newInstance(type: Type, principalcode: String): PartnerAddProductionFragment {
            val fragment = PartnerAddProductionFragment()
            fragment.arguments = bundleOf(ARG_TYPE to type, ARG_PRINCIPAL_CODE to principalcode)
            return fragment
        }
    }

    /**
     * requireArguments throws when the fragment has no arguments, so instances must come from
     * newInstance; the enum is stored as a Serializable, hence getSerializable and the cast.
     */
    val type: Type by lazy { requireArguments().getSerializable(ARG_TYPE) as Type }
    /**
     * Falls back to an empty code when the argument is absent.
     */
    val principalcode: String by lazy { requireArguments().getString(ARG_PRINCIPAL_CODE, "") }

    override fun getLayoutResId(): Int {
        return R.layout.partner_add_production_fragment
    }

    private val viewModel by viewModel<PartnerViewModel>()
    private val addressViewModel by viewModel<AddressViewModel>()

    private lateinit var binding: PartnerAddProductionFragmentBinding
    /**
     * True only between onResume and onPause; clear uses it to leave a SELECTEDPRODUCT instance
     * untouched while it is not on screen.
     */
    private var visible = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView, initData and the other members read the lateinit binding, so it has to be
        // assigned before any of them run.
        binding = PartnerAddProductionFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        binding.tvOriginalPrice.addMiddleLine()
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // IME search action
                3 -> {
                    // Returning true consumes the search action; any other action falls through to
                    // false so the editor handles it.
                    search()
                    hideKeyboard(requireActivity())
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        binding.btnConfirm.setOnClickListener {
            // Taps for which CommonUtils.isFastClicked(500) is true are dropped before either
            // branch runs.
            if (CommonUtils.isFastClicked(500)) return@setOnClickListener
            when (type) {
                Type.PRODUCTSTORAGE -> {
                    // Moving to the review tab requires at least one selected product; with none
                    // selected the tap does nothing.
                    if (productionList.any { it.isSelected }) {
                        (activity as PatnerAddProductionActivity).changeTab()
                    }

                }

                Type.SELECTEDPRODUCT -> {
                    addressInfo()
                }

                else -> {

                }
            }
        }
    }

    /**
     * Replaced by each successful products() load in PRODUCTSTORAGE mode and by each fragment
     * result in SELECTEDPRODUCT mode; it always holds every item, selected or not, and its
     * elements are the same objects the adapters show.
     */
    private var productionList: MutableList<ProductStorageBean> = mutableListOf()
    private lateinit var productionAdapter: ProductionAdapter
    private lateinit var selectedProductionAdapter: ProductionAdapter
    /**
     * PRODUCTSTORAGE browses and selects stock; SELECTEDPRODUCT reviews the selection and starts
     * billing.
     */
    enum class Type {
        PRODUCTSTORAGE, SELECTEDPRODUCT
    }


    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a result carrying SELECT_ADDRESS_CODE with an "address_bean" extra goes on to
            // billing; any other result or missing data is ignored.
            if (it.resultCode == AddressManagerActivity.SELECT_ADDRESS_CODE) {
                it.data?.getParcelableExtra<UserAddressBean>("address_bean")
                    ?.let { it1 -> goPatnerNewBillActivity(it1) }
            }
        }

    private fun go(
        addressBean: UserAddressBean,
        s: String
    ) {
        // Passes the selected adapter's current data, so a search filter active in this mode
        // narrows which items reach the bill.
        PatnerNewBillActivity.go(
            requireContext(),
            selectedProductionAdapter.data,
            addressBean,
            s,
        )
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun goPatnerNewBillActivity(addressBean: UserAddressBean) {
        // The callback receives the first billing address id, or an empty string when there is
        // none.
        invoiceDetails {
            loadingDialog.dismiss()
            if (it.isNotEmpty()) {
                go(addressBean, it)
            } else {
                // The invoice address screen is opened with plain startActivity, so nothing
                // returns here; the user has to press confirm again after adding one.
                context?.let {itt ->
                    ShowDialogUtils.showCommonDialog(itt,
                        getString(R.string.partner_pls_add_invoice_address), positiveMethod = {
                            startActivity(
                                Intent(
                                    itt,
                                    PartnerInvoiceAddressAddActivity::class.java
                                )
                            )
                        })
                }
            }
        }
    }

    /**
     * Created on first use and then reused by every request in this fragment.
     */
    private val loadingDialog:BluettiLoadingDialog by lazy {
        BluettiLoadingDialog(requireActivity())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        visible = true
        // The selected list is rebuilt from productionList each time the review tab resumes, so
        // changes made on the storage tab show up; with nothing selected the totals bar is hidden
        // and the empty view shown.
        if (type == Type.SELECTEDPRODUCT) {
            selectedProductionAdapter.setList(productionList.filter { it.isSelected })
            if (!productionList.any { it.isSelected }) {
                binding.llTotal.visibility = View.GONE
                binding.layoutEmpty.layout2.visibility = View.VISIBLE
            }
        }
    }


    override fun onPause() {
        super.onPause()
        visible = false
    }

    /**
     * Called from outside to reset the selection; in PRODUCTSTORAGE mode every item goes back to
     * count 1 with all flags off.
     */
    fun clear() {
        if (productionList != null) {
            when (type) {
                Type.PRODUCTSTORAGE -> {
                    productionList.forEach {
                        it.currentCount = 1
                        it.isSelected = false
                        it.isUnFold = false
                        it.isUnFoldSelected = false
                    }
                    productionAdapter.setList(productionList)
                    binding.llTotal.visibility = View.GONE
                }

                Type.SELECTEDPRODUCT -> {
                    // A SELECTEDPRODUCT instance is only cleared while resumed; otherwise onResume
                    // rebuilds it from productionList later.
                    if (visible) {
                        productionList.forEach {
                            it.isSelected = false
                        }
                        selectedProductionAdapter.setList(productionList.filter { it.isSelected })
                        binding.layoutEmpty.layout2.visibility = View.VISIBLE
                        binding.llTotal.visibility = View.GONE
                    }
                }

                else -> {

                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    private fun search() {
        // Storage mode searches on the server, while review mode filters its already selected
        // items locally.
        when (type) {
            Type.PRODUCTSTORAGE -> {
                products()
            }

            Type.SELECTEDPRODUCT -> {
                if (binding.etSearch.text.trim().toString().length > 0) {
                    selectedProductionAdapter.setList(
                        productionList.filter {
                            // Matches by a case-sensitive substring of goodsName, so "Pro" finds
                            // "AC Pro" but not "ac pro".
                            it.isSelected && it.goodsName.contains(binding.etSearch.text.trim().toString())
                        }
                    )
                } else {
                    // An empty query restores the full selected list.
                    if (productionList.size > 0) {
                        selectedProductionAdapter.setList(productionList.filter { it.isSelected })
                    }
                }
            }

            else -> {

            }
        }

        // Both modes hide the totals bar after a search; the next dealPrice call shows it again if
        // anything is selected.
        binding.llTotal.visibility = View.GONE
    }


    private fun invoiceDetails(callBack: (String) -> Unit) {
        // Without a partner id from PartnerHomeActivity no request is made and the callback is not
        // called.
        PartnerHomeActivity.partnerInfoBean?.id?.let {
            addressViewModel.addressList(
                it,
                AddressType.BILLING_ADDRESS.code
            ).observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        if (it.data?.content.isNullOrEmpty()) {
                            callBack("")
                        } else {
                            // Only the first billing address is used; its id is passed on as a
                            // string.
                            callBack(it.data!!.content[0].id.toString())
                        }
                    }

                    is ApiResult.Error -> {
                        val errorMsg = it.exception.msg.toString()
                        XToastUtils.showError(requireActivity(), errorMsg)
                        loadingDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Shows the loading dialog and fetches the current user's partner customer addresses; the
     * dialog stays up through invoiceDetails, whose callback or error branch dismisses it.
     */
    fun addressInfo() {
        loadingDialog.show()
        addressViewModel.addressList(
            BluettiUtils.getUserId(),
            AddressType.PARTNER_CUSTOMER_ADDRESS.code
        )
            .observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        loadingDialog.dismiss()
                        if (it.data?.content.isNullOrEmpty()) {
                            // With no shipping address, the dialog's positive action opens
                            // AddressManagerActivity in selection mode through activityLauncher,
                            // and the picked address comes back to the launcher's callback.
                            context?.let { it1 ->
                                ShowDialogUtils.showCommonDialog(
                                    it1,
                                    getString(R.string.partner_pls_add_shipping_address), positiveMethod = {
                                        activityLauncher.launch(
                                            Intent(
                                                it1,
                                                AddressManagerActivity::class.java
                                            ).putExtra("select_item", true)
                                                .putExtra(
                                                    "extra_params",
                                                    AddressExtra(
                                                        addressType = AddressType.PARTNER_CUSTOMER_ADDRESS
                                                    )
                                                )
                                        )
                                    }
                                )?.show()
                            }
                        } else {
                            // Prefer the address marked as preferred, otherwise the first one
                            goPatnerNewBillActivity(it.data!!.content.filter {
                                // For addresses [A, B preferred, C preferred] B is chosen; if none
                                // is preferred, A is chosen.
                                it.preferred
                            }.run { if (it.data!!.content.filter { it.preferred }.isNotEmpty()) it.data!!.content.filter { it.preferred }[0] else it.data!!.content[0] })
                        }
                    }

                    is ApiResult.Error -> {
                        val errorMsg = it.exception.msg.toString()
                        loadingDialog.dismiss()
                        XToastUtils.showError(requireActivity(), errorMsg)
                    }
                }
            }
    }

    /**
     * Both modes start from the empty view; storage mode replaces it once products arrive, review
     * mode once a fragment result with selected items comes in.
     */
    override fun initData() {
        when (type) {
            Type.PRODUCTSTORAGE -> {
                products()
            }

            Type.SELECTEDPRODUCT -> {
                binding.layoutEmpty.layout2.visibility = View.VISIBLE
                val adapter = ProductionAdapter(1, itemClick = {
                    StockSearchDialog(true, requireActivity(), it).show()
                })
                adapter.addChildClickViewIds(R.id.tv_fold_left)
                adapter.setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.tv_fold_left)
                        // Toggles the folded state of the tapped row and redraws the whole list.
                        adapter.data[position].isUnFoldSelected = !adapter.data[position].isUnFoldSelected
                    adapter.notifyDataSetChanged()
                }
                adapter.setOnItemClickListener { _, view, position ->
                    StockSearchDialog(true, requireActivity(), adapter.data[position]).show()
                }
                selectedProductionAdapter = adapter
                binding.rvProducts.adapter = selectedProductionAdapter
                // The listener is bound to this fragment's lifecycle and receives every list
                // dealView publishes under the same key.
                parentFragmentManager.setFragmentResultListener(
                    "requestKey",
                    this
                ) { _, bundle ->
                    productionList = bundle.getParcelableArrayList("productionList")!!
                    selectedProductionAdapter.setList(productionList.filter { it.isSelected })
                    dealPrice()
                    if (type == Type.SELECTEDPRODUCT) {
                        // dealPrice shows llTotal exactly when something is selected, so the empty
                        // view appears only when the received list has no selected item.
                        binding.layoutEmpty.layout2.visibility =
                            if (binding.llTotal.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                }

            }

            else -> {

            }
        }
    }

    @SuppressLint("StringFormatMatches", "SetTextI18n")
    private fun dealPrice() {
        binding.llTotal.visibility =
            if (productionList.any { it.isSelected }) View.VISIBLE else View.GONE
        binding.tvTotal.text = String.format(
            getString(R.string.common_total_value_count),
            productionList.filter { it.isSelected }.sumOf { it.currentCount })
        binding.tvOriginalPrice.text =
            PartnerHelper.currencyFormat(productionList.filter { it.isSelected }
                .sumOf { it.salesPrice * it.currentCount })
        binding.tvCurrentPrice.text =
            PartnerHelper.currencyFormat(productionList.filter { it.isSelected }
                .sumOf { it.actualPrice * it.currentCount })
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun dealView() {
        dealPrice()
        (activity as PatnerAddProductionActivity).refreshCount(productionList.filter { it.isSelected }.size)
        val bundle = Bundle()
        // toMutableList and mutableListOf both produce java.util.ArrayList on the JVM, which this
        // cast relies on; the full list is sent, not just the selected items.
        bundle.putParcelableArrayList(
            "productionList",
            productionList as java.util.ArrayList<out Parcelable>
        )
        parentFragmentManager.setFragmentResult("requestKey", bundle)
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun products() {
        loadingDialog.show()
        viewModel.productStorage(
            principalcode,
            binding.etSearch.text.trim().toString()
        ).observe(this) { it ->
            when (it) {
                is ApiResult.Success -> {
                    loadingDialog.dismiss()
                    it.data?.let { it ->
                        if (it.content != null) {
                            binding.rvProducts.visibility =
                                if (it.content!!.isNotEmpty()) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            binding.layoutEmpty.layout2.visibility =
                                if (binding.rvProducts.visibility == View.VISIBLE) {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }
                            // The copy holds the same item objects the adapter gets through
                            // addData, so flags toggled via adapter.data also change
                            // productionList and row positions match list indices.
                            productionList = it.content!!.toMutableList()
                            productionList.forEach {
                                // Every loaded item starts at count 1, the value clear also
                                // restores.
                                it.currentCount = 1
                            }
                            val adapter = ProductionAdapter(0, itemClick = {
                                StockSearchDialog(true, requireActivity(), it).show()
                            }) { index, count ->
                                productionList[index].currentCount = count
                                // The count callback indexes productionList by adapter position,
                                // which relies on both lists having the same order.
                                dealView()
                            }
                            adapter.addChildClickViewIds(R.id.tv_fold_mid)
                            adapter.addChildClickViewIds(R.id.tv_check)
                            adapter.setOnItemChildClickListener { _, view, position ->
                                when (view.id) {
                                    R.id.tv_fold_mid -> {
                                        adapter.data[position].isUnFold = !adapter.data[position].isUnFold
                                    }
                                    R.id.tv_fold_left->{
                                        adapter.data[position].isUnFoldSelected = !adapter.data[position].isUnFoldSelected
                                    }
                                    R.id.tv_check -> {
                                        // Selecting or deselecting also republishes the list, so
                                        // the review tab follows each tap.
                                        adapter.data[position].isSelected = !adapter.data[position].isSelected
                                        dealView()
                                    }
                                }

                                // Each child tap redraws all rows rather than only the tapped one.
                                adapter.notifyDataSetChanged()
                            }

                            adapter.addData(it.content)
                            productionAdapter = adapter
                            binding.rvProducts.adapter = productionAdapter

                        }
                    }

                }

                is ApiResult.Error -> {
                    loadingDialog.dismiss()
                }
            }
        }
    }
}
