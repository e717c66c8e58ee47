/*
 * A data class holding one post's detail fields plus a mutable list of per-action states keyed by
 * action id. The like getters read the entry with id 2, and canReport reads and writes the entry
 * with id 4. All lookups go through getActionSummary, which returns the first entry with a
 * matching id. Writes either replace or append a whole entry, or toggle the fields of an existing
 * entry in place.
 */
package net.talritor.bluetticloud.ui.community_v2.bean

data class AdapterPostDetailBean(
    val avatar_template: String?,
    val contents: List<ContentX>?,
    val flag: Boolean?,
    val id: Int,
    val image: String?,
    val name: String?,
    val readers_count: Int?,
    var reply_count: Int?,
    val text: String?,
    val topic_id: Int?,
    val topic_title: String?,
    val childName: String?,
    val parentName: String?,
    val updated_at: String?,
    val created_at: String?,
    val latestTime: String?,
    val username: String?,

    var actions_summary: MutableList<ActionSummary>?,

    var yours: Boolean?,
    var disUserId: String?,
    var createdTime: String?,
    var latestTimestamp: String?,
    val views: Int?,
    var replies: Int?,
    var like: Int?,
    val post_number: Int?,

    val replyPostId: String?,

    val replyDisUserId: String?,
    val replyAvatarTemplate: String?,
    val replyUsername: String?,
    val replyDisUserName: String?,

    var isReplied: Boolean?

) {
    // Action id 2 is "like", action id 4 is "report".
    fun getActed(): Boolean {
        return getActionSummary(2)?.acted ?: false
    }

    fun getLikeable(): Boolean {
        return getActionSummary(2)?.can_act ?: false
    }

    fun getLikeUndo(): Boolean {
        return getActionSummary(2)?.can_undo ?: false
    }

    /**
     * Defaults to 0 when there is no list or no entry with id 2.
     */
    fun getLikeCount(): Int {
        return getActionSummary(2)?.count ?: 0
    }

    // Evaluated once, when the bean is created.
    val canClickLike: Boolean = getLikeable() || getLikeUndo()

    /**
     * Writing goes through the private toggle for id 4, which also changes that entry's acted and
     * count fields.
     */
    var canReport: Boolean
        get() = getActionSummary(4)?.can_act ?: false
        set(value) = setActionSummary(value, 4)


    /**
     * Creates the list if it is null, then swaps out the first entry whose id matches, or appends
     * when none matches; with duplicate ids only the first is replaced.
     */
    fun setActionSummary(action: ActionSummary) {
        if (actions_summary == null) {
            actions_summary = mutableListOf()
        }

        var index = -1
        actions_summary?.forEachIndexed { pIndex, o ->
            if (index < 0 && o.id == action.id) {
                index = pIndex
                return@forEachIndexed
            }
        }
        if (index >= 0) {
            actions_summary!![index] = action
        } else {
            actions_summary?.add(action)
        }
    }


    /**
     * An existing entry is mutated in place, so the list sees the change; count moves by one, e.g.
     * 3 becomes 4 for true or 2 for false. A missing entry is appended with count 0.
     */
    private fun setActionSummary(value: Boolean, id: Int) {
        if (actions_summary == null) {
            actions_summary = mutableListOf()
        }

        var actionSummary = getActionSummary(id)
        if (actionSummary == null) {
            actionSummary = ActionSummary(id, !value, 0, value, value)
            actions_summary?.add(actionSummary)
        } else {
            with(actionSummary) {
                acted = value
                count += if (value) {
                    1
                } else {
                    -1
                }
                can_act = !value
                can_undo = value
            }
        }
    }

    /**
     * Returns null for a null or empty list; return@forEach only skips to the next element, so the
     * null check is what keeps the first match.
     */
    private fun getActionSummary(id: Int): ActionSummary? {
        if (actions_summary.isNullOrEmpty()) {
            return null
        }

        var summary: ActionSummary? = null
        actions_summary?.forEach { o ->
            if (summary == null && o.id == id) {
                summary = o

                return@forEach
            }
        }
        return summary
    }
}
