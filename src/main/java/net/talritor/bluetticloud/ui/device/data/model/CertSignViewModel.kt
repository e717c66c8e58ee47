/*
 * Exposes certificate-signing calls to the UI. It parses a raw HTTP response for the server time
 * into a CertUtcTimeResp emitted as LiveData, and passes a p12 download straight through as a Flow
 * of statuses. The LiveData emits null when the response fails or parsing throws.
 */
package net.talritor.bluetticloud.ui.device.data.model

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.Flow
import net.talritor.bluetticloud.ui.common.bean.CertUtcTimeResp
import net.talritor.bluetticloud.ui.device.data.repository.CertSignRepository
import net.talritor.lib_network.download.DownloadStatus
import net.talritor.lib_network.download.IDownloadBuild
import org.json.JSONObject

class CertSignViewModel(private var certSignRepository: CertSignRepository) : ViewModel() {

    fun certGetUtcTime(): LiveData<CertUtcTimeResp?> {
        return liveData {
            try {
                val resp = certSignRepository.certGetUtcTime()
                Log.e("TAG", "certGetUtcTime: resp == ${resp.toString()}")
                if (resp.isSuccessful){
                    // A null body becomes the string "null", which JSONObject rejects, so the
                    // catch emits null.
                    val bodyString = resp.body()?.string().toString()
                    val body = JSONObject(bodyString)
                    // Bad numbers fall back to 0L instead of failing. A missing X-Expires header
                    // becomes "null", which toLongOrNull(16) rejects, while "1a" becomes 26.
                    val headers = resp.headers()
                    // X-Expires is sent as a hexadecimal number
                    val data = CertUtcTimeResp(
                        body.getString("data").toLongOrNull() ?: 0L,
                        headers["X-Expires"].toString().toLongOrNull(16) ?: 0L,
                        headers["X-Signature"].toString(),
                        headers["x-iot-server"]
                    )
                    emit(data)
                } else emit(null)
            } catch (e: Exception) {
                e.printStackTrace()
                emit(null)
            }
        }
    }

    fun certP12Download(xAppResource: String,build: IDownloadBuild): Flow<DownloadStatus> {
        return certSignRepository.certP12Download(xAppResource,build)
    }
}
