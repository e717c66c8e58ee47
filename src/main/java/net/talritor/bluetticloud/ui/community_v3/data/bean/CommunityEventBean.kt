package net.talritor.bluetticloud.ui.community_v3.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunityEventBean(
    val id: String,
    val title: String?,//标题
    val content: String?,//内容
    val bulletinName: String?,//富文本标题
    val activityStartTime: String?,//开始时间
    val activityStartTimeStamp: String?,//时间戳开始时间
    val activityEndTime: String?,//结束时间
    val activityEndTimeStamp: String?,//时间戳结束时间
    val country: String?,//地点
    val photos: String?,//图片
    val jumpLink: String?,//跳转链接
    val jumpType: Int?,//跳转类型
    val appProtozoaType: Int = 0,//跳转渠道
    val expirationDate: String?,//过期时间
    val state: Int?,//活动启用状态
    val order: Int?, //排序
    val activeState: String?,//活动状态
    val newsDetail: String?,
    val creDate: String?,//创建时间
    //视频相关
    val reportTime: String?,
    val mediaType: String?,
    val mediaId: String?,
    val coverPhoto: String?,
):Parcelable
