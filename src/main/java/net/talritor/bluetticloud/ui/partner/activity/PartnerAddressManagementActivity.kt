/*
 * Shows the partner's receiving addresses in a pull-to-refresh list and lets the user add, edit or
 * delete them. All loading goes through loadDataList, which swaps in a fresh LiveData from the
 * view model and submits each paged list to the adapter. Adding and editing both open the add
 * screen through one result launcher, and a return with CODE_NEW_OR_EDIT_ADDRESS reloads the list.
 * A long press asks for confirmation, then removes the address by id and reloads.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.AddressManagerActivityBinding
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerAddressManagementActivity : BaseFullActivity() {
    lateinit var addressAdapter: PartnerAddressAdapter
    internal val partnerViewModel: PartnerViewModel by viewModel()

    private lateinit var binding: AddressManagerActivityBinding

    private var addressListLiveData: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding and content view are set before super.onCreate, so anything the base class
        // does in its own onCreate can already reach the views.
        binding = AddressManagerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    private val actStartLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code, including a cancel, leaves the list unchanged.
            when (it.resultCode) {
                CODE_NEW_OR_EDIT_ADDRESS -> loadDataList()
            }

        }

    override fun initView() {
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // The spinner shows from the start and is cleared when loadDataList delivers the first
            // list.
            isRefreshing = true
            setOnRefreshListener {
                loadDataList()
            }
        }
        binding.btnAddAddress.setOnClickListener {
            actStartLauncher.launch(PartnerAddressAddActivity.startIntent(this))
        }
        // The callbacks only receive positions, so items are looked up in the adapter's current
        // list; a null list or item means nothing happens.
        addressAdapter = PartnerAddressAdapter({ _, position ->
            //由于是PageList，使用PageList的currentList获取数据，
            addressAdapter.currentList?.get(position)?.let {
                actStartLauncher.launch(PartnerAddressAddActivity.startIntent(this, it))
            }

        }, { _, position ->
            addressAdapter.currentList?.get(position)?.apply {
                ShowDialogUtils.showCommonDialog(
                    this@PartnerAddressManagementActivity,
                    getString(R.string.address_delete_tips)
                ) {
                    // An address with a null id is not removed. Each confirmation starts a new
                    // observation tied to this activity's lifecycle.
                    id?.let { partnerViewModel.receivingAddressRemove(it).observe(this@PartnerAddressManagementActivity) {
                        when (it) {
                            is ApiResult.Success -> {
                                val data = it.data
                                // Reloading fetches a fresh paged list instead of dropping the row
                                // locally.
                                loadDataList()
                                addressAdapter.notifyDataSetChanged()
                            }
                            is ApiResult.Error -> {
                                // On failure, only the error message is shown and the list is not
                                // reloaded.
                                toast(it.exception.msg.toString())
                            }
                        }
                    } }

                }
            }
        })
        binding.rvAddress.adapter = addressAdapter
    }

    override fun initData() {
        super.initData()
        loadDataList()
    }

    internal fun loadDataList() {
        // Dropping the previous LiveData's observers keeps an older list from submitting stale
        // pages after a reload.
        addressListLiveData?.removeObservers(this)
        partnerViewModel.receivingAddressListPage().also { addressListLiveData = it }.observe(this) {
            // This stops the spinner whether the load came from a pull, the first load or a reload
            // after an edit or delete.
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
            }
            addressAdapter.submitList(it)
            with(binding.layoutDataEmpty) {
                // For an empty list, the empty-state layout is shown and the RecyclerView is
                // hidden; otherwise the reverse.
                layout.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
            binding.rvAddress.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        /**
         * A plain start that expects no result back.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PartnerAddressManagementActivity::class.java))
        }

        /**
         * The result code the add screen must return for this screen to reload its list.
         */
        const val CODE_NEW_OR_EDIT_ADDRESS = 201
        /**
         * The intent extra key for passing an address.
         */
        const val EXTRA_ADDRESS_BEAN = "address_bean"
    }
}
