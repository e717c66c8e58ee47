/*
 * Gives the SOP installation screens access to order, vendor, question, upload and contact
 * requests by passing each call to SopRepository, or to FileRepository for uploads, and returning
 * an ApiResult through LiveData. Methods that return LiveData wrap one repository call in a cold
 * flow, so each call yields a new LiveData whose request runs once it gets an active observer.
 * Methods returning Unit launch in viewModelScope and write into a shared, lazily created
 * MutableLiveData field that the screen observes. Only the launched methods catch ApiException and
 * turn it into ApiResult.Error.
 */
package net.talritor.bluetticloud.ui.sop.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.SingleFileUploadResponse
import net.talritor.bluetticloud.ui.common.repo.FileRepository
import net.talritor.bluetticloud.ui.sop.data.InstallApplyBean
import net.talritor.bluetticloud.ui.sop.data.InstallApplyDetailBean
import net.talritor.bluetticloud.ui.sop.data.InstallerBean
import net.talritor.bluetticloud.ui.sop.data.OfficialContactInfoBean
import net.talritor.bluetticloud.ui.sop.data.QuestionBean
import net.talritor.bluetticloud.ui.sop.data.SopInstallerAddParam
import net.talritor.bluetticloud.ui.sop.repository.SopRepository
import net.talritor.lib_base.base.BaseViewModel
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.exception.ApiException

/**
 * The two injected repositories and the lazy LiveData fields are the only state this class holds.
 */
class SopViewModel (
    private val sopRepository: SopRepository,
    private val uploadRepo: FileRepository
) : BaseViewModel() {

    /**
     * Only installApplyDetail writes this field. Because it is lazy, it is created on first
     * access, so a screen can observe it before the first request.
     */
    val installerDetailLiveData by lazy { MutableLiveData<ApiResult<InstallApplyDetailBean>>() }

    //安装申请列表
    fun installApplyList(pageNo: Int, status: Int): LiveData<ApiResult<InstallApplyBean>> = flow {
        // The repository call runs when asLiveData starts collecting. Nothing here catches an
        // exception it throws, ApiException included.
        emit(sopRepository.installApplyList(pageNo, status))
    }.asLiveData()

    //requestor 安装人员查询订单详情
    fun installApplyDetail(id: String) {
        // viewModelScope runs on the main dispatcher, which lets the result be set with value
        // directly. The coroutine is cancelled when the ViewModel is cleared, so a request still
        // in flight then writes nothing.
        viewModelScope.launch {
            try {
                installerDetailLiveData.value = sopRepository.installApplyDetail(id)
            } catch (e: ApiException) {
                // Only ApiException is turned into an error result here; any other exception
                // leaves the coroutine unhandled.
                installerDetailLiveData.value = ApiResult.Error(e)
            }
        }
    }

    //验证商家资格
    fun installationVendorCheck(id: String): LiveData<ApiResult<Boolean>> = flow {
        emit(sopRepository.installationVendorCheck(id))
    }.asLiveData()

    /**
     * Success and error results of installationVendorSubmit both arrive in this one field. A
     * second submit overwrites the first, and the request that finishes last decides the value.
     */
    val vendorSubmitLiveData by lazy { MutableLiveData<ApiResult<String>>() }

    //提交installationvendor信息
    fun installationVendorSubmit(model: SopInstallerAddParam) {
        viewModelScope.launch {
            try {
                vendorSubmitLiveData.value = sopRepository.installationVendorSubmit(model)
            } catch (e: ApiException) {
                vendorSubmitLiveData.value = ApiResult.Error(e)
            }
        }
    }

    //开始安装
    fun installationBegins(id: String, installationId: String): LiveData<ApiResult<String>> = flow {
        emit(sopRepository.installationBegins(id, installationId))
    }.asLiveData()

    /**
     * Filled only by getSopQuestionList, while getQuestionList returns a fresh LiveData for each
     * call.
     */
    val sopQuestionListLiveData by lazy { MutableLiveData<ApiResult<List<QuestionBean>>>() }

    //SOP问题列表
    fun getSopQuestionList(countryCode: String, model: String, type: String) {
        viewModelScope.launch {
            try {
                sopQuestionListLiveData.value = sopRepository.getSopQuestionList(countryCode, model, type)
            } catch (e: ApiException) {
                sopQuestionListLiveData.value = ApiResult.Error(e)
            }
        }
    }

    //SOP Quiz问题列表
    fun getQuestionList(countryCode: String, model: String, type: String): LiveData<ApiResult<List<QuestionBean>>> =
        flow { emit(sopRepository.getQuestionList(countryCode, model, type)) }.asLiveData()

    /**
     * Each pageNo request replaces the previous page in this field rather than adding to it.
     */
    val installerDataSourceLiveData by lazy { MutableLiveData<ApiResult<InstallerBean>>() }

    //获取安装商数据源列表
    fun getInstallerDataSource(
        address: String,
        cityName: String,
        countryId: String,
        provinceName: String,
        id: String,
        pageNo: Int
    ) {
        viewModelScope.launch {
            try {
                installerDataSourceLiveData.value = sopRepository.getInstallerDataSource(address, cityName, countryId, provinceName, id, pageNo)
            } catch (e: ApiException) {
                installerDataSourceLiveData.value = ApiResult.Error(e)
            }
        }
    }

    //requestor 添加安装单
    fun getInstallationOrderAdd(model: SopInstallerAddParam): LiveData<ApiResult<String>> =
        flow { emit(sopRepository.getInstallationOrderAdd(model)) }.asLiveData()

    //多文件上传
    fun multiUploadImage(list: List<File>): LiveData<ApiResult<SingleFileUploadResponse>> {
        // The timestamp is taken when this method is called, not when the flow is collected. For
        // example, a call at 1234 ms gives "app_android_sop_1234", and two calls in the same
        // millisecond share one id.
        val refBizId = "app_android_sop_${System.currentTimeMillis()}"
        return flow {
            // BluettiUtils.getUserId() is read inside the flow, so it takes its value at
            // collection time, later than refBizId. The whole file list goes into a single
            // multiUpload request.
            emit(
                uploadRepo.multiUpload(
                    "Append",
                    "blu-dist-center",
                    refBizId,
                    list,
                    BluettiUtils.getUserId()
                )
            )
        }.asLiveData()
    }

    //单文件上传
    fun upload(file: File): LiveData<ApiResult<SingleFileUploadResponse>> {
        // This uses the same refBizId pattern and the same fixed arguments as multiUploadImage,
        // but for one file.
        val refBizId = "app_android_sop_${System.currentTimeMillis()}"
        return flow {
            emit(uploadRepo.upload("Append", "blu-dist-center", refBizId, file, BluettiUtils.getUserId()))
        }.asLiveData()
    }

    val officialInfoLiveData by lazy { MutableLiveData<ApiResult<OfficialContactInfoBean>>() }

    //查询官方联系信息数据
    fun getOfficialInfo(countryId: String) {
        viewModelScope.launch {
            try {
                officialInfoLiveData.value = sopRepository.getOfficialInfo(countryId)
            } catch (e: ApiException) {
                officialInfoLiveData.value = ApiResult.Error(e)
            }
        }
    }

    /**
     * This field is kept apart from installerDetailLiveData even though both hold
     * InstallApplyDetailBean, so user and requestor detail results never overwrite each other.
     */
    val userIODLiveData by lazy { MutableLiveData<ApiResult<InstallApplyDetailBean>>() }

    //user 安装人员查询订单详情
    fun getInstallationOrderDetails(id: String) {
        viewModelScope.launch {
            try {
                userIODLiveData.value = sopRepository.getInstallationOrderDetails(id)
            } catch (e: ApiException) {
                userIODLiveData.value = ApiResult.Error(e)
            }
        }
    }

    //User 取消安装订单
    fun userCancelInstallOrder(installationOrderId: String): LiveData<ApiResult<String>> =
        flow { emit(sopRepository.userCancelInstallOrder(installationOrderId)) }.asLiveData()

    //User 安装人员同意安装信息
    fun userCheckInfo(installationOrderId: String, installationId: String, userName: String, model: String, sn: String): LiveData<ApiResult<String>> =
        flow { emit(sopRepository.userCheckInfo(installationOrderId, installationId, userName, model, sn)) }.asLiveData()

    //User 选择安装商
    fun userConfirmInstaller(installationOrderId: String, installationVendorId: String): LiveData<ApiResult<String>> =
        flow { emit(sopRepository.userConfirmInstaller(installationOrderId, installationVendorId)) }.asLiveData()

    /**
     * sopDispatch writes every result here, so the last dispatch to finish wins.
     */
    val dispatchLiveData by lazy { MutableLiveData<ApiResult<String>>() }

    //sop派发接单
    fun sopDispatch(installationIds: List<String>, installationOrderId: String) {
        viewModelScope.launch {
            try {
                dispatchLiveData.value = sopRepository.sopDispatch(installationIds, installationOrderId)
            } catch (e: ApiException) {
                dispatchLiveData.value = ApiResult.Error(e)
            }
        }
    }

    //获取订单号
    fun getOrderNumber(): LiveData<ApiResult<String>> =
        flow { emit(sopRepository.getOrderNumber()) }.asLiveData()

    /**
     * Written only by installationTemporaryStorage; getTemporaryStorage delivers into
     * tempDetailLiveData instead.
     */
    val installTempLiveData by lazy { MutableLiveData<ApiResult<String>>() }

    //安装商存储暂存数据
    fun installationTemporaryStorage(model: SopInstallerAddParam) {
        viewModelScope.launch {
            try {
                installTempLiveData.value = sopRepository.installationTemporaryStorage(model)
            } catch (e: ApiException) {
                installTempLiveData.value = ApiResult.Error(e)
            }
        }
    }

    /**
     * The stored data comes back as a list of QuestionBean, the same type the question lists use.
     */
    val tempDetailLiveData by lazy { MutableLiveData<ApiResult<List<QuestionBean>>>() }

    //获取暂存的安装信息
    fun getTemporaryStorage(id: String) {
        viewModelScope.launch {
            try {
                tempDetailLiveData.value = sopRepository.getTemporaryStorage(id)
            } catch (e: ApiException) {
                tempDetailLiveData.value = ApiResult.Error(e)
            }
        }
    }

    /**
     * Each getModel call replaces the list, so a result for an earlier type can land after a later
     * one if its request finishes later.
     */
    val modelLiveData by lazy { MutableLiveData<ApiResult<List<String>>>() }

    //根据type查询对应的model
    fun getModel(type: String) {
        viewModelScope.launch {
            try {
                modelLiveData.value = sopRepository.getModel(type)
            } catch (e: ApiException) {
                modelLiveData.value = ApiResult.Error(e)
            }
        }
    }
}
