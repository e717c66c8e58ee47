/*
 * Shows the addresses of one owner from AddressViewModel in a pull-to-refresh list, where the user
 * can add, edit or delete by long press, or, in selection mode, pick one and return it to the
 * caller. initView builds the views and the adapter and its click handlers, and initData reads the
 * AddressExtra parameters and then starts the first load. onResume reloads only once a response
 * has arrived, so changes made in AddressAddActivity show up on return. Confirmed deletions, and a
 * current selection that has vanished from a reload, are both posted on the ACTION_ADDRESS_DELETE
 * event channel.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.AddressType
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.AddressManagerActivityBinding
import net.talritor.bluetticloud.ui.settings.bean.AddressExtra
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.settings.viewmodel.AddressViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.listener.OnMultiClickListener
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 全部地址
 */
class AddressManagerActivity : BaseFullActivity() {

    companion object {
        const val EXTRA_PARAMS = "extra_params"
        const val ACTION_ADDRESS_DELETE = "address_delete"
        const val EXTRA_ADDRESS_BEAN = "address_bean"

        // 管理地址
        const val MANAGE_AND_ADD = "manage_and_add"

        /**
         * Used both as the request code and as the result code passed to setResult, so callers
         * must check for this value rather than RESULT_OK.
         */
        const val SELECT_ADDRESS_CODE = 200

        fun start(context: Context, isSelectItem: Boolean = false) {
            val starter = Intent(context, AddressManagerActivity::class.java)
                .putExtra("select_item", isSelectItem)
            // In selection mode the tapped address comes back as a result with SELECT_ADDRESS_CODE,
            // which only a start for result delivers.
            if (isSelectItem && context is Activity) context.startActivityForResult(starter, SELECT_ADDRESS_CODE)
            else context.startActivity(starter)
        }
    }

    private lateinit var binding: AddressManagerActivityBinding
    private val addressViewModel: AddressViewModel by viewModel()
    private lateinit var addressAdapter: BaseBinderAdapter
    /**
     * Stays null until initData. Null means the current user's receiver addresses with no country
     * filtering.
     */
    private var extraParams: AddressExtra? = null
    /**
     * Cleared inside the list observer, so onResume starts no extra load until the first response
     * has come back.
     */
    private var isFirst = true

    override fun initView() {
        super.initView()
        binding = AddressManagerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The empty view and the refresh spinner show until the first response, and the observer
        // in getAddressData then settles which view is visible.
        binding.viewEmpty.visibility = View.VISIBLE
        binding.rvAddress.visibility = View.GONE
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            isRefreshing = true
            setOnRefreshListener {
                getAddressData()
            }
        }
        binding.btnAddAddress.setOnClickListener(object : OnMultiClickListener() {
            override fun onViewClick(v: View) {
                startActivity(
                    Intent(
                        this@AddressManagerActivity,
                        AddressAddActivity::class.java
                    ).putExtra(EXTRA_PARAMS, extraParams)
                )
            }
        })
        // Serves only plain item taps. In selection mode the tapped bean goes back to the caller
        // and the screen closes, and otherwise the bean opens in AddressAddActivity for editing.
        val itemClick = { adapter: BaseQuickAdapter<UserAddressBean, *>, position: Int ->
            var bean = adapter.getItem(position)
            if (intent.getBooleanExtra("select_item", false)) {
                val intentData = Intent()
                intentData.putExtra(EXTRA_ADDRESS_BEAN, bean)
                setResult(SELECT_ADDRESS_CODE, intentData)
                finish()
            } else {
                startActivity(
                    Intent(
                        this@AddressManagerActivity,
                        AddressAddActivity::class.java
                    ).putExtra(EXTRA_ADDRESS_BEAN, bean)
                        .putExtra(EXTRA_PARAMS, extraParams)
                )
            }
        }
        addressAdapter =
            BaseBinderAdapter().apply {
                addItemBinder(UserAddressBean::class.java, AddressBinder())

                // The edit button opens the editor even in selection mode, so a user can edit an
                // address without choosing it.
                addChildClickViewIds(R.id.btn_address_edit)
                setOnItemChildClickListener { adapter, view, position ->
                    startActivity(
                        Intent(
                            this@AddressManagerActivity,
                            AddressAddActivity::class.java
                        ).putExtra(
                            EXTRA_ADDRESS_BEAN,
                            adapter.data[position] as UserAddressBean
                        )
                            .putExtra(EXTRA_PARAMS, extraParams)
                    )
                }
                setOnItemClickListener { adapter, view, position ->
                    itemClick(adapter as BaseQuickAdapter<UserAddressBean, *>, position)
                }

                // Asks for confirmation first. The item is removed from the adapter only after the
                // server reports success, and a failure leaves the list unchanged and shows a
                // toast.
                setOnItemLongClickListener { adapter, view, position ->
                    val bean = adapter.getItem(position) as UserAddressBean
                    ShowDialogUtils.showCommonDialog(
                        this@AddressManagerActivity,
                        message = getString(R.string.address_delete_tips),
                        positiveMethod = {
                            bean.id?.let { id ->
                                addressViewModel.addressDelete(id).observe(this@AddressManagerActivity) {
                                    when (it) {
                                        is ApiResult.Success -> {
                                            // The deleted id is posted before the local removal,
                                            // so listeners learn of it even when this removal
                                            // empties the list.
                                            LiveEventBus.get<String>(ACTION_ADDRESS_DELETE).post(bean.id)
                                            adapter.data.removeAt(position)
                                            adapter.notifyItemRemoved(position)
                                            // Shifts the positions of the rows that follow, since
                                            // the click handlers read data by position. For
                                            // example, deleting index 1 of 4 items leaves 3 and
                                            // refreshes a range that starts at 1 with a count of
                                            // 2.
                                            adapter.notifyItemRangeChanged(
                                                position,
                                                adapter.itemCount - position
                                            )
                                            if (adapter.data.isEmpty()) {
                                                binding.viewEmpty.visibility = View.VISIBLE
                                                binding.rvAddress.visibility = View.GONE
                                            }
                                        }
                                        is ApiResult.Error -> XToastUtils.showError(
                                            this@AddressManagerActivity,
                                            "${it.exception.msg}"
                                        )
                                        else -> {}
                                    }
                                }
                            }
                        }
                    )
                    // Returning true consumes the long press, so the plain item click does not
                    // also fire.
                    return@setOnItemLongClickListener true
                }
            }
        binding.rvAddress.adapter = addressAdapter
    }

    override fun initData() {
        super.initData()
        extraParams = intent.getParcelableExtra<AddressExtra>(EXTRA_PARAMS)
        getAddressData()
    }

    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            getAddressData()
        }
    }

    private fun getAddressData() {
        // With no extras, the list belongs to the logged-in user and holds receiver addresses.
        val addressOwnId = extraParams?.addressOwnId ?: BluettiUtils.getUserId()
        val addressType = extraParams?.addressType ?: AddressType.RECEIVER_ADDRESS
        addressViewModel.addressList(
            addressOwnId,
            addressType.code
        ).observe(this) {
            // The spinner stops on every result type, so a failed load does not leave it running.
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
            }
            isFirst = false
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    // Keeps only addresses whose countryId is in filterCountryIds. The contains
                    // check stops an address from being added twice when the filter lists the same
                    // id twice, so with a filter of [5, 5] an address in country 5 is added once.
                    if (!extraParams?.filterCountryIds.isNullOrEmpty()) {
                        val filteredList = ArrayList<UserAddressBean>()
                        data?.content?.forEach { userAddressBean ->
                            extraParams?.filterCountryIds?.forEach { countryId ->
                                if (userAddressBean.countryId == countryId && !filteredList.contains(
                                        userAddressBean
                                    )
                                ) {
                                    filteredList.add(userAddressBean)
                                }
                            }
                        }
                        addressAdapter.setList(filteredList)
                    } else {
                        addressAdapter.setList(data?.content)
                    }
                    // the selected address is no longer in the list: report it as deleted
                    extraParams?.let {
                        // The comparison with false fires only when content is non-null and has no
                        // matching id. Null content gives null here, so nothing is posted.
                        if (it.currentSelectedId != null && data?.content?.any { it3 -> it3.id == it.currentSelectedId } == false) {
                            LiveEventBus.get<String>(ACTION_ADDRESS_DELETE).post(it.currentSelectedId)
                        }
                    }
                }
                is ApiResult.Error -> XToastUtils.showError(
                    this@AddressManagerActivity,
                    "${it.exception.msg}"
                )

                else -> {}
            }
            // Runs after errors too, so a failed reload keeps whatever rows are already shown, and
            // the empty view appears only when the adapter holds no data.
            binding.viewEmpty.visibility = if (addressAdapter.data.isEmpty()) View.VISIBLE else View.GONE
            binding.rvAddress.visibility = if (addressAdapter.data.isEmpty()) View.GONE else View.VISIBLE
        }
    }

}
