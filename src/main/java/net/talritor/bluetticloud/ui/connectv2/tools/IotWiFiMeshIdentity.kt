/*
 * Returns its string argument unchanged, typed as CharSequence.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

internal object IotWiFiMeshIdentity : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return it
    }
}
