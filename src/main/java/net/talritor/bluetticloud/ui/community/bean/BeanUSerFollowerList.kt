/*
 * One page of BeanFlowwerUser entries, with totals for the whole paged listing.
 */
package net.talritor.bluetticloud.ui.community.bean

data class BeanUSerFollowerList(
    var content: MutableList<BeanFlowwerUser>,
    var totalElements: String,
    var totalPages: Int,
    var first: Boolean,
    var size: Int
)
