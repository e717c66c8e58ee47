/*
 * Shows the user's general preferences and lets them be changed: language, font scale and theme
 * are kept in local shared-preference storage and applied by restarting into the main activity,
 * while time zone, temperature unit, currency, emission factor, weather widget and data
 * authorization go through UserViewModel. initView inflates the binding and fills the three local
 * rows, then initData requests the account settings and observes three LiveData streams that fill
 * the other rows and report save results. Row clicks open either a bottom popup or a child
 * activity through one shared result launcher, whose callback passes the returned choice to the
 * view model. A time-zone-to-country map built by one observer is read by another to label the
 * time zone row.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.content.Intent
import android.text.InputType
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.systemNightMode
import net.talritor.bluetticloud.data.model.CommTimeZoneBean
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.CommSettingsActivityBinding
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.push.activity.NotifySettingActivity
import net.talritor.bluetticloud.ui.settings.view.UserNameEditDialog
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.XPopupUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.bluetticloud.widget.dialog.CommonTipsDialog
import net.talritor.lib_base.base.ktxRunOnUi
import net.talritor.lib_base.common.LanguageHelper
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.putSpValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsUtils

class CommSettingsActivity : BaseFullActivity(), View.OnClickListener {

    private lateinit var binding: CommSettingsActivityBinding

    private val viewModel: UserViewModel by viewModel()

    /**
     * Country list as last received from the view model, with Ukraine already cut down to one
     * zone; it is handed unchanged to the time zone picker, and stays empty until countryListData
     * first emits a list.
     */
    private var originalCountryData: List<CountryItemBean> = mutableListOf()

    /**
     * Maps each time zone id to the (country code, country name) pair that offers it, so
     * specialHandlingName can look up the owning country of the user's zone; when two countries
     * list the same id, toMap keeps the later one.
     */
    private var mapOfCountryDate: Map<String, Pair<String?, String?>> = mutableMapOf()

    /**
     * Created on first use and shared by every save action; it is closed only when
     * liveDataUserExtraInfo emits, not by the success or error toasts.
     */
    private val loadingDialog: BluettiLoadingDialog by lazy {
        BluettiLoadingDialog(this, false)
    }


    /**
     * Assigns binding before anything else reads it, because the observers in initData and every
     * click handler write through it.
     */
    override fun initView() {
        super.initView()
        binding = CommSettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.kvvLanguage.setOnClickListener(this)
        binding.kvvFontSize.setOnClickListener(this)
        binding.kvvTheme.setOnClickListener(this)
        binding.kvvTimeZone.setOnClickListener(this)
        binding.kvvTemperatureUnit.setOnClickListener(this)
        binding.kvvCurrencyUnit.setOnClickListener(this)
        binding.itemElectricPrice.setOnClickListener(this)
        binding.kvvCarbonEmissionFactor.setOnClickListener(this)
        binding.kvvWeatherSwitch.setOnClickListener(this)
        binding.kvvDataAuth.setOnClickListener(this)
        binding.itemNotificationSetting.setOnClickListener {
           startActivity(Intent(this, NotifySettingActivity::class.java))
        }

        // Called without the flag, so each one only writes the stored choice into its row and
        // opens no popup.
        updateLanguage()
        updateFontSize()
        updateTheme()
    }

    override fun initData() {
        super.initData()

        // Starts the fetch whose results come back through the observers registered below.
        viewModel.getSettingDate()

        viewModel.countryListData.observe(this) {
            // Ukraine only keeps its first time zone
            it?.countries?.find {
                it.countryCode == "UA"
            }?.apply {
                // Keeps only the first zone, so later only that zone maps to "UA" and is shown by
                // the country name; a null list becomes an empty one.
                availableTimeZones = this.availableTimeZones?.let {
                    mutableListOf(this.availableTimeZones!!.first())
                } ?: mutableListOf()
            }

            if (it?.countries != null) {
                originalCountryData = it.countries!!
            }
            // Flattens countries into one entry per offered zone, for example a country with two
            // zones yields two keys that both point to the same code and name.
            mapOfCountryDate = it?.countries?.flatMap { item ->
                item.availableTimeZones?.map { bean ->
                    Pair(bean.tzId, Pair(item.countryCode, item.countryName))
                } ?: mutableListOf()
            }?.toMap() ?: mapOf()
        }

        // Fills the account rows whenever user info arrives, including after each save; the time
        // zone label depends on mapOfCountryDate, so if this emits before the country list the raw
        // zone id is shown.
        viewModel.liveDataUserExtraInfo.observe(this) {
            loadingDialog.close()
            if (it != null) {
                binding.kvvTimeZone.value = it.timeZone?.let { name ->
                    specialHandlingName(name)
                }
                binding.kvvTemperatureUnit.value = it.temperatureUnit
                binding.kvvCurrencyUnit.setValue(it.currency ?: "")
                binding.kvvCarbonEmissionFactor.value = it.emissionRate

                binding.kvvWeatherSwitch.setSelected(it.enableWeatherWidget)
                binding.kvvWeatherSwitch.setValue(
                    getString(
                        if (it.enableWeatherWidget) R.string.common_enabled
                        else R.string.common_disabled
                    )
                )
                // Reads enableEnergyDataReport?.key, so a null report or key counts as
                // unauthorized.
                binding.kvvDataAuth.setValue(
                    getString(
                        if (it.enableEnergyDataReport?.key == true) R.string.comm_settings_authorized
                        else R.string.comm_settings_unauthorized
                    )
                )

            }
        }
        // A result with data means the last save succeeded; a null result with an empty message
        // shows no toast at all.
        viewModel.userExtraInfoUiState.observe(this) {
            if (it.data != null) {
                XToastUtils.showSuccess(this, getString(R.string.set_success))
            } else if (!it.errorMsg.isNullOrEmpty()) {
                XToastUtils.showError(this, "${it.errorMsg}")
            }
        }
    }

    /**
     * Dispatches by view id; only language, font size and theme change local storage, every other
     * row either calls the view model or opens another screen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.kvvLanguage.id -> {
                updateLanguage(true)
            }

            binding.kvvFontSize.id -> {
                updateFontSize(true)
            }

            binding.kvvTheme.id -> {
                updateTheme(true)
            }

            // Passes the current zone id and the stored country list so the picker can start on
            // the current selection; the choice comes back through activityLauncher.
            binding.kvvTimeZone.id -> {
                val intent = Intent(this, CommTimeZoneActivity::class.java)

                intent.putExtra("timeZoneId", viewModel.liveDataUserExtraInfo.value?.timeZone)

                intent.putParcelableArrayListExtra(
                    "countryData",
                    originalCountryData as ArrayList<CountryItemBean>
                )

                activityLauncher.launch(intent)
            }

            binding.kvvTemperatureUnit.id -> {
                val temperatureUnit = viewModel.liveDataUserExtraInfo.value?.temperatureUnit

                // Option index 0 is Fahrenheit and 1 is Celsius, matching the index check in
                // optionSelected; each option is marked selected when the stored unit is in either
                // of its two spellings, for example "°C" or "℃".
                BottomSelectPopup(
                    this, getString(R.string.fridge_temp_unit),
                    options = mutableListOf(
                        SelectTextBean(
                            showName = "℉",
                            isSelected = temperatureUnit == "℉" || temperatureUnit == "°F"
                        ),
                        SelectTextBean(
                            showName = "℃",
                            isSelected = temperatureUnit == "℃" || temperatureUnit == "°C"
                        )
                    ),
                    optionSelected = {
                        loadingDialog.show()
                        viewModel.setTemperatureUnit(if (it == 0) "℉" else "℃")
                    },
                ).show()
            }

            // The result arrives as a CountryItemBean under "currencySelected" and is read in
            // activityLauncher.
            binding.kvvCurrencyUnit.id -> {
                activityLauncher.launch(
                    Intent(this, CommCurrencyListActivity::class.java)
                        .putExtra("currency", viewModel.liveDataUserExtraInfo.value?.currency)
                )
            }

            binding.itemElectricPrice.id -> {
                startActivity(Intent(this, CommElectricityPriceActivityV2::class.java))
            }

            binding.kvvCarbonEmissionFactor.id -> {
                emissionRate()
            }

            // Calls the view model with no argument; the row's new state is shown only after
            // liveDataUserExtraInfo emits again.
            binding.kvvWeatherSwitch.id -> {
                viewModel.setWeatherSwitch()
            }

            binding.kvvDataAuth.id -> {
                activityLauncher.launch(Intent(this, CommDataAuthActivity::class.java))
            }
        }
    }

    /**
     * Registered in a property initializer, so the registration happens while the activity is
     * being constructed, before it starts; one launcher serves the time zone, currency and data
     * authorization screens.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Canceled or failed results are ignored, leaving every row unchanged.
            if (it.resultCode == RESULT_OK) {
                // Each extra is checked on its own, so whichever screen returned, only the extra
                // it set is acted on.
                it.data?.getParcelableExtra<CommTimeZoneBean>("timeZoneSelected")?.apply {

                    loadingDialog.show()
                    viewModel.setTimeZone(this.tzId)
                }
                // Unlike the time zone path, no loading dialog is shown here, and a bean without a
                // currency sends nothing.
                it.data?.getParcelableExtra<CountryItemBean>("currencySelected")?.apply {
                    val currency = this.currency
                    if (currency != null) {
                        viewModel.setCurrency(currency)
                    }
                }
                // Updates only the label from the returned flag; hasExtra distinguishes a missing
                // result from an explicit false.
                it.data?.takeIf { data -> data.hasExtra("authResult") }?.apply {
                    this.getBooleanExtra("authResult", false).let { result ->
                        binding.kvvDataAuth.setValue(
                            getString(
                                if (result) R.string.comm_settings_authorized
                                else R.string.comm_settings_unauthorized
                            )
                        )
                    }
                }
            }
        }

    /**
     * Opens an edit dialog prefilled with the current factor, or empty when none is known, that
     * accepts decimal numbers only, and sends the confirmed text to the view model.
     */
    private fun emissionRate() {
        val emissionRate = viewModel.liveDataUserExtraInfo.value?.emissionRate ?: ""
        object : UserNameEditDialog(
            this@CommSettingsActivity,
            emissionRate,
            hintRes = R.string.device_emission_rate_hint,
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
            titleText = getString(R.string.device_emission_rate),
            showTipsIcon = true,
            onConfirm = {
                loadingDialog.show()
                viewModel.setEmissionRate(it)
            },
        ) {
            // Backs the tips icon that showTipsIcon enables, showing the emission reduction
            // explanation.
            override fun showTips() {
                CommonTipsDialog(
                    this@CommSettingsActivity,
                    tips = getString(R.string.content_emission_reduction_tips)
                ).show()
            }
        }.show()
    }

    // Ukrainian time zones are shown by the country name
    private fun specialHandlingName(timeZone: String): String {
        // Example: for a zone mapped to ("UA", name) the country name is returned, or an empty
        // string when the name is null; an unknown zone or one from any other country returns the
        // id unchanged.
        return mapOfCountryDate[timeZone]?.let {
            if (it.first == "UA") it.second ?: "" else timeZone
        } ?: timeZone
    }

    private fun updateTheme(showSelectDialog: Boolean = false) {
        // A stored value of 1 is assumed when nothing has been saved yet.
        val theme = getSpValue("app_theme", 1)

        // values: 1 light, 2 dark, 3 follow the system
        val listThemeSelect: MutableList<SelectTextBean> = mutableListOf(
            SelectTextBean(
                value = 2,
                showName = getString(R.string.settings_theme_dark),
                isSelected = theme == 2
            ),
            SelectTextBean(
                value = 1,
                showName = getString(R.string.settings_theme_light),
                isSelected = theme == 1
            ),
            SelectTextBean(
                value = 3,
                showName = getString(R.string.settings_follow_the_system),
                isSelected = theme == 3
            ),
        )

        // Display-only path: labels the row with the option whose value matches the stored theme;
        // an unrecognised stored value leaves the row empty.
        if (!showSelectDialog) {
            binding.kvvTheme.value = listThemeSelect.firstOrNull { it.isSelected }?.showName
            return
        }

        // Debounces repeated taps within 500 ms so only one popup opens.
        if (CommonUtils.isFastClicked(500)) return

        BottomSelectPopup(
            this, getString(R.string.settings_theme),
            options = listThemeSelect,
            optionSelected = {

                val targetTheme = listThemeSelect[it].value
                putSpValue("app_theme", targetTheme)

                val systemTheme =
                    if (systemNightMode(this)) 2
                    else 1

                if (theme != targetTheme) {
                    // Restarts only when the visible theme changes. Example with the system in
                    // dark mode (systemTheme 2): going from 3 to 1 restarts, from 3 to 2 returns
                    // early since the screen already looks dark, from 1 to 3 restarts, and from 1
                    // to 2 falls through and restarts.
                    if (theme == 3 &&
                        targetTheme != systemTheme
                    ) {
                        // the visible theme changes, restart below
                    } else if (targetTheme == 3 &&
                        theme != systemTheme
                    ) {
                        // the visible theme changes, restart below
                    } else if (theme == 3 ||
                        targetTheme == 3
                    ) {
                        // The new value is already saved above, so it takes effect on a later
                        // start even though nothing is restarted now.
                        return@BottomSelectPopup
                    } else if (theme == targetTheme) {
                        return@BottomSelectPopup
                    }

                    // The analytics event below is logged only on this restart path.
                    setupSuccessToRestart()

                    AnalyticsUtils.logEvent("theme") {
                        putString(
                            "theme",
                            when (targetTheme) {
                                2 -> "dark"
                                1 -> "light"
                                else -> "automatic"
                            }
                        )
                    }
                }
            }
        ).show()
    }

    private fun updateFontSize(showSelectDialog: Boolean = false) {
        // Defaults to 1.1f, so with nothing saved the "large" entry is the one marked selected.
        val scale = getSpValue("app_font_scale", 1.1f)

        // Indexes here match the three options below and the analytics mapping; float comparisons
        // are exact, so only these literal values are recognised.
        val values = mutableListOf(1f, 1.1f, 1.12f)

        // Any stored scale not in the list, for example 1.05f, gives indexOf -1, which marks the
        // default entry selected.
        val listSelect: MutableList<SelectTextBean> = mutableListOf(
            SelectTextBean(
                showName = getString(R.string.settings_font_size_default),
                desc = values[0].toString(),
                isSelected = scale == 0f || values.indexOf(scale) <= 0
            ),
            SelectTextBean(
                showName = getString(R.string.settings_font_size_large),
                desc = values[1].toString(),
                isSelected = values.indexOf(scale) == 1
            ),
            SelectTextBean(
                showName = getString(R.string.settings_font_size_large_most),
                desc = values[2].toString(),
                isSelected = values.indexOf(scale) == 2
            ),
        )

        // Display-only path: writes the selected option's name into the row and returns without
        // opening a popup.
        if (!showSelectDialog) {
            binding.kvvFontSize.value = listSelect.firstOrNull { it.isSelected }?.showName
            return
        }

        if (CommonUtils.isFastClicked(500)) return

        BottomSelectPopup(
            this,
            getString(R.string.settings_font_size),
            options = listSelect,
            optionSelected = {
                val individualScale = values[it]
                if (individualScale == scale) {
                    // Choosing the already active scale saves nothing and does not restart.
                    return@BottomSelectPopup
                }

                AnalyticsUtils.logEvent("font_size") {
                    putString(
                        "font_size",
                        when (individualScale) {
                            1.1f -> "large"
                            1.12f -> "huge"
                            else -> "default"
                        }
                    )
                }

                putSpValue("app_font_scale", values[it])

                setupSuccessToRestart()
            }
        ).show()
    }

    /**
     * Builds one option per entry of the language string array and, when the flag is set, shows
     * them in a list popup and saves the chosen language code.
     */
    private fun updateLanguage(showSelectDialog: Boolean = false) {
        // "system" is the fallback when no language has been saved.
        val lang: String = getSpValue("app_language", "system")

        // Read by index in parallel with the two string arrays below, so each list needs at least
        // as many entries as systemStr, and fixLang one fewer.
        val values: List<String> = LanguageHelper.langList
        val systemStr = resources.getStringArray(R.array.settings_language_array).toMutableList()
        val fixLang = resources.getStringArray(R.array.settings_language_fix).toMutableList()

        // Every entry except the last uses the fixed name as its main text and the localized name
        // as the secondary text; the last entry shows only its localized name. desc holds the
        // language code matched against the stored value, and an unknown stored value selects
        // index 0.
        val listSelect: MutableList<SelectTextBean> =
            systemStr.mapIndexed { index, item ->
                SelectTextBean(
                    showName = if (index != systemStr.size - 1) fixLang[index] else item,
                    showSecondaryName = if (index != systemStr.size - 1) item else "",
                    desc = values[index],
                    isSelected =
                    if (values.indexOf(lang) != -1) {
                        index == values.indexOf(lang)
                    } else {
                        index == 0
                    }
                )
            }.toMutableList()

        // Prefers the secondary name when present, falling back to the main name, so the row shows
        // the localized label.
        if (!showSelectDialog) {
                var displayName = listSelect.firstOrNull { it.isSelected }?.let {
                    it.showSecondaryName.takeIf { name -> name.isNotEmpty() } ?: it.showName
                }
            binding.kvvLanguage.value = displayName
            return
        }

        // Debounces repeated taps within 500 ms so only one popup opens.
        if (CommonUtils.isFastClicked(500)) return

        XPopupUtils.showCommonListBottomPopup(
            this,
            getString(R.string.settings_language),
            showPositiveButton = true,
            showSelectIcon = false,
            options = listSelect,
        ) { _, text ->
            if (text.desc == lang) return@showCommonListBottomPopup

            AnalyticsUtils.logEvent("click_function") {
                putString("function", "language")
            }
            // Stores the option's code, not its displayed name, because that code is what the
            // stored value is later compared against.
            putSpValue("app_language", text.desc)

            setupSuccessToRestart()
        }
    }

    /**
     * Shows the success toast, then after 1500 ms starts the main activity so the saved language,
     * font scale or theme takes effect.
     */
    private fun setupSuccessToRestart() {
        XToastUtils.showSuccess(this, getString(R.string.set_success))
        // Runs in lifecycleScope, so if this activity is destroyed during the delay the coroutine
        // is cancelled and no restart happens.
        lifecycleScope.launch {
            delay(1500)
            ktxRunOnUi {
                BluettiUtils.toStartMainActivity(this@CommSettingsActivity)
            }
            // Cancels the launched coroutine's own scope once the restart call has been made.
            cancel()
        }
    }
}
