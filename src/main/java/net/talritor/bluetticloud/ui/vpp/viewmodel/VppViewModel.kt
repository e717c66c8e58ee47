/*
 * Sends VPP site, program, device and dispatch requests for screens and publishes each outcome
 * through its own LiveData field. Every public method launches a coroutine in viewModelScope,
 * awaits one suspending VppRepository call, and assigns the returned ApiResult to its matching
 * field. If the call throws an ApiException, the exception is wrapped in ApiResult.Error and
 * assigned instead. Screens observe the fields rather than reading return values; LiveData hands
 * its latest value to an observer that registers after the call. The methods share no other state
 * and need no particular order.
 */
package net.talritor.bluetticloud.ui.vpp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.vpp.data.CreateSiteModel
import net.talritor.bluetticloud.ui.vpp.data.CreateSiteParam
import net.talritor.bluetticloud.ui.vpp.data.DispatchListBean
import net.talritor.bluetticloud.ui.vpp.data.ProgramDetailModel
import net.talritor.bluetticloud.ui.vpp.data.SiteProgramBean
import net.talritor.bluetticloud.ui.vpp.data.UserDeviceModel
import net.talritor.bluetticloud.ui.vpp.data.VppApplyDetailBean
import net.talritor.bluetticloud.ui.vpp.data.VppApplyOrderParam
import net.talritor.bluetticloud.ui.vpp.data.VppDeviceEntryBean
import net.talritor.bluetticloud.ui.vpp.data.VppSitesModel
import net.talritor.bluetticloud.ui.vpp.repository.VppRepository
import net.talritor.lib_base.base.BaseViewModel
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.exception.ApiException

/**
 * The repository arrives through the constructor, so this ViewModel has to be created by a factory
 * or injector that supplies it.
 */
class VppViewModel(private val vppRepository: VppRepository) : BaseViewModel() {

    /**
     * Each field keeps only the newest result. If two calls to the same method are in flight, both
     * write here, and the one that finishes last decides what observers end up with.
     */
    val sitesLiveData = MutableLiveData<ApiResult<List<VppSitesModel>>>()
    val programDetailLiveData = MutableLiveData<ApiResult<ProgramDetailModel>>()
    val createSiteLiveData = MutableLiveData<ApiResult<List<CreateSiteModel>>>()
    val modifySiteLiveData = MutableLiveData<ApiResult<Any>>()
    /**
     * Filled by getDevicesEntry. Results for different sn values overwrite one another in this
     * single field.
     */
    val deviceEntryLiveData = MutableLiveData<ApiResult<BasePageInfo<VppDeviceEntryBean,Any>>>()
    val userDevicesLiveData = MutableLiveData<ApiResult<List<UserDeviceModel>>>()
    val supportVppLiveData = MutableLiveData<ApiResult<Boolean>>()
    /**
     * Fed by deleteSiteDetail, which passes both siteId and programId to the repository.
     */
    val deleteProgramLiveData = MutableLiveData<ApiResult<Boolean>>()
    /**
     * Fed by getSiteProgramList, which calls the repository's getAllSiteDetail. Each page replaces
     * the previous value, so any joining of pages happens in the observer.
     */
    val allSiteDetailLiveData = MutableLiveData<ApiResult<SiteProgramBean>>()
    val modifyDispatchLiveData = MutableLiveData<ApiResult<VppApplyDetailBean>>()
    val dispatchListLiveData = MutableLiveData<ApiResult<DispatchListBean>>()
    val vppCreateApplyOrderLiveData = MutableLiveData<ApiResult<VppApplyDetailBean>>()

    fun getSites() {
        viewModelScope.launch {
            try {
                // A failed request comes back from the repository as ApiResult.Error. The catch
                // takes only an ApiException, so a cancellation passes on to the scope.
                sitesLiveData.value = vppRepository.getSites()
            } catch (e: ApiException) {
                // Writing value directly is allowed because viewModelScope runs on the main
                // thread, and LiveData rejects setValue from other threads. Once the ViewModel is
                // cleared, the scope cancels the coroutine and nothing is written.
                sitesLiveData.value = ApiResult.Error(e)
            }
        }
    }

    fun createSite(params: CreateSiteParam) {
        viewModelScope.launch {
            try {
                createSiteLiveData.value = vppRepository.createSite(params)
            } catch (e: ApiException) {
                createSiteLiveData.value = ApiResult.Error(e)
            }
        }
    }

    fun modifySite(params: CreateSiteParam) {
        viewModelScope.launch {
            try {
                modifySiteLiveData.value = vppRepository.modifySite(params)
            } catch (e: ApiException) {
                modifySiteLiveData.value = ApiResult.Error(e)
            }
        }
    }

    fun getDevicesEntry(sn: String) {
        viewModelScope.launch {
            try {
                deviceEntryLiveData.value = vppRepository.getDevicesEntry(sn)
            } catch (e: ApiException) {
                deviceEntryLiveData.value = ApiResult.Error(e)
            }
        }
    }

    fun getUserDevices() {
        viewModelScope.launch {
            try {
                userDevicesLiveData.value = vppRepository.getUserDevices()
            } catch (e: ApiException) {
                userDevicesLiveData.value = ApiResult.Error(e)
            }
        }
    }

    fun supportVpp(model: String) {
        viewModelScope.launch {
            try {
                supportVppLiveData.value = vppRepository.supportVpp(model)
            } catch (e: ApiException) {
                supportVppLiveData.value = ApiResult.Error(e)
            }
        }
    }

    fun deleteSiteDetail(siteId: String, programId: String) {
        viewModelScope.launch {
            try {
                deleteProgramLiveData.value = vppRepository.deleteSiteDetail(siteId, programId)
            } catch (e: ApiException) {
                deleteProgramLiveData.value = ApiResult.Error(e)
            }
        }
    }

    /**
     * pageNo and pageSize go to the repository unchecked, so a zero or negative page is forwarded
     * as it is.
     */
    fun getSiteProgramList(siteId: String, pageNo: Int, pageSize: Int) {
        viewModelScope.launch {
            try {
                allSiteDetailLiveData.value = vppRepository.getAllSiteDetail(siteId, pageNo, pageSize)
            } catch (e: ApiException) {
                allSiteDetailLiveData.value = ApiResult.Error(e)
            }
        }
    }

    fun getSiteProgramDetail(siteId: String, programId: String) {
        viewModelScope.launch {
            try {
                programDetailLiveData.value = vppRepository.getSiteProgramDetail(siteId, programId)
            } catch (e: ApiException) {
                programDetailLiveData.value = ApiResult.Error(e)
            }
        }
    }

    /**
     * reservePercentage is forwarded without a range check, so a value such as 150 reaches the
     * repository unchanged.
     */
    fun modifyDispatch(dispatchId: String, isParticipating: Boolean, reservePercentage: Int) {
        viewModelScope.launch {
            try {
                modifyDispatchLiveData.value = vppRepository.modifyDispatch(dispatchId, isParticipating, reservePercentage)
            } catch (e: ApiException) {
                modifyDispatchLiveData.value = ApiResult.Error(e)
            }
        }
    }

    /**
     * Arguments go to the repository by position in this same order. deviceId, period and siteId
     * are all Strings, so a caller who swaps two of them gets no compile error.
     */
    fun getDispatchList(deviceId: String, pageNo: Int, period: String, siteId: String, pageSize: Int) {
        viewModelScope.launch {
            try {
                dispatchListLiveData.value = vppRepository.getDispatchList(deviceId, pageNo, period, siteId, pageSize)
            } catch (e: ApiException) {
                dispatchListLiveData.value = ApiResult.Error(e)
            }
        }
    }

    /**
     * The result goes to vppCreateApplyOrderLiveData, not modifyDispatchLiveData, even though both
     * carry VppApplyDetailBean. An observer of one never sees results meant for the other.
     */
    fun vppCreateApplyOrder(param: VppApplyOrderParam) {
        viewModelScope.launch {
            try {
                vppCreateApplyOrderLiveData.value = vppRepository.vppCreateApplyOrder(param)
            } catch (e: ApiException) {
                vppCreateApplyOrderLiveData.value = ApiResult.Error(e)
            }
        }
    }

}
