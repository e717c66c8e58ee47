/*
 * Hosts two detail pages in a ViewPager2, the AT1 page first and the AC_HUB page second, with a
 * TabLayout whose custom tab views TabLayoutMediator builds. The mediator paints the first tab as
 * selected when the tabs are created. After that, a tab listener moves the bold text and primary
 * colour to whichever tab is picked. Swiping is turned off, so pages change only through tab taps.
 * The tab bar is shown only when the connected device model is AC_HUB; for any other model the
 * screen stays on the AT1 page.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ActivityDevicePvAndHa1InfoBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.PhaseDataType
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.fragment.DevicePVAndAT1DetailFragment
import net.talritor.bluetticloud.ui.connectv2.fragment.DevicePVAndHA1DetailFragment
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.lib_base.base.BaseFragmentAdapter

/**
 * 以标签页展示 AT1 与 AC_HUB 的光伏详情
 */
class DevicePVAndHA1InfoActivity : BaseConnActivity() {

    lateinit var binding: ActivityDevicePvAndHa1InfoBinding
    private var fragments = ArrayList<Fragment>()

    companion object {
        // Opens the screen with the title, data type and optional device bean as intent extras
        // under the keys "title", "data_type" and "device_bean". The bean defaults to null.
        fun start(
            ctx: Context,
            title: String,
            type: PhaseDataType,
            deviceBean: DeviceBean? = null
        ) {
            ctx.startActivity(
                Intent(ctx, DevicePVAndHA1InfoActivity::class.java)
                    .putExtra("title", title)
                    .putExtra("data_type", type)
                    .putExtra("device_bean", deviceBean)
            )
        }
    }

    override fun initView() {
        super.initView()
        closeLoading()
        binding = ActivityDevicePvAndHa1InfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.title = resources.getString(R.string.device_at1_pv_detail)

        // This order must match the tab label list below, because both are indexed by the same
        // page position: 0 is AT1 and 1 is AC_HUB.
        fragments.add(DevicePVAndAT1DetailFragment())
        fragments.add(DevicePVAndHA1DetailFragment())

        binding.viewPage2.adapter = BaseFragmentAdapter(fragments, this)

        val list: ArrayList<String> = arrayListOf(
            DeviceModel.AT1.realName,
            DeviceModel.AC_HUB.realName
        )
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPage2
        ) { tab: TabLayout.Tab, position: Int ->
            val tabContentView = LayoutInflater.from(this@DevicePVAndHA1InfoActivity)
                .inflate(R.layout.tab_panel_porn_power, null)
            val tabText = tabContentView.findViewById<TextView>(R.id.tabText)
            tabText!!.text = list[position]

            // The selection listener is added only after attach, so it does not see tab 0 becoming
            // selected. This branch therefore gives the first tab its selected look up front.
            if (position == 0) {
                tabText.setTextColor(resources.getColor(R.color.app_color_primary))
                tabText.setTypeface(Typeface.DEFAULT_BOLD)
            }

            tab.customView = tabContentView
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabTextView = tab?.customView?.findViewById<TextView>(R.id.tabText)
                tabTextView?.setTypeface(null, Typeface.BOLD)
                tabTextView?.setTextColor(resources.getColor(R.color.app_color_primary));
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabTextView = tab?.customView?.findViewById<TextView>(R.id.tabText)
                tabTextView?.setTypeface(null, Typeface.NORMAL)
                tabTextView?.setTextColor(resources.getColor(R.color.app_textColor_secondary));
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // Moving the pager without smooth scrolling and selecting tab 0 put both the pager and the
        // tab bar on the AT1 page before the tab bar's visibility is decided.
        binding.viewPage2.setCurrentItem(0, false)
        binding.tabLayout.getTabAt(0)?.select()
        // With swiping disabled, the pager moves only when a tab is selected. When the tab bar is
        // hidden, nothing can leave page 0.
        binding.viewPage2.isUserInputEnabled = false
        // The check compares against the model's realName string, the same text used as the second
        // tab's label. A connected AT1, for example, hides the bar and shows only its own page.
        binding.tabLayout.visibility =
            if (connMgr.deviceModel != DeviceModel.AC_HUB.realName) View.GONE else View.VISIBLE
    }

}
