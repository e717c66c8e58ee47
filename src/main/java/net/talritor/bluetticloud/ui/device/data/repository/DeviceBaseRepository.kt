/*
 * Wraps the device-related endpoints of SmartProductService so that view models get an ApiResult
 * back instead of raw responses. Many methods turn their arguments into a map, serialize it with
 * Gson and send it as a JSON body, while the rest pass an id, a code or a caller-built RequestBody
 * straight through. Two groups also use the DAO: dictionary entries are cached after a successful
 * fetch, and remote-maintenance history is kept per user and capped at 30 rows. The class holds no
 * state of its own beyond the injected api and commDao. getDictionaryByCodeFromDb only returns
 * data once getDictionaryByCode has succeeded for that code.
 */
package net.talritor.bluetticloud.ui.device.data.repository

import com.google.gson.Gson
import net.talritor.bluetticloud.data.api.SmartProductService
import net.talritor.bluetticloud.ui.connectv2.data.DeviceCommDao
import net.talritor.bluetticloud.ui.device.data.AttachmentBean
import net.talritor.bluetticloud.ui.device.data.Locales
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceCategoryBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceModelBean
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import net.talritor.bluetticloud.ui.device.data.bean.DeviceShareMember
import okhttp3.RequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.talritor.bluetticloud.ui.device.data.bean.DeviceDictionaryBean
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.device.data.bean.DeviceLastAliveInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceRemoteMngHistoryBean
import net.talritor.bluetticloud.ui.device.data.bean.EnergyStatisticsBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceSocStatsBean
import net.talritor.bluetticloud.ui.connect.bean.DevicePVEnergyData
import net.talritor.bluetticloud.ui.device.data.bean.DeviceAlarm
import net.talritor.bluetticloud.ui.device.data.bean.DeviceStatisticsSavingsBean
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceBindInfoBean
import net.talritor.bluetticloud.ui.connect.bean.DeviceDisasterWarningInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceExtendFieldBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceModelSimple

// Each call runs through the base repository's request helper.
class DeviceBaseRepository(
    private val api: SmartProductService,
    internal val commDao: DeviceCommDao,
) : BaseRepository() {

    /**
     * hasManual is forwarded unchanged, so any filtering it implies is done by the server, not
     * here.
     */
    suspend fun deviceCategoryList(hasManual: Boolean): ApiResult<List<DeviceCategoryBean>> {
        return callRequest { handleResponse(api.deviceCategoryList(hasManual)) }
    }


    suspend fun manualList(
        lang: String?,
        manualVer: String?,
        modelCode: String?
    ): ApiResult<List<AttachmentBean>> {
        // A mutable map with nullable values is used so that absent arguments can still be passed,
        // and a default Gson instance leaves null-valued entries out of the JSON object. For
        // example, manualList("en", null, "M1") sends {"lang":"en","modelCode":"M1"}.
        val json = mutableMapOf<String, String?>().apply {
            this["lang"] = lang
            this["manualVer"] = manualVer
            this["modelCode"] = modelCode
        }
        val jsonString = Gson().toJson(json)
        // Every JSON body in this class is tagged with the same UTF-8 JSON media type, so the
        // service receives the same content type whichever method built the body.
        val requestBody = jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest { handleResponse(api.manualList(requestBody)) }
    }

    suspend fun deviceModelList(modelCode: String?): ApiResult<List<DeviceModelBean>> {
        return callRequest { handleResponse(api.deviceModelList(modelCode)) }
    }

    suspend fun deviceManualInfo(modelCode: String?): ApiResult<List<Locales>> {
        return callRequest { handleResponse(api.deviceManualInfo(modelCode)) }
    }

    /**
     * Same argument and return type as getDeviceModelInfoV2; the two differ only in which service
     * endpoint they call.
     */
    suspend fun getDeviceModelInfo(model: String?): ApiResult<DeviceModelBean> {
        return callRequest { handleResponse(api.getDeviceModelInfo(model)) }
    }

    suspend fun getDeviceModelInfoV2(model: String?): ApiResult<DeviceModelBean> {
        return callRequest { handleResponse(api.getDeviceModelInfoV2(model)) }
    }

    suspend fun deviceBindBySn(sn: String?): ApiResult<DeviceBean> {
        val json = mutableMapOf<String, String?>().apply {
            // groupId is always the string "-1" here and is not taken from the caller, so a bind
            // by serial number cannot choose a group.
            this["groupId"] = "-1"
            this["sn"] = sn
        }
        val jsonString = Gson().toJson(json)
        val requestBody = jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest { handleResponse(api.deviceBindBySn(requestBody)) }
    }

    /**
     * 获取设备信息列表
     */
    suspend fun getDeviceInfoBySn(requestBody: RequestBody): ApiResult<List<DeviceBean>> {
        // The caller builds and owns the request body; this method adds nothing to it.
        return callRequest { handleResponse(api.getDeviceInfoBySn(requestBody)) }
    }

    /**
     * 解绑设备
     * @param deviceId 为空时不传
     * @param iotSn 为空时不传
     * @param clearFlag 清除标记
     * */
    suspend fun deviceBaseUnBind(
        deviceId: String? = null,
        iotSn: String? = null,
        clearFlag: Boolean = false
    ): ApiResult<String> {
        // The map is typed Any so that the Boolean flag and the String ids can share it, and Gson
        // writes clearFlag as a JSON boolean.
        val map = mutableMapOf<String, Any>()
        // clearFlag is always sent, even when it is false, while the two ids are optional.
        map["clearFlag"] = clearFlag
        // Null and empty ids are both left out, so deviceBaseUnBind(iotSn = "X") sends
        // {"clearFlag":false,"iotSn":"X"}. With both ids empty only clearFlag is sent.
        if (!deviceId.isNullOrEmpty()) map["deviceId"] = deviceId
        if (!iotSn.isNullOrEmpty()) map["iotSn"] = iotSn
        val json = Gson().toJson(map)
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest { handleResponse(api.deviceBaseUnBind(requestBody)) }
    }

    suspend fun deviceBaseUpdate(body: RequestBody): ApiResult<String> {
        return callRequest { handleResponse(api.deviceBaseUpdate(body)) }
    }

    /**
     * 获取设备分享二维码
     * @param deviceSn 设备序列号
     */
    suspend fun getDeviceShareQrCode(deviceSn: String): ApiResult<String> {
        return callRequest { handleResponse(api.getDeviceShareQrCode(deviceSn)) }
    }

    /**
     * 设备分享成员列表
     * @param deviceSn 设备序列号
     */
    suspend fun deviceShareMemberList(deviceSn: String): ApiResult<List<DeviceShareMember>> {
        return callRequest { handleResponse(api.deviceShareMemberList(deviceSn)) }
    }

    /**
     * 删除分享成员
     * @param deviceSn 设备序列号
     * @param memberUserId 删除用户id
     */
    suspend fun deleteShareMember(deviceSn: String, memberUserId: String): ApiResult<String> {
        // The member id goes out under the key "userId", not "memberUserId".
        val map = mutableMapOf("deviceSn" to deviceSn, "userId" to memberUserId)
        val json = Gson().toJson(map)
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest { handleResponse(api.deleteShareMember(requestBody)) }
    }

    /**
     * 更新用户设备信息
     */
    suspend fun updateUserDeviceInfo(requestBody: RequestBody): ApiResult<Boolean> {
        return callRequest { handleResponse(api.updateUserDeviceInfo(requestBody)) }
    }



    /**
     * 远程添加设备搜索
     */
    suspend fun deviceRemoteSearch(deviceSn: String): ApiResult<DeviceBean> {
        // The search goes through the service's ordinary remote-search endpoint;
        // installerDeviceRemoteSearch below takes the same serial but calls a separate installer
        // endpoint.
        return callRequest {
            handleResponse(api.deviceRemoteSearch(deviceSn))
        }
    }

    /**
     * 远程安装商添加设备搜索
     */
    suspend fun installerDeviceRemoteSearch(deviceSn: String): ApiResult<DeviceBean> {
        return callRequest {
            handleResponse(api.installerDeviceRemoteSearch(deviceSn))
        }
    }


    /**
     * The body is forwarded as built, and the untyped ApiResult<Any> leaves interpreting the
     * payload to the caller.
     */
    suspend fun updateEmissionRate(requestBody: RequestBody): ApiResult<Any> {
        return callRequest {
            handleResponse(api.updateEmissionRate(requestBody))
        }
    }

    suspend fun updateLocation(
        deviceSn: String,
        connDate: Long = 0L
    ): ApiResult<Any> {
        // These values are passed to the service as a header map rather than a body. connDate
        // defaults to 0L, so a caller that omits it still sends a Date entry of 0.
        val header = mutableMapOf<String, Any>(
            "X-Att-DeviceId" to deviceSn,
            "Date" to connDate
        )
        return callRequest {
            handleResponse(api.updateLocation(header))
        }
    }

    /**
     * 根据字典代码获取字典数据
     * 会同时保存到数据库
     */
    suspend fun getDictionaryByCode(code: String): ApiResult<List<DeviceDictionaryBean>> {
        // The DB side effect happens inside the callRequest block, after handleResponse has
        // produced a result and before that result is returned.
        return callRequest {
            val result = handleResponse(api.getDictionaryByCode(code))

            // 如果API调用成功，保存到数据库
            if (result is ApiResult.Success<*>) {
                // The cast is unchecked; the declared return type of this method is what makes the
                // elements DeviceDictionaryBean.
                @Suppress("UNCHECKED_CAST")
                val data = result.data as List<DeviceDictionaryBean>?
                data?.let {
                    // A null or empty list leaves the cached rows for this code untouched, so
                    // getDictionaryByCodeFromDb keeps returning the earlier data.
                    if (it.isNotEmpty()) {
                        // 设置code字段
                        it.forEach { bean -> bean.code = code }
                        // Each bean is stamped with the requested code before saving, so the rows
                        // can later be found and deleted by that code even if the server omitted
                        // it.
                        saveDictionaryToDb(code, it)
                    }
                }
            }

            // The original result is returned whether or not anything was saved, so callers see
            // the server data, not the DB copy.
            result
        }
    }

    /**
     * 保存字典数据到数据库
     */
    private suspend fun saveDictionaryToDb(code: String, data: List<DeviceDictionaryBean>) {
        // 先删除旧数据
        commDao.deleteDictionaryByCode(code)
        // 插入新数据
        commDao.insertDictionary(data)
    }

    /**
     * 从数据库获取字典数据
     */
    suspend fun getDictionaryByCodeFromDb(code: String): List<DeviceDictionaryBean> {
        // Reads only the local cache on the IO dispatcher and makes no network call. It holds only
        // what a successful getDictionaryByCode stored for this code, and it is empty before that.
        return withContext(Dispatchers.IO) {
            commDao.queryDictionaryByCode(code)
        }
    }


	/**
	 * 插入有效的远程维护历史条目
	 * */
	suspend fun insertRemoteMngItem(item: DeviceRemoteMngHistoryBean) {
		// The delete, the insert, the query and the trimming all run in one IO block in this
		// order. The cap check therefore counts the row that was just added.
		withContext(Dispatchers.IO) {
			// Any earlier row for the same device and user is removed first, so a device appears
			// at most once per user and re-adding it replaces the old entry.
			commDao.deleteRemoteMngHistoryBySn(item.deviceSn, item.uid)
			commDao.insertRemoteMngItem(item)

			//检查数据库中的数据是否超过30条，超过时删除最早添加的记录
			val list = commDao.queryRemoteMngHistory(item.uid)
			// Only rows of this item's uid are counted, so the 30-row cap applies per user and
			// never touches other users' history.
			if (list.size > 30) {
				// This is the number of rows over the cap. For example, 33 stored rows give
				// endIndex 3.
				val endIndex = list.size - 30 //截止索引
				// The rows removed are the first endIndex entries in the order
				// queryRemoteMngHistory returns them, so which rows count as oldest depends on
				// that query's ordering.
				val rangeList = list.take(endIndex) //取出需要删除的项
				rangeList.forEach {
					// Deletion is by serial and this item's uid, matching the key used for the
					// replace step above.
					commDao.deleteRemoteMngHistoryBySn(it.deviceSn, item.uid)//依次执行删除操作
				}
			}
		}
	}

	/**
	 * 从数据库中获取远程维护历史记录
	 * */
	suspend fun getRemoteMngHistoryFromDb(): List<DeviceRemoteMngHistoryBean> {
		return withContext(Dispatchers.IO) {
			// History is read for the currently signed-in user from BluettiUtils.getUserId() and
			// reordered in memory with RemoteMngHistoryIdDescending, so the DAO's own order does
			// not reach callers.
			commDao.queryRemoteMngHistory(BluettiUtils.getUserId()).sortedWith(RemoteMngHistoryIdDescending())
		}
	}

	/**
	 * 删除远程维护历史记录
	 * */
	suspend fun deleteRemoteMngHistory(deviceSn: String? = null) {
		withContext(Dispatchers.IO)
		{
			// deviceSn defaults to null and is passed on unchanged to
			// deleteRemoteMngHistoryRecords, which decides what a null serial removes.
			deleteRemoteMngHistoryRecords(deviceSn)
		}
	}

	/**
	 * device data last alive info
	 *
	 * @param deviceSn
	 * @return
	 */
	suspend fun getDeviceLastAliveData(deviceSn: String): ApiResult<DeviceLastAliveInfo> {
		// The serial is wrapped in a one-key JSON object, {"deviceSn":…}, rather than sent as a
		// path value.
		val map: MutableMap<String, Any> = mutableMapOf()
		map["deviceSn"] = deviceSn
		val body = Gson().toJson(map)
			.toRequestBody("application/json; charset=utf-8".toMediaType())

		return callRequest {
			handleResponse(api.getDeviceLastAliveData(body))
		}
	}

	/**
	 * smart plug device last alive
	 * @param deviceSn
	 * @return
	 */
	suspend fun getSmartPlugDeviceLastAlive(deviceSn: String, startDate: String): ApiResult<DeviceLastAliveInfo> {
		// Same as getDeviceLastAliveData, plus startDate. Both values are non-null, so both keys
		// are always present.
		val map: MutableMap<String, Any> = mutableMapOf()
		map["deviceSn"] = deviceSn
		map["startDate"] = startDate
		val body = Gson().toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())

		return callRequest {
			handleResponse(api.getSmartPlugDeviceLastAlive(body))
		}
	}

	/**
	 * get battery total by deviceSn
	 * @param deviceSn
	 * @param flag
	 * @param startDate
	 * @return
	 */
	suspend fun getBatteryTotalBySn(
		deviceSn: String?,
		flag: Int,
		startDate: String?,
		slaveDeviceSnList: List<String>? = null,
		remoteFlag: Boolean = false,
		installerFlag: Boolean = false,
	): ApiResult<EnergyStatisticsBean> {
		// startDate is nullable, and a null value drops the key from the JSON, while flag and both
		// Boolean flags are always sent.
		val map: MutableMap<String, Any?> = mutableMapOf()
		map["flag"] = flag
		map["startDate"] = startDate
		map["remoteFlag"] = remoteFlag
		map["installerFlag"] = installerFlag
		// The slave list and deviceSn are mutually exclusive. A non-empty list wins and deviceSn
		// is not sent at all, while an empty or null list falls back to deviceSn. For example,
		// slaveDeviceSnList = ["A","B"] sends "slaveDeviceSnList":["A","B"] with no deviceSn.
		if (!slaveDeviceSnList.isNullOrEmpty()) {
			map["slaveDeviceSnList"] = slaveDeviceSnList
		} else {
			map["deviceSn"] = deviceSn
		}
		val body = Gson().toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())
		return callRequest {
			handleResponse(api.getBatteryTotalBySn(body))
		}
	}


    suspend fun getDeviceAccessoryEnergyStatistics(
        deviceSn: String?,
        flag: Int,
        typeFlag: String?,
        queryType: Int,
        startDate: String?,
        slaveDeviceSnList: List<String>?,
        remoteFlag: Boolean,
        installerFlag: Boolean
    ): ApiResult<EnergyStatisticsBean> {
        // Nullable entries such as typeFlag and startDate disappear from the JSON when null, while
        // queryType, flag and both Boolean flags are always present.
        val map = mutableMapOf<String, Any?>(
            "flag" to flag,
            "typeFlag" to typeFlag,
            "queryType" to queryType,
            "startDate" to startDate,
            "remoteFlag" to remoteFlag,
            "installerFlag" to installerFlag
        )
        // Slave devices are sent when given, otherwise the single device
        if (!slaveDeviceSnList.isNullOrEmpty()) {
            map["slaveDeviceSnList"] = slaveDeviceSnList
        } else {
            map["deviceSn"] = deviceSn
        }
        val json = Gson().toJson(map)
        val jsonBody = json.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        // The result is held in res and returned unchanged, so this behaves the same as returning
        // callRequest directly.
        val res = callRequest {
            handleResponse(api.getDeviceAccessoryEnergyStatistics(jsonBody))
        }
        return res
    }

    suspend fun exportDeviceEnergyStatistics(
        flag: Int,
        startDate: String?,
        email: String,
        deviceSn: String?,
        slaveDeviceSnList: List<String>? = null,
        remoteFlag: Boolean = false,
        installerFlag: Boolean = false
    ): ApiResult<Any?> {
        // email is non-null and always sent. The export goes to the server, and the returned
        // ApiResult<Any?> carries whatever payload the server sends back.
        val map = mutableMapOf<String, Any?>(
            "flag" to flag, "startDate" to startDate,
            "email" to email, "remoteFlag" to remoteFlag, "installerFlag" to installerFlag
        )
        // Slave devices are sent when given, otherwise the single device
        if (!slaveDeviceSnList.isNullOrEmpty()) {
            map["slaveDeviceSnList"] = slaveDeviceSnList
        } else {
            map["deviceSn"] = deviceSn
        }
        val json = Gson().toJson(map)
        val jsonBody = json.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        return callRequest {
            handleResponse(api.exportDeviceEnergyStatistics(jsonBody))
        }
    }

    suspend fun getDevicePowerStatistics(
        deviceSn: String,
        startDate: String,
        typeFlag: String,
        queryType: Int = 1,
        remoteFlag: Boolean = false,
        installerFlag: Boolean = false
    ): ApiResult<EnergyStatisticsBean> {
        // Unlike the energy queries, this always sends deviceSn and has no slave-list branch.
        // queryType defaults to 1 when the caller does not give it.
        val map = mutableMapOf<String, Any?>(
            "deviceSn" to deviceSn, "startDate" to startDate,
            "typeFlag" to typeFlag, "remoteFlag" to remoteFlag, "installerFlag" to installerFlag,
            "queryType" to queryType
        )
        val json = Gson().toJson(map)
        val jsonBody = json.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        return callRequest {
            handleResponse(api.getDevicePowerStatistics(jsonBody))
        }
    }

    suspend fun getDeviceAccessoryPowerStatistics(
        deviceSn: String,
        startDate: String,
        typeFlag: String,
        queryType: Int = 1,
        remoteFlag: Boolean = false,
        installerFlag: Boolean = false
    ): ApiResult<EnergyStatisticsBean> {
        // The body has the same shape as getDevicePowerStatistics; only the endpoint differs.
        val map = mutableMapOf<String, Any?>(
            "deviceSn" to deviceSn, "startDate" to startDate,
            "typeFlag" to typeFlag, "remoteFlag" to remoteFlag, "installerFlag" to installerFlag,
            "queryType" to queryType
        )
        val json = Gson().toJson(map)
        val jsonBody = json.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        return callRequest {
            handleResponse(api.getDeviceAccessoryPowerStatistics(jsonBody))
        }
    }

    suspend fun getSoCStatistics(
        deviceSn: String,
        startDate: String,
        queryType: Int = 1,
        remoteFlag: Boolean = false
    ): ApiResult<List<DeviceSocStatsBean>> {
        // This body has no installerFlag, unlike the other statistics requests here.
        val map = mutableMapOf<String, Any?>(
            "deviceSn" to deviceSn, "startDate" to startDate,
            "queryType" to queryType, "remoteFlag" to remoteFlag
        )
        val json = Gson().toJson(map)
        val jsonBody = json.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        return callRequest {
            handleResponse(api.getSoCStatistics(jsonBody))
        }
    }


	/**
	 * The caller builds the body, so its fields are not fixed by this class.
	 */
	suspend fun getDevicePVEnergyDetail(body: RequestBody): ApiResult<DevicePVEnergyData> {
		return callRequest {
			handleResponse(api.getDevicePVEnergyDetail(body))
		}
	}


	/**
	 * 能源页面统计数据（用电开销）
	 */
	suspend fun getElectricCostSaveStatistics(
		deviceSn: String?,
		flag: Int,
		startDate: String?,
		slaveDeviceSnList: List<String>? = null,
		remoteFlag: Boolean = false,
		installerFlag: Boolean = false
	): ApiResult<DeviceStatisticsSavingsBean> {
		val requestParams = mutableMapOf<String, Any?>()
		requestParams["flag"] = flag
		requestParams["startDate"] = startDate
		requestParams["installerFlag"] = installerFlag
		requestParams["remoteFlag"] = remoteFlag
		// Uses the same slave-list-or-single-device rule as getBatteryTotalBySn. An empty list
		// counts as absent.
		if (!slaveDeviceSnList.isNullOrEmpty()) {
			requestParams["slaveDeviceSnList"] = slaveDeviceSnList
		} else {
			requestParams["deviceSn"] = deviceSn
		}
		val jsonString = Gson().toJson(requestParams)
		val requestBody: RequestBody =
			jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
		return callRequest {
			handleResponse(api.getElectricCostSaveStatistics(requestBody))
		}
	}


	//设备告警
	suspend fun queryDeviceAlarm(
		deviceModel: String,
		deviceSn: String,
		faultCode: String,
		isLogin: Boolean
	): ApiResult<DeviceAlarm> {
		// Both endpoints receive this identical body; isLogin only selects which endpoint is
		// called.
		val jsonString = Gson().toJson(
			mutableMapOf(
				"deviceModel" to deviceModel,
				"deviceSn" to deviceSn,
				"faultCode" to faultCode
			)
		)
		val requestBody: RequestBody =
			jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
		return callRequest {
			//区分登录和匿名查看
			handleResponse(
				if (isLogin) {
					// A signed-in user goes to the logged-in alarm endpoint, and anyone else goes
					// to the anonymous one below.
					api.queryDeviceAlarmLoggedIn(requestBody)
				} else {
					api.queryDeviceAlarm(requestBody)
				}
			)
		}
	}
	//处理告警
	suspend fun handlingAlarm(
		deviceSn: String,
		alarmId: String,
		handlingStatus: Int
	): ApiResult<Boolean> {
		// The map mixes String and Int values, so handlingStatus is written as a JSON number and
		// the ids as strings.
		val jsonString = Gson().toJson(
			mutableMapOf(
				"deviceSn" to deviceSn,
				"alarmId" to alarmId,
				"handlingStatus" to handlingStatus
			)
		)
		val requestBody: RequestBody =
			jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
		return callRequest {
			handleResponse(api.handlingAlarm(requestBody))
		}
	}

	//获取产品说明书 deviceModel : 产品类型
	suspend fun getProductManual(deviceModel: String): ApiResult<String> {
		// deviceModel is passed directly to the service call, not in a JSON body.
		return callRequest {
			handleResponse(api.getProductManual(deviceModel))
		}
	}

	suspend fun sceneCreateBalconyPV(dcDcSn: String, dcAcSn: String? = null,  meshId: String? = null): ApiResult<String> {
		val gson = Gson()
		// The map is String-to-String, so only non-null values can be added, and the optional keys
		// are added only when supplied.
		val requestMap = mutableMapOf<String, String>()
		requestMap["dcDcSn"] = dcDcSn

		// Missing optional serials are left out rather than sent as null. For example,
		// sceneCreateBalconyPV("D1", meshId = "M") sends {"dcDcSn":"D1","meshId":"M"}.
		dcAcSn?.let { requestMap["dcAcSn"] = it }
		meshId?.let { requestMap["meshId"] = it }

		val jsonString = gson.toJson(requestMap)
		val requestBody: RequestBody =
			jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
		return callRequest {
			handleResponse(api.sceneCreateBalconyPV(requestBody))
		}
	}

    suspend fun sceneGenerateMeshId(): ApiResult<String> {
        // An empty map serializes to {}, so the request carries an empty JSON object rather than
        // no body.
        val body =
            Gson().toJson(mutableMapOf<String, Any>())
                .toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            val response = api.sceneGenerateMeshId(body)
            handleResponse(response)
        }
    }

    suspend fun sceneMatchDcAc(deviceSnList: List<String>): ApiResult<List<DeviceBindInfoBean>> {
        // The list itself is serialized, so the body is a top-level JSON array such as ["A","B"],
        // not an object with a named field.
        val body =
            Gson().toJson(deviceSnList).toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            val response = api.sceneMatchDcAc(body)
            handleResponse(response)
        }
    }

    suspend fun sceneUpdateName(sceneId: String, sceneName: String): ApiResult<Any> {
        val body =
            Gson().toJson(
                mutableMapOf<String, Any>(
                    "sceneId" to sceneId,
                    "sceneName" to sceneName,
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            val response = api.sceneUpdateName(body)
            handleResponse(response)
        }
    }

    suspend fun sceneAddDevice(deviceSn: String, sceneId: String): ApiResult<DeviceBean> {
        // The serial is sent under the key "dcAcSn", so this call adds the device in that role
        // within the scene.
        val body =
            Gson().toJson(
                mutableMapOf<String, Any>(
                    "dcAcSn" to deviceSn,
                    "sceneId" to sceneId,
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            val response = api.sceneAddDevice(body)
            handleResponse(response)
        }
    }

    suspend fun sceneUnbind(sceneId: String): ApiResult<Any> {
        val body =
            Gson().toJson(
                mutableMapOf<String, Any>(
                    "sceneId" to sceneId,
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            val response = api.sceneUnbind(body)
            handleResponse(response)
        }
    }

    suspend fun sceneUnbindDevice(
        sceneId: String,
        snList: List<String>,
    ): ApiResult<DeviceBean> {
        // The serial list goes out under "subDeviceSnList" as a JSON array, with the scene id
        // beside it.
        val body =
            Gson().toJson(
                mutableMapOf<String, Any>(
                    "sceneId" to sceneId,
                    "subDeviceSnList" to snList,
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            val response = api.sceneUnbindDevice(body)
            handleResponse(response)
        }
    }

    /**
     * 锂电老化测试 启动/停止
     * @param deviceSn 设备序列号
     * @param agingStatus 老化状态
     */
    suspend fun batteryAgingStatus(deviceSn: String, agingStatus: Int): ApiResult<Any> {
        // agingStatus is written as a JSON number next to the serial string. The untyped result
        // leaves reading the response to the caller.
        val params =
            mutableMapOf(
                "deviceSn" to deviceSn,
                "agingStatus" to agingStatus
            )
        val requestBody = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())

        return callRequest {
            val response = api.batteryAgingStatus(requestBody)
            handleResponse(response)
        }
    }

    /**
     * 锂电老化测试 查询历史记录
     * @param deviceSn 设备序列号
     */
    suspend fun batteryAgingRecords(deviceSn: String): ApiResult<List<Any>> {
        // Paging is fixed, so only the first page of up to 99 records is ever requested by this
        // method.
        val params =
            mutableMapOf(
                "deviceSn" to deviceSn,
                // 分页
                "pageNo" to 1,
                "pageSize" to 99
            )
        val requestBody = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())

        return callRequest {
            val response = api.batteryAgingRecords(requestBody)
            handleResponse(response)
        }
    }

    /**
     * 获取设备预警信息
     * @param iotSn 设备序列号
     */
    suspend fun deviceDisasterWarningBySN(
        iotSn: String
    ): ApiResult<DeviceDisasterWarningInfo> {
        // The serial is passed directly to the service call, not in a JSON body.
        return callRequest {
            val response = api.deviceDisasterWarningBySN(iotSn)
            handleResponse(response)
        }
    }

    /**
     * Written as an expression body, but it follows the same request-and-handle path as the
     * block-bodied methods.
     */
    suspend fun getDeviceExtendField(deviceSn: String): ApiResult<DeviceExtendFieldBean> =
        callRequest {
            val response = api.getDeviceExtendField(deviceSn)
            handleResponse(response)
        }

    suspend fun updateDeviceExtendField(
        deviceSn: String,
        deviceExtendField: DeviceExtendFieldBean
    ): ApiResult<Any> {
        // The serial is sent as "businessSn". Gson serializes the bean's fields as a nested JSON
        // object under "deviceExtendField".
        val params =
            mutableMapOf(
                "businessSn" to deviceSn,
                "deviceExtendField" to deviceExtendField
            )
        val requestBody = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())

        return callRequest {
            val response = api.updateDeviceExtendField(requestBody)
            handleResponse(response)
        }
    }

    /**
     * 根据服务项获取设备型号列表
     */
    suspend fun getModelListByFuncId(
        function: Int
    ): ApiResult<List<DeviceModelSimple>> {
        // The function id is passed straight to the service, which returns the model list for that
        // id.
        return callRequest { handleResponse(api.getModelListByFuncId(function)) }
    }
}
