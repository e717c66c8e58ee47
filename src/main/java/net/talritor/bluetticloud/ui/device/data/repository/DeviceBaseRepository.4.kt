package net.talritor.bluetticloud.ui.device.data.repository

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.api.SmartProductService
import net.talritor.bluetticloud.ui.connectv2.data.DeviceCommDao
import net.talritor.bluetticloud.ui.device.data.bean.DeviceLastAliveInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceRemoteMngHistoryBean
import net.talritor.bluetticloud.ui.device.data.bean.EnergyStatisticsBean
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class DeviceBaseRepository : BaseRepository() {

	private val api: SmartProductService = ApiServer.smartProductService
	/**
	 * Must be assigned before any history method runs, or the lateinit access throws.
	 */
	lateinit var commDao: DeviceCommDao

	/**
	 * 插入有效的远程维护历史条目
	 * */
	suspend fun insertRemoteMngItem(item: DeviceRemoteMngHistoryBean) {
		withContext(Dispatchers.IO) {
			// Deleting this device's row before inserting keeps one row per device for this user.
			commDao.deleteRemoteMngHistoryBySn(item.deviceSn, item.uid)
			commDao.insertRemoteMngItem(item)

			//检查数据库中的数据是否超过30条，超过时删除最早添加的记录
			val list = commDao.queryRemoteMngHistory(item.uid)
			// Cap of 30 rows per user. The trim assumes the query returns the oldest rows first.
			// Example: 32 rows gives endIndex 2, so the first two are deleted.
			if (list.size > 30) {
				val endIndex = list.size - 30 //截止索引
				val rangeList = list.take(endIndex) //取出需要删除的项
				rangeList.forEach {
					// Deletion is by serial number, so every row with that serial for this user
					// goes.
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
			// Sorted here with the descending comparator, whatever order the query returns.
			commDao.queryRemoteMngHistory(BluettiUtils.getUserId()).sortedWith(RemoteMngHistoryDescendingComparator())
		}
	}

	/**
	 * 删除远程维护历史记录
	 * */
	suspend fun deleteRemoteMngHistory(deviceSn: String? = null) {
		withContext(Dispatchers.IO)
		{
			deleteRemoteMngHistoryWork(deviceSn, this@DeviceBaseRepository)
		}
	}

	/**
	 * device data last alive info
	 *
	 * @param deviceSn
	 * @return
	 */
	suspend fun getDeviceLastAliveData(deviceSn: String): ApiResult<DeviceLastAliveInfo> {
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
		deviceSn: String,
		flag: Int,
		startDate: String,
		slaveDeviceSnList: List<String>? = null,
		remoteFlag: Boolean = false,
		installerFlag: Boolean = false,
	): ApiResult<EnergyStatisticsBean> {
		val map: MutableMap<String, Any> = mutableMapOf()
		map["flag"] = flag
		map["startDate"] = startDate
		map["remoteFlag"] = remoteFlag
		map["installerFlag"] = installerFlag
		// With a non-empty slave list, deviceSn is left out of the body and only the list is sent.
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
}
