/*
 * Holds one question with its options, guides and answer values as a serializable list item. Its
 * guides, file ids and values are mutable lists, so answers can be filled in place.
 */
package net.talritor.bluetticloud.ui.sop.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 内部使用的数据结构
 */
data class QuestionBean(
    val id: String,
    val moduleName: String,
    val modulesId: String,
    var fileIds: MutableList<String>,
    var multimediaGuide: MutableList<MultimediaGuideModel>,
    val optionList: MutableList<OptionModel>,
    /**
     * 问题名称
     */
    val question: String,
    /**
     * 问题类型
     */
    val questionType: Int,
    /**
     * 是否必填
     */
    val required: Int,
    val textGuide: String,
    /**
     * 值数组
     */
    var values: MutableList<String>
) : Serializable, MultiItemEntity {
    /**
     * Reuses questionType as the item type, so a question of type 2 gets the view type registered
     * for 2.
     */
    override val itemType: Int
        get() = questionType
}
