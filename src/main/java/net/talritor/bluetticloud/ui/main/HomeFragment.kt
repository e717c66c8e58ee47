/*
 * Builds the home tab screen: a pull-to-refresh container holding a banner carousel, an optional
 * weather card, a home-devices section and a two-column grid of function shortcuts. initView wires
 * the views and the shortcut list. initData, the refresh gesture and onResume start view-model
 * requests, and the LiveData observers write each ApiResult into the binding or the shared
 * adapters. bannerList and funcItemsAdapter are filled once and then changed in place by later
 * responses, each followed by a notify call. Shortcut clicks open other activities or web pages
 * and log an analytics event through addHomeClickEvent.
 */
package net.talritor.bluetticloud.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.indicator.CircleIndicator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.AgreementType
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.weatherImgId
import net.talritor.bluetticloud.common.weatherStringId
import net.talritor.bluetticloud.data.api.AgreementUrl
import net.talritor.bluetticloud.data.model.BannerBean
import net.talritor.bluetticloud.data.model.DailyWeather
import net.talritor.bluetticloud.databinding.TabFragmentHomeBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.common.QrCodeScanActivity
import net.talritor.bluetticloud.ui.common.adapter.CardSettingItemBean
import net.talritor.bluetticloud.ui.common.adapter.CommonCardSettingItemViewAdapter
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.device.activity.DeviceBluetoothScanActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.device.data.model.DeviceGroupModel
import net.talritor.bluetticloud.ui.device.fragment.DeviceInHomePageFragment
import net.talritor.bluetticloud.ui.main.adapter.MyBannerAdapter
import net.talritor.bluetticloud.ui.main.widget.WeatherDetailsDialog
import net.talritor.bluetticloud.ui.service.activity.ServiceContactUsActivity
import net.talritor.bluetticloud.ui.service.activity.ServiceUserGuideActivity
import net.talritor.bluetticloud.ui.service.activity.UserVideoGuideHomeActivity
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.NumberUtils
import net.talritor.bluetticloud.utils.SpanUtilsJava
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.Jutils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.youth.banner.adapter.BannerImageAdapter
import unnamed.AnalyticsUtils

class HomeFragment : BaseFragment() {

    /**
     * Created in initView over bannerList. getBannerInfo only notifies it after refilling that
     * list.
     */
    private lateinit var bannerAdapter: BannerImageAdapter<BannerBean>
    private lateinit var binding: TabFragmentHomeBinding
    /**
     * Must be set by initView before listEnableActivity or getFuncItemsLink receive a result,
     * because both read and modify its data.
     */
    private lateinit var funcItemsAdapter: CommonCardSettingItemViewAdapter
    /**
     * Last weather result that succeeded. dailyWeather resets it to null when the widget is
     * disabled, which makes the weather card click do nothing.
     */
    private var weatherInfo: DailyWeather? = null
    private val commonVM: CommonViewModel by viewModel()
    private val deviceModel: DeviceGroupModel by viewModel()
    /**
     * The list handed to MyBannerAdapter. getBannerInfo clears and refills this same instance, so
     * the adapter sees new items after notifyDataSetChanged.
     */
    private val bannerList: MutableList<BannerBean> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before super.onViewCreated, so any use of binding reached from
        // the base call finds it already initialized.
        binding = TabFragmentHomeBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.tab_fragment_home
    }

    override fun initView() {
        binding.swipeRefresh.setColorSchemeColors(
            requireContext().getThemeAttr(R.attr.app_color_primary).data)
        // A pull reloads banners, devices, the questionnaire badge and weather. Only the banner
        // observer clears the spinner, so it stops when the banner request answers, whatever the
        // other requests do.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = true
            getBannerInfo()
            getHomeDevices()
            listEnableActivity()
            dailyWeather()
        }
        // Adds the status bar height as a top margin once the first layout pass has sizes
        // available.
        binding.swipeRefresh.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.swipeRefresh.apply {
                    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = Jutils.getStatusBarHeight(context)
                    this.layoutParams = layoutParams
                }

                // The listener removes itself after one run. Reassigning layoutParams requests
                // another layout, which would otherwise call this again on every pass.
                binding.swipeRefresh.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
        initFuncItems()
        bannerAdapter = MyBannerAdapter(bannerList)
        // Tying the banner to this fragment's lifecycle lets it follow the fragment's start and
        // stop. The circle indicator marks the current page.
        binding.banner.setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(requireContext()))

        binding.clWeather.setOnClickListener {
            (activity ?: return@setOnClickListener).let {
                WeatherDetailsDialog(it, weatherInfo ?:return@setOnClickListener).show()
            }
        }
    }

    private fun initFuncItems() {
        val mContext = requireContext()
        // List order sets the grid order. Items built without a lambda have no click action until
        // getFuncItemsLink assigns one from the server links.
        val list = mutableListOf(
            CardSettingItemBean(
                mContext.getThemeAttr(R.attr.home_add_device).resourceId,
                mContext.getString(R.string.device_add_2)
            ) {
                // The same scan activity serves two flows, told apart by the type string: binding
                // a device here, a direct connection in the third item.
                DeviceBluetoothScanActivity.start(mContext, type = "BLUETOOTH_BIND")
                addHomeClickEvent("add_device")
            },
            CardSettingItemBean(
                mContext.getThemeAttr(R.attr.home_my_device).resourceId,
                mContext.getString(R.string.device_my_list)
            ) {
                startActivity(Intent(requireContext(), DeviceListActivityV2::class.java))
                addHomeClickEvent("my_devices")
            },
            CardSettingItemBean(
                R.mipmap.navi_ble_connect,
                mContext.getString(R.string.device_direct_connect)
            ) {
                DeviceBluetoothScanActivity.start(mContext, type = "BLUETOOTH_CONN")
                addHomeClickEvent("bluetooth")
            },
            CardSettingItemBean(
                mContext.getThemeAttr(R.attr.home_scan).resourceId,
                mContext.getString(R.string.device_scan_title)
            ) {
                startActivity(Intent(requireContext(), QrCodeScanActivity::class.java))
                addHomeClickEvent("scan")
            },
            CardSettingItemBean(
                R.mipmap.home_func_item_selection_recommendations,
                mContext.getString(R.string.func_item_selection_recommendations)
            ),
            CardSettingItemBean(
                R.mipmap.home_func_item_laaf,
                mContext.getString(R.string.func_item_laaf)
            ),
            CardSettingItemBean(
                mContext.getThemeAttr(R.attr.navi_service_contact_us).resourceId,
                mContext.getString(R.string.contact_us)
            ) {
                startActivity(Intent(requireContext(), ServiceContactUsActivity::class.java))
                addHomeClickEvent("contact_us")
            },
            CardSettingItemBean(
                mContext.getThemeAttr(R.attr.home_about_bluetti).resourceId,
                mContext.getString(R.string.about_us)
            ) {
                startActivity(
                    H5Activity.startIntent(
                        requireContext(),
                        AgreementUrl.getAgreementUrl(AgreementType.ABOUT_US)
                    )
                )
                addHomeClickEvent("about_bluetti")
            },
            CardSettingItemBean(
                R.mipmap.navi_user_guide,
                mContext.getString(R.string.service_user_guide)
            ) {
                startActivity(Intent(requireContext(), ServiceUserGuideActivity::class.java))
                addHomeClickEvent("guidelines")
            },
            CardSettingItemBean(
                R.mipmap.navi_video_guide,
                mContext.getString(R.string.how_to_use_update_text)
            ) {
                startActivity(Intent(requireContext(), UserVideoGuideHomeActivity::class.java))
                addHomeClickEvent("How-To-Use")
            },
        )

        funcItemsAdapter = CommonCardSettingItemViewAdapter().apply {
            setList(list)
        }
        // A two-column spacing decoration sized from the grid_item_space_span dimension.
        binding.rvSettingItems.addItemDecoration(GridSpacingItemDecoration(2,
            resources.getDimension(R.dimen.grid_item_space_span).toInt(), false))
        binding.rvSettingItems.adapter = funcItemsAdapter
    }


    /**
     * Weather is not requested here, because onResume calls dailyWeather on every resume,
     * including the first.
     */
    override fun initData() {
        getBannerInfo()
        getHomeDevices()
        listEnableActivity()
        getFuncItemsLink()

        // Any string posted on "device_update_list" reloads the home devices. The payload is
        // ignored. The observer stops with the view lifecycle.
        LiveEventBus.get("device_update_list", String::class.java).observe(viewLifecycleOwner) {
            getHomeDevices()
        }
    }

    /**
     * A null or empty list hides the devices section. A non-empty list shows it and passes the
     * list to the embedded DeviceInHomePageFragment. Error also hides the section, while Exception
     * leaves the visibility unchanged.
     */
    private fun getHomeDevices() {
        deviceModel.homeDevices().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    it.data.let { data ->
                        binding.homeDeviceFrag.visibility =
                            if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
                        if (!data.isNullOrEmpty()) {
                            // getFragment fetches the fragment already hosted in the container
                            // view, so updateDevice reaches the existing instance rather than a
                            // new one.
                            binding.homeDeviceFrag.getFragment<DeviceInHomePageFragment>()
                                .updateDevice(data)
                        }
                    }
                }

                is ApiResult.Error -> {
                    it.exception.msg.toString()
                    binding.homeDeviceFrag.visibility = View.GONE
                }

                is ApiResult.Exception -> {

                }
            }
        }
    }


    private fun dailyWeather() {
        //显示与否
        val weather = BluettiUtils.userInfo.additions?.enableWeatherWidget ?: false
        if (weather) {
            // Each call adds an observer on the LiveData returned by dailyWeather(), so one
            // request runs per resume or refresh. Error and Exception leave the card as it was.
            commonVM.dailyWeather().observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        // weatherInfo is stored even when data is null, and then the card's click
                        // does nothing.
                        weatherInfo = it.data
                        it.data?.let { data ->
                            binding.clWeather.visibility = View.VISIBLE
                            // The current temperature is formatted with 0 passed as the second
                            // argument, followed by the unit text. A null temperature is formatted
                            // as 0.0 and a null unit adds nothing.
                            SpanUtilsJava.with(binding.tvWeatherTemperature)
                                .append(
                                    NumberUtils.format(
                                        data.currentTemperature?.toDouble() ?: 0.0,
                                        0,
                                        false
                                    )
                                )
                                .append(data.temperatureUnit ?: "")
                                .setFontSize(14, true)
                                .create()

                            // Joins min and max as "<min> ~ <max><unit>". For example, min 12, max
                            // 20 and unit "°C" give the two formatted numbers joined as "12 ~
                            // 20°C" when the format yields whole numbers.
                            binding.tvWeatherTemperatureRange.text =
                                NumberUtils.format(
                                    data.minTemperature?.toDouble() ?: 0.0,
                                    0,
                                    false
                                ) +
                                        " ~ " +
                                        NumberUtils.format(
                                            data.maxTemperature?.toDouble() ?: 0.0,
                                            0,
                                            false
                                        ) + (data.temperatureUnit ?: "")
                            binding.tvWeatherWindLevel.text = data.windspeedLevel
                            // weatherStringId and weatherImgId map the same weatherCode to the
                            // status text and icon, so both stay consistent.
                            binding.tvWeatherStatus.text =
                                getString(weatherStringId(data.weatherCode))
                            binding.ivWeatherStatus.setImageResource(weatherImgId(data.weatherCode))
                        }
                    }

                    is ApiResult.Error -> {}

                    is ApiResult.Exception -> {}
                }
            }
        } else {
            // Hiding the card and clearing weatherInfo together keeps a stale forecast from
            // opening in the details dialog.
            binding.clWeather.visibility = View.GONE
            weatherInfo = null
        }
    }

    private fun getBannerInfo() {
        // Requests banners for position 1001 in the user's country.
        commonVM.listBanner(1001, BluettiUtils.getUserCountryId())
            .observe(viewLifecycleOwner) {
                // The spinner is cleared before the result type is checked, so failed loads also
                // end the refresh.
                if (binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.isRefreshing = false
                }
                when (it) {
                    is ApiResult.Success -> {
                        it.data.also { list ->
                            binding.banner.visibility =
                                if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                            if (bannerList.isNotEmpty()) {
                                bannerList.clear()
                            }

                            list?.let {
                                bannerList.addAll(it)
                            }
                            bannerAdapter.notifyDataSetChanged()

                            if (bannerList.size > 0) {
                                // Page 1 is selected only when at least one banner was loaded.
                                binding.banner.setCurrentItem(1)
                            }
                        }
                    }
                    else -> {}
                }
            }
    }

    private fun listEnableActivity() {
        // Sets the gift badge on the "my devices" shortcut, found by its displayed title.
        commonVM.newUserQuestionAccess().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    funcItemsAdapter.data.firstOrNull { cardItem ->
                        cardItem.title == getString(R.string.device_my_list)
                    }?.also { bean ->
                        bean.tagRes = if (data?.activityLink.isNullOrEmpty() || requireContext().getSpValue(
                                "DEVICE_QUESTIONNAIRE_BAR_SHOWED_${BluettiUtils.getUserId()}",
                                false
                            )
                        ) 0 else
                            requireContext()
                                .getThemeAttr(R.attr.navi_item_ic_gift).resourceId
                    }
                    // A full refresh is needed because tagRes was changed on an existing item in
                    // place.
                    funcItemsAdapter.notifyDataSetChanged()
                }
                else -> {}
            }
        }
    }

    /**
     * Logs "click_function" with tab "home" and the given function name. Every shortcut handler
     * calls it after starting its screen.
     */
    fun addHomeClickEvent(funcName: String) {
        AnalyticsUtils.logEvent("click_function") {
            putString("tab", "home")
            putString("function", funcName)
        }
    }

    private fun getFuncItemsLink() {
        // The view model is resolved through the delegate only when userVM is first read on the
        // next line.
        val userVM: UserViewModel by viewModel()
        userVM.getFuncItemLink().observe(this) {
            when(it) {
                is ApiResult.Success -> {
                    val data = it.data
                    // Shortcuts are matched by their displayed title. When no item has that title,
                    // firstOrNull yields null and nothing changes.
                    funcItemsAdapter.data.firstOrNull { cardItem ->
                        cardItem.title == getString(R.string.service_warranty_policy)
                    }?.also { bean ->
                        val url = data?.warrantyPolicy ?:(EnvManager.H5_URL + "/app/warranty-refundPolicy/index.html#/warranty?lang=en")
                        bean.onClicked = {
                            startActivity(H5Activity.startIntent(requireContext(), url, bean.title))
                            addHomeClickEvent("warranty")
                        }
                    }
                    funcItemsAdapter.data.firstOrNull { cardItem ->
                        cardItem.title == getString(R.string.func_item_selection_recommendations)
                    }?.also { bean ->
                        data?.also { link ->
                            link.bluettiDesign?.let { url ->
                                bean.onClicked = {
                                    startActivity(H5Activity.startIntent(requireContext(), url, bean.title))
                                    addHomeClickEvent("calculator")
                                }
                            }
                        }
                    }
                    funcItemsAdapter.data.firstOrNull { cardItem ->
                        cardItem.title == getString(R.string.func_item_laaf)
                    }?.also { bean ->
                        data?.also { link ->
                            link.laaf?.let { url ->
                                bean.onClicked = {
                                    startActivity(H5Activity.startIntent(requireContext(), url, type = H5Activity.Type.LAAF.value))
                                    addHomeClickEvent("laaf")
                                }
                            }
                        }
                    }
                    // onClicked was replaced on existing items, so the adapter is refreshed to
                    // rebind them.
                    funcItemsAdapter.notifyDataSetChanged()
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Weather is rechecked on every resume, so a change to the enable flag or new forecast
        // data shows up when the user comes back. The screen view is logged under the runtime
        // class's simple name.
        dailyWeather()
        AnalyticsUtils.fragmentScreenView(this::class.java.simpleName)
    }

}
