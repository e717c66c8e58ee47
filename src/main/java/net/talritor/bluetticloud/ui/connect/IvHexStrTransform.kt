/*
 * A (String) -> CharSequence function that returns its input unchanged.
 */
package net.talritor.bluetticloud.ui.connect

internal object IvHexStrTransform : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return it
    }
}
