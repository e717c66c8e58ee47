/*
 * Shows the user's shop orders as a paged list with pull-to-refresh, and opens an order's details
 * when a row is tapped. initView inflates the shared list layout, starts the refresh spinner and
 * attaches an OrdersAdapter to the RecyclerView. queryListPage asks the view model for the order
 * page and, on each emission, stops the spinner, submits the list and switches between the empty
 * view and the list. queryListPage depends on binding and ordersAdapter, which initView sets.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommonListActivityBinding
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.listener.OnItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class GoodsOrdersActivity : BaseFullActivity() {
    lateinit var binding: CommonListActivityBinding
    private lateinit var ordersAdapter: OrdersAdapter
    private val shopViewModel: ShopViewModel by viewModel()
    override fun initView() {
        super.initView()
        binding= CommonListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(getString(R.string.my_order))
        with(binding.swipeRefreshLayout){
            this.setColorSchemeResources(R.color.colorPrimary)
            // The spinner runs before the first query so the first load shows progress; the
            // observer in queryListPage turns it off.
            this.isRefreshing=true
            setOnRefreshListener {
                queryListPage()
            }
        }
        ordersAdapter= OrdersAdapter()
        ordersAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(v: View, position: Int) {
                // currentList stays null until a paged list has been submitted. Items in it can be
                // null placeholders, in which case a null id is passed as bean_id.
                val currentList = ordersAdapter.currentList ?: return
                startActivity(Intent(this@GoodsOrdersActivity,GoodsOrderDetailsActivity::class.java).putExtra("bean_id",currentList[position]?.id))

            }
        })
        binding.rvContent.adapter=ordersAdapter
    }

    override fun initData() {
        super.initData()
        queryListPage()
    }


    private fun queryListPage() {
        // Each call observes the LiveData returned by orderListPage with the activity as lifecycle
        // owner, so updates stop once the activity is destroyed.
        shopViewModel.orderListPage().observe(this, Observer {
            if (binding.swipeRefreshLayout.isRefreshing){
                binding.swipeRefreshLayout.isRefreshing=false
            }
            ordersAdapter.submitList(it)
            // An empty page (size 0) shows viewEmpty and hides the list; one or more orders do the
            // reverse.
            binding.viewEmpty.visibility = if (it.size>0) View.GONE else View.VISIBLE
            binding.rvContent.visibility= if (it.size>0) View.VISIBLE else View.GONE

        })
    }
}
