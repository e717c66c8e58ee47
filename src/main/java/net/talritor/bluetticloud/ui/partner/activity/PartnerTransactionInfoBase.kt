/*
 * Base activity that, once initData runs, fetches partner property statistics for the principal
 * code stored under the key principal_code, defaulting to an empty string. It observes the
 * returned LiveData and, on a success carrying data, caches the currency code, currency symbol and
 * whole record in public fields before calling the optional callback. Subclasses should therefore
 * read those fields only after onSuccess fires. Errors are only logged, and the view model comes
 * from Koin.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPropertyInfo
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class PartnerTransactionInfoBase : BaseFullActivity(), View.OnClickListener {


    override fun initData() {
        super.initData()
        getPartnerPropertyInfo()
    }


    // 余额接口封装数据 Balance interface encapsulation data
    private fun getPartnerPropertyInfo() {
        val partnerPropertyInfo: LiveData<ApiResult<PartnerPropertyInfo>> = partnerViewModel.partnerPropertyInfoStatistic(
            getSpValue("principal_code", "")
        )
        // With the activity as lifecycle owner, results arrive only while it is active, and the
        // observer is removed when it is destroyed.
        partnerPropertyInfo.observe(this@PartnerTransactionInfoBase, Observer { result ->
            when (result) {
                is ApiResult.Success -> {
                     // A success whose data is null changes no field and never invokes the
                     // callback.
                     result.data?.let {
                         currencyCode =  it.currencyCode
                         currencySymbol =  it.currencySymbol

                         propertyAccountBean = it
                         // The fields are assigned before this call so onSuccess can already read
                         // them.
                         propertyInfoCallback?.onSuccess()
                         LogUtils.show(it)
                     }

                }
                is ApiResult.Error -> {
                    LogUtils.show(result.exception.msg.toString())
                }
            }
        })
    }
    // Balance interface encapsulation data end


    open var propertyInfoCallback: PartnerPropertyInfoCallback? =  null
    public interface PartnerPropertyInfoCallback{
        fun onSuccess()
    }

    /**
     * Stays null until the first successful response that has data.
     */
    public var propertyAccountBean: PartnerPropertyInfo? = null

     public var currencyCode: String? = null
     public var currencySymbol: String? = null

    // Partner api
    val partnerViewModel: PartnerViewModel by viewModel()
}
