/*
 * Screen that shows solar charge info for one device, with one tab per PV input. Once the base
 * activity calls initData, a Timer queues read task 157 on ConnectManager every 1.5 s. The first
 * PV_CHARGE_DATA event decides the tab count and builds the pager. The loading dialog shown in
 * initView stays up until closeLoading is called, and onDestroy stops the polling.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import java.util.Timer
import java.util.TimerTask
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSolarChargeInfoActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.ConnectionStatus
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connectv2.bean.InvPVInfo
import net.talritor.bluetticloud.ui.connect.fragment.SolarChargeInfoFragment
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.toast

class DeviceSolarChargeInfoActivity : BaseFullActivity() {

    companion object {
        /**
         * Bundle key that gives each SolarChargeInfoFragment its page index.
         */
        const val ITEM_POSITION = "POSITION"
    }

    private val connectManager: ConnectManager by lazy {
        ConnectManager.getInstance(this.applicationContext)
    }
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Stays true until the first PV_CHARGE_DATA event builds the tabs; later events never rebuild
     * them.
     */
    private var isInit = true
    /**
     * Assigned in initView, so closeLoading needs initView to have run first.
     */
    private lateinit var loadingDialog: LoadingDialog


    lateinit var binding: DeviceSolarChargeInfoActivityBinding
    /**
     * Holds labels "1".."n"; its size sets the page count.
     */
    val tabsTitle = mutableListOf<String>()
    override fun initView() {
        binding = DeviceSolarChargeInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleSolarCharge.tvTitle.setText(R.string.title_solar_charge_info)
        val deviceSN = intent.getStringExtra("device_sn")
        binding.titleBar.setTitle(deviceSN)
        // The device info block is shown only when a bean is passed.
        val deviceBean = intent.getParcelableExtra<DeviceBean>("device_bean")
        if (null != deviceBean) {
            binding.deviceInfoView.visibility = View.VISIBLE
            binding.deviceInfoView.binding.apply {
                tvDeviceName.text = deviceBean.name
                tvDeviceSn.text = deviceBean.sn
            }
        }

        loadingDialog =
            LoadingDialog(this)
                .setLoadingText(getString(R.string.prompt_loading))
                .setInterceptBack(false)
        loadingDialog.show()
    }


    private fun initTabLayout() {
        binding.viewPage.adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    // Reads tabsTitle, so the list is filled before this adapter is attached.
                    return tabsTitle.size
                }

                override fun createFragment(position: Int): Fragment {
                    return SolarChargeInfoFragment().apply {
                        arguments = bundleOf(ITEM_POSITION to position)
                    }
                }

            }
        // Keeps every page alive. coerceAtLeast(1) is needed because ViewPager2 rejects a limit of
        // 0; with 3 tabs the limit is 3.
        binding.viewPage.offscreenPageLimit = tabsTitle.size.coerceAtLeast(1)
        binding.tabLayout.let {
            TabLayoutMediator(
                it,
                binding.viewPage,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    tab.text = tabsTitle[position]
                    // Returns true to consume the long click, so the tab's default long-press
                    // handling never runs.
                    tab.view.setOnLongClickListener {
                        true
                    }

                }).attach()
        }
    }

    override fun initData() {
        connectManager.cancelTimer()
        startReadDataTimer()
        LiveEventBus.get("CONNECTION_STATUS", ConnectionStatus::class.java)
            .observe(this) {
                if (it == ConnectionStatus.DISCONNECTED) {
                    toast(R.string.device_disconnected)
                }
            }
        // Only the first event is used: a totalNumber of 3 gives tabs "1", "2" and "3". A value of
        // 0 or less leaves no tabs, and since isInit is already false, no retry happens.
        LiveEventBus.get("PV_CHARGE_DATA", InvPVInfo::class.java)
            .observe(this) {
                if (isInit) {
                    isInit = false
                    val total = it.totalNumber
                    for (i in 1..total) {
                        tabsTitle.add(i.toString())
                    }
                    initTabLayout()
                }
            }
    }

    /**
     * Public so other code can dismiss the dialog; nothing in this class calls it.
     */
    fun closeLoading() {
        loadingDialog.close()
    }

    private fun startReadDataTimer() {
        // Reuses an existing timer and task instead of creating duplicates.
        if (timer == null) {
            timer = Timer()
        }
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    connectManager.addTaskItem(
                        ProtocolParse.getReadTask(157),
                        true
                    )
                }
            }
        }

        // The first read runs after 500 ms and then every 1500 ms, on the Timer's background
        // thread.
        timer?.schedule(timerTask, 500, 1500)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops polling when the screen goes away; clearing the fields lets startReadDataTimer
        // build new ones.
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
    }
}
