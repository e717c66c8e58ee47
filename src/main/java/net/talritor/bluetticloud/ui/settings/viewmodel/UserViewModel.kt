/*
 * Loads the user's profile and its extra settings for the settings screen, keeps them in LiveData,
 * and sends single-field edits to the server. The two load paths, getUserExtraInfo and
 * getSettingDate, save the user through BluettiUtils and post its additions into
 * _liveDataUserExtraInfo. Most setters read that object through .value, change it in place and
 * pass it to profileUpdate, which on success caches and reposts it and on error posts an error
 * UiState. Electric price edits first go through the six float fields, which setElectricFixed and
 * setElectricityPeakValley copy into the price list.
 */
package net.talritor.bluetticloud.ui.settings.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.GrayFuncMgr
import net.talritor.bluetticloud.data.model.AllCountriesResp
import net.talritor.bluetticloud.data.model.ElectricPriceType
import net.talritor.bluetticloud.data.model.UserElectricPrice
import net.talritor.bluetticloud.data.model.UserExtraInfo
import net.talritor.bluetticloud.data.model.UserInfo
import net.talritor.bluetticloud.data.model.UserPriceCompositions
import net.talritor.bluetticloud.ui.common.repo.CommonRepository
import net.talritor.bluetticloud.ui.settings.viewmodel.repo.UserRepository
import net.talritor.lib_base.base.BaseViewModel
import net.talritor.lib_network.ApiResult

class UserViewModel(
    private val userRepository: UserRepository,
    private val commonRepository: CommonRepository
) : ViewModel() {

    /**
     * Each call builds a new cold flow wrapped in a new LiveData, so the repository request runs
     * once that LiveData gets an active observer, and calling again starts a separate request.
     */
    fun setUserAvatar(userId: String,avatarFile:List<File>) = flow {
        emit(userRepository.setUserAvatar(userId,avatarFile))
    }.asLiveData()

    fun closeAccount(authCode: String) = flow {
        emit(userRepository.closeAccount(authCode))
    }.asLiveData()


    fun getUserInfo() = flow {
        emit(userRepository.getUserInfo())
    }.asLiveData()

    fun updateUserInfo(userInfo: UserInfo) = flow {
        // A null uid is sent as an empty string; the call is not skipped.
        emit(userRepository.updateUserInfo(userInfo.uid ?:"",userInfo))
    }.asLiveData()


    fun getFuncItemLink() = flow {
        emit(userRepository.getFuncItemLink())
    }.asLiveData()

    /**
     * Only a Success result stores anything, and an Error leaves the saved flag untouched.
     * listType 2 reads "STORM_ALARM" and any other value reads "STORM_ALARM_USER". A null map or a
     * missing key stores false, so listType 1 with {"STORM_ALARM": true} stores false.
     */
    fun checkFuncEnable(context: Context, deviceSn: String? = null, listType: Int) {
        viewModelScope.launch {
            val result = userRepository.checkFuncEnable(deviceSn, listType)
            if (result is ApiResult.Success) {
                val data = result.data
                val stormEnable = if (data != null) {
                    data.getOrDefault(
                        if (listType == 2) "STORM_ALARM" else "STORM_ALARM_USER",
                        false
                    )
                } else {
                    false
                }
                GrayFuncMgr.stormAlarmEnableSave(context, stormEnable, listType)
            }
        }
    }

    /**
     * The repository result is ignored.
     */
    fun effectAdd(eventCode: String, functionCode: String) {
        viewModelScope.launch {
            userRepository.effectAdd(eventCode, functionCode)
        }
    }

    /**
     * Filled only by getSettingDate, and set to null when the country request fails.
     */
    private val _countryListData = MutableLiveData<AllCountriesResp>()
    val countryListData: LiveData<AllCountriesResp>
        get() = _countryListData

    /**
     * Holds the shared working copy of the settings. Setters mutate the object held here in place,
     * so it must be loaded before edits. Null means the load failed or nothing has been loaded.
     */
    private val _liveDataUserExtraInfo = MutableLiveData<UserExtraInfo>()
   val liveDataUserExtraInfo: LiveData<UserExtraInfo>
        get() = _liveDataUserExtraInfo

    /**
     * Carries the outcome of the latest profileUpdate: data on success, errorMsg on failure.
     */
    private val _userExtraInfoUiState = MutableLiveData<BaseViewModel.UiState<UserExtraInfo>>()
    val userExtraInfoUiState: LiveData<BaseViewModel.UiState<UserExtraInfo>>
        get() = _userExtraInfoUiState

    /**
     * These cached prices are read by setElectricFixed and setElectricityPeakValley, and those
     * methods only copy values above 0. So 0 means "unset", and a value that getUserExtraInfo does
     * not refill keeps what it had before.
     */
    var electricPriceBuy = 0f
    var electricPriceSell = 0f
    var electricPriceHighPeakBuy = 0f
    var electricPriceHighPeakSell = 0f
    var electricPriceLowPeakBuy = 0f
    var electricPriceLowPeakSell = 0f
    /**
     * Returns the Job so a caller can wait for the load. A Success caches the user and posts its
     * additions; an Error posts null.
     */
    fun getUserExtraInfo(): Job =
        viewModelScope.launch {
            val result = userRepository.getUserInfo()
            if (result is ApiResult.Success) {
                val data = result.data
                if (data != null) {
                    BluettiUtils.saveUserInfo(data)
                }
                // timeZone lives on the user object, so it is copied onto the additions before
                // posting. If additions is null, null is posted.
                _liveDataUserExtraInfo.postValue(data?.let { it.additions?.apply { timeZone = it.timeZone } })
                val electricPrice = data?.additions?.electricPrice
                // For FIXED, the first composition holds the buy and sell prices. Otherwise the
                // first peak entry fills the high fields and the first non-peak entry fills the
                // low ones. For example, [{peak=false, buy=0.1}, {peak=true, buy=0.3}] gives a
                // high buy of 0.3 and a low buy of 0.1.
                if (electricPrice?.priceType == ElectricPriceType.FIXED.value) {
                    electricPrice.priceCompositionVOList?.getOrNull(0)?.let {
                        electricPriceBuy = it.buyPrice
                        electricPriceSell = it.sellPrice
                    }
                } else {
                    electricPrice?.priceCompositionVOList?.firstOrNull { it.peak }?.let {
                        electricPriceHighPeakBuy = it.buyPrice
                        electricPriceHighPeakSell = it.sellPrice
                    }
                    electricPrice?.priceCompositionVOList?.firstOrNull { !it.peak }?.let {
                        electricPriceLowPeakBuy = it.buyPrice
                        electricPriceLowPeakSell = it.sellPrice
                    }
                }
            } else if (result is ApiResult.Error) {
                _liveDataUserExtraInfo.postValue(null)
            }
        }

    /**
     * Posts locally only; nothing is sent to the server.
     */
    fun setUserExtraInfo(userExtraInfo: UserExtraInfo?) {
        _liveDataUserExtraInfo.postValue(userExtraInfo)
    }

    /**
     * An empty zone is ignored with no request. With nothing loaded, null is posted and no request
     * is made.
     */
    fun setTimeZone(timeZone: String) {
        timeZone.let {
            if (it.isEmpty()) return
            val info = _liveDataUserExtraInfo.value
            info?.timeZone = it
            if (info != null) {
                profileUpdate(info, "timeZone", it)
            } else {
                _liveDataUserExtraInfo.postValue(null)
            }
        }
    }

    fun setTemperatureUnit(temperatureUnit: String) {
        val info = _liveDataUserExtraInfo.value
        info?.temperatureUnit = temperatureUnit
        if (info != null) {
            profileUpdate(info = info,"temperatureUnit",temperatureUnit)
        } else {
            _liveDataUserExtraInfo.postValue(null)
        }
    }

    fun setEmissionRate(emissionRate: String) {
        // Unlike the other setters, this falls back to the cached user's additions when nothing is
        // loaded. That object reaches the LiveData only when profileUpdate succeeds.
        val info = _liveDataUserExtraInfo.value ?: BluettiUtils.getUserInfo().additions
        info?.emissionRate = emissionRate
        if (info != null) {
            profileUpdate(info,"emissionRate",emissionRate)
        }else{
            _liveDataUserExtraInfo.postValue(null)
        }
    }

    /**
     * Only entry 0's buy price changes. If the list is empty, electricPriceBuy still updates and
     * setElectric sends the list unchanged.
     */
    fun setElectricPriceBuyValue(electricPrice: Float) {
        val info = _liveDataUserExtraInfo.value
        val price = info?.electricPrice
        if (info!=null && price !=null){
            price.priceCompositionVOList?.getOrNull(0)?.buyPrice = electricPrice
            electricPriceBuy = electricPrice
            setElectric(price)
        }else{
            _liveDataUserExtraInfo.postValue(null)
        }

    }

    /**
     * Only positive cached prices overwrite entry 0. A two-entry list is cut to its first entry,
     * so [{peak}, {valley}] becomes [{peak}] with type FIXED. With no loaded price nothing is sent
     * and nothing is posted.
     */
    fun setElectricFixed() {
        val info = _liveDataUserExtraInfo.value
        val userElectricPrice = info?.electricPrice
        if (electricPriceBuy > 0f) {
            userElectricPrice?.priceCompositionVOList?.getOrNull(0)?.buyPrice = electricPriceBuy
        }
        if (electricPriceSell > 0f) {
            userElectricPrice?.priceCompositionVOList?.getOrNull(0)?.sellPrice = electricPriceSell
        }
        userElectricPrice?.apply {
            priceType = ElectricPriceType.FIXED.value
            if (priceCompositionVOList.size == 2) {
                priceCompositionVOList.removeAt(1)
            }
            setElectric(this)
        }
    }

    /**
     * Null or empty times and prices of 0 keep the existing values. Any list size other than 1 or
     * 2 only sets the type and sends the list unchanged.
     */
    fun setElectricityPeakValley(
        highTimeStart: String? = null,
        highTimeEnd: String? = null,
        lowTimeStart: String? = null,
        lowTimeEnd: String? = null
    ) {
        val info = _liveDataUserExtraInfo.value
        val userElectricPrice = info?.electricPrice
        when (userElectricPrice?.priceCompositionVOList?.size) {
            // With one entry, that entry becomes the peak. A valley entry is appended using the
            // given low times and the cached low prices, even when these are null or 0.
            1 -> {
                userElectricPrice.priceType = ElectricPriceType.PEAK_VALLEY.value
                setElectricityData(highTimeStart, userElectricPrice.priceCompositionVOList.getOrNull(0), highTimeEnd, electricPriceHighPeakBuy, electricPriceHighPeakSell, peak = true)
                userElectricPrice.priceCompositionVOList.add(
                    UserPriceCompositions(
                        beginTime = lowTimeStart,
                        endTime = lowTimeEnd,
                        buyPrice = electricPriceLowPeakBuy,
                        sellPrice = electricPriceLowPeakSell,
                        peak = false
                    )
                )
            }
            // With two entries, the peak is located by its flag, falling back to index 0. The
            // other index is treated as the valley. For example, [{peak=false}, {peak=true}]
            // updates index 1 as the peak and index 0 as the valley.
            2 -> {
                var peakIndex = userElectricPrice.priceCompositionVOList.indexOfFirst { it.peak }
                    .let { if (it != -1) it else 0 }
                setElectricityData(highTimeStart, userElectricPrice.priceCompositionVOList.getOrNull(peakIndex), highTimeEnd, electricPriceHighPeakBuy, electricPriceHighPeakSell, peak = true)
                // Toggles between 0 and 1 to pick the entry not used for the peak.
                peakIndex = if (peakIndex != 0) 0 else 1
                setElectricityData(lowTimeStart, userElectricPrice.priceCompositionVOList.getOrNull(peakIndex), lowTimeEnd, electricPriceLowPeakBuy, electricPriceLowPeakSell)
            }
        }
        userElectricPrice?.apply {
            priceType = ElectricPriceType.PEAK_VALLEY.value
            setElectric(this)
        }

    }

    /**
     * Times are applied only when non-empty and prices only when above 0, so 0 means "keep". The
     * peak flag is always written when entity is non-null, and the default false marks the valley
     * entry.
     */
    private fun setElectricityData(
        timeStart: String?,
        entity: UserPriceCompositions?,
        timeEnd: String?,
        highPriceBuy: Float,
        highPriceSell: Float,
        peak: Boolean = false
    ) {
        if (!TextUtils.isEmpty(timeStart) && entity != null) {
            entity.beginTime = timeStart
        }
        if (!TextUtils.isEmpty(timeEnd) && entity != null) {
            entity.endTime = timeEnd
        }
        if (highPriceBuy > 0f && entity != null) {
            entity.buyPrice = highPriceBuy
        }
        if (highPriceSell > 0f && entity != null) {
            entity.sellPrice = highPriceSell
        }
        entity?.peak = peak
    }

    /**
     * Stores the price on the local object before the request and has no onError, so a failed
     * update leaves the local change in place. The body is sent under "electricPrice" as nested
     * maps with priceType and one five-field map per composition.
     */
    fun setElectric(electricPrice: UserElectricPrice) {
        val info = _liveDataUserExtraInfo.value
        info?.electricPrice = electricPrice
        Log.e("TAG", "setElectric: info == $info")

        if (info != null) {
            val mapPairs: Pair<String, Any> =
                "electricPrice" to mutableMapOf(
                    "priceType" to electricPrice.priceType,
                    "priceCompositionVOList" to electricPrice.priceCompositionVOList.map {
                        mutableMapOf(
                            "beginTime" to it.beginTime,
                            "endTime" to it.endTime,
                            "buyPrice" to it.buyPrice,
                            "sellPrice" to it.sellPrice,
                            "peak" to it.peak,
                        )
                    })
            profileUpdate(info, mapPairs.first, mapPairs.second)
        } else {
            _liveDataUserExtraInfo.postValue(null)
        }
    }
    /**
     * Follows the same pattern as setTemperatureUnit: mutate, send, or post null when nothing is
     * loaded.
     */
    fun setCurrency(currency: String) {
        val info = _liveDataUserExtraInfo.value
        info?.currency = currency
        if (info != null) {
            profileUpdate(info, "currency", currency)
        } else {
            _liveDataUserExtraInfo.postValue(null)
        }

    }

    /**
     * The flag is flipped locally before the request. onError flips it back and reposts, so
     * observers return to the previous state.
     */
    fun setWeatherSwitch() {
        val info = _liveDataUserExtraInfo.value
        info?.let {
            it.enableWeatherWidget = !it.enableWeatherWidget
            val enabled = it.enableWeatherWidget
            profileUpdate(it, "enableWeatherWidget", enabled, onError = { _ ->
                it.enableWeatherWidget = !enabled
                _liveDataUserExtraInfo.postValue(it)
            })
        } ?: _liveDataUserExtraInfo.postValue(null)
    }

    /**
     * Uses the same toggle-and-rollback as setWeatherSwitch, but the value is sent as the nested
     * map {"key": enabled}.
     */
    fun setDataAuth() {
        val info = _liveDataUserExtraInfo.value
        info?.let {
            it.enableEnergyDataReport.key = !it.enableEnergyDataReport.key
            val enabled = it.enableEnergyDataReport.key
            val map = mutableMapOf<String, Any?>("key" to enabled)
            profileUpdate(it, "enableEnergyDataReport", map, onError = { _ ->
                it.enableEnergyDataReport.key = !enabled
                _liveDataUserExtraInfo.postValue(it)
            })
        } ?: _liveDataUserExtraInfo.postValue(null)
    }

    /**
     * Both requests run on IO. Each flow emits once, so combine runs its lambda once, after both
     * results arrive, and then posts each result separately.
     */
    fun getSettingDate() {
        val countryListFlow = flow { emit(commonRepository.localizedAllCountries()) }.flowOn(Dispatchers.IO)
        val userInfoFlow = flow { emit(userRepository.getUserInfo()) }.flowOn(Dispatchers.IO)
        viewModelScope.launch {
            combine(countryListFlow,userInfoFlow){countryResult, userResult ->
                if (countryResult is ApiResult.Success) {
                    val countries = countryResult.data?.apply {
                        // "UA" keeps only its first available time zone
                        this.countries?.firstOrNull{it.countryCode=="UA"}?.let {
                            // If the country has no zones, the list becomes empty.
                            it.availableTimeZones = it.availableTimeZones?.firstOrNull()?.let { zone -> mutableListOf(zone) } ?: mutableListOf()
                        }
                    }
                    _countryListData.postValue(countries)
                } else if (countryResult is ApiResult.Error) {
                    _countryListData.postValue(null)
                }

                if (userResult is ApiResult.Success) {
                    val info = userResult.data?.let { user ->
                        BluettiUtils.saveUserInfo(user)
                        user.additions?.apply {
                            timeZone = user.timeZone
                        }
                    }
                    _liveDataUserExtraInfo.postValue(info)
                } else if (userResult is ApiResult.Error) {
                    _liveDataUserExtraInfo.postValue(null)
                }
            }.collect()
        }
    }

    /**
     * Sends one key and value. The caller has already mutated info, so on success it replaces the
     * cached user's additions and is reposted. The callbacks run inside the launched coroutine
     * after the UiState is posted.
     */
    fun <T> profileUpdate(
        info: UserExtraInfo,
        key: String,
        value: T,
        onSuccess: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {
        viewModelScope.launch {
            val result = userRepository.profileUpdate(key, value)
            if (result is ApiResult.Success) {
                val userInfo = BluettiUtils.getUserInfo()
                userInfo.additions = info
                // Time zone is stored both on the user and on the additions; other keys update
                // only the additions.
                if (key == "timeZone") {
                    userInfo.timeZone = info.timeZone
                }
                BluettiUtils.saveUserInfo(userInfo)
                _liveDataUserExtraInfo.postValue(info)
                _userExtraInfoUiState.postValue(
                    BaseViewModel.UiState(
                        data = info
                    )
                )
                onSuccess?.invoke()
            } else if (result is ApiResult.Error) {
                val msg = result.exception.msg.toString()
                _userExtraInfoUiState.postValue(
                    BaseViewModel.UiState(
                        errorMsg = msg
                    )
                )
                onError?.invoke(msg)
            }
        }
    }
    /**
     * Like the other flow helpers, each call makes a new LiveData and a new request once observed.
     */
    fun getPermission() = flow { emit(userRepository.getPermission()) }.asLiveData()
    fun setPermission(isOn:Boolean,itemType:Int,type:Int) = flow { emit(userRepository.setPermission(isOn,itemType,type)) }.asLiveData()
}
