/*
 * Shows a partner's billing address read-only, or an add panel when the lookup fails. Each time
 * the screen resumes, it asks AddressViewModel for the billing-address list of the partner held in
 * PartnerHomeActivity.partnerInfoBean. It then fills key/value rows from the first entry. Tapping
 * the add row starts PartnerInvoiceAddressAddActivity, and because loading happens in onResume,
 * coming back from that screen loads the list again.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.AddressType
import net.talritor.bluetticloud.databinding.PartnerInvoiceInfoActivityBinding
import net.talritor.bluetticloud.ui.settings.viewmodel.AddressViewModel
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerInvoiceAddressInfoActivity: BaseFullActivity(), View.OnClickListener{

    private lateinit var binding: PartnerInvoiceInfoActivityBinding
    private val addressViewModel: AddressViewModel by viewModel()

    override fun initView() {
        super.initView()
        binding = PartnerInvoiceInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rlAdd.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Loading runs on every resume rather than in initData, so the shown address picks up
        // changes made on the add screen.
        invoiceDetails()
    }

    override fun initData() {
        super.initData()
    }

    private fun invoiceDetails(){
        // If there is no partner bean or id, no request is made and nothing on screen changes.
        PartnerHomeActivity.partnerInfoBean?.id?.let {
            addressViewModel.addressList(it,AddressType.BILLING_ADDRESS.code)
                .observe(this) { res ->
                    when (res) {
                        is ApiResult.Success -> {
                            val data = res.data
                            // A null result or an empty content list leaves both panels'
                            // visibility as it was.
                            if (data != null && !data.content.isNullOrEmpty()) {
                                // Only the first address is shown, and any later entries are
                                // ignored.
                                val value = data.content[0]
                                binding.clAdd.visibility = View.GONE
                                binding.nestedScrollView.visibility = View.VISIBLE
                                binding.kvvCompany.setValue(value.company ?: "--")
                                binding.kvvEmail.setValue(value.email ?: "--")
                                binding.kvvPhone.setValue("${value.phoneCallCode} ${value.phone}")
                                binding.kvvCountry.setValue(value.countryName ?: "--")
                                binding.kvvProvince.setValue(value.provinceName ?: "--")
                                binding.kvvCity.setValue(value.cityName ?: "--")
                                binding.kvvPostCode.setValue(value.postalCode ?: "--")
                                binding.kvvAddress1.setValue(value.address1 ?: "--")
                                binding.kvvAddress2.setValue(value.address2 ?: "--")
                                // Fax and tax ID come from the free-form extensions map. "--"
                                // replaces only a missing key, and a null map leaves both rows
                                // untouched.
                                value.extensions?.apply {
                                    binding.kvvFax.setValue(getOrDefault("fax", "--"))
                                    binding.kvvTaxIdNumber.setValue(getOrDefault("taxIdNumber", "--"))
                                }
                            }
                        }

                        is ApiResult.Error -> {
                            val msg = res.exception.msg.toString()
                            // An error swaps the panels the other way, showing the add row instead
                            // of the details.
                            binding.clAdd.visibility = View.VISIBLE
                            binding.nestedScrollView.visibility = View.GONE
                        }
                    }
                }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // Taps are matched by view id, so only rlAdd acts, and every other id falls through to
            // the empty branch.
            binding.rlAdd.id->{
                startActivity(Intent(this,PartnerInvoiceAddressAddActivity::class.java))
            }
            else->{}
        }
    }
}
