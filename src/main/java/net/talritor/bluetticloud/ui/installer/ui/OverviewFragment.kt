/*
 * Shows an installer's power-station overview: totals, a two-column grid of status cards and a
 * multi-colour progress bar, all built from one status list. Data is loaded through
 * InstallerViewModel.getPowerStationOverview on first load, on pull-to-refresh and on each
 * "bluetti.update" event, and arrives in the overviewResult observer, which fills the views and
 * rebuilds the type filter list passed to InstallerMainActivity. Card taps, tvAll and tvTotal
 * switch the host activity to its power-station page filtered by status and store the chosen name
 * in currentTypeName, so the next refresh keeps that label. The activity is cast to
 * InstallerMainActivity, so this fragment must be hosted there.
 */
package net.talritor.bluetticloud.ui.installer.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.util.BannerUtils
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonFragment
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.FragmentOverviewLayoutBinding
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.installer.adapter.InstallerCardAdapter
import net.talritor.bluetticloud.ui.installer.bean.DeviceStatusInfoList
import net.talritor.bluetticloud.ui.installer.vm.InstallerViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.MultiColorProgressBar
import net.talritor.lib_network.ApiResult

class OverviewFragment : BaseCommonFragment<InstallerViewModel, FragmentOverviewLayoutBinding>(),
    View.OnClickListener {

    private val installerCardAdapter: InstallerCardAdapter by lazy {
        InstallerCardAdapter()
    }

    /**
     * Filter options shared with the activity. They are replaced on each successful load, so a tap
     * before the first result passes an empty list.
     */
    private var typeList = mutableListOf<SelectTextBean>()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_overview_layout
    }

    override fun initView() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            mViewModel.getPowerStationOverview(BluettiUtils.userId)
        }
    }

    /**
     * Assigned at the start of initPageView, before the observer that reads it is registered.
     */
    private lateinit var currentTypeName: String

    override fun initData() {

    }

    override fun initPageData() {
        mViewModel.getPowerStationOverview(BluettiUtils.userId)

        // Tied to this fragment's lifecycle, so an update event only triggers a reload while the
        // fragment is observing.
        LiveEventBus.get<Any>("bluetti.update").observe(this) {
            mViewModel.getPowerStationOverview(BluettiUtils.userId)
        }
    }

    override fun initPageView() {
        currentTypeName = getString(R.string.all)
        mViewModel.overviewResult.observe(this) {
            // Runs for both success and error, so the refresh spinner stops whichever way the
            // request ends.
            mViewBinding.swipeRefreshLayout.isRefreshing = false
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    mViewBinding.tvTotal.text = data?.deviceTotal
                    mViewBinding.tvContinueCount.text = data?.draftOrderTotal
                    installerCardAdapter.setList(data?.deviceStatusInfoList)
                    // Each status becomes one bar chunk coloured from its colour string. When the
                    // list is null, the bar keeps its previous chunks.
                    data?.deviceStatusInfoList?.map { item ->
                        MultiColorProgressBar.Chunks(
                            item.deviceStatusName,
                            item.quantity,
                            item.deviceStatus,
                            Color.parseColor(item.color),
                        )
                    }?.let { list ->
                        mViewBinding.progressBar.setDate(list)
                    }
                    // If currentTypeName is not among the new names, the activity gets an empty
                    // label.
                    data?.deviceStatusInfoList?.let { infoList ->
                        typeList = infoList.map { item ->
                            SelectTextBean(
                                showName = item.deviceStatusName,
                                value = item.deviceStatus,
                            )
                        }.toMutableList()
                        // -10 stands for "all types"
                        typeList.add(
                            0,
                            SelectTextBean(
                                showName = getString(R.string.all),
                                value = -10,
                                isSelected = true
                            )
                        )
                        (requireActivity() as InstallerMainActivity).setTypeDate(
                            typeList.find { it.showName == currentTypeName }?.showName ?: "",
                            typeList,
                        )
                    }
                }

                is ApiResult.Error -> {
                    // The spinner has already stopped above, and the views keep their last
                    // successful data.
                    XToastUtils.show(requireActivity(), it.exception.msg.toString())
                }
            }
        }

        // The page switch, the label update and the stored name must stay in step, so that a later
        // refresh re-selects the same status.
        installerCardAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as DeviceStatusInfoList).let { bean ->
                (requireActivity() as InstallerMainActivity).let {
                    it.changeToPowerStationPage(bean.deviceStatus)
                    it.setTypeDate(bean.deviceStatusName, typeList)
                    currentTypeName = bean.deviceStatusName
                }
            }
        }
        // The grid has two columns, and the spacing decoration is given the same column count and
        // 16dp spacing converted to pixels.
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        mViewBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                BannerUtils.dp2px(16F),
                true
            )
        )
        mViewBinding.recyclerView.adapter = installerCardAdapter
        mViewBinding.llNew.setOnClickListener(this)
        mViewBinding.llContinue.setOnClickListener(this)
        mViewBinding.tvAll.setOnClickListener(this)
        mViewBinding.tvTotal.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            mViewBinding.llNew.id -> {
                // The "scene" extra tells NewInstallActivity to start a new installation.
                Intent(requireActivity(), NewInstallActivity::class.java).let {
                    it.putExtra("scene", "new_install")
                    startActivity(it)
                }
            }

            mViewBinding.llContinue.id -> {
                // Opens the station list inside a container activity, with the action set to
                // continue unfinished installs.
                startContainerActivity(
                    PowerStationListFragment::class.java.canonicalName,
                    bundleOf(PowerStationListFragment.ACTION to PowerStationListFragment.CONTINUE_INSTALL)
                )
            }
            // Both views reset the filter. The page gets -10, the same value as the "all" entry at
            // the head of typeList.
            mViewBinding.tvAll.id, mViewBinding.tvTotal.id -> {
                (requireActivity() as InstallerMainActivity).let {
                    it.changeToPowerStationPage(-10)
                    it.setTypeDate(mViewBinding.tvAll.text.toString(), typeList)
                    currentTypeName = getString(R.string.all)
                }
            }
        }
    }
}
