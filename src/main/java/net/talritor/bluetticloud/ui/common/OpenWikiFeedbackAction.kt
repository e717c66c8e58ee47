/*
 * Shows the wiki feedback popup, with the bridge's activity as the popup's host.
 */
package net.talritor.bluetticloud.ui.common

object OpenWikiFeedbackAction : Function1<H5Activity.JsApi, Unit> {
    override fun invoke(ktxRunOnUi: H5Activity.JsApi) {
        WikiFeedbackPopup(ktxRunOnUi, ktxRunOnUi.activity).show()
    }
}
