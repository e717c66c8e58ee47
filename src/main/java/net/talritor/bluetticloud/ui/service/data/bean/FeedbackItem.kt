package net.talritor.bluetticloud.ui.service.data.bean

import android.text.InputType
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType selects this row's layout in a multi-type adapter. value, text and datas are mutable so
 * the user's input and choices stay on the item.
 */
data class FeedbackItem(
    override val itemType: Int,
    val title: String?,//标题
    val hint: String? = null,//输入框hint 提示词
    val key: String,
    var value: String? = null,//评分或者选择评分
    var text: String? = null,//输入框、点击显示的值
    val tips: String? = null,
    val tall: Boolean = false,//输入框是否需要多行
    val multi: Boolean = false,//多选标识
    var datas: List<FeedbackItemData>? = null,//行下方多选或者标签列表
    val require: Boolean = false,//是否必填
    val clickable: Boolean = false,//是否可点击
    val maxLength: Int = 10000,//输入长度限制
    val maxLines: Int = 1,//最大行数
    val inputType: Int = InputType.TYPE_CLASS_TEXT//正常输入 或是密码输入，参考 InputType
) : MultiItemEntity
