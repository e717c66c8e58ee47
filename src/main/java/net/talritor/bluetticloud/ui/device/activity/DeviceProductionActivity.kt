/*
 * Hosts two fragments in a ViewPager2 with swiping turned off, so the page changes only through
 * selectTab. Fragments call selectTab with a page index and a model code, and the model code goes
 * into the shared companion field. A private index tracks the current page so that back on page 1
 * returns to page 0 instead of leaving.
 */
package net.talritor.bluetticloud.ui.device.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.DeviceProductionActivityBinding
import net.talritor.bluetticloud.ui.device.fragment.DeviceProductionFragment
import net.talritor.bluetticloud.ui.device.fragment.DeviceProdutionManualFragment

class DeviceProductionActivity : BaseFullActivity() {
    lateinit var binding: DeviceProductionActivityBinding

    override fun initView() {
        binding = DeviceProductionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With swiping off, index cannot fall out of sync with the visible page.
        binding.viewpager.isUserInputEnabled = false
        binding.headTopView.leftView.setOnClickListener {
            onBackPressed()
        }
        // Both fragments are built once here, and createFragment hands back these same instances.
        val fragmentList: MutableList<Fragment> = ArrayList()
        fragmentList.add(DeviceProductionFragment())
        fragmentList.add(DeviceProdutionManualFragment())
        binding.viewpager.adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return fragmentList.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragmentList[position]
                }
            }
    }

    override fun initData() {

    }

    /**
     * Records the page in index, which onBackPressed relies on.
     */
    fun selectTab(position: Int, modelCode: String) {
        model = modelCode
        this.index = position
        binding.viewpager.setCurrentItem(position, true)
    }

    private var index = 0

    /**
     * Back on page 0 uses the default handling, back on page 1 returns to page 0, and any other
     * index does nothing.
     */
    override fun onBackPressed() {
        when (index) {
            0 -> super.onBackPressed()
            1 -> {
                index = 0
                binding.viewpager.setCurrentItem(index, true)
            }
        }
    }

    companion object {
        /**
         * Lives in the companion object, so it keeps the last selectTab model code across
         * instances and starts empty.
         */
        var model = ""
    }
}
