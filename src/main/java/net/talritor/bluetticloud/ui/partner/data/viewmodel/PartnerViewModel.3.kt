package net.talritor.bluetticloud.ui.partner.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.ui.partner.data.bean.ImageShowBean
import net.talritor.bluetticloud.ui.partner.data.bean.ImageType
import net.talritor.bluetticloud.ui.partner.data.bean.NerworkImageBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerArea
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInfoDetailsBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPrincipalBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPropertyInfo
import net.talritor.bluetticloud.ui.partner.data.repository.PartnerRepository
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PartnerViewModel : ViewModel() {

    /**
     * Must be assigned before any request LiveData gets an observer, because each flow reads this
     * property only when it starts collecting.
     */
    lateinit var partnerRepository: PartnerRepository


    fun getImageBeanList(imageList: List<NerworkImageBean>?): MutableList<ImageShowBean> {

        // Input order is kept, and entries without a URL are dropped before mapping.
        return getImageUrlList(imageList).map {
            ImageShowBean(ImageType.SERVER, null, it)
        }.toMutableList()
    }

    // Keeps only images that have a URL
    fun getImageUrlList(imageList: List<NerworkImageBean>?): MutableList<String> {
        return imageList
            ?.filter { it.fileUrl != null }
            ?.map { it.fileUrl ?: "" }?.toMutableList() ?: mutableListOf()
    }

    fun getSingleImageUrl(imageList: List<NerworkImageBean>?): String {
        imageList?.let {
            if (it.isNotEmpty()) {
                // Only the first entry is used. A null or empty list, or a first entry without a
                // URL, all give "".
                return it[0].fileUrl ?: ""
            }
        }
        return ""
    }

    fun findAreaByPostCode(
        country: String,
        postCode: String
    ): LiveData<ApiResult<PartnerArea>> {
        // The post code is sent under the key "zip", next to "country".
        val paramsMap = mutableMapOf("country" to country, "zip" to postCode)
        val requestBody: RequestBody =
            paramsMap.toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        // The flow runs only once the LiveData has an active observer, and each call builds a new
        // LiveData, so every call sends its own request.
        return flow {
            emit(partnerRepository.findAreaByPostCode(requestBody))
        }.asLiveData()
    }

    fun getPostCodeByAddress(
        country: String, state: String, city: String,
        address: String
    ): LiveData<ApiResult<Any>> {
        val paramsMap = mutableMapOf("country" to country, "state" to state, "city" to city
            , "address" to address)
        val requestBody: RequestBody =
            paramsMap.toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.getPostCodeByAddress(requestBody))
        }.asLiveData()
    }

    fun partnerInfoDetails(): LiveData<ApiResult<PartnerInfoDetailsBean>> {
        return flow {
            emit(partnerRepository.partnerInfoDetails())
        }.asLiveData()
    }

    fun partnerPrincipalDetails(principalCode: String): LiveData<ApiResult<PartnerPrincipalBean>> {
        return flow {
            emit(partnerRepository.partnerPrincipalDetails(principalCode))
        }.asLiveData()
    }

    fun partnerPropertyInfoStatistic(principalCode: String):
            LiveData<ApiResult<PartnerPropertyInfo>> {
        return flow {
            emit(partnerRepository.partnerPropertyInfoStatistic(principalCode))
        }.asLiveData()
    }
}
