/*
 * Activity that shows a device's battery packs and its three inverter phases, switching between
 * two panels by hand-made tab views. A timer queues read tasks on ConnectManager every cycle:
 * while the battery tab is selected it reads the currently selected pack, otherwise it reads phase
 * data. Replies come back as LiveEventBus events. "BMS_PACK" sizes and fills the pack list.
 * "THREE_PHASE_DATA" forwards one entry to each phase fragment. Pack selection is a written value
 * that advances after a matching reply or after three unanswered reads, wrapping back to pack 1.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import java.util.Timer
import java.util.TimerTask
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceBmsAndInverterActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.PhaseDataType
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.bean.BmsPack
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.fragment.BaseDataFragment
import net.talritor.bluetticloud.ui.connect.fragment.PhaseInfoFragment
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.lib_base.base.BaseFullActivity

class DeviceBmsInverterInfoActivity : BaseFullActivity() {

    lateinit var binding: DeviceBmsAndInverterActivityBinding

    private val connectManager by lazy {
        ConnectManager.getInstance(applicationContext)
    }
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private val bmsPackList by lazy { ArrayList<BmsPack>() }
    private lateinit var bmsPacksAdapter: BatteryPackAdapter
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Both flags stay true until the first event of their kind arrives. isInverterInit decides
     * whether switching to the inverter tab shows the loading dialog.
     */
    private var isBmsInit: Boolean = true
    private var isInverterInit: Boolean = true
    private var bmsPackTotal: Int = 0
    /**
     * One-based pack number sent to the device, kept within 1..bmsPackTotal by wrapping back to 1.
     */
    private var bmsPackIndex: Int = 1

    //每个电池包计数
    private var readBmsPackCount: Int = 0

    /**
     * Position 0..2 matches tab L1..L3 and the same index in each THREE_PHASE_DATA list.
     */
    private lateinit var inverterFragList: MutableList<BaseDataFragment>

    override fun initView() {
        binding = DeviceBmsAndInverterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //电池信息标题
        binding.titleBmsInfo.tvTitle.setText(R.string.title_bms_info)

        //tab点击事件
        binding.tabBms.apply {
            isSelected = true
            setOnClickListener {
                // A tap on the already-selected tab does nothing. The isSelected state of tabBms
                // also picks which read the timer queues.
                if (it.isSelected) return@setOnClickListener
                it.isSelected = true
                it.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))

                binding.tabInverter.isSelected = false
                binding.tabInverter.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))

                binding.layoutBmsInfo.visibility = View.VISIBLE
                binding.layoutInverterInfo.visibility = View.GONE
            }
        }

        binding.tabInverter.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            it.isSelected = true
            it.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))

            binding.tabBms.isSelected = false
            binding.tabBms.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))

            binding.layoutInverterInfo.visibility = View.VISIBLE
            binding.layoutBmsInfo.visibility = View.GONE

            // Phase data has not arrived yet, so the dialog stays up until the first
            // THREE_PHASE_DATA event closes it.
            if (isInverterInit) {
                loadingDialog.show()
            }
        }


        //电池包适配器
        bmsPacksAdapter = BatteryPackAdapter(bmsPackList, connectManager.protocolVer)
        binding.rvBmsPack.adapter = bmsPacksAdapter


        //选项卡的标题
        initTabLayout()

        initForIntentData()

        loadingDialog = LoadingDialog(this)
            .setLoadingText(getString(R.string.prompt_loading))
            .setInterceptBack(false)
        loadingDialog.show()
    }

    /**
     * 设置 逆变器相位tabLayout
     */
    private fun initTabLayout() {
        val tabsTitle = arrayListOf(
            getString(R.string.phase_l1),
            getString(R.string.phase_l2),
            getString(R.string.phase_l3)
        )

        // FragmentStateAdapter tags its fragments "f" plus the item id, which is the position by
        // default. After recreation this reuses the restored fragments, so dataUpdate reaches the
        // instances actually on screen.
        inverterFragList = mutableListOf(
            (supportFragmentManager.findFragmentByTag("f0") as? BaseDataFragment) ?: PhaseInfoFragment().apply { arguments = bundleOf("data_type" to PhaseDataType.INVERTER) },
            (supportFragmentManager.findFragmentByTag("f1") as? BaseDataFragment) ?: PhaseInfoFragment().apply { arguments = bundleOf("data_type" to PhaseDataType.INVERTER) },
            (supportFragmentManager.findFragmentByTag("f2") as? BaseDataFragment) ?: PhaseInfoFragment().apply { arguments = bundleOf("data_type" to PhaseDataType.INVERTER) }
        )


        binding.viewPage.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = tabsTitle.size
            override fun createFragment(position: Int): Fragment {
                return inverterFragList[position]
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPage) { tab, position ->
            tab.text = tabsTitle[position]

            //禁用tab长按事件
            tab.view.setOnLongClickListener {
                return@setOnLongClickListener true
            }
        }.attach()
    }

    private fun initForIntentData() {
        //设备sn
        val sn = intent.getStringExtra("device_sn")
        binding.titleBar.setTitle(sn)

        //设备信息
        val bean = intent.getParcelableExtra<DeviceBean>("device_bean")
        if (bean != null) {
            binding.deviceInfoView.visibility = View.VISIBLE
            binding.deviceInfoView.binding.apply {
                tvDeviceName.text = bean.name
                tvDeviceSn.text = bean.sn
            }
        }

    }

    override fun initData() {
        connectManager.cancelTimer()
        //设置轮询
        startReadDataTimer()


        //注册任务下发回调
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this) { result ->
            }

        LiveEventBus.get("BMS_PACK", BmsPack::class.java).observe(this) {
            // The first event is used only for its total and is not stored. For example, a total
            // of 3 adds three empty BmsPack placeholders and sends the selection for pack 1.
            if (isBmsInit) {
                isBmsInit = false
                bmsPackTotal = it.total
                if (bmsPackTotal > 0) {
                    for (i in 1..bmsPackTotal) {
                        bmsPackList.add(BmsPack())
                    }
                    bmsPacksAdapter.notifyDataSetChanged()
                    setBmsPackIndex()
                }
            } else {
                // packIndex is one-based, so pack 2 goes to slot 1. Index 0, or any index above
                // the total, is not stored.
                if (bmsPackTotal > 0 && it.packIndex != 0 && it.packIndex <= bmsPackTotal) {
                    bmsPackList[it.packIndex - 1] = it
                    bmsPacksAdapter.notifyDataSetChanged()
                }
                // Only a reply for the selected pack advances the selection. With a total of 3 and
                // index 3, the index becomes 4, wraps to 1, and pack 1 is selected next.
                if (it.packIndex != 0 && it.packIndex == bmsPackIndex) {
                    loadingDialog.close()
                    bmsPackIndex++
                    if (bmsPackIndex > bmsPackTotal) bmsPackIndex = 1
                    setBmsPackIndex()
                }
            }
        }

        //监听逆变器数据返回
        LiveEventBus.get("THREE_PHASE_DATA", List::class.java).observe(this) {
            // The loading dialog is closed only on the first phase event; later events just update
            // the fragments.
            if (isInverterInit) {
                isInverterInit = false
                loadingDialog.close()
            }
            val size = it.size
            // Entries beyond the three fragments are ignored, and a shorter list leaves the
            // remaining phases unchanged.
            for (index in 0 until size) {
                if (index < inverterFragList.size) {
                    inverterFragList[index].dataUpdate(it[index])
                }
            }


        }


    }

    /**
     * 设置选择的电池包
     */
    private fun setBmsPackIndex() {
        // Resetting the counter gives each newly selected pack up to three reads before the timer
        // moves on.
        readBmsPackCount = 0
        // Writes the selected pack number with register 3006, and readBmsPack then reads that
        // pack's data.
        connectManager.addTaskItem(ProtocolParse.commonSetTask(3006, bmsPackIndex))
    }

    /**
     * 读取电池包
     */
    private fun readBmsPack() {
        connectManager.addTaskItem(
            ProtocolParse.getReadTask(
                91,
                protocolVer = connectManager.protocolVer
            ), true
        )
    }

    private fun startReadDataTimer() {
        // The timer and its task are created only once and reused if this runs again.
        if (timer == null) {
            timer = Timer()
        }
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() = runOnUiThread {
                    //设置电池包信息，每次单包
                    if (binding.tabBms.isSelected){
                        // The counter is reset only by setBmsPackIndex, so three reads without a
                        // matching reply skip to the next pack. With a total of 2 and index 2, the
                        // index goes to 3, wraps to 1, and pack 1 is selected. With a total of 0,
                        // the index also falls back to 1.
                        if (readBmsPackCount >= 3){
                            bmsPackIndex++
                            if (bmsPackIndex > bmsPackTotal) bmsPackIndex = 1
                            setBmsPackIndex()
                        }else{
                            readBmsPackCount ++
                            readBmsPack()
                        }
                    }else {
                        // While the inverter panel is shown, each cycle reads phase data instead
                        // of pack data.
                        connectManager.addTaskItem(ProtocolParse.getReadTask(130), true)
                    }

                }
            }
        }
        // The task first runs 500 ms after scheduling and then every 1500 ms; each run is handed
        // from the Timer's thread to the main thread.
        timer?.schedule(timerTask, 500, 1500)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops further cycles from posting work that touches binding and queues
        // tasks after the screen is gone.
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
    }

}
