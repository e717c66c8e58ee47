/*
 * Wraps each community endpoint of CommunityService in a suspend method that returns an ApiResult.
 * Most methods put their arguments into a map or params object, turn it into a JSON string with a
 * new Gson instance, and send it as a UTF-8 JSON request body. Image uploads are sent as multipart
 * parts instead. Every service call runs inside callRequest from BaseRepository, and
 * handleResponse is applied to its response, so all methods hand back the same ApiResult wrapper.
 * The only state is the api reference, and the code needs no particular call order.
 */
package net.talritor.bluetticloud.ui.community_v2.repository

import com.google.gson.Gson
import java.io.File
import net.talritor.bluetticloud.data.api.CommunityService
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityDisUserBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityHomeBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityHomeNoticeBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostDetailBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostsCreateParams
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityTopicBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityUserBean
import net.talritor.bluetticloud.ui.community_v2.bean.LikeData
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunitySearchBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunitySearchUserBean
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Because api is internal, other code in the same module can call the service directly and skip
 * this repository.
 */
class CommunityRepository(internal val api: CommunityService) : BaseRepository() {

    suspend fun getDis(): ApiResult<CommunityDisUserBean> =
        callRequest { api.getDis().handleResponse() }

    suspend fun createDisUser(
        autoCreate: Boolean,
        captcha: String,
        email: String,
        disUserName: String
    ): ApiResult<CommunityDisUserBean> {
        // Keys are sent exactly as written and become the JSON field names. Gson writes the
        // Boolean as JSON true or false, for example {"autoCreate":true,"captcha":"1234",...}.
        val map = mapOf(
            "autoCreate" to autoCreate,
            "captcha" to captcha,
            "email" to email,
            "disUserName" to disUserName
        )
        // Only the network call sits inside callRequest. The JSON string is built before it.
        val stringify = Gson().toJson(map)
        return callRequest {
            api.createDisUser(stringify.toRequestBody("application/json;charset=utf-8".toMediaType()))
                .handleResponse()
        }
    }

    /**
     * The return type is inferred from whatever api.findName returns after handleResponse.
     */
    suspend fun findName(disUname: String) =
        callRequest { api.findName(disUname).handleResponse() }

    /**
     * A null disUname is passed straight through to the service.
     */
    suspend fun getUserHomeInfo(uid: String, disUname: String?): ApiResult<CommunityUserBean> =
        callRequest { api.getUserHomeInfo(uid, disUname).handleResponse() }

    suspend fun updateName(disUserId: String, disUname: String): ApiResult<Any> {
        // This map mixes camelCase and the snake_case key new_username, so renaming either key
        // changes what the endpoint receives.
        val map = mapOf("disUserId" to disUserId, "new_username" to disUname)
        val stringify = Gson().toJson(map)
        return callRequest {
            api.updateName(stringify.toRequestBody("application/json;charset=utf-8".toMediaType()))
                .handleResponse()
        }
    }

    /**
     * Each file becomes a part under the form field "file", keeping its own file name. An empty
     * list sends no parts. Unlike communityUpload, the parts are built inside callRequest.
     */
    suspend fun setUserAvatar(userId: String, avatarFile: List<File>): ApiResult<String> =
        callRequest {
            // Each avatar file is sent as an image part of a multipart request
            val parts = avatarFile.map { file ->
                MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
            }
            api.setUserAvatar(userId, parts).handleResponse()
        }

    suspend fun getUserTopic(
        uid: String?,
        disUname: String?,
        page: Int
    ): ApiResult<BasePageInfo<CommunityPostBean, Any>> {
        // The page size is fixed at 10, so callers choose only pageNo. With a default Gson, a null
        // uid or disUname is left out of the JSON rather than written as null.
        val map = mapOf(
            "disUid" to uid,
            "disUname" to disUname,
            "pageNo" to page,
            "pageSize" to 10
        )
        val stringify = Gson().toJson(map)
        return callRequest {
            api.getUserTopic(stringify.toRequestBody("application/json;charset=utf-8".toMediaType()))
                .handleResponse()
        }
    }

    suspend fun communityHomeBanner(): ApiResult<List<CommunityHomeBean>> =
        callRequest { api.communityHomeBanner().handleResponse() }

    suspend fun communityHomeNotice(): ApiResult<List<CommunityHomeNoticeBean>> =
        callRequest { api.communityHomeNotice().handleResponse() }

    suspend fun communityHomePost(): ApiResult<List<CommunityHomeBean>> =
        callRequest { api.communityHomePost().handleResponse() }

    suspend fun getCommunityPosts(): ApiResult<List<CommunityPostBean>> =
        callRequest { api.communityPosts().handleResponse() }

    suspend fun getCommunityPostsPage(params: BasePageParams): ApiResult<List<CommunityPostBean>> {
        // The whole BasePageParams object is serialized, so every field Gson sees on it goes into
        // the body, not just pageNo and pageSize.
        val stringify = Gson().toJson(params)
        return callRequest {
            api.communityPostsPage(stringify.toRequestBody("application/json;charset=utf-8".toMediaType()))
                .handleResponse()
        }
    }

    suspend fun getCommunityTopics(): ApiResult<List<CommunityTopicBean>> =
        callRequest { api.communityTopics().handleResponse() }

    /**
     * The three identifiers are passed to the service as separate arguments, not in a JSON body.
     */
    suspend fun getCommunityTopicPosts(
        id: String,
        slug: String,
        parentSlug: String
    ): ApiResult<List<CommunityPostBean>> =
        callRequest { api.communityTopicPosts(id, slug, parentSlug).handleResponse() }

    suspend fun getCommunityTopicPostPage(
        id: String,
        slug: String,
        parentSlug: String,
        params: BasePageParams
    ): ApiResult<BasePageInfo<CommunityPostBean, Any>> {
        // Only pageNo and pageSize are copied from params, so any other field on BasePageParams is
        // not sent. This differs from getCommunityPostsPage, which serializes params whole.
        val map = mapOf(
            "id" to id,
            "pageNo" to params.pageNo,
            "pageSize" to params.pageSize,
            "parentSlug" to parentSlug,
            "slug" to slug
        )
        val stringify = Gson().toJson(map)
        return callRequest {
            api.communityTopicPostsPage(stringify.toRequestBody("application/json;charset=utf-8".toMediaType()))
                .handleResponse()
        }
    }

    suspend fun communityPostDetailPage(
        id: String,
        params: BasePageParams
    ): ApiResult<BasePageInfo<CommunityPostDetailBean, Any>> {
        // Same pattern as the topic page: the post id plus pageNo and pageSize taken from params.
        val map = mapOf(
            "id" to id,
            "pageNo" to params.pageNo,
            "pageSize" to params.pageSize
        )
        val stringify = Gson().toJson(map)
        return callRequest {
            api.communityPostDetailPage(
                stringify.toRequestBody(
                    "application/json;charset=utf-8".toMediaType()
                )
            )
                .handleResponse()
        }
    }

    suspend fun getCommunityPostDetail(id: String): ApiResult<List<CommunityPostDetailBean>> =
        callRequest { api.communityPostDetail(id).handleResponse() }

    suspend fun communityPostReplies(id: String): ApiResult<List<CommunityPostDetailBean>> =
        callRequest { api.communityPostReplies(id).handleResponse() }

    suspend fun postActions(
        flagTopic: Boolean,
        id: Int,
        actionId: Int,
        message: String = ""
    ): ApiResult<Boolean> {
        // message defaults to an empty string, so the body always carries "message", even when the
        // caller gives none.
        val map = mapOf(
            "flag_topic" to flagTopic,
            "id" to id,
            "post_action_type_id" to actionId,
            "message" to message
        )
        val stringify = Gson().toJson(map)
        return callRequest {
            api.postActions(stringify.toRequestBody("application/json;charset=utf-8".toMediaType()))
                .handleResponse()
        }
    }

    suspend fun postReport(
        topic: Boolean,
        id: Int,
        actionType: Int,
        message: String = ""
    ): ApiResult<Boolean> {
        // Carries the same kind of data as postActions, but under the keys topic and actionType.
        // Swapping the two methods would send field names the other endpoint does not use.
        val map = mapOf(
            "topic" to topic,
            "id" to id,
            "actionType" to actionType,
            "message" to message
        )
        val stringify = Gson().toJson(map)
        return callRequest {
            api.postReport(stringify.toRequestBody("application/json;charset=utf-8".toMediaType()))
                .handleResponse()
        }
    }

    suspend fun unlike(id: Int): ApiResult<Boolean> {
        // Only the post id is sent. Compare like, which also sends the act flag and returns
        // LikeData instead of a Boolean.
        val map = mapOf(
            "id" to id
        )
        val stringify = Gson().toJson(map)
        return callRequest {
            api.unlike(stringify.toRequestBody("application/json;charset=utf-8".toMediaType()))
                .handleResponse()
        }
    }

    suspend fun like(act: Boolean, id: Int): ApiResult<LikeData> {
        // act is sent next to id. For example, like(true, 42) serializes to {"id":42,"act":true}.
        val map = mapOf("id" to id,"act" to act)
        val stringify = Gson().toJson(map)
        return callRequest {
            api.like(stringify.toRequestBody("application/json;charset=utf-8".toMediaType()))
                .handleResponse()
        }
    }

    /**
     * force defaults to false, so a plain delete call passes false to the service.
     */
    suspend fun communityPostDelete(id: String, force: Boolean = false): ApiResult<Any> =
        callRequest { api.communityPostDelete(id, force).handleResponse() }

    suspend fun communityRemoveTopic(id: String): ApiResult<Any> =
        callRequest { api.communityRemoveTopic(id).handleResponse() }

    suspend fun communitySearch(
        key: String,
        page: Int,
        pageSize: Int,
        type: String
    ): ApiResult<List<CommunityPostBean>> {
        // pageNo and pageSize are turned into strings here. page 2 therefore goes out as
        // "pageNo":"2", while getUserTopic and getSearchPost send plain numbers.
        val map = mapOf(
            "name" to key,
            "pageNo" to page.toString(),
            "pageSize" to pageSize.toString(),
            "type" to type
        )
        val stringify = Gson().toJson(map)
        return callRequest {
            api.communitySearch(
                stringify.toRequestBody("application/json;charset=utf-8".toMediaType()),
            )
                .handleResponse()
        }
    }

    suspend fun communityPostCreate(params: CommunityPostsCreateParams): ApiResult<CommunityPostDetailBean> {
        // Same params type as communityPostReply. Only the target endpoint differs.
        val stringify = Gson().toJson(params)
        return callRequest {
            api.communityPostCreate(
                stringify.toRequestBody("application/json;charset=utf-8".toMediaType()),
            )
                .handleResponse()
        }
    }

    suspend fun communityPostReply(params: CommunityPostsCreateParams): ApiResult<CommunityPostDetailBean> {
        // Shares the body format of communityPostCreate, so a field added to
        // CommunityPostsCreateParams reaches both endpoints.
        val stringify = Gson().toJson(params)
        return callRequest {
            api.communityPostReply(
                stringify.toRequestBody("application/json;charset=utf-8".toMediaType()),
            )
                .handleResponse()
        }
    }

    suspend fun communityUpload(file: File): ApiResult<String> {
        val body = file.asRequestBody("image/*".toMediaType())
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        // The part is passed by the named argument file, and the part is built before callRequest
        // starts.
        return callRequest { api.communityUpload(file = part).handleResponse() }
    }

    suspend fun inBlack(): ApiResult<Boolean> =
        callRequest { api.inBlack().handleResponse() }

    suspend fun getSearchPost(
        pageNo: Int,
        keywords: String,
        type: String
    ): ApiResult<BasePageInfo<CommunitySearchBean, Any>> {
        // keywords go under the key "param" and the page size is fixed at 10. type is passed
        // through as given.
        val map = mapOf("pageNo" to pageNo, "param" to keywords, "type" to type, "pageSize" to 10)
        val stringify = Gson().toJson(map)
        return callRequest {
            api.getSearchPost(stringify.toRequestBody("application/json;charset=utf-8".toMediaType()))
                .handleResponse()
        }
    }

    suspend fun getSearchUser(
        pageNo: Int,
        keywords: String
    ): ApiResult<BasePageInfo<CommunitySearchUserBean, Any>> {
        // Same body as getSearchPost without the type key, so it has one less filter.
        val map = mapOf("pageNo" to pageNo, "param" to keywords, "pageSize" to 10)
        val stringify = Gson().toJson(map)
        return callRequest {
            api.getSearchUser(stringify.toRequestBody("application/json;charset=utf-8".toMediaType()))
                .handleResponse()
        }
    }

}
