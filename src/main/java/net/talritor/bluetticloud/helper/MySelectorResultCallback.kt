/*
 * Adapts a Kotlin lambda to OnPictureSelectorListener, forwarding result lists and ignoring
 * cancellation.
 */
package net.talritor.bluetticloud.helper

class MySelectorResultCallback(val resultCallback: (List<BluettiMedia>) -> Unit) :
    OnPictureSelectorListener<BluettiMedia> {

    override fun onResult(result: ArrayList<BluettiMedia>) {
        resultCallback(result)
    }

    override fun onCancel() {
        // no-op
    }

}
