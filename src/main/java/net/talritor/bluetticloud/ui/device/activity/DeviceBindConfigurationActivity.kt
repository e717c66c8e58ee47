/*
 * Runs the device add and bind flow inside a navigation host. It reads the "pageScene" extra
 * passed by start and uses it to choose the navigation graph, the start destination, the title and
 * the step indicator. initView copies the extras into the view model, and setStep and toLastStep
 * later update the indicator and title for their callers. pageSceneWR publishes the current scene
 * to other code, and onDestroy clears it only while it still holds this screen's reference. Back
 * pops only from the Wi-Fi input page; any other back finishes the screen and sometimes reopens
 * the device list.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import java.lang.ref.WeakReference
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.DeviceBindConfigurationActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceBindConfigurationViewModel
import net.talritor.bluetticloud.ui.device.view.StepData
import net.talritor.bluetticloud.widget.dialog.CommonTipsDialog
import net.talritor.bluetticloud.widget.dialog.TipsOptionBean
import net.talritor.lib_base.utils.getThemeAttr

class DeviceBindConfigurationActivity : BaseFullActivity() {

    companion object {

        /**
         * The extra keys written here must match the ones read in initView, isBind and onDestroy;
         * note that needDisconnect is stored under "needToDisconnect".
         */
        fun start(
            context: Context,
            deviceSn: String? = null,
            needDisconnect: Boolean = false,
            sceneId: String? = null,
            pageScene: Int
        ) {
            context.startActivity(
                Intent(context, DeviceBindConfigurationActivity::class.java)
                    .putExtra("deviceSn", deviceSn).putExtra("sceneId", sceneId)
                    .putExtra("needToDisconnect", needDisconnect).putExtra("pageScene", pageScene)
            )
        }

        /**
         * Values for the "pageScene" extra; initView branches only on 2, 3 and 4, so every other
         * value, including PAGE_COMBOX and PAGE_RV, takes its default branch.
         */
        const val PAGE_BIND = 1
        const val PAGE_NETWORK_SETTING = 2

        /**
         * 微型逆变器绑定到dcdc
         */
        const val PAGE_DCDC_BIND_MICRO_INV = 3

        /**
         * 智能插座绑定到dcdc
         */
        const val PAGE_DCDC_BIND_SMART_PLUG = 4

        const val PAGE_COMBOX = 5

        const val PAGE_RV = 6

        /**
         * Process-wide holder for the scene of the latest screen, starting as PAGE_BIND.
         */
        var pageSceneWR = WeakReference<Int?>(PAGE_BIND)
    }

    /**
     * A missing extra counts as the bind scene, because the default is PAGE_BIND.
     */
    fun isBind() = intent.getIntExtra("pageScene", PAGE_BIND) == PAGE_BIND

    lateinit var binding: DeviceBindConfigurationActivityBinding
    private lateinit var deviceBindVM: DeviceBindConfigurationViewModel

    /**
     * True when no serial was passed; setStep then shows the help icon only on step 1.
     */
    var isManually = false

    /**
     * The exact reference this instance stored, compared by identity in onDestroy.
     */
    private var pageSceneRef: WeakReference<Int?>? = null

    override fun initView() {
        super.initView()
        // Pans the window instead of resizing it while the soft keyboard is open.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = DeviceBindConfigurationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        deviceBindVM = ViewModelProvider(this)[DeviceBindConfigurationViewModel::class.java]

        val deviceSn = intent.getStringExtra("deviceSn")
        // With a serial the flow is scanned and the serial goes to the view model; without one it
        // is the manual flow, with a help icon that opens a tips dialog.
        deviceSn?.let {
            deviceBindVM.deviceSn = it
            binding.titleBar.setTitle(R.string.device_add_2)
        } ?: let {
            isManually = true
            binding.titleBar.setTitle(R.string.device_add_by_manually)
            binding.titleBar.setRightIcon(getThemeAttr(R.attr.tool_bar_ic_help).resourceId)
            binding.titleBar.rightView.setOnClickListener {
                CommonTipsDialog(
                    this,
                    getString(R.string.device_bind_device_caption),
                    null,
                    mutableListOf(TipsOptionBean(null, getString(R.string.hint_add_device_manually_sub)))
                ).show()
            }
        }

        val pageScene = intent.getIntExtra("pageScene", PAGE_BIND)
        // A new WeakReference per instance lets onDestroy tell its own value apart from one set by
        // a later screen.
        pageSceneWR = WeakReference<Int?>(pageScene).also { pageSceneRef = it }
        deviceBindVM.pageScene = pageScene
        // Only some branches below replace the graph; the non-D100 bind branch keeps the
        // controller's current graph.
        val navController = binding.fragmentContainer.getFragment<Fragment>().findNavController()
        // Both DCDC scenes share the balcony PV graph but start at the micro-inverter bind page.
        if (pageScene == PAGE_DCDC_BIND_MICRO_INV || pageScene == PAGE_DCDC_BIND_SMART_PLUG) {
            val navGraph =
                navController.navInflater.inflate(R.navigation.nav_device_balcony_pv_create)
            navGraph.setStartDestination(R.id.deviceMicroInvBindToDcdcFragment)
            navController.setGraph(navGraph)
        } else if (pageScene == PAGE_NETWORK_SETTING) {
            //只配网
            binding.titleBar.setTitle(R.string.networking_settings)
            val graph = navController.navInflater.inflate(R.navigation.nav_device_bind_configuration)
            val iotFunc = ConnectManager.getInstance(this).iotFunc
            // A null iotFunc or a false mutiNetworkType starts at the network status page.
            graph.setStartDestination(if (iotFunc?.mutiNetworkType == true) R.id.deviceNetworkTypeFragment else R.id.deviceNetworkStatusFragment)
            navController.setGraph(graph)
        } else {
            // Case-insensitive prefix check, so "d100p01" matches; a null serial never does.
            if ((deviceSn?.startsWith("D100S", true) == true
                        || deviceSn?.startsWith("D100P", true) == true)
            ) {
                binding.titleBar.setTitle(R.string.device_bind_device)
                binding.stepView.visibility = View.VISIBLE
                binding.stepView.setList(
                    mutableListOf(
                        StepData(getString(R.string.device_add_dcdc), "1"),
                        StepData(getString(R.string.networking_settings), "2"),
                        StepData(getString(R.string.device_add_micro_inv), "3"),
                        StepData(getString(R.string.device_create_complete), "4"),
                    )
                )
                val navGraph =
                    navController.navInflater.inflate(R.navigation.nav_device_balcony_pv_create)
                navGraph.setStartDestination(R.id.deviceBind2AccountFragment)
                navController.setGraph(navGraph)
                // Besides moving the indicator, this resets the title to device_add_2, replacing
                // the one set above.
                setStep(1)
            } else {
                binding.stepView.visibility = View.VISIBLE
                binding.stepView.setList(
                    mutableListOf(
                        StepData(getString(R.string.device_add_confirm), "1"),
                        StepData(getString(R.string.networking_settings), "2"),
                        StepData(getString(R.string.addSuccess), "3"),
                    )
                )
            }
        }
        binding.titleBar.leftView.setOnClickListener {
            onBackPressed()
        }
        ConnectManager.getInstance(applicationContext).cancelTimer()
    }

    override fun onBackPressed() {
        val navController = findNavController(binding.fragmentContainer.id)
        // The Wi-Fi input page goes back one page instead of closing the flow.
        if (navController.currentDestination?.id == R.id.deviceWifiInputFragment) {
            navController.popBackStack()
        } else {
            // For example, the network setting scene closed from a middle page just finishes,
            // while the bind scene always reopens the device list.
            if (isBind() || navController.currentDestination?.id == R.id.deviceBindConfigurationCompleteFragment) {
                startActivity(Intent(this, DeviceListActivityV2::class.java))
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // PLP025 devices are never disconnected here; other devices are disconnected only if
        // currently connected and the caller passed needToDisconnect.
        if (deviceBindVM.deviceBean?.model != DeviceModel.PLP025.realName) {
            ConnectManager.getInstance(this).apply {
                if (isBluetoothConnected) {
                    if (intent.getBooleanExtra("needToDisconnect", false)) {
                        bleManager.disConnection()
                    }
                }
            }
        }
        // pageSceneWR holds null once this screen is destroyed, unless a newer screen has set it,
        // so readers never see the scene of a finished flow.
        if (pageSceneWR === pageSceneRef) {
            pageSceneWR = WeakReference(null)
        }
    }

    /**
     * Bottom edge of the title bar, as its y position plus its height.
     */
    fun getToolBarOffsetY() = binding.titleBar.y + binding.titleBar.height


    /**
     * Step numbers follow the order of the list given to stepView in initView; a null title falls
     * back to device_add_2.
     */
    fun setStep(step: Int, title: String? = null) {
        binding.titleBar.rightView.isVisible = isManually && step == 1
        binding.stepView.setStep(step)
        binding.titleBar.setTitle(title ?: getString(R.string.device_add_2))
    }

    /**
     * Hides both title bar buttons on the final step, so the title bar offers no way back or to
     * help.
     */
    fun toLastStep() {
        binding.stepView.toLastStep()
        binding.titleBar.rightView.visibility = View.GONE
        binding.titleBar.leftView.visibility = View.GONE
        binding.titleBar.setTitle(getString(R.string.device_create_complete))
    }
}
