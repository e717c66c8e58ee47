/*
 * Shows or hides the activity's right-hand icon from the page's JSON. getBoolean or getString
 * throws when "visible" or "url" is missing.
 */
package net.talritor.bluetticloud.ui.common

import org.json.JSONObject

class UpdateRightItemAction(private val jsonObject: JSONObject) : Function1<H5Activity.JsApi, Unit> {
    override fun invoke(ktxRunOnUi: H5Activity.JsApi) {
        ktxRunOnUi.activity.showRightIcon(
            jsonObject.getBoolean("visible"),
            jsonObject.getString("url")
        )
    }
}
