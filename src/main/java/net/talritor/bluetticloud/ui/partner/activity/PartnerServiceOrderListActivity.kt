/*
 * Shows partner service orders on three swipeable pages with tabs: jobs to take, jobs in service
 * and completed jobs. Each page is a PartnerServiceOrderFragment built for one order group.
 */
package net.talritor.bluetticloud.ui.partner.activity

import com.google.android.material.tabs.TabLayoutMediator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.PartnerOrderListActivityBinding
import net.talritor.bluetticloud.ui.partner.data.PartnerOrderGroup
import net.talritor.bluetticloud.ui.partner.fragment.PartnerServiceOrderFragment
import net.talritor.lib_base.base.BaseFragmentAdapter

class PartnerServiceOrderListActivity : BaseFullActivity() {

    private lateinit var binding: PartnerOrderListActivityBinding

    override fun initView() {
        super.initView()
        binding = PartnerOrderListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(getString(R.string.service_my_order))

        // The order of these fragments must match tabTitles, because each tab's title is looked up
        // by its page position.
        val fragments = arrayListOf(
            PartnerServiceOrderFragment.newInstance(PartnerOrderGroup.TO_TAKE),
            PartnerServiceOrderFragment.newInstance(PartnerOrderGroup.SERVING),
            PartnerServiceOrderFragment.newInstance(PartnerOrderGroup.COMPLETED),
        )
        val tabTitles = arrayListOf(
            R.string.partner_tab_new_jobs,
            R.string.partner_tab_my_jobs,
            R.string.partner_tab_finished,
        )
        binding.viewPage.adapter = BaseFragmentAdapter(fragments, this)
        TabLayoutMediator(binding.tabLayout, binding.viewPage) { tab, position ->
            tab.text = getString(tabTitles[position])
            // Returning true marks a long press on a tab as handled, so it does nothing further.
            tab.view.setOnLongClickListener { true }
        }.attach()

    }
}
