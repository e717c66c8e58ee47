/*
 * Mutable bundle of address, installation ids, model, questionnaire answers and signature fields,
 * all defaulting to empty.
 */
package net.talritor.bluetticloud.ui.sop.data

data class SopInstallerAddParam @JvmOverloads constructor(
    var addressId: String = "",
    var installationIds: List<String> = emptyList(),
    var model: String = "",
    var questionnaireList: List<QuestionBean> = emptyList(),
    var userSign: String = "",
    var userSignFileId: String = "",
    var installationOrderId:String=""
)
