/*
 * Shows the signed-in user's saved addresses in a list, with an empty-state view when there are
 * none. getAddressData fetches the list for the id from UserViewModel through AddressViewModel and
 * observes the result. It runs on initData, on swipe-to-refresh, and on each resume after the
 * first result has arrived. Adding and editing hand off to AddressAddActivity. A long press
 * deletes the address after a confirm dialog. When the activity is started with "select_item"
 * true, a tap returns the chosen address to the caller.
 */
package net.talritor.bluetticloud.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.koin.androidx.viewmodel.ext.android.viewModel

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.AddressManagerActivityBinding
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.settings.viewmodel.AddressViewModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.listener.OnMultiClickListener
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult

class AddressManagerActivity : BaseFullActivity() {

    companion object{
        const val MANAGE_AND_ADD = "manage_and_add"
        /**
         * Intent key under which the picked UserAddressBean is sent back to the caller.
         */
        const val EXTRA_ADDRESS_BEAN = "address_bean"
        fun start(context: Context) {
            val starter = Intent(context, AddressManagerActivity::class.java)
            context.startActivity(starter)
        }
        /**
         * Result code given to setResult when an address is picked; it is not RESULT_OK.
         */
        const val SELECT_ADDRESS_CODE = 200
    }

    private lateinit var binding: AddressManagerActivityBinding
    private val addressViewModel: AddressViewModel by viewModel()
    private val userViewModel: UserViewModel by viewModel()
    //适配器
    private lateinit var mAdapter: BaseBinderAdapter
    //是否第一次加载
    private var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddressManagerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The screen starts in the empty state and stays there until a load returns a non-empty
        // list.
        binding.layoutDataEmpty.layout.visibility = View.VISIBLE
        binding.rvAddress.visibility = View.GONE

        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // The spinner shows at once and is cleared by the first result that getAddressData
        // receives.
        binding.refreshLayout.isRefreshing = true
        binding.refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getAddressData()
            }
        })

        binding.btnAddAddress.setOnClickListener(object : OnMultiClickListener() {
            override fun onViewClick(view: View) {
                startActivity(Intent(this@AddressManagerActivity,AddressAddActivity::class.java))
            }
        })

        mAdapter = BaseBinderAdapter().apply {
            addItemBinder(UserAddressBean::class.java,AddressBinder())
            // Only the edit button on a row fires the child-click listener below.
            addChildClickViewIds(R.id.btn_address_edit)
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                    view: View,
                    position: Int
                ) {
                    // The cast holds because UserAddressBean is the only type registered with a
                    // binder.
                    val entity = adapter.getItem(position) as UserAddressBean
                    startActivity(Intent(this@AddressManagerActivity, AddressAddActivity::class.java)
                        .putExtra("add_address_entity",entity))
                }
            })
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Picking works only when the caller asked for it; otherwise a tap does
                    // nothing.
                    if(intent.getBooleanExtra("select_item", false)){
                        val entity = adapter.getItem(position) as UserAddressBean
                        setResult(SELECT_ADDRESS_CODE, Intent().putExtra(EXTRA_ADDRESS_BEAN, entity))
                        finish()
                    }
                }
            })

            setOnItemLongClickListener(object : OnItemLongClickListener {
                override fun onItemLongClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                    view: View,
                    position: Int
                ): Boolean {
                    val entity = adapter.getItem(position) as UserAddressBean
                    ShowDialogUtils.showCommonDialog(this@AddressManagerActivity,
                        getString(R.string.address_delete_tips)) {
                        // An address with a null id is never sent for deletion.
                        entity.id?.let {
                            addressViewModel.deleteAddress(it).observe(this@AddressManagerActivity) { result ->
                                when (result) {
                                    is ApiResult.Success -> {
                                        val data = result.data
                                        // The position is the one from the long press, so the rows
                                        // after it are renumbered. For example, deleting row 1 of
                                        // 5 leaves 4 rows, and 4 - 1 = 3 rows from index 1 are
                                        // rebound.
                                        adapter.data.removeAt(position)
                                        adapter.notifyItemRemoved(position)
                                        adapter.notifyItemRangeChanged(position,adapter.itemCount-position)
                                        // Deleting the last address switches back to the empty
                                        // view without a reload.
                                        if(adapter.data.isEmpty()){
                                            binding.layoutDataEmpty.layout.visibility = View.VISIBLE
                                            binding.rvAddress.visibility = View.GONE
                                        }
                                    }
                                    is ApiResult.Error -> {
                                        val msg = result.exception.msg
                                        toast(msg.toString())
                                    }
                                }
                            }
                        }
                    }
                    // Returning true consumes the long press, so the tap handler does not also
                    // fire.
                    return true
                }

            })
        }
        binding.rvAddress.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        getAddressData()
    }

    override fun onResume() {
        super.onResume()
        // The first load comes from initData, so this skips a duplicate request until a result has
        // arrived. Later resumes reload the list, for example after coming back from
        // AddressAddActivity.
        if(!isFirst){
            getAddressData()
        }
    }

    private fun getAddressData(){
        addressViewModel.getUserAddress(userViewModel.getUserId(this)).observe(this) { result ->
            if(binding.refreshLayout.isRefreshing){
                binding.refreshLayout.isRefreshing = false
            }
            isFirst = false
            when (result) {
                is ApiResult.Success -> {
                    val data = result.data
                    // Only a Success with non-null data changes the list and the empty-state
                    // toggle.
                    if(data!=null){
                        mAdapter.setList(data)
                        binding.layoutDataEmpty.layout.visibility = if(data.isEmpty()) View.VISIBLE else View.GONE
                        binding.rvAddress.visibility = if(data.isEmpty()) View.GONE else View.VISIBLE
                    }

                }
            }
        }
    }

}
