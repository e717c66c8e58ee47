/*
 * Shows the partner's orders as three swipeable tabs: regular, payment and refund orders. Each tab
 * holds its own fragment. The fragment list and the title list are built in the same order, and
 * TabLayoutMediator uses each tab's position to look up its title, so the two lists must stay
 * aligned. Long presses on the tabs are consumed.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerOrderListActivityBinding
import net.talritor.bluetticloud.ui.partner.fragment.PartnerPaymentOrderFragment
import net.talritor.bluetticloud.ui.partner.fragment.PartnerPurchaseOrderFragment
import net.talritor.bluetticloud.ui.partner.fragment.PartnerReturnOrderFragment
import net.talritor.lib_base.base.BaseFragmentAdapter
import net.talritor.lib_base.base.BaseFullActivity

class PartnerPurchaseOrderListActivity : BaseFullActivity() {
    /**
     * Page numbers for the three order kinds start at 1, while pager positions start at 0. Regular
     * is page 1 at position 0, and refund is page 3 at position 2.
     */
    companion object {
        const val ORDER_PAGE_REGULAR = 1
        const val ORDER_PAGE_PAYMENT = 2
        const val ORDER_PAGE_REFUND = 3
    }

    private lateinit var binding: PartnerOrderListActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = PartnerOrderListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // The order in which fragments are added sets the tab order.
        val fragmentList: MutableList<Fragment> = mutableListOf()
        //正常订单
        val partnerPurchaseOrderFragment = PartnerPurchaseOrderFragment()
        //付款订单
        val partnerPaymentOrderFragment = PartnerPaymentOrderFragment()
        //退换货
        val partnerReturnOrderFragment = PartnerReturnOrderFragment()
        fragmentList.add(partnerPurchaseOrderFragment)
        fragmentList.add(partnerPaymentOrderFragment)
        fragmentList.add(partnerReturnOrderFragment)

        // Must match the fragment list in length and order. A fourth fragment without a fourth
        // title would fail with an index error at position 3.
        val tabTitleList =
            arrayListOf(
                R.string.partner_regular_order,
                R.string.partner_payment_order,
                R.string.partner_refund_order
            )
        binding.viewPage.adapter = BaseFragmentAdapter(fragmentList, this)
        TabLayoutMediator(binding.tabLayout, binding.viewPage) { tab, position ->
            tab.text = getString(tabTitleList[position])
            // Returning true consumes the long press, so the tab view's default long-press
            // handling does not run.
            tab.view.setOnLongClickListener { true }
        }.attach()
    }


}
