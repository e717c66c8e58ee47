/*
 * Shows the user's shop orders as three tabs: all, unreceived and refund. Each tab is a
 * ShopOrdersFragment in a ViewPager2 linked to a TabLayout. initView inflates the layout, sets the
 * title and a help button that opens a web page, and then calls initTabLayout, which wires the
 * pager adapter and the tab mediator. Tab titles and status values are held in two parallel lists
 * indexed by page position.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.CommonTabViewpagerActivityBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.shop.fragment.ShopOrdersFragment
import net.talritor.bluetticloud.ui.shop.helper.ShopOrderStatus
import net.talritor.lib_base.utils.getThemeAttr

class ShopOrdersActivity : BaseFullActivity() {
    lateinit var binding: CommonTabViewpagerActivityBinding

    override fun initView() {
        super.initView()
        binding = CommonTabViewpagerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.setTitle(R.string.my_order)
        binding.titleBar.rightView.apply {
            visibility = View.VISIBLE
            setImageResource(getThemeAttr(this@ShopOrdersActivity, R.attr.tool_bar_ic_help).resourceId)
            setOnClickListener {
                H5Activity.startAct(EnvManager.h5_URL + "/app/shop/orderDoc.html", this@ShopOrdersActivity)
            }
        }

        initTabLayout()
    }

    private fun initTabLayout() {
        // Titles and typeList are matched by index, so both lists must keep the same order and
        // length. The adapter's item count comes from this list.
        val tabsTitle = arrayListOf(
            getString(R.string.shop_order_all),
            getString(R.string.shop_order_unreceive),
            getString(R.string.shop_order_refund)
        )
        binding.tabLayout.tabMode = TabLayout.MODE_AUTO

        val typeList = arrayListOf(
            ShopOrderStatus.ALL,
            ShopOrderStatus.UNRECEIVE,
            ShopOrderStatus.REFUND
        )

        binding.viewPage.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {

            override fun getItemCount(): Int {
                return tabsTitle.size
            }

            override fun createFragment(position: Int): Fragment {
                return ShopOrdersFragment().apply {
                    // Each page receives its status under the key order_status; for example,
                    // position 2 passes ShopOrderStatus.REFUND.
                    arguments = bundleOf("order_status" to typeList[position])
                }
            }
        }

        // The limit equals the page count, so all three fragments stay created and keep their
        // state while the user switches tabs.
        binding.viewPage.offscreenPageLimit = tabsTitle.size
        TabLayoutMediator(binding.tabLayout, binding.viewPage, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tab.customView = getTabView(position, tabsTitle)
                // Returning true consumes long presses on the tab, so nothing else reacts to them.
                tab.view.setOnLongClickListener { true }
            }
        }).attach()
    }

    private fun getTabView(position: Int, tabsTitle: ArrayList<String>): View {
        return TextView(this).apply {
            gravity = Gravity.CENTER
            // getDimension returns pixels, so the size is applied in px units to avoid scaling it
            // twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_primary))
            setTextColor(getColorStateList(R.drawable.selector_text_primary_gray))
            text = tabsTitle[position]
        }
    }

    override fun initData() {
    }
}
