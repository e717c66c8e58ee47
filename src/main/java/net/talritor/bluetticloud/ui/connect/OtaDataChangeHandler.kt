/*
 * Ignores the scope it is given and tells the ConnectManager that an OTA write has completed.
 */
package net.talritor.bluetticloud.ui.connect

import kotlinx.coroutines.CoroutineScope

internal class OtaDataChangeHandler(private val ctx: ConnectManager) : (CoroutineScope) -> Unit
{
    override fun invoke(it: CoroutineScope)
    {
        ctx.otaWriteCompleted()
    }
}
