/*
 * Holds one comment on a post together with its author's data. Only the like count, the reply
 * count and the like state are mutable; every other field is fixed after construction.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

data class HomePostCommentVO(
    val beCommentedId:String,
    var commentLikes:Int,
    val commentTime:String,
    var commentsNumber:Int,
    val contentsComments:String,
    val id:String,
    var isLike:Boolean,//是否点赞
    val isOwn:Boolean,//是否楼主
    val isTop:Int,//是否置顶
    val postId:String,
    val revieweeName:String?,
    val picList:List<String>,
    val hyperlinkList:List<HyperLinkParam>,//链接列表
    val userId:String?,
    val userVO: UserVO
)
