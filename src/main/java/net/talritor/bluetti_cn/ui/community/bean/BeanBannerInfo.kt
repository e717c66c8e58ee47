/*
 * Plain holder for one banner entry's display, link and notice fields, all mutable and non-null.
 */
package net.talritor.bluetti_cn.ui.community.bean

class BeanBannerInfo(
    var name: String,
    var imageUrl: String,
    var redirectUrl: String,
    var activityType: Int,
    var bannerType: Int,
    var attachedImageUrl: String,
    var notice: String,
    var noticeSwitch: Boolean,
    var isInto: Boolean
) {


}
