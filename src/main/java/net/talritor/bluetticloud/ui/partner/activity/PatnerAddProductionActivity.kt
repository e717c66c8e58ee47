/*
 * Lets the user pick products on two tabbed pages of PartnerAddProductionFragment: a product
 * library and a selected-products list. Both pages are built with the same principal code, read
 * from saved preferences. The ViewPager2 adapter returns the two instances created in initView,
 * and the activity keeps direct references so it can call clear and addressInfo on them.
 * refreshCount and changeTab are public entry points: one updates the badge on the selected tab,
 * the other switches to that page and flags that its address info should be requested.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.PatnerAddProductionActivityBinding
import net.talritor.lib_base.utils.getSpValue

class PatnerAddProductionActivity : BaseFullActivity() {


    private lateinit var tabsTitle: ArrayList<String>
    private var count = 0
    /**
     * Set by changeTab and consumed by the next selection of tab 1, so addressInfo runs only when
     * the switch came from changeTab, not from the user tapping the tab.
     */
    private var isSubmit = false
    private lateinit var binding: PatnerAddProductionActivityBinding
    lateinit var partnerAddProductionFragment: PartnerAddProductionFragment
    lateinit var selectedPartnerAddProductionFragment: PartnerAddProductionFragment

    /**
     * Reassigned by every getTabView call; the mediator configures tabs in position order, so
     * after attach it holds the badge of tab 1, which refreshCount and the clear dialog update.
     */
    lateinit var tvCount: TextView

    companion object {
        const val REQUESTKEY = "requestKey"
        const val PRODUCTIONLIST = "productionList"
    }

    override fun initView() {
        super.initView()
        binding = PatnerAddProductionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tabsTitle = arrayListOf(
            getString(R.string.partner_product_library),
            getString(R.string.partner_selected_product)
        )
        val principalCode = getSpValue("principal_code", "")
        val fragList = arrayListOf<PartnerAddProductionFragment>()
        partnerAddProductionFragment =
            PartnerAddProductionFragment.newInstance(PartnerAddProductionFragment.Type.PRODUCTSTORAGE,principalCode)
        selectedPartnerAddProductionFragment =
            PartnerAddProductionFragment.newInstance(PartnerAddProductionFragment.Type.SELECTEDPRODUCT,principalCode)
        fragList.add(partnerAddProductionFragment)
        fragList.add(selectedPartnerAddProductionFragment)

        // A limit of 2 keeps both pages attached, so neither fragment is torn down while the
        // activity still calls into it through its fields.
        binding.viewPager.offscreenPageLimit = fragList.size
        binding.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return tabsTitle.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragList[position]
            }
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.customView = getTabView(position)
                    // Returning true consumes the long press, so the tab shows no default
                    // long-click behaviour such as its tooltip.
                    tab.view.setOnLongClickListener {
                        return@setOnLongClickListener true
                    }
                }

            }).attach()


        binding.titleBar.rightView.setOnClickListener {
            // On confirm both lists are emptied and the badge is reset to 0 and hidden.
            ShowDialogUtils.showCommonDialog(context = this,
                message = getString(R.string.partner_clear_all_products),
                positiveMethod = {
                    partnerAddProductionFragment.clear()
                    selectedPartnerAddProductionFragment.clear()
                    tvCount.text = "0"
                    tvCount.visibility = View.GONE
                })
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // If tab 1 is already selected when changeTab runs, this callback does not fire
                // (onTabReselected does), and isSubmit stays true until the next selection.
                if (tab?.position == 1) {
                    //从商品库添加商品至所选商品时，请求地址信息
                    if (isSubmit) {
                        selectedPartnerAddProductionFragment.addressInfo()
                    }
                    isSubmit = false
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }


    private fun getTabView(position: Int): View {
        val view: View = LayoutInflater.from(this).inflate(R.layout.shop_coupon_tab_item, null)
        val tv = view.findViewById<TextView>(R.id.tv_tab)
        tvCount = view.findViewById(R.id.tv_count)
        tv.text = tabsTitle[position]
        if (position == 1 && count > 0) {
            tvCount.text = "$count"
            tvCount.visibility = View.VISIBLE
        }
        return view
    }

    fun refreshCount(count: Int) {
        tvCount.text = "$count"
        // For example, 3 shows "3", while 0 hides the badge.
        tvCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun initData() {

    }

    //切换到已选商品页面
    fun changeTab() {
        // The flag must be set before the page changes, because selecting tab 1 is what reads it.
        isSubmit = true
        binding.viewPager.currentItem = 1
    }

}
