/*
 * Carries one discussion user's identity, display name, avatar template and visibility flag.
 */
package net.talritor.bluetticloud.ui.community_v2.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class CommunityDisUserBean(
    val disId: String?,
    val uid: String?,
    val username: String?,
    val avatar_template: String?,
    val visible: Boolean?,
    val disUserName: String?
) : Parcelable, Serializable
