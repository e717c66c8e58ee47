/*
 * Hosts the installer's after-sale screen as two swipeable pages in a ViewPager2: an SOP installer
 * list and a repair order list that opens on the processing tab. A TabLayoutMediator keeps the
 * TabLayout in step with the pager. A header button opens the QR scanner through an
 * activity-result launcher.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.AfterSaleListActivityBinding
import net.talritor.bluetticloud.ui.common.QrCodeScanActivity
import net.talritor.bluetticloud.ui.service.data.ServiceTab
import net.talritor.bluetticloud.ui.service.fragment.AfterSaleOrderFragment
import net.talritor.bluetticloud.ui.service.fragment.AfterSaleSopInstallerFragment
import net.talritor.lib_base.base.BaseFragmentAdapter

/**
 *  售后列表-安装商
 */
class AfterSaleListActivity : BaseFullActivity() {

    companion object {
        /**
         * Argument key under which the order fragment receives the service tab to show; here it is
         * set to TAB_PROCESSING.
         */
        const val EXTRA_TAB = "tab"
    }

    /**
     * The launcher is registered in a field initializer because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private val startActLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.resultCode
        }

    private lateinit var binding: AfterSaleListActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AfterSaleListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnAddDevice.setOnClickListener {
            // FLAG_SERVICE is passed in the scanner's start intent, and the scan is launched
            // through the launcher so its result returns here.
            startActLauncher.launch(
                QrCodeScanActivity.startIntent(this, QrCodeScanActivity.FLAG_SERVICE)
            )
        }

        // Page order is fixed: position 0 is the installer SOP list and position 1 is the order
        // list. tabNames below must give titles in the same order and count, or onConfigureTab
        // indexes past the end.
        val fragments = arrayListOf<Fragment>()
        fragments.add(
            AfterSaleSopInstallerFragment()
        )
        fragments.add(
            AfterSaleOrderFragment().apply {
                arguments = bundleOf(EXTRA_TAB to ServiceTab.TAB_PROCESSING)
            }
        )
        binding.viewPage2.adapter = BaseFragmentAdapter(fragments, this)

        // Tab
        val tabNames = arrayListOf(
            getString(R.string.after_sale_install),
            getString(R.string.after_sale_repair)
        )

        // attach() creates one tab per adapter page and links tab selection with page swipes.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPage2,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.text = tabNames[position]
                    // Returning true consumes the long press, so the tab view's default long-click
                    // handling, such as a tooltip, does not run.
                    tab.view.setOnLongClickListener { true }
                }
            }
        ).attach()
    }
}
