/*
 * Shows one kind of per-phase reading for a connected device, split into L1, L2 and L3 tabs. The
 * `start` helper puts the device bean, serial number and data type into the intent, and `initView`
 * and `initForIntentData` read them back under the same keys. `initView` builds one fragment per
 * tab and shows a loading dialog. `initData` then calls `cancelTimer` on the shared connection
 * manager, starts its own timer that queues a read task every two seconds, and listens on the
 * event bus. Each `THREE_PHASE_DATA` list is handed out to the fragments by index. `onDestroy`
 * cancels the timer.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import java.util.Timer
import java.util.TimerTask
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DevicePhaseInfoActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.ConnectionStatus
import net.talritor.bluetticloud.ui.connect.PhaseDataType
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.fragment.BaseDataFragment
import net.talritor.bluetticloud.ui.connect.fragment.PhaseInfoFragment
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.toast

class DevicePhaseInfoActivity : BaseFullActivity() {
    companion object {
        /**
         * The `deviceInfoBean` argument may be null. In that case no bean reaches
         * `initForIntentData`, and the device info view is left as the layout defines it.
         */
        fun start(
            context: Context,
            deviceInfoBean: DeviceBean?,
            deviceSn: String,
            dataType: PhaseDataType
        ) {
            context.startActivity(
                Intent(context, DevicePhaseInfoActivity::class.java)
                    .putExtra("device_bean", deviceInfoBean)
                    .putExtra("device_sn", deviceSn)
                    .putExtra("data_type", dataType)
            )
        }
    }

    /**
     * Resolved lazily from the application context, so it is first looked up when `initData`
     * cancels its timer.
     */
    private val connectManager by lazy {
        ConnectManager.getInstance(
            applicationContext
        )
    }
    /**
     * Index i of this list is tab i and gets element i of each `THREE_PHASE_DATA` list. It is set
     * in `initView`, so `initData` must run after it.
     */
    private lateinit var fragmentList: MutableList<BaseDataFragment>
    lateinit var binding: DevicePhaseInfoActivityBinding
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Stays true until the first `THREE_PHASE_DATA` list arrives, so the loading dialog is closed
     * only once.
     */
    private var isInit = true

    override fun initView() {
        binding = DevicePhaseInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast needs the extra to be present; `start` always supplies it. The title is picked
        // from the four data types, and the same type is passed to each fragment below.
        val dataType = intent.getSerializableExtra("data_type") as PhaseDataType
        binding.tvTitle.setText(
            when (dataType) {
                PhaseDataType.INVERTER -> R.string.title_inverter_info
                PhaseDataType.GRID -> R.string.title_grid_input_info
                PhaseDataType.LOAD -> R.string.title_load_info
                PhaseDataType.PV -> R.string.title_pv_info
            }
        )
        val tabsTitle = arrayListOf<String>(
            getString(R.string.phase_l1),
            getString(R.string.phase_l2),
            getString(R.string.phase_l3)
        )
        // `FragmentStateAdapter` restores its fragments under the tags "f0", "f1" and "f2".
        // Reusing them after a recreation keeps this list pointing at the fragments actually
        // shown, so `dataUpdate` reaches visible pages rather than detached copies.
        fragmentList = mutableListOf(
            (supportFragmentManager.findFragmentByTag("f0") as? BaseDataFragment)
                ?: PhaseInfoFragment().apply {
                    arguments = bundleOf("data_type" to dataType)
                },
            (supportFragmentManager.findFragmentByTag("f1") as? BaseDataFragment)
                ?: PhaseInfoFragment().apply {
                    arguments = bundleOf("data_type" to dataType)
                },
            (supportFragmentManager.findFragmentByTag("f2") as? BaseDataFragment)
                ?: PhaseInfoFragment().apply {
                    arguments = bundleOf("data_type" to dataType)
                }
        )

        // `createFragment` returns the list entry for each position, so the tab count (3) must
        // equal the list size.
        binding.viewPage.adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return tabsTitle.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragmentList[position]
                }
            }
        // A limit of 3 lets all three phase pages be created up front, not only the one on screen.
        binding.viewPage.offscreenPageLimit = tabsTitle.size
        TabLayoutMediator(binding.tabLayout, binding.viewPage) { tab, position ->
            tab.text = tabsTitle[position]
            // 禁用长按弹出提示
            tab.view.setOnLongClickListener { true }
        }.attach()
        // Runs after the binding is set, because it writes into the title bar and the device info
        // view.
        initForIntentData()
        loadingDialog =
            LoadingDialog(this)
                .setLoadingText(getString(R.string.prompt_loading))
                .setInterceptBack(false)
        // The dialog stays up until the first data list arrives. `setInterceptBack(false)` leaves
        // the back key working while it shows.
        loadingDialog.show()
    }

    private fun initForIntentData() {
        val deviceSn = intent.getStringExtra("device_sn")
        binding.titleBar.setTitle(deviceSn)
        val deviceBean = intent.getParcelableExtra<DeviceBean>("device_bean")
        deviceBean?.let {
            binding.deviceInfoView.isGone = false
            binding.deviceInfoView.binding.run {
                tvDeviceName.text = it.name
                tvDeviceSn.text = it.sn
            }
        }
    }

    override fun initData() {
        // The manager's own timer is cancelled first, so only this screen's periodic read task is
        // queued while it is open.
        connectManager.cancelTimer()
        startReadDataTimer()

        LiveEventBus.get("CONNECTION_STATUS", ConnectionStatus::class.java)
            .observe(this) { status ->
                if (status == ConnectionStatus.DISCONNECTED) {
                    toast(R.string.device_disconnected)
                }
            }

        // Elements are matched to tabs by position. A list of 4 updates only the first three
        // fragments, and a list of 2 leaves the L3 fragment unchanged.
        LiveEventBus.get("THREE_PHASE_DATA", List::class.java).observe(this) { list ->
            if (isInit) {
                isInit = false
                loadingDialog.close()
            }
            for (i in 0 until list.size) {
                if (i < fragmentList.size) {
                    fragmentList[i].dataUpdate(list[i])
                }
            }
        }
    }

    private fun startReadDataTimer() {
        // The existing timer and task are reused if already set; both are only set back to null in
        // `onDestroy`.
        if (timer == null) {
            timer = Timer()
        }
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    connectManager.addTaskItem(ProtocolParse.getReadTask(130))
                }
            }
        }
        // The first read is queued after 1000 ms and then every 2000 ms, so at about 1 s, 3 s, 5 s
        // and so on.
        timer?.schedule(timerTask, 1000, 2000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops new read tasks being queued after the screen is gone. Clearing the
        // fields lets `startReadDataTimer` build fresh ones.
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
    }
}
