/*
 * Exposes firmware-version, upgrade-record, remote-upgrade and manual lookups as suspend functions
 * over a SmartProductService. Each function passes its arguments unchanged to the service method
 * of the same name, calls handleResponse on the result, and runs that inside callRequest from
 * BaseRepository. The only shared state is the service given at construction, and the shown code
 * needs no order between calls.
 */
package net.talritor.bluetticloud.ui.device.data.repository

import net.talritor.bluetticloud.data.api.SmartProductService
import net.talritor.lib_network.BaseRepository

import okhttp3.RequestBody

import retrofit2.http.Body

class DeviceVersionRepository (
    private var smartProductService: SmartProductService
) : BaseRepository() {

    /**
     * The caller builds the request body, which is forwarded unchanged, so its content must match
     * what the service endpoint expects.
     */
    suspend fun firmwareVerList(@Body requestBody: RequestBody) =
        callRequest {
            smartProductService.firmwareVerList(requestBody).handleResponse()
        }
    suspend fun firmwareVerListV3(@Body requestBody: RequestBody) =
        callRequest { smartProductService.firmwareVerListV3(requestBody).handleResponse()  }
    suspend fun firmwareVerListBatch(@Body requestBody: RequestBody) = callRequest { smartProductService.firmwareVerListBatch(requestBody).handleResponse()  }
    suspend fun firmwareVerListBatchV2(@Body requestBody: RequestBody) = callRequest { smartProductService.firmwareVerListBatchV2(requestBody).handleResponse()  }
    suspend fun upgradeRecordSave(@Body requestBody: RequestBody) = callRequest { smartProductService.upgradeRecordSave(requestBody).handleResponse()  }
    suspend fun upgradeRecordBroadcastSave(@Body requestBody: RequestBody) = callRequest { smartProductService.upgradeRecordBroadcastSave(requestBody).handleResponse()  }
    suspend fun remoteUpgrade(@Body requestBody: RequestBody) = callRequest {
        smartProductService.remoteUpgrade(requestBody).handleResponse()
    }

    suspend fun findModels(saleType:Int) = callRequest { smartProductService.findModels(saleType).handleResponse()  }

    suspend fun findCountries(model: String)= callRequest { smartProductService.findCountries(model).handleResponse()  }

    /**
     * countryId is passed by name, so it binds to that parameter of the service method whatever
     * its position there.
     */
    suspend fun findManual(model: String, countryId: String) = callRequest { smartProductService.findManual(model, countryId = countryId).handleResponse()  }
    suspend fun getManualDetail(contentId:String) = callRequest { smartProductService.getManualDetail(contentId).handleResponse()  }
    suspend fun getManualList(countryId:String,searchText: String)= callRequest { smartProductService.getManualList(countryId,searchText).handleResponse()  }
}
