package net.talritor.bluetticloud.data.model

import java.io.Serializable
import net.talritor.bluetticloud.ui.service.data.bean.GuideVideoProductModel

/**
 * Serializable, so every productList element must also be serializable for writing to succeed.
 * order is a String: sorting it as text puts "10" before "2", so compare it numerically.
 */
data class LearnVideoBean(
    val creBy: String?,
    val creTime: String?,
    val enable: String?,
    val id: String?,
    val isRelease: String?,  //是否发布 0.草稿 1.已发布
    val modBy: String?,
    val modTime: String?,
    val order: String?, //首页轮播和视频学习的排序  从小到大排列
    val videoAttachment: String?,
    val videoClassify: String?, //所属分类：1.首页轮播 2.视频学习
    val videoClassifyCountry: String?, //发布区域 2.Asia新品 3.Europe海外 4.Globe国外  videoClassify = 1时，需要显示该字段
    val videoClassifyCountrys: List<String>?,  // 国家分类
    val productList: List<GuideVideoProductModel>?, //关联的产品
    val videoCover: String?,    // 视频封面
    val videoDetails: String?, //"正文内容"
    val videoName: String?,
    val videoUploadMethod: String?, //视频上传方式 0.文件上传 1.URL链接 2.youtube
    val actRegion: String = "",
    val appVideoUploadRecordId: String = "",
    val obtainVideoCover: Int = 0, // 0.修改封面 1.网络获取封面
    val srvRegion: String = ""
):Serializable
