/*
 * Read-only form of a question, using string-indexed Option entries instead of editable
 * OptionModel ones.
 */
package net.talritor.bluetticloud.ui.sop.data

data class Questionnaire(
    val multimediaGuide: List<MultimediaGuide>,
    val optionList: List<Option>,
    val question: String,
    val questionType: Int,
    val required: Int,
    val textGuide: String,
    val values: List<String>
)
