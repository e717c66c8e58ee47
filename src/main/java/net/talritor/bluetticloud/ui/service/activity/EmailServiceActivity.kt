/*
 * Lists support contacts of one kind, phone or email, chosen by the intent's "type" extra.
 * initView builds the layout and starts the refresh spinner. initData observes the view model's
 * contact info, and on success sets the title and installs an adapter holding only entries whose
 * matching contact field is non-empty. Tapping a row opens a contact dialog for that value.
 * Pull-to-refresh reruns initData, and onResume logs an analytics screen view for the same type.
 */
package net.talritor.bluetticloud.ui.service.activity

import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.CommonListActivityV2Binding
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.bluetticloud.ui.service.view.ServiceContactDialog
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import unnamed.AnalyticsUtils

class EmailServiceActivity : BaseFullActivity() {
    private val afterSaleViewModel: AfterSaleViewModel by viewModel()
    private lateinit var binding:CommonListActivityV2Binding

    companion object{
        const val EMAIL = "email"
        const val PHONE = "phone"
        const val TYPE = "type"
    }
    override fun initView() {
        super.initView()
        binding = CommonListActivityV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.swipeRefreshLayout.run {
            setColorSchemeColors(getThemeAttr(this@EmailServiceActivity, R.attr.app_color_primary).data)
            // Starts the spinner so it shows until the first contact result reaches the observer
            // in initData.
            isRefreshing = true
            setOnRefreshListener { initData() }
        }
        // Only the left and right edges get padding; top and bottom stay zero.
        binding.rvContent.setPadding(resources.getDimension(R.dimen.common_horizontal_margin).toInt(),0,resources.getDimension(R.dimen.common_horizontal_margin).toInt(),0)
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Pull-to-refresh is enabled only while the list is idle, so a scroll in progress
                // cannot start a refresh.
                binding.swipeRefreshLayout.isEnabled = newState == RecyclerView.SCROLL_STATE_IDLE
            }
        })
    }




    override fun onResume() {
        super.onResume()
        // Any other or missing type logs no screen view.
        when(intent.getStringExtra(TYPE)){
            PHONE -> AnalyticsUtils.screenView("call_us")
            EMAIL -> AnalyticsUtils.screenView("email_us")
        }
    }

    override fun initData() {

        // Each pull-to-refresh calls this again and observes whatever contactInfo() returns.
        afterSaleViewModel.contactInfo().observe(this) { result ->
            if(binding.swipeRefreshLayout.isRefreshing){
                // The spinner stops for every result, so a failure simply ends the refresh and
                // leaves the list as it was.
                binding.swipeRefreshLayout.isRefreshing = false
            }
            when(result){
                is ApiResult.Success ->{
                    // If the type extra is missing or unknown, neither title nor adapter is set
                    // and the list stays empty.
                    when(intent.getStringExtra(TYPE)){
                        PHONE -> {
                            binding.titleBar.setTitle(getString(R.string.service_phone_service))

                            // A new adapter replaces the old one on each success, so a refresh
                            // does not append to earlier rows.
                            binding.rvContent.adapter = EmailPhoneAdapter(PHONE){
                                ServiceContactDialog(this,it.phone,true).show()
                            }.apply {  result.data?.filter { it.contactInfo.contactPhone.isNotEmpty() }?.let { addData(it) }}

                        }
                        EMAIL -> {
                            binding.titleBar.setTitle(getString(R.string.service_email_service))
                            binding.rvContent.adapter = EmailPhoneAdapter(EMAIL){
                                ServiceContactDialog(this,it.email,false).show()
                            }.apply {  result.data?.filter { it.contactInfo.contactEmail.isNotEmpty() }?.let { addData(it) }}

                        }
                    }

                }
                else -> {}
            }

        }
    }

}
