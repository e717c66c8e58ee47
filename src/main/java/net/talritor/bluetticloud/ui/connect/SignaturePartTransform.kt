/*
 * Returns the given string unchanged as a CharSequence, acting as an identity transform.
 */
package net.talritor.bluetticloud.ui.connect

internal object SignaturePartTransform : (String) -> CharSequence
{
    override fun invoke(it: String): CharSequence = it
}
