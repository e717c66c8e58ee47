package net.talritor.bluetticloud.ui.connect.bean

/**
 * 指定文本弹窗列表数据
 */
data class SelectTextBean(
    var id: String = "",//数据id，如pssn
    var type: Int = 0,//数据类型 HomeEnum
    var value: Int? = null,//数据值
    var showName: String = "",//展示名称
    var desc: String? = null,//描述
    var showSecondaryName: String = "",//展示名称二级
    var leftIcon: Int = 0,//展示左边图标
    var rightIcon: Int = 0,//展示右边图标
    var showNameColor: Int = 0,//展示名称二级颜色
    var isSelected: Boolean = false//是否选中
)
