/*
 * Declares the Retrofit calls for the app certificate: downloading it, revoking it and fetching
 * the server's UTC time. Download and time return the raw HTTP response, so callers read and parse
 * the body themselves.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.lib_network.BaseResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Streaming

interface CertSignApiService {
    @Streaming
    @POST(URL_CERT_DOWNLOAD)
    suspend fun certDownload(@Header("x-app-resource") resource: String): Response<ResponseBody>

    @DELETE("/api/midppkic/cert/app/revoke")
    suspend fun certRevoke(): BaseResponse<Boolean>

    @GET(URL_CERT_UTC_TIME)
    suspend fun certGetUtcTime(): Response<ResponseBody>

    companion object{
        const val URL_CERT_DOWNLOAD = "/api/midppkic/cert/app/v1/pfx"
        const val URL_CERT_UTC_TIME = "/api/midppkic/cert/app/v1/now/utc-time"
    }
}
