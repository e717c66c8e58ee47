/*
 * Persists per-device community state and reads the status bar height. The disliked-user info and
 * the block flag go through the shared-preference helpers getSpValue and putSpValue. Post drafts
 * are written as a JSON list to a file in the app's files directory whose name includes the
 * current user id. savePostsDraft replaces the whole list on every call, and removeAllDraft relies
 * on this by saving null.
 */
package net.talritor.bluetticloud.ui.community_v2.tools

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.lang.reflect.Type

import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityDisUserBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostsDraftLocal
import net.talritor.lib_base.utils.Jutils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.putSpValue

object CommunityHelper {

    /**
     * 帖子草稿存储的文件名,拼接用户ID后，保证不同账号的帖子草稿独立
     */
    private val FILE_NAME_POSTS_DRAFT: String
        get() = "community_posts_draft_" + BluettiUtils.getUserId()

    /**
     * 获取用户不喜欢的用户信息
     */
    fun getCommunityDisUserInfo(cxt: Context): CommunityDisUserBean? {
        // Any exception while reading or converting the stored value gives null, the same result
        // as a missing key.
        return try {
            var value =
                cxt.getSpValue<CommunityDisUserBean?>(CommunityConstants.SP_DIS_USER, null)
            value
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 存储用户不喜欢的用户信息
     */
    fun saveCommunityDisUserInfo(cxt: Context, info: CommunityDisUserBean?) {
        cxt.putSpValue(CommunityConstants.SP_DIS_USER, info)
    }

    /**
     * 存储当前用户是否处于黑名单列表中
     */
    fun saveInBlock(cxt: Context, isInBlock: Boolean) {
        cxt.putSpValue(CommunityConstants.IN_BLOCK_LIST, isInBlock)
    }

    /**
     * Returns false when the flag has never been saved.
     */
    fun isInBlock(cxt: Context): Boolean {
        return cxt.getSpValue<Boolean>(CommunityConstants.IN_BLOCK_LIST, false)
    }

    /**
     * 保存发帖的草稿
     */
    fun savePostsDraft(ctx: Context, draftItem: CommunityPostsDraftLocal?) {
        // The file name is rebuilt by its getter on each call, so a draft saved under one account
        // is not read under another.
        val file = File(ctx.filesDir, FILE_NAME_POSTS_DRAFT)
        // Existing drafts are not read first, so the file always ends up holding just draftItem,
        // or an empty list when draftItem is null.
        val itemList: MutableList<CommunityPostsDraftLocal> = ArrayList()
        draftItem?.let {
            itemList.add(it)
        }
        if (!file.exists())
            file.createNewFile()
        // An empty list serializes as "[]", which getPostsDraft reads back as an empty list.
        val fileContent: String = Gson().toJson(itemList)
        file.writeText(fileContent)
    }

    /**
     * 从本地获取所有的帖子草稿
     */
    fun getPostsDraft(ctx: Context): MutableList<CommunityPostsDraftLocal>? {
        return try {
            val file = File(ctx.filesDir, FILE_NAME_POSTS_DRAFT)
            if (file.exists()) {
                val fileContent: String = file.readText()
                // An existing but empty file gives an empty list instead of being passed to Gson.
                if (fileContent.isNotEmpty()) {
                    // The TypeToken keeps the generic element type, so Gson builds
                    // CommunityPostsDraftLocal objects rather than generic maps.
                    val listType: Type = object : TypeToken<MutableList<CommunityPostsDraftLocal>>() {}.getType()
                    Gson().fromJson<MutableList<CommunityPostsDraftLocal>>(fileContent, listType)
                } else {
                    ArrayList<CommunityPostsDraftLocal>()
                }
            }else{
                ArrayList<CommunityPostsDraftLocal>()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList<CommunityPostsDraftLocal>()
        }
    }

    /**
     * 移除所有的存储的帖子草稿
     */
    fun removeAllDraft(ctx: Context) {
        // Leaves a file holding an empty JSON list rather than deleting the file.
        savePostsDraft(ctx, null)
    }

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(context: Context?): Int {
        // Stays 0 when the context or its resources are null.
        var statusBarHeight = 0
        if (context != null) {
            val resources = context.resources
            if (resources != null) {
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
                // A value of zero or less is replaced by the result of Jutils.getStatusBarHeight2.
                if (statusBarHeight <= 0) { //获取不到状态栏高度
                    statusBarHeight = Jutils.getStatusBarHeight2(context).toInt()
                }
            }
        }
        return statusBarHeight
    }


}
