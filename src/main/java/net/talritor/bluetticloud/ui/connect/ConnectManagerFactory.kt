/*
 * Builds a new ConnectManager from the given Context on every call, with no other arguments.
 */
package net.talritor.bluetticloud.ui.connect

import android.content.Context

internal object ConnectManagerFactory : (Context) -> ConnectManager
{
    override fun invoke(context: Context): ConnectManager =
        ConnectManager(
            context,
        )
}
