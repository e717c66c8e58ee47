/*
 * Shows countries fetched through CommonViewModel and returns the tapped one to the caller as an
 * activity result. initData passes the EXTRA_IS_EU extra to getCountryList, appends a successful
 * response to countryList and builds a CountriesAdapter over that same list. A tap packs the
 * chosen bean under COUNTRY_BEAN, sets result code COUNTRY_CODE and finishes. An error response
 * only shows its message as a toast.
 */
package net.talritor.bluetticloud.ui.settings

import android.content.Intent
import android.os.Bundle
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.CountryListActivityBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountryListActivity : BaseFullActivity() {
    companion object{
        /**
         * Used as the result code instead of RESULT_OK, so callers must check for 111.
         */
        const val COUNTRY_CODE=111
        const val COUNTRY_BEAN="countryBean"
        const val EXTRA_IS_EU="isEu"
    }
    private lateinit var binding:CountryListActivityBinding
    private val commonViewModel by viewModel<CommonViewModel>()
    var countryList:MutableList<CountryItemBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binding and content view are set before super.onCreate, so base-class work run during
        // that call finds them ready.
        binding=CountryListActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // The extra defaults to false when the caller leaves it out.
        commonViewModel.getCountryList(intent.getBooleanExtra(EXTRA_IS_EU,false)).observe(this){res->
            when(res){
                is ApiResult.Success -> {
                    res.data?.run {
                        // Each Success emission appends to the existing list rather than replacing
                        // it.
                        countryList.addAll(this)
                        // An empty response leaves no adapter attached, so the screen shows no
                        // rows.
                        if(countryList.isNotEmpty()){
                            binding.rvCountry.adapter=CountriesAdapter(countryList).apply {
                                setOnItemClickListener { _, _, position ->
                                    var intent= Intent()
                                    // Position indexes countryList, the same list the adapter
                                    // holds.
                                    intent.putExtra(COUNTRY_BEAN,countryList[position])
                                    setResult(COUNTRY_CODE,intent)
                                    finish()
                                }
                            }
                        }
                    }
                }
                is ApiResult.Error -> toast(res.exception.msg.toString())
            }
        }
    }
}
