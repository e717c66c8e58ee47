/*
 * Clears the app cache off the main thread, then shows a success toast and cancels the scope it
 * was given.
 */
package net.talritor.bluetticloud.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.XToastUtils

internal class MeFragmentV2ClearCache(private val fragment: MeFragmentV2) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends until the cache work on the IO dispatcher returns, so the toast
        // only appears after the clear has finished.
        withContext(Dispatchers.IO) {
            MeFragmentV2ClearCacheWork(fragment).invoke(this)
        }
        XToastUtils.showSuccess(fragment.requireActivity(), fragment.getString(R.string.clear_complete))
        scope.cancel()
    }
}
