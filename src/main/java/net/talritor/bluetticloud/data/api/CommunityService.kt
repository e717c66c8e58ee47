/*
 * Declares the community backend as a Retrofit interface whose suspend methods Retrofit turns into
 * HTTP calls that decode into BaseResponse wrappers. Each path is GATEWAY_PREFIX followed by an
 * endpoint segment, and every method sends the same Domain-Name header value, domain_primary. Most
 * writes, searches and paged lists take a RequestBody built by the caller, so field names and
 * paging values are set outside this interface; single lookups use query or path parameters
 * instead. Uploads come in two forms: Retrofit multipart with separate parts, or a whole
 * MultipartBody passed as the body. The interface holds no state, so at this level no call depends
 * on another having run first.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.ui.community.bean.InvitationsBean
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.bluetticloud.ui.community.bean.GiveBean
import net.talritor.bluetticloud.ui.community.bean.BeanUpLoadFile
import net.talritor.bluetticloud.ui.community.bean.BeanUSerFollowerList
import net.talritor.bluetticloud.ui.community.bean.BeanTopListInfo
import net.talritor.bluetticloud.ui.community.bean.BeanQspListByUserId
import net.talritor.bluetticloud.ui.community.bean.BeanListFollowers
import net.talritor.bluetti_cn.ui.community.bean.BeanBannerInfo
import android.util.ArrayMap

import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityDisUserBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityHomeBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityHomeNoticeBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostDetailBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityTopicBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityUserBean
import net.talritor.bluetticloud.ui.community_v2.bean.LikeData
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommentBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityAttentionFansItemBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityEventBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLabelBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLifestyleItemBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityMsgBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityPostItemBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunitySearchBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunitySearchUserBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityVoteDetailModel
import net.talritor.bluetticloud.ui.community_v3.data.bean.HomePostCommentVO
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeDetailBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeRecommendBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.UserVO
import net.talritor.bluetticloud.ui.community_v3.data.bean.VoteOtherModel
import net.talritor.lib_network.BaseResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime. Because no method here returns Response, a
 * suspend call resumes with the decoded BaseResponse on a 2xx reply and throws on a non-2xx status
 * or a network failure, so callers need try/catch or a runCatching wrapper rather than a status
 * check.
 */
interface CommunityService {

    /**
     * The banner, notice and post home calls are POSTs with no body parameter, so Retrofit sends
     * an empty request body for them because POST requires one.
     */
    @POST("$GATEWAY_PREFIX/v1/home/banner")
    @Headers("Domain-Name: domain_primary")
    suspend fun communityHomeBanner(): BaseResponse<List<CommunityHomeBean>?>

    /**
     * The list is nullable, so a null data field and an empty list both have to be read as no
     * notices.
     */
    @POST("$GATEWAY_PREFIX/v1/home/notice")
    @Headers("Domain-Name: domain_primary")
    suspend fun communityHomeNotice(): BaseResponse<List<CommunityHomeNoticeBean>?>

    /**
     * Decodes into the same CommunityHomeBean element type as communityHomeBanner, so a change to
     * that bean affects both the banner and the post feed.
     */
    @POST("$GATEWAY_PREFIX/v1/home/post")
    @Headers("Domain-Name: domain_primary")
    suspend fun communityHomePost(): BaseResponse<List<CommunityHomeBean>?>


    /**
     * getDis, findName and inBlack take no user identifier, so which user's record comes back is
     * not chosen by any argument here.
     */
    @GET("$GATEWAY_PREFIX/disUser/v1/getDis")
    @Headers("Domain-Name: domain_primary")
    suspend fun getDis(): BaseResponse<CommunityDisUserBean>

    /**
     * Retrofit URL-encodes the name into the disUserName query parameter, so callers pass spaces
     * and non-ASCII characters as typed rather than encoding them first. The Boolean result is
     * declared non-null, unlike most results below.
     */
    @GET("$GATEWAY_PREFIX/disUser/v1/findName")
    @Headers("Domain-Name: domain_primary")
    suspend fun findName(@Query("disUserName") disUname: String): BaseResponse<Boolean>

    /**
     * Declared with a non-null Boolean, so a caller reads data directly, while the Boolean?
     * results further down need a null check.
     */
    @GET("$GATEWAY_PREFIX/disUser/v1/inBlack")
    @Headers("Domain-Name: domain_primary")
    suspend fun inBlack(): BaseResponse<Boolean>

    /**
     * A RequestBody parameter bypasses the converter, so the content type and every field sent
     * come only from the body the caller built.
     */
    @POST("$GATEWAY_PREFIX/disUser/v1/create")
    @Headers("Domain-Name: domain_primary")
    suspend fun createDisUser(@Body body: RequestBody): BaseResponse<CommunityDisUserBean>

    /**
     * disUname is nullable, and Retrofit leaves out any query parameter whose value is null, so
     * passing null sends only disUid, for example ?disUid=7 alone.
     */
    @GET("$GATEWAY_PREFIX/disUser/v1/getUserHomeInfo")
    @Headers("Domain-Name: domain_primary")
    suspend fun getUserHomeInfo(
        @Query("disUid") uid: String,
        @Query("disUname") disUname: String?
    ): BaseResponse<CommunityUserBean>

    /**
     * The reply is wrapped in BasePageInfo. Any page number or size travels inside the
     * caller-built body, not as separate parameters.
     */
    @POST("$GATEWAY_PREFIX/disUser/v1/getUserTopic")
    @Headers("Domain-Name: domain_primary")
    suspend fun getUserTopic(@Body body: RequestBody): BaseResponse<BasePageInfo<CommunityPostBean, Any>?>

    @Multipart
    @POST("$GATEWAY_PREFIX/posts/v1/upload")
    @Headers("Domain-Name: domain_primary")
    suspend fun communityUpload(
        @Query("type") type: String = "composer",
        @Part file: MultipartBody.Part
    ): BaseResponse<String>

    /**
     * type comes after the list here, unlike communityUpload, so a caller keeping the default
     * passes only userId and file. Each list element becomes its own part. An empty list leaves
     * the multipart body with no parts, which OkHttp rejects when the request is built.
     */
    @Multipart
    @POST("$GATEWAY_PREFIX/disUser/v1/update/avatar")
    @Headers("Domain-Name: domain_primary")
    suspend fun setUserAvatar(
        @Query("disUserId") userId: String,
        @Part file: List<MultipartBody.Part>,
        @Query("type") type: String = "composer"
    ): BaseResponse<String>

    /**
     * This is the only PUT in the interface. The new name goes in the body rather than in the
     * query, as it does in findName.
     */
    @PUT("$GATEWAY_PREFIX/disUser/v1/updateName")
    @Headers("Domain-Name: domain_primary")
    suspend fun updateName(
        @Body body: RequestBody
    ): BaseResponse<Any?>

    /**
     * The created post comes back as a nullable detail bean, so a successful call can still have
     * null data that callers must handle.
     */
    @POST("$GATEWAY_PREFIX/posts/v1/create")
    @Headers("Domain-Name: domain_primary")
    suspend fun communityPostCreate(@Body body: RequestBody): BaseResponse<CommunityPostDetailBean?>

    /**
     * Fetches the latest topics in one GET. communityPostsPage takes paging input in a POST body
     * instead, but both decode a plain list with no page wrapper.
     */
    @GET("$GATEWAY_PREFIX/topic/v1/latestTopics")
    @Headers("Domain-Name: domain_primary")
    suspend fun communityPosts(): BaseResponse<List<CommunityPostBean>?>

    @POST("$GATEWAY_PREFIX/topic/v1/latestTopicsPage")
    @Headers("Domain-Name: domain_primary")
    suspend fun communityPostsPage(@Body body: RequestBody): BaseResponse<List<CommunityPostBean>?>

    /**
     * uid is non-null and always sent, so an empty string still goes out as uid= with no value.
     */
    @GET("$GATEWAY_PREFIX/community/home/v1/user")
    @Headers("Domain-Name: domain_primary")
    suspend fun user(@Query("uid") uid: String): BaseResponse<UserVO?>

    /**
     * Search is paged through the body yet decodes into a plain list, like communityPostsPage, so
     * the reply holds no page metadata.
     */
    @POST("$GATEWAY_PREFIX/topic/v1/searchPage")
    @Headers("Domain-Name: domain_primary")
    suspend fun communitySearch(@Body body: RequestBody): BaseResponse<List<CommunityPostBean>?>

    /**
     * All three query values are non-null Strings, so every request carries id, slug and
     * parentSlug even when one of them is empty.
     */
    @GET("$GATEWAY_PREFIX/category/v1/getTopics")
    @Headers("Domain-Name: domain_primary")
    suspend fun communityTopicPosts(
        @Query("id") id: String,
        @Query("slug") slug: String,
        @Query("parentSlug") parentSlug: String
    ): BaseResponse<List<CommunityPostBean>?>

    /**
     * The paged counterpart of communityTopicPosts. Its inputs move into the body and its result
     * is wrapped in BasePageInfo rather than returned as a plain list.
     */
    @POST("$GATEWAY_PREFIX/category/v1/topicsPage")
    @Headers("Domain-Name: domain_primary")
    suspend fun communityTopicPostsPage(
        @Body body: RequestBody
    ): BaseResponse<BasePageInfo<CommunityPostBean, Any>?>

    /**
     * Loads every category in a single GET with no paging input.
     */
    @GET("$GATEWAY_PREFIX/category/v1/findAll")
    @Headers("Domain-Name: domain_primary")
    suspend fun communityTopics(): BaseResponse<List<CommunityTopicBean>?>

    /**
     * The id is URL-encoded into its path segment, so an id containing a slash stays one segment
     * instead of adding a path level.
     */
    @GET("$GATEWAY_PREFIX/posts/v1/replies/{id}")
    @Headers("Domain-Name: domain_primary")
    suspend fun communityPostReplies(@Path("id") id: String): BaseResponse<List<CommunityPostDetailBean>?>

    /**
     * Retrofit converts force with toString, so the path ends in true or false. For example, id 42
     * with force=false requests /api/blucomm/posts/v1/delete/42/false.
     */
    @DELETE("$GATEWAY_PREFIX/posts/v1/delete/{id}/{force_destroy}")
    @Headers("Domain-Name: domain_primary")
    suspend fun communityPostDelete(
        @Path("id") id: String,
        @Path("force_destroy") force: Boolean
    ): BaseResponse<Any?>

    /**
     * Returns a topic's posts as one plain list from a GET. communityPostDetailPage is the paged
     * POST form of the same data and wraps its result in BasePageInfo.
     */
    @GET("$GATEWAY_PREFIX/topic/v1/posts")
    @Headers("Domain-Name: domain_primary")
    suspend fun communityPostDetail(@Query("id") id: String): BaseResponse<List<CommunityPostDetailBean>?>

    @POST("$GATEWAY_PREFIX/topic/v1/postsPage")
    @Headers("Domain-Name: domain_primary")
    suspend fun communityPostDetailPage(@Body body: RequestBody): BaseResponse<BasePageInfo<CommunityPostDetailBean, Any>?>

    /**
     * The new reply is decoded as CommunityPostDetailBean, the same type used by
     * communityPostReplies and the detail lists.
     */
    @POST("$GATEWAY_PREFIX/posts/v1/reply")
    @Headers("Domain-Name: domain_primary")
    suspend fun communityPostReply(@Body body: RequestBody): BaseResponse<CommunityPostDetailBean?>

    /**
     * The id goes in the query rather than the path, unlike communityPostDelete, and this DELETE
     * sends no body.
     */
    @DELETE("$GATEWAY_PREFIX/topic/v1/removeTopic")
    @Headers("Domain-Name: domain_primary")
    suspend fun communityRemoveTopic(@Query("id") id: String): BaseResponse<Any?>

    /**
     * like returns LikeData, but unlike returns only a Boolean?, so after an unlike the reply
     * gives callers no new like data.
     */
    @POST("$GATEWAY_PREFIX/posts/v1/like")
    @Headers("Domain-Name: domain_primary")
    suspend fun like(@Body body: RequestBody): BaseResponse<LikeData?>

    @POST("$GATEWAY_PREFIX/posts/v1/unlike")
    @Headers("Domain-Name: domain_primary")
    suspend fun unlike(@Body body: RequestBody): BaseResponse<Boolean?>

    /**
     * Sends a caller-built action body and gets back only a nullable Boolean flag.
     */
    @POST("$GATEWAY_PREFIX/posts/v1/post_actions")
    @Headers("Domain-Name: domain_primary")
    suspend fun postActions(@Body body: RequestBody): BaseResponse<Boolean?>

    /**
     * Reports through the posts API. The separate reporting method on the community home path
     * takes a nullable body instead.
     */
    @POST("$GATEWAY_PREFIX/posts/v1/report")
    @Headers("Domain-Name: domain_primary")
    suspend fun postReport(@Body body: RequestBody): BaseResponse<Boolean?>

    //    评论列表
    @POST("$GATEWAY_PREFIX/community/home/v1/findPostComment")
    @Headers("Domain-Name: domain_primary")
    suspend fun firstClassComment(@Body body: RequestBody): BaseResponse<BasePageInfo<HomePostCommentVO, Any>?>

    //    评论内的子评论列表
    @POST("$GATEWAY_PREFIX/community/home/v1/findPostSubComment")
    @Headers("Domain-Name: domain_primary")
    suspend fun secondClassComment(@Body body: RequestBody): BaseResponse<CommentBean?>

    //    评论
    @POST("$GATEWAY_PREFIX/community/home/v1/saveComment")
    @Headers("Domain-Name: domain_primary")
    suspend fun postLifeComment(@Body body: RequestBody): BaseResponse<HomePostCommentVO?>

    //    标签
    @POST("$GATEWAY_PREFIX/community/home/v1/findLabelList")
    @Headers("Domain-Name: domain_primary")
    suspend fun findLabelList(@Body body: RequestBody): BaseResponse<BasePageInfo<CommunityPostItemBean, Any>?>

    //    标签
    @GET("$GATEWAY_PREFIX/community/home/v1/labelList")
    @Headers("Domain-Name: domain_primary")
    suspend fun labelList(): BaseResponse<List<CommunityLabelBean>?>

    //    未读消息
    @GET("$GATEWAY_PREFIX/community/home/v1/findUnread")
    @Headers("Domain-Name: domain_primary")
    suspend fun findUnread(): BaseResponse<Map<String, Boolean>?>

    //    通用创作投票列表
    @POST("$GATEWAY_PREFIX/community/postLifeManager/v1/commonCreateLifeList")
    @Headers("Domain-Name: domain_primary")
    suspend fun getCoCreatePostList(@Body body: RequestBody): BaseResponse<BasePageInfo<CommunityPostItemBean, Any>?>

    //    通用创作投票规则
    @GET("$GATEWAY_PREFIX/community/postLifeManager/v1/getCommonCreateExplain")
    @Headers("Domain-Name: domain_primary")
    suspend fun getCommonCreateExplain(): BaseResponse<String?>

    //    生活方式列表
    @POST("$GATEWAY_PREFIX/community/postLifeManager/v1/lifeListApp")
    @Headers("Domain-Name: domain_primary")
    suspend fun lifestyleList(@Body body: RequestBody): BaseResponse<BasePageInfo<CommunityLifestyleItemBean, Any>?>

    //    通用创作投票
    @POST("$GATEWAY_PREFIX/community/postLifeManager/v1/commonCreateVote")
    @Headers("Domain-Name: domain_primary")
    suspend fun createVote(@Body body: RequestBody): BaseResponse<CommunityVoteDetailModel?>

    //    获取创建投票 其他选项列表
    @POST("$GATEWAY_PREFIX/community/postLifeManager/v1/getVoteOtherOptionsList")
    @Headers("Domain-Name: domain_primary")
    suspend fun getVoteOtherOptionsList(@Body body: RequestBody): BaseResponse<BasePageInfo<VoteOtherModel, Any>?>

    //    postOrLife
    @POST("$GATEWAY_PREFIX/community/home/v1/postOrLife")
    @Headers("Domain-Name: domain_primary")
    suspend fun getSearchPost(@Body body: RequestBody): BaseResponse<BasePageInfo<CommunitySearchBean, Any>?>

    //    搜索userMessages
    @POST("$GATEWAY_PREFIX/community/home/v1/userMessages")
    @Headers("Domain-Name: domain_primary")
    suspend fun getSearchUser(@Body body: RequestBody): BaseResponse<BasePageInfo<CommunitySearchUserBean, Any>?>

    //    推荐 生活方式
    @GET("$GATEWAY_PREFIX/community/postLifeManager/v1/lifeRecommendedList")
    @Headers("Domain-Name: domain_primary")
    suspend fun lifeRecommendedList(@Query("postLifeId") postLifeId: String): BaseResponse<List<PostLifeRecommendBean>?>

    //    生活方式详情
    @POST("$GATEWAY_PREFIX/community/postLifeManager/v1/postLifeDetail")
    @Headers("Domain-Name: domain_primary")
    suspend fun postLifeDetail(@Body body: RequestBody): BaseResponse<PostLifeDetailBean?>

    //    创建生活方式
    @POST("$GATEWAY_PREFIX/community/postLifeManager/v1/addPostLifeApp")
    @Headers("Domain-Name: domain_primary")
    suspend fun addPostLife(@Body body: RequestBody): BaseResponse<String?>

    //    删除 生活方式
    @POST("$GATEWAY_PREFIX/community/postLifeManager/v1/deletePostLife")
    @Headers("Domain-Name: domain_primary")
    suspend fun postLifeDelete(@Body body: RequestBody): BaseResponse<Boolean?>

    //    推荐 话题
    @GET("$GATEWAY_PREFIX/community/postLifeManager/v1/postRecommendedList")
    @Headers("Domain-Name: domain_primary")
    suspend fun postRecommendedList(@Query("postLifeId") postLifeId: String): BaseResponse<List<PostLifeRecommendBean>?>

    //    消息列表
    @POST("$GATEWAY_PREFIX/community/message/v1/messageList")
    @Headers("Domain-Name: domain_primary")
    suspend fun messageList(@Body body: RequestBody): BaseResponse<BasePageInfo<CommunityMsgBean, Any>?>

    //    官方消息列表
    @POST("$GATEWAY_PREFIX/community/message/v1/officialMessageList")
    @Headers("Domain-Name: domain_primary")
    suspend fun officialMessageList(@Body body: RequestBody): BaseResponse<BasePageInfo<CommunityMsgBean, Any>?>

    //    官方公告
    @POST("$GATEWAY_PREFIX/community/home/v1/findNews")
    @Headers("Domain-Name: domain_primary")
    suspend fun findNews(@Body body: RequestBody): BaseResponse<CommunityEventBean?>

    //    关注 / 取消关注
    @POST("$GATEWAY_PREFIX/community/attention/v1/attentionOrNot")
    @Headers("Domain-Name: domain_primary")
    suspend fun attentionOrNot(@Body body: RequestBody): BaseResponse<Any?>

    //    关注 、粉丝
    @POST("$GATEWAY_PREFIX/community/attention/v1/attentionOrFansList")
    @Headers("Domain-Name: domain_primary")
    suspend fun attentionOrFansList(@Body body: RequestBody): BaseResponse<BasePageInfo<CommunityAttentionFansItemBean, Any>?>

    //    关注、粉丝数量及状态
    @GET("$GATEWAY_PREFIX/community/attention/v1/attentionFansCountAndStatus")
    @Headers("Domain-Name: domain_primary")
    suspend fun attentionFansCountAndStatus(@Query("userId") userId: String?): BaseResponse<ArrayMap<String, String>?>

    //    点赞
    @POST("$GATEWAY_PREFIX/community/endorseManager/v1/endorse")
    @Headers("Domain-Name: domain_primary")
    suspend fun endorse(@Body body: RequestBody): BaseResponse<Boolean?>

    //    取消点赞
    @GET("$GATEWAY_PREFIX/community/endorseManager/v1/cancelEndorse")
    @Headers("Domain-Name: domain_primary")
    suspend fun cancelEndorse(@Query("relatedId") relatedId: String): BaseResponse<Boolean?>

    //    超链接白名单
    @GET("$GATEWAY_PREFIX/hyperlinkWhitelistApp/v1/isHyperlinkWhitelist")
    @Headers("Domain-Name: domain_primary")
    suspend fun isHyperlinkWhitelist(): BaseResponse<Boolean?>

    //    关注
    @POST("$GATEWAY_PREFIX/community/attention/v1/attentionOrNot")
    @Headers("Domain-Name: domain_primary")
    suspend fun attention(@Body body: RequestBody?): BaseResponse<out Any>

    //    举报
    @POST("$GATEWAY_PREFIX/community/home/v1/reporting")
    @Headers("Domain-Name: domain_primary")
    suspend fun reporting(@Body body: RequestBody?): BaseResponse<Boolean?>

    //    删除comment
    @DELETE("$GATEWAY_PREFIX/community/home/v1/delComment")
    @Headers("Domain-Name: domain_primary")
    suspend fun delComment(@Query("id") id: String): BaseResponse<Boolean?>

    //    事件
    @POST("$GATEWAY_PREFIX/community/home/v1/event")
    @Headers("Domain-Name: domain_primary")
    suspend fun communityEvent(@Body body: RequestBody): BaseResponse<BasePageInfo<CommunityEventBean, Any>?>

    // community v1 (ui/community): the old feed, topics, follows and posts
    @POST("$GATEWAY_PREFIX/v1/banner/list")
    @Headers("Domain-Name: domain_primary")
    suspend fun bannerList(@Body body: RequestBody): BaseResponse<List<BeanBannerInfo>?>

    /**
     * Fetches one banner by the id query parameter, using the same BeanBannerInfo type that
     * bannerList returns in a list.
     */
    @GET("$GATEWAY_PREFIX/v1/banner/detail")
    @Headers("Domain-Name: domain_primary")
    suspend fun bannerDetail(@Query("id") id: String): BaseResponse<BeanBannerInfo?>

    /**
     * data is typed Any?, so callers must inspect or cast the value themselves; nothing in this
     * interface fixes its shape.
     */
    @GET("$GATEWAY_PREFIX/v1/file/applyId")
    @Headers("Domain-Name: domain_primary")
    suspend fun fileApplyId(): BaseResponse<Any?>

    @POST("$GATEWAY_PREFIX/v1/file/upload")
    @Headers("Domain-Name: domain_primary")
    suspend fun fileUpload(@Body body: MultipartBody): BaseResponse<BeanUpLoadFile?>

    /**
     * Sends a caller-built body and returns a nullable String in data.
     */
    @POST("$GATEWAY_PREFIX/v1/invitation/post")
    @Headers("Domain-Name: domain_primary")
    suspend fun postInvitation(@Body body: RequestBody): BaseResponse<String?>

    /**
     * Uses the same whole-body multipart form as fileUpload, but returns only a nullable Boolean.
     */
    @POST("$GATEWAY_PREFIX/v1/invitation/save")
    @Headers("Domain-Name: domain_primary")
    suspend fun postInvitationSave(@Body body: MultipartBody): BaseResponse<Boolean?>

    @POST("$GATEWAY_PREFIX/v1/topic/list")
    @Headers("Domain-Name: domain_primary")
    suspend fun topsListInfo(@Body body: RequestBody): BaseResponse<BeanTopListInfo?>

    /**
     * listByTopicId, userFollowersPost and recommend all decode into InvitationsBean, so a change
     * to that bean touches all three.
     */
    @POST("$GATEWAY_PREFIX/v1/invitation/listByTopicId")
    @Headers("Domain-Name: domain_primary")
    suspend fun listByTopicId(@Body body: RequestBody): BaseResponse<InvitationsBean?>

    /**
     * listByUserId and myMoments share the request style and the BeanQspListByUserId result type;
     * only their paths differ.
     */
    @POST("$GATEWAY_PREFIX/v1/invitation/listByUserId")
    @Headers("Domain-Name: domain_primary")
    suspend fun listByUserId(@Body body: RequestBody): BaseResponse<BeanQspListByUserId?>

    @POST("$GATEWAY_PREFIX/v1/invitation/myMoments")
    @Headers("Domain-Name: domain_primary")
    suspend fun myMoments(@Body body: RequestBody): BaseResponse<BeanQspListByUserId?>

    @POST("$GATEWAY_PREFIX/v1/user/followers")
    @Headers("Domain-Name: domain_primary")
    suspend fun userFollowers(@Body body: RequestBody): BaseResponse<BeanUSerFollowerList?>

    @POST("$GATEWAY_PREFIX/v1/user/followersPost")
    @Headers("Domain-Name: domain_primary")
    suspend fun userFollowersPost(@Body body: RequestBody): BaseResponse<InvitationsBean?>

    @POST("$GATEWAY_PREFIX/v1/user/follower")
    @Headers("Domain-Name: domain_primary")
    suspend fun userFollower(@Body body: RequestBody): BaseResponse<String?>

    /**
     * getMyFollowersPage and getFollowerMePage share BeanListFollowers and differ only in their
     * path.
     */
    @POST("$GATEWAY_PREFIX/v1/user/myFollowersPage")
    @Headers("Domain-Name: domain_primary")
    suspend fun getMyFollowersPage(@Body body: RequestBody): BaseResponse<BeanListFollowers?>

    @POST("$GATEWAY_PREFIX/v1/user/followerMePage")
    @Headers("Domain-Name: domain_primary")
    suspend fun getFollowerMePage(@Body body: RequestBody): BaseResponse<BeanListFollowers?>

    /**
     * A GET with no parameters that returns a plain list rather than a page wrapper.
     */
    @GET("$GATEWAY_PREFIX/v1/invitation/pageHot")
    @Headers("Domain-Name: domain_primary")
    suspend fun pageHot(): BaseResponse<List<InvitationBean>?>

    @POST("$GATEWAY_PREFIX/v1/invitation/recommend")
    @Headers("Domain-Name: domain_primary")
    suspend fun recommend(@Body body: RequestBody): BaseResponse<InvitationsBean?>

    @POST("$GATEWAY_PREFIX/v1/invitation/give")
    @Headers("Domain-Name: domain_primary")
    suspend fun give(@Body body: RequestBody): BaseResponse<GiveBean?>

    /**
     * A DELETE with the post id in the query, such as ?postId=42, and no request body.
     */
    @DELETE("$GATEWAY_PREFIX/v1/invitation/remove")
    @Headers("Domain-Name: domain_primary")
    suspend fun removeMoments(@Query("postId") postId: String): BaseResponse<Boolean?>

    companion object {
        // A compile-time constant, which the annotation strings above require. Because it starts
        // with a slash, Retrofit resolves every path from the root of the base URL and drops any
        // path the base URL itself has.
        const val GATEWAY_PREFIX = "/api/blucomm"
    }
}
