/*
 * Shows a device's generated power. initView reads the serial number from the launching intent,
 * stores it in DeviceControlValue under "sn" and asks IotRealDataModel for current data, which
 * fills tvPowerValue with today's generated power. initData builds a four-page ViewPager2 whose
 * tab titles come from each page fragment's title resource.
 */
package net.talritor.bluetticloud.ui.device

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import net.talritor.bluetticloud.databinding.DevicePowerActivityBinding
import net.talritor.bluetticloud.ui.device.data.model.IotRealDataModel
import net.talritor.bluetticloud.ui.device.tools.DeviceControlValue
import net.talritor.bluetticloud.ui.service.fragment.AbstractAfterSaleFragment
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 设备发电量
 */
class DevicePowerActivity : BaseFullActivity() {
    lateinit var binding: DevicePowerActivityBinding
    var sn: String? = null //设备sn码
    private val iotRealDataModel: IotRealDataModel by viewModel()

    override fun initView() {
        // The extra key is this activity's simple class name, so callers must use the same key; if
        // the extra is absent, sn is null.
        sn = intent.getStringExtra(DevicePowerActivity::class.java.simpleName)
        // A missing serial is stored as an empty string instead of being skipped.
        DeviceControlValue.setKey("sn", sn ?: "")
        binding = DevicePowerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no serial, no query is made and tvPowerValue keeps its layout text.
        sn?.let {
            queryCurrentData(it)
        }

    }

    /**
     * 初始化viewPager
     */
    fun initViewPager() {
        // List order sets tab order: index 0 is PowerDcFragment, 1 PowerAcFragment, 2
        // PowerGridFragment, 3 PowerLightFragment.
        val fragments = mutableListOf<Fragment>()
        fragments.add(PowerDcFragment())
        fragments.add(PowerAcFragment())
        fragments.add(PowerGridFragment())
        fragments.add(PowerLightFragment())
        binding.viewPager.adapter = AdapterPowerViewPager(fragments, this)

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    // The cast requires every page fragment to extend AbstractAfterSaleFragment;
                    // its title is a string resource id resolved by getString.
                    tab.text = getString((fragments[position] as AbstractAfterSaleFragment).title)
                }
            }).attach()
    }

    /**
     * 查询当前数据
     */
    private fun queryCurrentData(sn: String) {
        // LiveData is observed with this activity as lifecycle owner, so updates stop when it is
        // destroyed.
        iotRealDataModel.queryCurrentData(sn).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    LogUtils.show("queryCurrentData", it.data?.sn, it.data?.todayGeneraedPower)
                    // A null data object or a null power value leaves the previously shown text
                    // unchanged.
                    it.data?.todayGeneraedPower?.let {
                        binding.tvPowerValue.text = it
                    }

                }

                is ApiResult.Error -> {
                    // If msg is null, toString() makes the toast read "null".
                    toast(it.exception.msg.toString())
                }
            }
        }
    }

    override fun initData() {
        initViewPager()
    }

    /**
     * Returns the instances built in initViewPager rather than creating new ones, so each position
     * maps to one fixed fragment object.
     */
    class AdapterPowerViewPager(
        private val fragments: List<Fragment>,
        activity: AppCompatActivity
    ) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
}
