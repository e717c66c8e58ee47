/*
 * Delayed callback that closes the activity; the timer argument is ignored.
 */
package net.talritor.bluetticloud.ui.connect.activity

internal class InitDataFinishLambda(private val activity: BaseConnHomeActivitySuper) : (InitDataTimer) -> Unit {
    override operator fun invoke(it: InitDataTimer) {
        activity.finish()
    }
}
