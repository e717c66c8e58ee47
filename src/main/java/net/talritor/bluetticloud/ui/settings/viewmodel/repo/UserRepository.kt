package net.talritor.bluetticloud.ui.settings.viewmodel.repo

import com.google.gson.Gson
import java.io.File
import net.talritor.bluetticloud.data.api.UserCenterService
import net.talritor.bluetticloud.data.model.UserInfo
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The service is injected through the constructor. Request shaping happens here, and the response
 * handling comes from the BaseRepository helpers callRequest and handleResponse.
 */
class UserRepository(private val userCenterService: UserCenterService) : BaseRepository() {
    /**
     * Description:更新扩展信息
     */
    suspend fun updateExtendInfo(
        electricCurrency: String,
        electricPrice: String,
        emissionRate: String,
        temperatureUnit: String,
        timeZone: String,
        turnOffWeather: Boolean,
        energyDataAuth: Boolean
    ) = callRequest {
        // All seven values go into one batch body, so a single call updates every extended field
        // together.
        val body =
            mutableMapOf<String, Any>().apply {
                put("currency", electricCurrency)
                put("electricPrice", electricPrice)
                put("emissionRate", emissionRate)
                put("temperatureUnit", temperatureUnit)
                put("timeZone", timeZone)
                // The turnOffWeather argument is written unchanged under the key
                // enableWeatherWidget.
                put("enableWeatherWidget", turnOffWeather)
                put("energyDataAuth", energyDataAuth)
            }.toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        handleResponse(userCenterService.profileUpdateBatch(body))
    }

    /**
     * Description:profile：more infos
     *
     * @param key profile信息的key
     * @param value profile信息的value
     */
    suspend fun <T> profileUpdate(
        key: String, value: T
    ) = callRequest {
        // The map is typed Any? so the generic value, including null, can be stored. The body has
        // the shape {"key": key, "value": value}.
        val body =
            mutableMapOf<String, Any?>().apply {
                put("key", key)
                put("value", value)
            }.toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        handleResponse(userCenterService.profileUpdate(body))
    }


    /**
     * Description:设置用户头像
     */
    suspend fun setUserAvatar(userId: String, avatarFile: List<File>) = callRequest {
        // Each file becomes a part named "file" with the file's own name as filename. For example,
        // two files give two "file" parts sent in the same call.
        val writeFileList = arrayListOf<MultipartBody.Part>().apply {
            avatarFile.forEach { file ->
                val requestFile = file.asRequestBody("image/*".toMediaType())
                val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
                add(body)
            }
            // The list is never empty. With no avatar files it holds one part with an empty name
            // and an empty value, so exactly one entry is sent.
            if (isEmpty()) add(MultipartBody.Part.createFormData("", ""))
        }
        handleResponse(userCenterService.setUserAvatar(userId, writeFileList))
    }


    /**
     * Description:获取用户信息
     */
    suspend fun getUserInfo() = callRequest {
        handleResponse(userCenterService.getUserMessage())
    }

    /**
     * Description:注销账户
     */
    suspend fun closeAccount(authCode: String) = callRequest {
        handleResponse(userCenterService.closeAccount(authCode))
    }


    /**
     * Description:更新用户信息
     */
    suspend fun updateUserInfo(userId: String, userInfo: UserInfo) = callRequest {
        // Gson serializes the whole UserInfo object instead of a hand-built map. The media type
        // string here has a space after the semicolon, unlike the other JSON bodies.
        val jsonData = Gson().toJson(userInfo)
        val body =
            jsonData.toRequestBody("application/json; charset=utf-8".toMediaType())
        handleResponse(userCenterService.updateUserInfo(userId, body))
    }

    /**
     * Description:获取审核信息
     */
    suspend fun getApprovalMerchant(userId: String) = callRequest {
        handleResponse(userCenterService.getApprovalMerchant(userId))
    }

    /**
     * Description:申请商家id
     *
     * @param address 联系地址
     * @param applyRemark 申请备注
     * @param cityCode 城市代码
     * @param cityName 城市名字
     * @param countryCode 国家代码
     * @param countryName 国家名
     * @param districtCode 市/县/区代码
     * @param districtName 市/县/区名字
     * @param email 邮箱
     * @param idCardFile 门店图片文件
     * @param introduction 介绍
     * @param latitude 纬度
     * @param licenseCode 身份证/营业执照登记号
     * @param licenseFile 身份证/营业执照文件
     * @param longitude 经度
     * @param name 姓名/商家名称（个人填写姓名、公司填写商家全称）
     * @param phone 联系方式
     * @param provinceCode 省份code
     * @param provinceName 省份name
     * @param surroundingFiles 周边图片文件
     * @param userName 用户名
     */
    suspend fun applyPartner(
        address: String,
        applyRemark: String? = null,
        cityCode: String? = null,
        cityName: String? = null,
        countryCode: String? = null,
        countryName: String? = null,
        districtCode: String? = null,
        districtName: String? = null,
        email: String,
        idCardFile: List<File>,
        introduction: String? = null,
        latitude: String? = null,
        licenseCode: String,
        licenseFile: List<File>,
        longitude: String? = null,
        name: String,
        phone: String,
        provinceCode: String? = null,
        provinceName: String? = null,
        surroundingFiles: List<File>,
        userName: String
    ): ApiResult<String> {
        // The three file lists are built before callRequest runs, so only the service call itself
        // sits inside it. asRequestBody reads the file content when the body is written, not at
        // this point.
        val writeFileList = arrayListOf<MultipartBody.Part>().apply {
            idCardFile.forEach { file ->
                val requestFile = file.asRequestBody("image/*".toMediaType())
                val body = MultipartBody.Part.createFormData("idCardFile", file.name, requestFile)
                add(body)
            }
            // Each of the three lists gets its own placeholder. For example, an empty licenseFile
            // gives one empty-name part for that argument, while idCardFile and surroundingFiles
            // keep their real parts.
            if (isEmpty()) add(MultipartBody.Part.createFormData("", ""))
        }
        val applyFileList = arrayListOf<MultipartBody.Part>().apply {
            licenseFile.forEach { file ->
                val requestFile = file.asRequestBody("image/*".toMediaType())
                val body = MultipartBody.Part.createFormData("licenseFile", file.name, requestFile)
                add(body)
            }
            if (isEmpty()) add(MultipartBody.Part.createFormData("", ""))
        }
        val surroundingFileList = arrayListOf<MultipartBody.Part>().apply {
            surroundingFiles.forEach { file ->
                val requestFile = file.asRequestBody("image/*".toMediaType())
                val body =
                    MultipartBody.Part.createFormData("surroundingFiles", file.name, requestFile)
                add(body)
            }
            if (isEmpty()) add(MultipartBody.Part.createFormData("", ""))
        }
        // The arguments are passed by position, so their order must match the parameter order of
        // UserCenterService.applyPartner. Swapping two String arguments would still compile.
        return callRequest {
            handleResponse(
                userCenterService.applyPartner(
                    address,
                    applyRemark,
                    cityCode,
                    cityName,
                    countryCode,
                    countryName,
                    districtCode,
                    districtName,
                    email,
                    writeFileList,
                    introduction,
                    latitude,
                    licenseCode,
                    applyFileList,
                    longitude,
                    name,
                    phone,
                    provinceCode,
                    provinceName,
                    surroundingFileList,
                    userName
                )
            )
        }
    }

    /**
     * 商家收益提现
     */
    suspend fun merchantApplyWithdraw(
        id: String
    ) = callRequest {
        // The body has the shape {"id": id}, which names the earnings record being withdrawn.
        val body =
            mutableMapOf<String, String>().apply {
                put("id", id)
            }.toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        handleResponse(userCenterService.merchantApplyWithdraw(body))
    }

    /**
     * Description:联系我们
     */
    suspend fun contactUs(
        name: String,
        phone: String,
        email: String,
        content: String,
        afterSaleOrderId: String,
        files: List<File> = arrayListOf()
    ): ApiResult<String> {
        // files defaults to an empty list. A message without attachments therefore goes through
        // the placeholder branch and still sends one part.
        val writeFileList = arrayListOf<MultipartBody.Part>().apply {
            files.forEach { file ->
                val requestFile = file.asRequestBody("image/*".toMediaType())
                val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
                add(body)
            }
            if (isEmpty()) add(MultipartBody.Part.createFormData("", ""))
        }
        return callRequest {
            handleResponse(
                userCenterService.contactUs(
                    name,
                    phone,
                    email,
                    content,
                    afterSaleOrderId,
                    writeFileList
                )
            )
        }
    }

    /**
     * This takes no arguments and simply forwards the service's reply through the shared wrapper.
     */
    suspend fun getFuncItemLink() = callRequest {
        handleResponse(userCenterService.getFuncItemLink())
    }

    /**
     * The body is built outside callRequest. The result is typed as a map from String to Boolean,
     * as delivered through handleResponse.
     */
    suspend fun checkFuncEnable(deviceSn: String? = null, listType: Int): ApiResult<Map<String, Boolean>> {
        val body =
            mutableMapOf<String, Any?>().apply {
                // deviceSn defaults to null and is still put into the map. The map is typed Any?
                // for this reason, so the key exists even when no device is given.
                put("deviceSn", deviceSn)
                put("listType", listType)
            }.toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(userCenterService.checkFuncEnable(body))
        }
    }

    /**
     * Both codes are required strings and are sent together as {"eventCode": ..., "functionCode":
     * ...}.
     */
    suspend fun effectAdd(eventCode: String, functionCode: String): ApiResult<Any> {
        val body =
            mutableMapOf<String, Any>().apply {
                put("eventCode", eventCode)
                put("functionCode", functionCode)
            }.toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(userCenterService.effectAdd(body))
        }
    }

    /**
     * This is a plain read with no body, mirroring getUserInfo.
     */
    suspend fun getPermission() = callRequest {
        handleResponse(userCenterService.getPermission())
    }

    /**
     * The toggle and the two integer selectors travel in one body, so one call changes one item's
     * state. For example, isOn=true, itemType=2, type=1 gives {"isOn":true,"itemType":2,"type":1}.
     */
    suspend fun setPermission(isOn: Boolean, itemType: Int, type: Int): ApiResult<Any> {
        val body =
            mutableMapOf<String, Any>().apply {
                put("isOn", isOn)
                put("itemType", itemType)
                put("type", type)
            }.toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(userCenterService.setPermission(body))
        }
    }
}
