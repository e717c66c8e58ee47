/*
 * Shows an installation order in two tabs, an installer application page and an install
 * requirements page. The pages are built only when the order details arrive. Order details are
 * requested only when the "installId" extra is present. The ViewPager2 adapter starts with an
 * empty fragment list, and each successful result refills that list and asks the adapter to
 * redraw. Errors only show a toast, and the pages stay as they were.
 */
package net.talritor.bluetticloud.ui.sop.ui.activity

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityUserInstallApplyBinding
import net.talritor.bluetticloud.ui.sop.ui.fragment.UserInstallRequireFragment
import net.talritor.bluetticloud.ui.sop.ui.fragment.UserInstallerApplyFragment
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.BaseFragmentAdapter
import net.talritor.lib_network.ApiResult

class UserInstallApplyActivity : BaseCommonActivity<SopViewModel, ActivityUserInstallApplyBinding>() {

    /**
     * Handed to the pager adapter while still empty. It is filled later, when the order details
     * arrive.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()

    override fun initPageView() {
        mViewBinding.run {
            viewPage2.adapter = BaseFragmentAdapter(fragments, this@UserInstallApplyActivity)

            val tabTitle = arrayListOf(
                resources.getString(R.string.sop_user_installer_apply_text),
                resources.getString(R.string.sop_user_install_requirement_text),
            )
            // The mediator makes one tab per adapter page and looks up its title by position.
            // There are two titles, so the pager must never hold more than two pages.
            TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPage2) { tab, position ->
                tab.text = tabTitle[position]
                // Consumes long presses on a tab, so no default long-press action runs.
                tab.view.setOnLongClickListener {
                    return@setOnLongClickListener true
                }
            }.attach()
        }
    }

    override fun initPageData() {
        val installId = intent.getStringExtra("installId")
        if (installId != null) {
            mViewModel.getInstallationOrderDetails(installId)
        }

        // The observer is registered even without an installId, in which case nothing is loaded
        // here and the pager stays empty.
        mViewModel.userIODLiveData.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // Each Success replaces the pages with both pages, and both take the same order
                    // details, which must be non-null.
                    fragments.clear()
                    fragments.add(UserInstallerApplyFragment.newInstance(it.data!!))
                    fragments.add(UserInstallRequireFragment.newInstance(it.data!!))
                    // Redraws the pager after the fragment list it was given has been changed in
                    // place.
                    mViewBinding.viewPage2.adapter?.notifyDataSetChanged()
                }
                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_user_install_apply
    }
}
