/*
 * Passes the given string through unchanged as a CharSequence.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

internal object ListJoinStringIdentity : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return it
    }
}
