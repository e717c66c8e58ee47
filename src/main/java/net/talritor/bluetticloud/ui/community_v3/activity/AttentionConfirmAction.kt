/*
 * Confirm action for the unfollow dialog: it reads v.isSelected only when invoked, so a
 * still-selected view sends false to attentionOrNot; authorId must be non-null.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeDetailBean

internal class AttentionConfirmAction(
    private val activity: CommunityPostDetailActivity,
    private val bean: PostLifeDetailBean,
    private val v: View,
) : Function0<Unit> {
    override fun invoke() {
        activity.attentionOrNot(bean.authorId!!, !v.isSelected)
    }
}
