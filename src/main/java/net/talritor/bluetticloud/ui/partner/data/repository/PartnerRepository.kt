package net.talritor.bluetticloud.ui.partner.data.repository

import com.google.gson.Gson
import java.io.File
import net.talritor.bluetticloud.data.api.PartnerApiService
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.partner.data.bean.PNOrderPageReq
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInfoDetailsBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerRegisterEnums
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerServiceOrder
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerStatusBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerUploadResp
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PartnerRepository(
    private val partnerApiService: PartnerApiService
) : BaseRepository() {

    //查询审核状态
    suspend fun queryApproveStatus(): ApiResult<PartnerStatusBean> {
        return callRequest {
            val response = partnerApiService.queryApproveStatus()
            handleResponse(response)
        }
    }

    //分公司/用户 服务商状态
    suspend fun partnerStatus(): ApiResult<Int> {
        return callRequest {
            val response = partnerApiService.partnerStatus()
            handleResponse(response)
        }
    }

    //获取合作商相关所有的枚举值
    suspend fun registerEnumsAll(): ApiResult<PartnerRegisterEnums> {
        return callRequest {
            val response = partnerApiService.registerEnumsAll()
            handleResponse(response)
        }
    }

    //上传文件
    suspend fun fileUpload(
        inputName: String,
        file: File
    ): ApiResult<PartnerUploadResp> {
        val requestBody = file.asRequestBody("image/*".toMediaType())
        // The server reads the upload from the multipart field "files" and takes the file's own
        // name as the filename. inputName goes as a separate argument.
        val filePart = MultipartBody.Part.createFormData("files", file.name, requestBody)
        return callRequest {
            val response = partnerApiService.fileUpload(inputName, filePart)
            handleResponse(response)
        }
    }

    //获取申请信息
    suspend fun getRegisterInfo(): ApiResult<PartnerInfoDetailsBean> {
        return callRequest {
            val response = partnerApiService.getRegisterInfo()
            handleResponse(response)
        }
    }


    //通过服务商获取所有的订单
    suspend fun partnerOrderPage(reqParams: PNOrderPageReq): ApiResult<BasePageInfo<PartnerServiceOrder, Any>> {
        // Serialised by hand so the endpoint receives a UTF-8 JSON body built from the request
        // fields.
        val body =
            Gson().toJson(reqParams).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            val response = partnerApiService.partnerOrderPage(body)
            handleResponse(response)
        }
    }

    //通过服务商接取订单
    suspend fun partnerTakeOrder(body: RequestBody): ApiResult<String> {
        // The caller builds the body itself, so its format and charset are the caller's to get
        // right.
        return callRequest { handleResponse(partnerApiService.partnerTakeOrder(body)) }
    }

}
