/*
 * Holds the data for one community post entry as a single record. Only the comment and like
 * counts, isLike and rewardsPointsFlag are var, so these can be changed on an existing instance
 * without copying it. userVO and postId are the only non-null properties, so every other field may
 * be absent.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property, the
 * var ones included. Changing isLike or a count on an instance therefore changes its hash while it
 * sits in a hash-based collection. Counts appear in more than one field with different types, such
 * as postLikes as an Int and likesNumber as a String. Nothing in this class keeps those fields in
 * step.
 */
data class CommunityPostItemBean (val homeLabel:List<HomeLabel>?,
                                  val userVO:UserVO,
                                  val postId:String,
                                  val aitUserIds: List<AitUserId>?,
                                  val hyperlinkList:List<HyperLinkParam>?,
                                  val imgUrl:String?,
                                  var postCommentsNumber:Int?,
                                  val postContent:String?,
                                  var postLikes:Int?,
                                  val postTitle:String?,
                                  val publishTime:Long?,
                                  val top:String?,
                                  val urlType:Int?,
                                  val heat:String?,
                                  var commentariesNumber:String?,//评论数
                                  var likesNumber:String?,//点赞数
                                  val viewsNumber:String?,//浏览数
                                  val recommend:String?,
                                  var isLike:Boolean?,//点赞状态
                                  var rewardsPointsFlag:Boolean?,
                                  val mediaType:String?,
                                  val coverPhoto:String?,
                                  val id:String?,

                                  val title:String?,
                                  val content:String?,
                                  val picURL:String?,
                                  var commentCount:Int?,//评论数
                                  var totalEndorseCount:Int?,//赞同数
                                  val openVote : Int?, //判断是否有投票内容
                                  val authorId:String?, //作者id
                                  val authorName:String?,//作者name
                                  val authorAvatar:String?,//作者头像
                                  val voteTitle:String? //题目
                                  )
