/*
 * Connects the installer screens to InstallerRepository. Each public method launches a coroutine
 * in viewModelScope, calls the repository, and posts the returned ApiResult to a MutableLiveData
 * for the UI to observe. Each call has its own field, and a new call overwrites the previous
 * value, so observers see only the latest result. Cancellation is rethrown, ApiException is
 * wrapped as ApiResult.Error, and other exceptions post nothing. deletePowerStation is the
 * exception: it reports every failure as a message string.
 */
package net.talritor.bluetticloud.ui.installer.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.ui.installer.bean.ContinueInstallBean
import net.talritor.bluetticloud.ui.installer.bean.InstallmentDetail
import net.talritor.bluetticloud.ui.installer.bean.InstallmentParam
import net.talritor.bluetticloud.ui.installer.bean.PowerStationsEntity
import net.talritor.bluetticloud.ui.installer.bean.StationOverviewBean
import net.talritor.bluetticloud.ui.installer.repo.InstallerRepository
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.exception.ApiException

class InstallerViewModel constructor(
    private val installerRepository: InstallerRepository
) :
    ViewModel() {

    /**
     * checkInstallerPermissionResult holds the latest permission check, and checkSnUseful holds
     * the latest serial-number check from checkDeviceSnUseful.
     */
    val checkInstallerPermissionResult = MutableLiveData<ApiResult<Boolean>>()
    val checkSnUseful = MutableLiveData<ApiResult<Boolean>>()

    fun checkInstallerPermission(uid: String?) {

        viewModelScope.launch {

            try {

                val result = installerRepository.checkInstallerPermission(uid)

                checkInstallerPermissionResult.value = result

            } catch (e: Exception) {

                // CancellationException is rethrown so that clearing the ViewModel stops the
                // coroutine rather than counting as a failure. Catching Exception would otherwise
                // absorb it.
                if (e is CancellationException) throw e
                // Only an ApiException becomes an Error result. Any other exception leaves the
                // LiveData unchanged, so observers keep the previous value.
                if (e is ApiException) checkInstallerPermissionResult.value =
                    ApiResult.Error(e)

            }


        }

    }

    /**
     * orderId must be non-null, while uid and sn may be null. All three are passed to the
     * repository unchanged.
     */
    fun checkDeviceSnUseful(uid: String?, orderId: String, sn: String?) {
        viewModelScope.launch {
            try {
                val result = installerRepository.checkDeviceSnUseful(uid, orderId, sn)
                checkSnUseful.value = result
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                if (e is ApiException) checkSnUseful.value = ApiResult.Error(e)
            }
        }
    }

    val overviewResult = MutableLiveData<ApiResult<StationOverviewBean>>()

    fun getPowerStationOverview(uid: String?) {
        viewModelScope.launch {
            try {
                val result = installerRepository.getPowerStationOverview(uid)
                overviewResult.value = result
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                if (e is ApiException) overviewResult.value = ApiResult.Error(e)
            }
        }
    }

    val stationListResult = MutableLiveData<ApiResult<PowerStationsEntity>>()

    /**
     * pageSize defaults to 10 and allFlag to false. For example, getPowerStationList(null, "", 1)
     * sends pageNo 1, pageSize 10 and allFlag false.
     */
    fun getPowerStationList(
        deviceStatus: Int?,
        keywords: String,
        pageNo: Int,
        pageSize: Int = 10,
        allFlag: Boolean = false
    ) {
        viewModelScope.launch {
            try {
                val result = installerRepository.getPowerStationList(deviceStatus, keywords, pageNo, pageSize, allFlag)
                stationListResult.value = result
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                if (e is ApiException) stationListResult.value = ApiResult.Error(e)
            }
        }
    }

    /**
     * Despite its name, this field receives the paged result of getContinueInstallList, not the
     * detail of a single station.
     */
    val installmentDetailResult = MutableLiveData<ApiResult<ContinueInstallBean>>()

    fun getContinueInstallList(
        keywords: String,
        pageNo: Int,
        pageSize: Int = 10
    ) {
        viewModelScope.launch {
            try {
                val result =
                    installerRepository.getContinueInstallList(keywords, pageNo, pageSize)
                installmentDetailResult.value = result
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                if (e is ApiException) installmentDetailResult.value = ApiResult.Error(e)
            }
        }
    }

    /**
     * This field carries a plain String: the deleted id on success, or an error message on
     * failure. An observer can only tell the two apart by comparing the value with the id it asked
     * to delete.
     */
    val deleteResult = MutableLiveData<String>()

    fun deletePowerStation(uid: String?, id: String) {
        viewModelScope.launch {
            try {
                // The repository takes id first and uid second, the reverse of this method's
                // parameter order.
                val apiResult = installerRepository.deletePowerStation(id, uid)
                if(apiResult is ApiResult.Success){


                    deleteResult.value = id
                } else if(apiResult is ApiResult.Error){
                    // A result that is neither Success nor Error leaves deleteResult unset.
                    deleteResult.value = apiResult.exception.msg.toString()

                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // Unlike the other methods, every exception is reported here. It uses the
                // ApiException msg when present and e.message otherwise. A null e.message becomes
                // the text "null" through toString.
                deleteResult.value = (e as? ApiException)?.msg?.toString() ?: e.message.toString()
            }
        }

    }

    val detailsResult = MutableLiveData<ApiResult<InstallmentDetail>>()

    fun getPowerStationDetails(uid: String?, id: String) {
        viewModelScope.launch {
            try {
                // As in deletePowerStation, id is passed before uid.
                val result = installerRepository.getPowerStationDetails(id, uid)
                detailsResult.value = result
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                if (e is ApiException) detailsResult.value = ApiResult.Error(e)
            }
        }
    }

    /**
     * addResult receives the InstallmentDetail the repository returns for the newly added order.
     */
    val addResult = MutableLiveData<ApiResult<InstallmentDetail>>()

    fun addInstallmentOrder(params: InstallmentParam) {
        viewModelScope.launch {
            try {
                val result = installerRepository.addInstallmentOrder(params)
                addResult.value = result
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                if (e is ApiException) addResult.value = ApiResult.Error(e)
            }
        }
    }

    /**
     * This method posts to editResult, which is declared below it. Properties are initialised
     * during construction, before any call can reach this method.
     */
    fun editPowerStation(params: InstallmentDetail) {
        viewModelScope.launch {
            try {
                val result = installerRepository.editInstallmentOrder(params)
                editResult.value = result
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                if (e is ApiException) editResult.value = ApiResult.Error(e)
            }

        }
    }

    /**
     * Holds the result of editPowerStation; its payload is typed only as Any.
     */
    val editResult = MutableLiveData<ApiResult<Any>>()


}
