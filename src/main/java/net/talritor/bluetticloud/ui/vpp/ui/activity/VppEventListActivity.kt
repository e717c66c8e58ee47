/*
 * Lists dispatch events for one device at one site and opens the other VPP screens. initPageData
 * reads the ids from the launching intent and asks VppViewModel for the list. initPageView
 * observes dispatchListLiveData and either fills the adapter or shows a toast. The reserve label
 * is refreshed with the percentage that VppReverseActivity returns.
 */
package net.talritor.bluetticloud.ui.vpp.ui.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityVppEventListBinding
import net.talritor.bluetticloud.ui.vpp.ui.adapter.EventListAdapter
import net.talritor.bluetticloud.ui.vpp.viewmodel.VppViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult
import net.talritor.bluetticloud.R

class VppEventListActivity : BaseCommonActivity<VppViewModel, ActivityVppEventListBinding>(),
    View.OnClickListener {

    /**
     * This adapter is created on first use in initPageView, and the observer later fills that same
     * instance.
     */
    private val eventListAdapter by lazy { EventListAdapter() }

    override fun initPageView() {
        with(mViewBinding) {
            rvEvent.adapter = eventListAdapter
            rvEvent.layoutManager = LinearLayoutManager(this@VppEventListActivity)
            // Every row opens the same detail screen, and neither the position nor the item is
            // passed to it.
            eventListAdapter.setOnItemClickListener { adapter, view, position ->
                startActivity(
                    Intent(
                        this@VppEventListActivity,
                        VppEventDetailActivity::class.java
                    )
                )
            }

            tvReserve.setOnClickListener(this@VppEventListActivity)
            btnSwitch.setOnClickListener(this@VppEventListActivity)
            itemPlant.setOnClickListener(this@VppEventListActivity)
        }

        // The observer is bound to this activity's lifecycle. Any result other than Success or
        // Error is ignored, because the when has no else branch.
        mViewModel.dispatchListLiveData.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    eventListAdapter.setList(result.data?.content)
                }

                is ApiResult.Error -> {
                    XToastUtils.show(this, "${result.exception.msg}")
                }
            }
        }
    }

    override fun initPageData() {
        val intent = intent
        if (intent != null) {
            val siteId = intent.getStringExtra("siteId")
            val deviceId = intent.getStringExtra("deviceId")
            // A request is made only when both extras are present. Otherwise nothing is loaded.
            if (deviceId != null && siteId != null) {
                mViewModel.getDispatchList(deviceId, 1, "", siteId, 10)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_vpp_event_list
    }

    /**
     * The launcher is registered as a property initializer, because registerForActivityResult must
     * be called before the activity reaches STARTED.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    // If the progress extra is missing, it falls back to 0 and the label shows
                    // "Default Reserve : 0%".
                    val progress = intent.getIntExtra("progress", 0)
                    mViewBinding.tvReserve.text = "Default Reserve : ${progress}%"
                }
            }
        }

    override fun onClick(v: View?) {
        // Only the three views given this listener reach a branch, and a null view matches none.
        when(v?.id){
            mViewBinding.tvReserve.id -> {
                val intent = Intent(this, VppReverseActivity::class.java)
                startForResult.launch(intent)
            }

            mViewBinding.btnSwitch.id -> {
                startActivity(Intent(this@VppEventListActivity, VppStationListActivity::class.java))
            }

            mViewBinding.itemPlant.id -> {
                startActivity(Intent(this@VppEventListActivity, VppPlantDetailActivity::class.java))
            }
        }
    }
}
