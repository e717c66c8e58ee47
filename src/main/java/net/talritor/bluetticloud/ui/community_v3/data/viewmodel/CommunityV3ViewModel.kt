/*
 * Exposes the community screens' server calls (post details, comments, likes, reports, deletions,
 * recommendations, follows, co-creation posts and votes) as LiveData. Most methods either pass
 * their arguments straight to CommunityV3Repository or first pack them into a map that Gson turns
 * into a JSON request body. The call is then wrapped in a flow that emits once and is turned into
 * LiveData, so each method call returns a new LiveData carrying a single result. Comment posting
 * is the one stateful path: images are placed in commentPics, upload sends them under a shared
 * refBizId, and postLifeComment sends the returned file ids along with the comment.
 */
package net.talritor.bluetticloud.ui.community_v3.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

import com.google.gson.Gson

import java.io.File

import kotlinx.coroutines.flow.flow

import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.SingleFileUploadResponse
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.ui.common.repo.FileRepository
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommentBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityPostItemBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityVoteDetailModel
import net.talritor.bluetticloud.ui.community_v3.data.bean.HomePostCommentVO
import net.talritor.bluetticloud.ui.community_v3.data.bean.HyperLinkParam
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeDetailBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeRecommendBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.VoteOtherModel
import net.talritor.bluetticloud.ui.community_v3.data.repository.CommunityV3Repository
import net.talritor.lib_network.ApiResult

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Both repositories are supplied by the caller; the ViewModel itself only keeps the comment-image
 * state declared further down.
 */
class CommunityV3ViewModel(
    private val communityV3Repository: CommunityV3Repository,
    private val uploadRepo: FileRepository
) : ViewModel(){
    //生命圈详情
    fun postLifeDetail(id:String): LiveData<ApiResult<PostLifeDetailBean>> {
        // The server reads the post id from a JSON body under the key postLifeId, not from the
        // path or query.
        var params= mutableMapOf<String,Any>()
        params["postLifeId"]=id
        var json = Gson().toJson(params)
        // The body is sent as UTF-8 JSON; the other JSON-body methods below build their bodies the
        // same way.
        var body =json.toRequestBody("application/json;charset=utf-8".toMediaType())
        // asLiveData starts collecting when the LiveData gets an active observer, so the request
        // is not made until the caller observes the result.
        return flow {
            emit(communityV3Repository.postLifeDetail(body))
        }.asLiveData()
    }

    //评论页面举报
    fun reporting(correlationId:String,type:Int,content:String=""): LiveData<ApiResult<Boolean>> {
        var params= mutableMapOf<String,Any?>()
        params["content"]=content
        params["correlationId"]=correlationId
        params["type"]=type
        // The reporting user comes from BluettiUtils rather than from a parameter, so callers
        // cannot report on behalf of another user.
        params["userId"]=BluettiUtils.getUserId()
        var json = Gson().toJson(params)
        var body =json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(communityV3Repository.reporting(body))
        }.asLiveData()
    }
    //取消点赞评论
    fun cancelEndorse(relatedId:String): LiveData<ApiResult<Boolean>> {
        // Unlike endorse, the cancel call passes the related id straight to the repository instead
        // of building a JSON body.
        return flow {
            emit(communityV3Repository.cancelEndorse(relatedId))
        }.asLiveData()
    }

    //评论点赞
    fun endorse(relatedId:String,type:String): LiveData<ApiResult<Boolean>> {
        var params= mutableMapOf<String,Any>()
        params["relatedId"]=relatedId
        params["type"]=type
        var json = Gson().toJson(params)
        var body =json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(communityV3Repository.endorse(body))
        }.asLiveData()
    }
    //一级评论（请求中 pageSize 固定为 999）
    fun firstClassComment(postId:String,pageNo:Int,pageSize:Int=10): LiveData<ApiResult<BasePageInfo<HomePostCommentVO,Any>>> {
        var params= mutableMapOf<String,Any>()
        params["postId"]=postId
        params["pageNo"]=pageNo
        // Page size is sent as 999 whatever pageSize the caller passes, so one page normally holds
        // the whole comment list.
        params["pageSize"]=999
        var json = Gson().toJson(params)
        var body =json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(communityV3Repository.firstClassComment(body))
        }.asLiveData()
    }
    //二级评论（请求中 pageSize 固定为 999）
    fun secondClassComment(postId:String,commentId:String,pageNo:Int,pageSize:Int=10): LiveData<ApiResult<CommentBean>> {
        var params= mutableMapOf<String,Any>()
        params["postId"]=postId
        params["commentId"]=commentId
        params["pageNo"]=pageNo
        params["pageSize"]=999
        var json = Gson().toJson(params)
        var body =json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(communityV3Repository.secondClassComment(body))
        }.asLiveData()
    }
    /**
     * The id is created on the first upload and then kept for the life of this ViewModel, so later
     * uploads from the same screen reuse it.
     */
    private var refBizId: String? = null
    //评论图片
    val commentPics = MutableLiveData<List<BluettiMedia>>()
    /**
     * Returns the upload response on success and null on any other ApiResult, so callers cannot
     * tell a failed upload from the case where no files were sent.
     */
    suspend fun upload(): SingleFileUploadResponse? {
        // The id has the form "app_android_community_" followed by the current epoch milliseconds.
        if (refBizId.isNullOrEmpty()) {
            refBizId = "app_android_community_" + System.currentTimeMillis()
        }
        // Each picked media item is sent through its compressPath file; a null commentPics value
        // results in an empty file list.
        val result = uploadRepo.multiUpload(
            "Append", "blu-dist-center", refBizId
                ?: "", commentPics.value?.map { File(it.compressPath) }
                ?: emptyList(), BluettiUtils.getUserId()
        )
        return if (result is ApiResult.Success) {
            result.data
        } else {
            null
        }
    }
    //评论
    fun postLifeComment(
        contentsComments:String,
        commentId:String,
        postId:String,
        userId: String="",
        hyperlinkList:MutableList<HyperLinkParam> = mutableListOf()
    ): LiveData<ApiResult<HomePostCommentVO>> {
        // liveData is used here instead of flow so that the suspend upload can run before the
        // comment request in the same coroutine.
        return liveData {
            // Stays null when there are no images or when the upload fails, and Gson's default
            // settings then leave picList out of the body.
            var picList: List<Any?>? = null
            // An empty list still triggers an upload, because only a null value skips it.
            if (commentPics.value != null){
                picList = upload()?.fileUploadDetails?.map { it.id }
            }
            var params= mutableMapOf<String,Any?>()
            params["contentsComments"]=contentsComments
            // The comment id is sent as pid, which the call takes as the comment being replied to.
            params["pid"]=commentId
            params["postId"]=postId
            params["commUser"]=userId
            params["hyperlinkList"]=hyperlinkList
            params["picList"]=picList
            var json = Gson().toJson(params)
            var body =json.toRequestBody("application/json;charset=utf-8".toMediaType())
            emit(communityV3Repository.postLifeComment(body))
        }
    }
    //删除生命圈
    fun postLifeDelete(id:String): LiveData<ApiResult<Boolean>> {
        // The map is typed String to String because postLifeId is the only entry.
        var params= mutableMapOf<String,String>()
        params["postLifeId"]=id
        var json = Gson().toJson(params)
        var body =json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(communityV3Repository.postLifeDelete(body))
        }.asLiveData()
    }
    //生命圈列表删除评论
    fun delComment(id:String): LiveData<ApiResult<Boolean>> {
        // Like cancelEndorse, the comment id is passed straight through with no JSON body.
        return flow {
            emit(communityV3Repository.delComment(id))
        }.asLiveData()
    }

    //生命圈推荐帖子列表
    fun lifeRecommendedList(postLifeId:String): LiveData<ApiResult<List<PostLifeRecommendBean>>> {
        return flow {
            emit(communityV3Repository.lifeRecommendedList(postLifeId))
        }.asLiveData()
    }

    //社区帖子列表推荐帖子列表
    fun postRecommendedList(postLifeId:String): LiveData<ApiResult<List<PostLifeRecommendBean>>> {
        return flow {
            emit(communityV3Repository.postRecommendedList(postLifeId))
        }.asLiveData()
    }

    //关注操作
    fun attention(
        isAttention: Boolean,
        userId: String
    ): LiveData<ApiResult<Any>> {
        var params= mutableMapOf<String,Any>()
        // The flag is sent as a string: true gives attentionType "1" and false gives "0".
        params["attentionType"]=if(isAttention)"1" else "0"
        params["userId"]=userId
        var json = Gson().toJson(params)
        var body =json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(communityV3Repository.attention(body))
        }.asLiveData()
    }


    /**
     * 获取共创帖子列表
     *
     */
    fun getCoCreatePostList(
        location: Int,
        uid: String,
        pageNum: Int
    ): LiveData<ApiResult<BasePageInfo<CommunityPostItemBean, Any>>> {
        // Location, uid and page number go to the repository unchanged; the request is built in
        // the repository.
        return flow {
            emit(communityV3Repository.getCoCreatePostList(location, uid, pageNum))
        }.asLiveData()
    }

    //创建投票
    fun createVote(
        optionIds: List<String>,
        otherContent: String,
        postLifeId: String,
        voteId: String
    ):LiveData<ApiResult<CommunityVoteDetailModel>>{
        // The vote arguments are forwarded as they are; the repository builds the request.
        return flow {
            emit(communityV3Repository.createVote(optionIds,otherContent,postLifeId,voteId))
        }.asLiveData()
    }

    //获取共创说明
    fun getCommonCreateExplain():LiveData<ApiResult<String>>{
        return flow {
            emit(communityV3Repository.getCommonCreateExplain())
        }.asLiveData()
    }

    /**
     * Pages through the free-text "other" answers of one vote on a post, passing pageNum to the
     * repository unchanged.
     */
    fun getVoteOtherOptionsList(
        postLifeId: String,
        voteId: String,
        pageNum: Int
    ):LiveData<ApiResult<BasePageInfo<VoteOtherModel, Any>>>{
        return flow {
            emit(communityV3Repository.getVoteOtherOptionsList(postLifeId,voteId,pageNum))
        }.asLiveData()
    }

}
