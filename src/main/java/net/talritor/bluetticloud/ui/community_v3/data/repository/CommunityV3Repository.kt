/*
 * Wraps community endpoints of CommunityService as suspend functions that return ApiResult, with
 * every service call made inside callRequest and its response passed through handleResponse from
 * BaseRepository. Some methods forward a RequestBody or an id built by the caller. Others collect
 * their arguments into a map, serialize it to JSON with Gson, and wrap the JSON in an OkHttp body
 * typed as UTF-8 JSON. The injected service is the only state, and no method depends on another,
 * so callers need no particular call order. Paged queries copy pageNo and pageSize from
 * BasePageParams, except two that fix the page size at 10.
 */
package net.talritor.bluetticloud.ui.community_v3.data.repository

import android.util.ArrayMap
import com.google.gson.Gson
import net.talritor.bluetticloud.data.api.CommunityService
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommentBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityAttentionFansItemBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityEventBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLabelBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLifestyleItemBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityMsgBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityPostItemBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityVoteDetailModel
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityVoteModel
import net.talritor.bluetticloud.ui.community_v3.data.bean.HomePostCommentVO
import net.talritor.bluetticloud.ui.community_v3.data.bean.HyperLinkParam
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeDetailBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeRecommendBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.UserVO
import net.talritor.bluetticloud.ui.community_v3.data.bean.VoteOtherModel
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no state besides the service, so one instance can serve any number of concurrent calls as
 * far as this class is concerned.
 */
class CommunityV3Repository(private val communityService: CommunityService) : BaseRepository() {

    /**
     * The body is forwarded unchanged, so the caller must build the JSON shape this endpoint
     * expects.
     */
    suspend fun postLifeDetail(body: RequestBody): ApiResult<PostLifeDetailBean> = callRequest {
        handleResponse(communityService.postLifeDetail(body))
    }

    suspend fun reporting(body: RequestBody): ApiResult<Boolean> = callRequest {
        handleResponse(communityService.reporting(body))
    }


    /**
     * Takes the related id directly rather than a JSON body, unlike endorse, which needs a body
     * built by the caller.
     */
    suspend fun cancelEndorse(relatedId: String): ApiResult<Boolean> = callRequest {
        handleResponse(communityService.cancelEndorse(relatedId))
    }


    suspend fun endorse(body: RequestBody): ApiResult<Boolean> = callRequest {
        handleResponse(communityService.endorse(body))
    }


    /**
     * First-level comments come back as a page of HomePostCommentVO, while second-level comments
     * come back as one CommentBean.
     */
    suspend fun firstClassComment(body: RequestBody): ApiResult<BasePageInfo<HomePostCommentVO, Any>> = callRequest {
        handleResponse(communityService.firstClassComment(body))
    }

    suspend fun secondClassComment(body: RequestBody): ApiResult<CommentBean> = callRequest {
        handleResponse(communityService.secondClassComment(body))
    }


    suspend fun lifestyleList(
        type: String,
        params: BasePageParams
    ): ApiResult<BasePageInfo<CommunityLifestyleItemBean, Any>> {

        // The map is built and serialized before callRequest starts, so only the service call
        // itself runs inside the callRequest block.
        val map = mutableMapOf<String, Any>()
        map["queryType"] = type
        map["pageNo"] = params.pageNo
        map["pageSize"] = params.pageSize
        // mutableMapOf keeps insertion order and Gson writes keys in that order, so type "1" with
        // page 1 of size 20 becomes {"queryType":"1","pageNo":1,"pageSize":20}.
        val body = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(communityService.lifestyleList(body))
        }
    }


    suspend fun communityEvent(
        type: String,
        params: BasePageParams
    ): ApiResult<BasePageInfo<CommunityEventBean, Any>> {
        val map = mutableMapOf<String, Any>()
        // Same shape as lifestyleList, but the category goes under "type" instead of "queryType".
        map["type"] = type
        map["pageNo"] = params.pageNo
        map["pageSize"] = params.pageSize
        val body = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(communityService.communityEvent(body))
        }
    }


    suspend fun findNews(id: String): ApiResult<CommunityEventBean> {
        val map = mutableMapOf<String, Any>()
        // The single id is wrapped as {"id": id} instead of being passed as a path or query value.
        map["id"] = id
        val body = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(communityService.findNews(body))
        }
    }


    suspend fun findLabelList(
        isPost: String,
        uid: String?,
        id: String?,
        type: String?,
        params: BasePageParams
    ): ApiResult<BasePageInfo<CommunityPostItemBean, Any>> {
        val map = mutableMapOf<String, Any>()
        // Each null optional argument is left out of the JSON entirely. An empty string is not
        // null, so it is still sent.
        id?.let {
            map["id"] = it
        }
        uid?.let {
            map["uid"] = it
        }
        type?.let {
            // The type argument is sent under the key "labelType", not "type".
            map["labelType"] = it
        }
        // isPost and both paging fields are always present, whatever the optional arguments are.
        map["isPost"] = isPost
        map["pageNo"] = params.pageNo
        map["pageSize"] = params.pageSize
        val body = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(communityService.findLabelList(body))
        }
    }


    suspend fun labelList(): ApiResult<List<CommunityLabelBean>> = callRequest {
        handleResponse(communityService.labelList())
    }


    suspend fun findUnread(): ApiResult<Map<String, Boolean>> = callRequest {
        handleResponse(communityService.findUnread())
    }


    suspend fun postLifeComment(body: RequestBody): ApiResult<HomePostCommentVO> = callRequest {
        handleResponse(communityService.postLifeComment(body))
    }


    suspend fun postLifeDelete(body: RequestBody): ApiResult<Boolean> = callRequest {
        handleResponse(communityService.postLifeDelete(body))
    }

    /**
     * Passes the comment id directly, like cancelEndorse, with no JSON body.
     */
    suspend fun delComment(id: String): ApiResult<Boolean> = callRequest {
        handleResponse(communityService.delComment(id))
    }

    /**
     * 获取指定用户的粉丝数、关注数与关注状态
     */
    suspend fun attentionFansCountAndStatus(userId: String): ApiResult<ArrayMap<String, String>> = callRequest {
        handleResponse(communityService.attentionFansCountAndStatus(userId))
    }


    /**
     * 关注或取消关注指定会员
     */
    suspend fun attentionOrNot(
        userId: String,
        type: String
    ): ApiResult<Any> {
        val map = mutableMapOf<String, Any>()
        // The type argument is sent under "attentionType". The result is typed Any, so callers
        // should rely only on success or failure.
        map["userId"] = userId
        map["attentionType"] = type
        val body = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(communityService.attentionOrNot(body))
        }
    }

    suspend fun attentionOrFansList(userId: String, type: String, params: BasePageParams): ApiResult<BasePageInfo<CommunityAttentionFansItemBean, Any>> {
        val map = mutableMapOf<String, Any>()
        // userId chooses whose list is loaded, and queryType chooses which list, with paging
        // copied from params.
        map["userId"] = userId
        map["queryType"] = type
        map["pageNo"] = params.pageNo
        map["pageSize"] = params.pageSize
        val body = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(communityService.attentionOrFansList(body))
        }
    }

    suspend fun addPostLife(
        id: String?,
        title: String,
        content: String,
        cover: String? = null,
        mediaId: String? = null,//视频id
        mediaType: Int,
        type: String,
        labelId: String? = null, //标签
        labels: List<String>? = null, //标签
        picURL: String? = null, //图片链接
        hyperlinkList: List<HyperLinkParam>,
        model: CommunityVoteModel
    ): ApiResult<String> {
        val map = mutableMapOf<String, Any>()
        // The id is sent only when it is non-null and non-empty. For example, id "" produces no
        // "id" key at all, while id "42" produces "id":"42".
        if (!id.isNullOrEmpty()) {
            map["id"] = id
        }
        map["title"] = title
        map["content"] = content
        map["type"] = type
        // hyperlinkList and model are nested objects, and Gson serializes them from their fields
        // under "hyperlinkList" and "communityVoteRequest".
        map["hyperlinkList"] = hyperlinkList
        // A null cover or mediaId is omitted. mediaType is an Int and is always sent.
        cover?.let { map["coverPhoto"] = it }
        mediaId?.let { map["mediaId"] = it }
        map["mediaType"] = mediaType
        // Unlike the other optional fields, labelId is always present: a null or empty value
        // becomes "", so the key is never missing.
        if (!labelId.isNullOrEmpty()) {
            map["labelId"] = labelId
        } else {
            map["labelId"] = ""
        }
        // labels and picURL follow the omit-when-null rule. An empty labels list is still sent as
        // [].
        labels?.let { map["labels"] = it }
        picURL?.let { map["picURL"] = it }
        map["communityVoteRequest"] = model

        val body = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(communityService.addPostLife(body))
        }
    }

    suspend fun user(userId: String): ApiResult<UserVO> = callRequest {
        handleResponse(communityService.user(userId))
    }

    suspend fun messageList(params: BasePageParams): ApiResult<BasePageInfo<CommunityMsgBean, Any>> {
        val map = mutableMapOf<String, Any>()
        map["pageNo"] = params.pageNo
        map["pageSize"] = params.pageSize
        val body = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(communityService.messageList(body))
        }
    }

    suspend fun officialMessageList(params: BasePageParams): ApiResult<BasePageInfo<CommunityMsgBean, Any>> {
        val map = mutableMapOf<String, Any>()
        map["pageNo"] = params.pageNo
        map["pageSize"] = params.pageSize
        val body = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(communityService.officialMessageList(body))
        }
    }


    /**
     * The page number is sent as "pageNo" with a fixed "pageSize" of 10, so each call returns at
     * most ten posts.
     */
    suspend fun getCoCreatePostList(
        location: Int,
        uid: String,
        pageNum: Int
    ): ApiResult<BasePageInfo<CommunityPostItemBean, Any>> {
        val map = mutableMapOf<String, Any>()
        map["location"] = location
        map["uid"] = uid
        map["pageNo"] = pageNum
        map["pageSize"] = 10
        val body = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(communityService.getCoCreatePostList(body))
        }
    }

    /**
     * The recommended-life and recommended-post lists both take the post id directly and differ
     * only in the service endpoint they call.
     */
    suspend fun lifeRecommendedList(postLifeId: String): ApiResult<List<PostLifeRecommendBean>> = callRequest {
        handleResponse(communityService.lifeRecommendedList(postLifeId))
    }

    suspend fun postRecommendedList(postLifeId: String): ApiResult<List<PostLifeRecommendBean>> = callRequest {
        handleResponse(communityService.postRecommendedList(postLifeId))
    }


    suspend fun attention(body: RequestBody): ApiResult<Any> = callRequest {
        handleResponse(communityService.attention(body))
    }

    suspend fun isHyperlinkWhitelist(): ApiResult<Boolean> = callRequest {
        handleResponse(communityService.isHyperlinkWhitelist())
    }


    suspend fun createVote(
        optionIds: List<String>,
        otherContent: String,
        postLifeId: String,
        voteId: String
    ): ApiResult<CommunityVoteDetailModel> {

        // The map allows null values, but every value put here is non-null.
        val paramMap = mutableMapOf<String, Any?>()
        paramMap["optionIds"] = optionIds
        paramMap["otherContent"] = otherContent
        paramMap["postLifeId"] = postLifeId
        // The vote id travels under "titleId" here, while getVoteOtherOptionsList sends the same
        // kind of id under "voteId".
        paramMap["titleId"] = voteId
        val body = Gson().toJson(paramMap).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(communityService.createVote(body))
        }
    }

    suspend fun getCommonCreateExplain(): ApiResult<String> {
        return callRequest {
            handleResponse(communityService.getCommonCreateExplain())
        }
    }

    /**
     * Page size is fixed at 10, so paging through other-option answers advances by pageNum alone.
     */
    suspend fun getVoteOtherOptionsList(
        postLifeId: String,
        voteId: String,
        pageNum: Int
    ): ApiResult<BasePageInfo<VoteOtherModel, Any>> {
        val map = mutableMapOf<String, Any>()
        map["postLifeId"] = postLifeId
        map["voteId"] = voteId
        map["pageNo"] = pageNum
        map["pageSize"] = 10
        val body = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(communityService.getVoteOtherOptionsList(body))
        }
    }
}
