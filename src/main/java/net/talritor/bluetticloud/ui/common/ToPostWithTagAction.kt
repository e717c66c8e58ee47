/*
 * Opens the community post-creation screen with the post type set and a tag from the page's JSON
 * already filled in.
 */
package net.talritor.bluetticloud.ui.common

import androidx.core.os.bundleOf

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.activity.NavContainerActivity

import org.json.JSONObject

import wendu.dsbridge.CompletionHandler

class ToPostWithTagAction(
    private val handler: CompletionHandler<String>,
    private val jsonObject: JSONObject,
) : Function1<H5Activity.JsApi, Unit> {
    override fun invoke(ktxRunOnUi: H5Activity.JsApi) {
        // The handler is given to the bridge's callb before any JSON field is read. So it is
        // passed even if the navigation below fails.
        ktxRunOnUi.callb(handler)
        NavContainerActivity.startCommunityFragment(
            ktxRunOnUi.activity,
            R.id.communityPostCreateFragment,
            bundleOf(
                "type" to CommunityV3Constant.Type.POST.value,
                "tag_id" to jsonObject.getString("id"),
                "tag_name" to jsonObject.getString("labelName")
            )
        )
    }
}
