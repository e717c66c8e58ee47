/*
 * Shows a two-page DC/AC power breakdown in a tabbed ViewPager2, with a total power figure above
 * it. initView builds the two fragments and their tabs, then opens the page chosen by the
 * "dataType" intent extra. initData subscribes to "DEVICE_PANEL_INFO" events. Each event writes
 * the summed total to the screen and pushes the DC and AC totals into this activity's
 * DeviceBaseModel view model.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DevicePanelPornPowerDetailsActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.bean.DevicePanelInfo
import net.talritor.bluetticloud.ui.connectv2.fragment.DevicePanelPornACPowerFragment
import net.talritor.bluetticloud.ui.connectv2.fragment.DevicePanelPornDCPowerFragment
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.lib_base.base.BaseFragmentAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class PanelPornPowerDetailsActivity : BaseConnActivity() {

    private val deviceBaseVM: DeviceBaseModel by viewModel()

    private lateinit var binding: DevicePanelPornPowerDetailsActivityBinding
    private val fragments: ArrayList<Fragment> = ArrayList()
    private var dataType = ""
    override fun initView() {
        // The binding is inflated and set as content before super.initView runs, so the base setup
        // already finds this layout in place.
        binding = DevicePanelPornPowerDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.initView()
        // A missing extra becomes the text "null", which is not "ac", so the screen falls back to
        // the DC page.
        dataType = intent.getStringExtra("dataType")?.toString() ?: "null"
        // The order of fragments must match tabTitleList: index 0 is DC and index 1 is AC. The
        // dataType checks below depend on these positions.
        fragments.add(DevicePanelPornDCPowerFragment())
        fragments.add(DevicePanelPornACPowerFragment())
        binding.viewPage2.adapter = BaseFragmentAdapter(fragments, this)
        val tabTitleList =
            arrayListOf(resources.getString(R.string.DC), resources.getString(R.string.AC))
        TabLayoutMediator(binding.tabLayout, binding.viewPage2) { tab, position ->
            tab.customView = LayoutInflater.from(this).inflate(R.layout.tab_panel_porn_power, null)
            val tabTitle = tab.customView?.findViewById<TextView>(R.id.tabText)
            tabTitle?.text = tabTitleList[position]
            // && binds tighter than ||, so only the tab shown for dataType gets the highlight. This
            // sets the style when tabs are created; the listener below handles later changes.
            if (dataType != "ac" && position == 0 || dataType == "ac" && position == 1) {
                tabTitle?.setTextColor(resources.getColor(R.color.app_color_primary))
                tabTitle?.typeface = Typeface.DEFAULT_BOLD
            }
        }.attach()

        // This listener is added after attach, so it does not restyle tabs already drawn by the
        // mediator. It only reacts to selection changes from here on.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabTitle = tab?.customView?.findViewById<TextView>(R.id.tabText)
                tabTitle?.setTypeface(null, Typeface.BOLD)
                tabTitle?.setTextColor(resources.getColor(R.color.app_color_primary))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabTitle = tab?.customView?.findViewById<TextView>(R.id.tabText)
                tabTitle?.setTypeface(null, Typeface.NORMAL)
                tabTitle?.setTextColor(resources.getColor(R.color.app_textColor_secondary))
            }

            // Reselecting a tab leaves its style as it is. Selecting tab 0 when it is already
            // current lands here, so it keeps the bold style set by the mediator.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        // For "ac", selecting tab 1 fires onTabSelected for it and onTabUnselected for tab 0. That
        // removes the highlight from the DC tab.
        if (dataType == "ac") {
            // false jumps straight to the page without a smooth-scroll animation.
            binding.viewPage2.setCurrentItem(1, false)
            binding.tabLayout.getTabAt(1)?.select()
        } else {
            binding.viewPage2.setCurrentItem(0, false)
            binding.tabLayout.getTabAt(0)?.select()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        closeLoading()
        LiveEventBus.get("DEVICE_PANEL_INFO", DevicePanelInfo::class.java)
            .observe(this) {
                LogUtils.d("刷新总功率:$it")
                // The two totals are added before formatting. For example, DC 120 and AC 80 show
                // as "200w".
                binding.tvTotalPower.text = "${it.dcPowerTotal + it.acPowerTotal}w"
                deviceBaseVM.dcPower.value = it.dcPowerTotal
                deviceBaseVM.acPower.value = it.acPowerTotal
            }
    }

}
