/*
 * Singleton function object that closes whichever loading dialog it is given.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog

object CloseLoadingDialog : (BluettiLoadingDialog) -> Unit {
    override fun invoke(dialog: BluettiLoadingDialog) {
        dialog.close()
    }
}
