/*
 * Shows a paged list of installers for one installation order and lets the user pick several of
 * them to dispatch the order to. initPageData reads the order and country ids from the intent and
 * observes two LiveData results from SopViewModel. initPageView builds the list, wires
 * pull-to-refresh and load-more, and requests the first page. The adapter's selection callback
 * fills installationIds, and the apply button sends them through sopDispatch. After a successful
 * dispatch the screen returns RESULT_OK with the order id.
 */
package net.talritor.bluetticloud.ui.sop.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.concurrent.thread
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityApplyOtherInstallerBinding
import net.talritor.bluetticloud.ui.sop.data.InstallApplyModel
import net.talritor.bluetticloud.ui.sop.ui.adapter.ApplyOtherInstallerAdapter
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.ktxRunOnUi
import net.talritor.lib_network.ApiResult

class ApplyOtherInstallerActivity :
    BaseCommonActivity<SopViewModel, ActivityApplyOtherInstallerBinding>() {

    private var applyOtherInstallerAdapter: ApplyOtherInstallerAdapter? = null
    /**
     * One-based page index. Refresh resets it and load-more increments it; the observer reads it
     * to decide between replacing and appending.
     */
    private var pageNumber: Int = 1
    /**
     * Page count from the last successful response. It stays 0 until one arrives, so a load-more
     * before then sends no request.
     */
    private var totalPage: Int = 0
    /**
     * Accumulates every loaded page and is the list handed to the adapter.
     */
    private val applyList = mutableListOf<InstallApplyModel>()
    /**
     * Ids the adapter reports as selected, sent unchanged to sopDispatch.
     */
    private val installationIds = mutableListOf<String>()
    var installationOrderId = ""
    private var countryId = ""

    override fun initPageView() {
        with(mViewBinding) {
            applyOtherInstallerAdapter = ApplyOtherInstallerAdapter()
            rvOtherInstaller.run {
                adapter = applyOtherInstallerAdapter
                layoutManager = LinearLayoutManager(this@ApplyOtherInstallerActivity)
            }

            refreshLayout.apply {
                setRecyclerView(rvOtherInstaller)
                setOnRefreshListener {
                    // Resetting to 1 makes the observer clear applyList instead of appending the
                    // fresh first page.
                    pageNumber = 1
                    mViewModel.getInstallerDataSource(
                        "",
                        "",
                        countryId,
                        "",
                        this@ApplyOtherInstallerActivity.installationOrderId,
                        pageNumber
                    )
                }
                setOnLoadMoreListener {
                    pageNumber += 1
                    // pageNumber grows even when no request is sent. With totalPage 3 and page 3
                    // shown, load-more sets it to 4 and nothing is fetched until a refresh resets
                    // it.
                    if (pageNumber <= totalPage) {
                        mViewModel.getInstallerDataSource(
                            "",
                            "",
                            countryId,
                            "",
                            this@ApplyOtherInstallerActivity.installationOrderId,
                            pageNumber
                        )
                    }
                }
            }

            applyOtherInstallerAdapter?.apply {
                // Selecting adds the id. Deselecting removes one matching entry if present.
                onSelectItemListener = { isSelect, id ->
                    if (isSelect) {
                        installationIds.add(id)
                    } else {
                        if (installationIds.contains(id)) {
                            installationIds.remove(id)
                        }
                    }
                }
            }

            applyInstall.setOnClickListener {
                // With nothing selected, a warning toast is shown and no dispatch request is made.
                if (installationIds.isEmpty()) {
                    XToastUtils.showWarn(
                        this@ApplyOtherInstallerActivity,
                        getString(R.string.sop_user_select_installer_apply_text)
                    )
                } else
                    mViewModel.sopDispatch(installationIds, installationOrderId)

            }

            mViewModel.getInstallerDataSource(
                "",
                "",
                countryId,
                "",
                installationOrderId,
                pageNumber
            )
        }
    }

    override fun initPageData() {
        // A missing extra yields null, and Kotlin's nullable toString turns it into the text
        // "null", not an empty string.
        installationOrderId = (intent.getStringExtra("id") as String?).toString()
        countryId = (intent.getStringExtra("cid") as String?).toString()

        mViewModel.apply {
            installerDataSourceLiveData.observe(this@ApplyOtherInstallerActivity) {
                // Any result, success or error, stops the refresh spinner.
                if (mViewBinding.refreshLayout.isRefreshing)
                    mViewBinding.refreshLayout.setRefreshing(false)
                when (it) {
                    is ApiResult.Success -> {
                        // The !! throws if data or totalPages is null.
                        totalPage = it.data?.totalPages!!
                        // Page 1 replaces what was shown and later pages append. For example, a
                        // refresh after three pages leaves only the new first page.
                        if (pageNumber == 1 && applyList.isNotEmpty()) applyList.clear()
                        it.data?.content?.let {
                            applyList.addAll(it)
                        }
                        applyOtherInstallerAdapter?.setList(applyList)

                        mViewBinding.viewEmpty.visibility =
                            if (applyList.isEmpty()) View.VISIBLE else View.GONE
                    }
                    is ApiResult.Error -> XToastUtils.showError(
                        this@ApplyOtherInstallerActivity,
                        it.exception.msg.toString()
                    )
                }
                // Runs after both branches, so an error while nothing is loaded still shows the
                // empty view.
                mViewBinding.viewEmpty.visibility =
                    if (applyList.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            dispatchLiveData.observe(this@ApplyOtherInstallerActivity) {
                when (it) {
                    is ApiResult.Success -> {

                        XToastUtils.showSuccess(
                            this@ApplyOtherInstallerActivity,
                            getString(R.string.sop_user_apply_success_text)
                        )
                        // Let the success toast show briefly before returning the result
                        thread {
                            // The sleep runs on a separate thread, so the UI thread keeps drawing
                            // the toast. setResult and finish are handed to ktxRunOnUi.
                            Thread.sleep(1000)
                            ktxRunOnUi {
                                val intent = Intent().apply {
                                    // The caller receives the dispatched order id under the
                                    // "installId" key.
                                    putExtra("installId", installationOrderId)
                                }

                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        }
                    }

                    is ApiResult.Error -> XToastUtils.showError(
                        this@ApplyOtherInstallerActivity,
                        it.exception.msg.toString()
                    )
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_apply_other_installer
    }
}
