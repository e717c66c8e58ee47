/*
 * Groups option lists for several feedback fields; each list is nullable, so callers must handle a
 * missing category as well as an empty one.
 */
package net.talritor.bluetticloud.ui.settings.bean

data class FeedbackDictionary(
    val customerServiceFeedback: List<FeedbackDictionaryItem>?,
    val deviceModel: List<FeedbackDictionaryItem>?,
    val feedbackType: List<FeedbackDictionaryItem>?,
    val personFeedback: List<FeedbackDictionaryItem>?,
    val purchasePlatform: List<FeedbackDictionaryItem>?,
    val shippingFeedback: List<FeedbackDictionaryItem>?,
    val problemTypeList: List<FeedbackDictionaryItem>?
)
