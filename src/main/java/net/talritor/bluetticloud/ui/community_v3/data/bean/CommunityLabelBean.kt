package net.talritor.bluetticloud.ui.community_v3.data.bean

/*
标签bean
 */
data class CommunityLabelBean(
    var id: String? = null,
    val type: String? = null,
    val enable: String? = null,
    var labelName: String? = null,
    val order: String? = null,
    val state: String? = null,
    var labelEnName: String? = null,
    var labelChineseName: String? = null,

    var isSel: Boolean = false,//是否选中

    )
