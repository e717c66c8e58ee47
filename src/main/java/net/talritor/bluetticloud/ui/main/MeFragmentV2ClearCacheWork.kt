/*
 * Deletes the app cache through BluettiUtils with the fragment's context; MeFragmentV2ClearCache
 * runs it inside withContext(Dispatchers.IO).
 */
package net.talritor.bluetticloud.ui.main

import kotlinx.coroutines.CoroutineScope
import net.talritor.bluetticloud.common.BluettiUtils

internal class MeFragmentV2ClearCacheWork(private val fragment: MeFragmentV2) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        BluettiUtils.clearCache(fragment.requireContext())
    }
}
