/*
 * Turns screen-level requests for the community feature into calls on a CommunityService and hands
 * back each answer as an ApiResult. Each method follows the same path: it builds a request body
 * from its argument (JSON made by Gson, a multipart form, or nothing), then runs the service call
 * inside callRequest and passes the raw response to handleResponse. The only state is the injected
 * service. Image posting can go through fileApplyId first, whose result can serve as the
 * preUploadId that fileUpload sends with the image.
 */
package net.talritor.bluetticloud.ui.community.data.repository

import com.google.gson.Gson

import java.io.File

import net.talritor.bluetti_cn.ui.community.bean.BeanBannerInfo
import net.talritor.bluetticloud.data.api.CommunityService
import net.talritor.bluetticloud.ui.community.bean.BeanListByUserId
import net.talritor.bluetticloud.ui.community.bean.BeanListFollowers
import net.talritor.bluetticloud.ui.community.bean.BeanPostCap
import net.talritor.bluetticloud.ui.community.bean.BeanPostInvitation
import net.talritor.bluetticloud.ui.community.bean.BeanPtInfo
import net.talritor.bluetticloud.ui.community.bean.BeanQspListByUserId
import net.talritor.bluetticloud.ui.community.bean.BeanQstFollowers
import net.talritor.bluetticloud.ui.community.bean.BeanThumb
import net.talritor.bluetticloud.ui.community.bean.BeanTopListInfo
import net.talritor.bluetticloud.ui.community.bean.BeanUSerFollowerList
import net.talritor.bluetticloud.ui.community.bean.BeanUpLoadFile
import net.talritor.bluetticloud.ui.community.bean.GiveBean
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.bluetticloud.ui.community.bean.InvitationsBean
import net.talritor.bluetticloud.ui.community.bean.QstInvitationBean
import net.talritor.bluetticloud.ui.community.bean.SubscribeBean
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every endpoint goes through the callRequest and handleResponse helpers inherited from
 * BaseRepository, so success and error shapes come from that base class, not from this code.
 */
class RepositoryCommunity(private var api: CommunityService) : BaseRepository() {

    suspend fun bannerList(): ApiResult<List<BeanBannerInfo>> {
        // Gson turns the bare string into a JSON string value, not an object, so the body carries
        // no fields for the server to read.
        var requestBody = "".let {
            val jsonStr = Gson().toJson(it)
            jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        }
        return callRequest {
            api.bannerList(requestBody).run {
                handleResponse(this)
            }
        }
    }
    /**
     * Takes no arguments; its untyped result is whatever handleResponse makes of the response.
     */
    suspend fun fileApplyId(): ApiResult<Any> {
        return callRequest {
            api.fileApplyId().run {
                handleResponse(this)
            }
        }
    }
    /**
     * Sends one image as a multipart form with the fields inputName, preUploadId and file, in that
     * order.
     */
    suspend fun fileUpload(beanPtInfo: BeanPtInfo, preUploadId: String): ApiResult<BeanUpLoadFile> {
        val body: MultipartBody.Builder = MultipartBody.Builder()
        body.setType(MultipartBody.FORM)
        // inputName is optional; when imgName is null, that part is left out of the form entirely.
        if (beanPtInfo.imgName != null) {
            body.addFormDataPart("inputName", beanPtInfo.imgName!!)
        }
        // The file is only opened when OkHttp writes the request body, so a missing or unreadable
        // path fails during the call inside callRequest, not while the form is being built.
        val file = File(beanPtInfo.img)
        body.addFormDataPart("preUploadId", preUploadId)
        val requestBody = file.asRequestBody("image/*".toMediaType())
        body.addFormDataPart("file", file.name, requestBody)
        return callRequest {
            api.fileUpload(body.build()).run {
                handleResponse(this)
            }
        }
    }

    /**
     * Gson's default settings leave null fields of the bean out of the JSON, so unset fields are
     * absent rather than sent as null.
     */
    suspend fun postInvitation(postData:BeanPostCap): ApiResult<String> {
        val jsonStr = Gson().toJson(postData)
        var requestBody = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            api.postInvitation(requestBody).run {
                handleResponse(this)
            }
        }
    }

    /**
     * content and topicId always go first, followed by any number of image parts.
     */
    suspend fun postInvitationSave(postData:BeanPostInvitation):ApiResult<Boolean>{
        val body: MultipartBody.Builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("content", postData.content)
            .addFormDataPart("topicId", postData.topicId)

        // A null file list sends the post with text only. An empty list does the same, because the
        // loop never runs.
        postData.file?.let {
            val size = it.size
            for (i in 0 until size){
                // The compressed copy's path is uploaded, not the original image, so compression
                // must already be done before this call.
                val file = File(it.get(i).compressPath)
                val imageBody = file.asRequestBody("image/*".toMediaType())
                // Every image shares the part name "file", so the server receives them as a
                // repeated field in list order. For example, three images give three "file" parts
                // after topicId.
                body.addFormDataPart("file", file.name, imageBody)
            }
        }
        val multipartBody = body.build()
        return callRequest {
            api.postInvitationSave(multipartBody).run {
                handleResponse(this)
            }
        }
    }

    /**
     * The id goes straight to the service with no body.
     */
    suspend fun bannerDetail(id:String):ApiResult<BeanBannerInfo>{
        return callRequest {
            api.bannerDetail(id).run {
                handleResponse(this)
            }
        }
    }

    /**
     * Same JSON body pattern as the other list queries; the result is a BeanTopListInfo.
     */
    suspend fun topsListInfo(b:BeanQstFollowers):ApiResult<BeanTopListInfo>{
        val jsonStr = Gson().toJson(b)
        var requestBody = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            api.topsListInfo(requestBody).run {
                handleResponse(this)
            }
        }
    }

    /**
     * Serialises the topic query bean and calls the listByTopicId endpoint.
     */
    suspend fun listByTopicId(beanqstinvation:QstInvitationBean):ApiResult<InvitationsBean>{
        val jsonStr = Gson().toJson(beanqstinvation)
        var requestBody = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            api.listByTopicId(requestBody).run {
                handleResponse(this)
            }
        }
    }

    /**
     * Builds the same body and calls the same listByTopicId endpoint as the method above, so both
     * return the same kind of page for the same bean.
     */
    suspend fun listByTopicIdPage(beanqstinvation: QstInvitationBean):ApiResult<InvitationsBean>{
        val jsonStr = Gson().toJson(beanqstinvation)
        var requestBody = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            api.listByTopicId(requestBody).run {
                handleResponse(this)
            }
        }
    }

    /**
     * Fetches posts for the user described in the bean through the listByUserId endpoint.
     */
    suspend fun listByUserId(beanqstinvation:BeanListByUserId):ApiResult<BeanQspListByUserId>{
        val jsonStr = Gson().toJson(beanqstinvation)
        var requestBody = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            api.listByUserId(requestBody).run {
                handleResponse(this)
            }
        }
    }

    /**
     * Takes the same bean type and returns the same result type as listByUserId, but calls the
     * myMoments endpoint.
     */
    suspend fun myMoments(beanqstinvation:BeanListByUserId):ApiResult<BeanQspListByUserId>{
        val jsonStr = Gson().toJson(beanqstinvation)
        var requestBody = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            api.myMoments(requestBody).run {
                handleResponse(this)
            }
        }
    }

    /**
     * Returns a follower list for the query, typed as BeanUSerFollowerList.
     */
    suspend fun userFollowers(beanqstinvation: BeanQstFollowers):ApiResult<BeanUSerFollowerList>{
        val jsonStr = Gson().toJson(beanqstinvation)
        var requestBody = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        // Logs only the uid from the bean, before the request is sent.
        LogUtils.show("params "+beanqstinvation.uid)
        return callRequest {
            api.userFollowers(requestBody).run {
                handleResponse(this)
            }
        }
    }
    /**
     * Uses the same query bean as userFollowers but returns posts (InvitationsBean) rather than
     * users.
     */
    suspend fun userFollowersPost(beanqstinvation: BeanQstFollowers):ApiResult<InvitationsBean>{
        val jsonStr = Gson().toJson(beanqstinvation)
        var requestBody = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            api.userFollowersPost(requestBody).run {
                handleResponse(this)
            }
        }
    }

    /**
     * Sends a subscribe request and returns the server's answer as a String.
     */
    suspend fun userFollower(requestBean: SubscribeBean):ApiResult<String> {
        val jsonStr = Gson().toJson(requestBean)
        var requestBody = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            api.userFollower(requestBody).run {
                handleResponse(this)
            }
        }
    }

    /**
     * Pages through the accounts the user follows, using the same BeanListByUserId query bean as
     * the post lists.
     */
    suspend fun getMyFollowersPage(beanqstinvation: BeanListByUserId):ApiResult<BeanListFollowers>{
        val jsonStr = Gson().toJson(beanqstinvation)
        var requestBody = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            api.getMyFollowersPage(requestBody).run {
                handleResponse(this)
            }
        }
    }

    /**
     * The reverse direction of getMyFollowersPage; it has the same body and result types but a
     * different endpoint.
     */
    suspend fun getFollowerMePage (beanqstinvation: BeanListByUserId):ApiResult<BeanListFollowers>{
        val jsonStr = Gson().toJson(beanqstinvation)
        var requestBody = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            api.getFollowerMePage(requestBody).run {
                handleResponse(this)
            }
        }
    }

    /**
     * Takes no query, so paging or filtering, if any, is decided by the service.
     */
    suspend fun pageHot():ApiResult<List<InvitationBean>> {
        return callRequest {
            api.pageHot().run {
                handleResponse(this)
            }
        }
    }

    /**
     * Reuses the follower query bean as the request for recommended posts.
     */
    suspend fun recommend(followers: BeanQstFollowers): ApiResult<InvitationsBean> {
        val jsonStr = Gson().toJson(followers)
        var requestBody = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            api.recommend(requestBody).run {
                handleResponse(this)
            }
        }
    }

    /**
     * Sends a like (thumb) request and returns the GiveBean the server reports back.
     */
    suspend fun give(data: BeanThumb): ApiResult<GiveBean>{
        val jsonStr = Gson().toJson(data)
        var requestBody = jsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            api.give(requestBody).run {
                handleResponse(this)
            }
        }
    }

    /**
     * Like bannerDetail, the post id is passed directly with no JSON body, and a Boolean result is
     * returned.
     */
    suspend fun removeMoments(postId:String):ApiResult<Boolean> {
        return callRequest {
            api.removeMoments(postId).run {
                handleResponse(this)
            }
        }
    }



}
