/*
 * Declares Retrofit calls to the file gateway: single and multi-file uploads tagged with
 * operation, appId, refBizId and uid, a pre-upload keyed by preUploadId, downloads by id or by
 * full URL, and a media play-URL lookup. The two downloads are streamed and return the raw
 * Response, so callers must check isSuccessful and read and close the body themselves. The other
 * calls decode into BaseResponse and throw on a non-2xx status.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.data.model.FilePreUploadResp
import net.talritor.bluetticloud.data.model.SingleFileUploadResponse
import net.talritor.lib_network.BaseResponse

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 文件相关的 API 接口服务
 */
interface FileApiService {

    /**
     * The file goes in as one part that names itself. All four query values are non-null, so all
     * four are always sent.
     */
    @Multipart
    @POST("$GATEWAY_PREFIX/file/v1/upload")
    suspend fun upload(
        @Query(value = "operation") operation: String,//Operation的参数值，文件的作用,eg:avatar
        @Query(value = "appId") appId: String,
        @Query(value = "refBizId") refBizId: String,
        @Query(value = "uid") uid: String, //Uid的参数值
        @Part parts: MultipartBody.Part //文件数据
    ): BaseResponse<SingleFileUploadResponse?>

    @Multipart
    @POST("$GATEWAY_PREFIX/file/pre/v1/upload")
    suspend fun preUpload(
        @Query(value = "inputName") inputName: String,
        @Query(value = "preUploadId") preUploadId: String,
        @Part file: MultipartBody.Part //文件数据
    ): BaseResponse<FilePreUploadResp?>

    @GET("$GATEWAY_PREFIX/file/pre/v1/apply")
    suspend fun getApplyBusinessId(): BaseResponse<String?>

    /**
     * 根据文件id下载文件
     */
    @GET(value = "$GATEWAY_PREFIX/file/v1/getFile")
    @Streaming
    suspend fun downloadFileById(
        @Query(value = "id") id: String,
        @Query(value = "gwcredentials") gwcredentials: String = "gsto23WWFuqCO8Q8ng/UZq3sToySCeaF+e/APoUgiFZe5T7QogsMEhdDm82uDAamGESbzigca/4="
    ): Response<ResponseBody>

    /**
     * 根据url下载文件
     */
    @GET
    @Streaming
    suspend fun downloadFileByUrl(@Url url: String): Response<ResponseBody>

    /**
     * The multi-file form of upload. An empty parts list fails when OkHttp builds the multipart
     * body.
     */
    @Multipart
    @POST("$GATEWAY_PREFIX/file/v1/upload/multi")
    suspend fun multiUpload(
        @Query(value = "operation") operation: String,//Operation的参数值，文件的作用,eg:avatar
        @Query(value = "appId") appId: String,
        @Query(value = "refBizId") refBizId: String,
        @Query(value = "uid") uid: String, //Uid的参数值
        @Part parts: List<MultipartBody.Part> //文件数据
    ): BaseResponse<SingleFileUploadResponse?>

    /**
     * The resource id travels only in the X-Att-ResourceId header; the request has no path or
     * query parameters.
     */
    @GET("$GATEWAY_PREFIX/vod/v1/play-url")
    suspend fun getMediaUrl(
        @Header("X-Att-ResourceId") id: String
    ): BaseResponse<String?>

    companion object {
        // This prefix differs from CommunityService's, so file calls go under a separate root
        // path.
        const val GATEWAY_PREFIX = "/api/midpfilec"
    }
}
