/*
 * One page of BeanFlowwerUser entries, with paging counts and first/last-page flags.
 */
package net.talritor.bluetticloud.ui.community.bean

data class BeanListFollowers(
    var content: MutableList<BeanFlowwerUser>,
    var totalElements: String,
    var totalPages: Int,
    var first: Boolean,
    var size: Int,
    var last: Boolean
)
