/*
 * Shows the partner's saved invoice details, or an add entry when nothing has been loaded, and
 * opens the add screen when that entry is tapped. Each onResume calls invoiceDetails, which asks
 * PartnerViewModel for the details only when PartnerHomeActivity.pnNumber is set. A successful
 * result with data hides the add area, shows the scroll view and fills each field. An error shows
 * its message as a toast. Because the query runs on every resume, details entered on the add
 * screen appear as soon as that screen closes.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import net.talritor.bluetticloud.databinding.PartnerInvoiceInfoActivityBinding
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerInvoiceInfoActivity : BaseFullActivity(), View.OnClickListener {


    private lateinit var binding: PartnerInvoiceInfoActivityBinding
    private val partnerViewModel: PartnerViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // initView reads binding, so binding must be assigned before anything calls initView.
        binding = PartnerInvoiceInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        binding.rlAdd.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()

    }

    /**调接口查询详情 */
    private fun invoiceDetails() {
        LogUtils.show(PartnerHomeActivity.pnNumber)
        // No query runs without a partner number, and the add area stays as the layout sets it.
        if (PartnerHomeActivity.pnNumber != null) {
            partnerViewModel.invoiceDetails().observe(this, Observer { result ->
                if (result is ApiResult.Success) {
                    // A success with null data changes nothing on screen.
                    result.data?.let {
                        binding.clAdd.visibility = View.GONE
                        binding.nestedScrollView.visibility = View.VISIBLE
                        binding.twtAddress.setContent(it.address)
                        binding.twtTaxIdNumber.setContent(it.taxIdNumber)
                        binding.twtCity.setContent(it.city)
                        binding.twtCompany.setContent(it.name)
                        binding.twtCountry.setContent(it.country)
                        binding.twtEmail.setContent(it.email)
                        binding.twtFax.setContent(it.fax)
                        // The country code is joined to the number with a space, so "+44" and
                        // "2071234" show as "+44 2071234". Without a code, only the number is
                        // shown.
                        it.phoneCode?.let { phoneCode ->
                            binding.twtPhone.setContent("$phoneCode ${it.phone}")
                        } ?: binding.twtPhone.setContent("${it.phone}")
                        binding.twtPost.setContent(it.postCode)
                        binding.twtProvince.setContent(it.province)
                        binding.twtStreet.setContent(it.apartmentSuite)
                    }
                } else if (result is ApiResult.Error) {
                    this.toast("${result.exception.msg}")
                }
            })
        }

    }

    /**
     * Only the add row is handled. A null view gives a null id, which matches no branch.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            binding.rlAdd.id -> {
                startActivity(Intent(this, PartnerInvoiceAddActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including the return from PartnerInvoiceAddActivity, so the view
        // shows the latest saved details.
        invoiceDetails()
    }
}
