/*
 * Turns a chosen report reason into a report call for the stored id and type.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

class ReportReasonCallback(
    private val outer: CommunityPostDetailActivity,
    private val id: String,
    private val type: Int
) : Function1<String, Unit> {
    override fun invoke(reason: String) {
        outer.report(id, type, reason)
    }
}
