/*
 * Shows the partner purchase-order screen as three swipeable order lists (regular, payment and
 * return) under a matching tab bar. initView inflates the binding and reads the stored principal
 * code. It then builds the fragment list and a parallel list of title resources, sets the pager
 * adapter, and attaches a mediator that names each tab by its position.
 */
package net.talritor.bluetticloud.ui.partner.activity

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.PartnerOrderListActivityBinding
import net.talritor.bluetticloud.ui.partner.fragment.PartnerPaymentOrderFragment
import net.talritor.bluetticloud.ui.partner.fragment.PartnerRegularOrderFragment
import net.talritor.bluetticloud.ui.partner.fragment.PartnerReturnOrderFragment
import net.talritor.lib_base.base.BaseFragmentAdapter
import net.talritor.lib_base.utils.getSpValue

class PartnerOrderListActivity : BaseFullActivity() {
    private lateinit var binding: PartnerOrderListActivityBinding

    /**
     * Filled from shared preferences in initView, so reading it before initView runs throws
     * UninitializedPropertyAccessException; a missing key yields the empty default.
     */
    lateinit var principalcode: String

    override fun initView() {
        super.initView()
        binding = PartnerOrderListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        principalcode = getSpValue("principal_code", "")
        binding.titleBar.setTitle(getString(R.string.partner_purchase_order))
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(PartnerRegularOrderFragment())
        fragmentList.add(PartnerPaymentOrderFragment())
        fragmentList.add(PartnerReturnOrderFragment())
        // Titles must stay in the same order and count as fragmentList, since onConfigureTab
        // indexes this list by pager position, e.g. position 2 gives the refund title for
        // PartnerReturnOrderFragment.
        val tabs = arrayListOf(
            R.string.partner_regular_order,
            R.string.partner_payment_order,
            R.string.partner_refund_order
        )
        binding.viewPage.adapter = BaseFragmentAdapter(fragmentList, this)
        // attach must come after the adapter is set, because the mediator reads the pager's
        // adapter when it attaches and fails if there is none.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPage,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(
                    tab: TabLayout.Tab,
                    position: Int
                ) {
                    // The qualified this is needed because plain this here is the anonymous
                    // strategy object, not the activity.
                    tab.text = this@PartnerOrderListActivity.getString(tabs[position])
                    // Consume long presses so the tab shows no tooltip
                    tab.view.setOnLongClickListener {
                        true
                    }
                }
            }
        ).attach()

    }

    companion object {
        const val ORDER_PAGE_REGULAR = 1
        const val ORDER_PAGE_PAYMENT = 2
        const val ORDER_PAGE_REFUND = 3
    }

}
