/*
 * Each call returns a new, empty StringBuilder for collecting text.
 */
package net.talritor.bluetticloud.ui.connect

internal object CharacteristicResultInitializer : () -> StringBuilder
{
    override fun invoke(): StringBuilder = StringBuilder()
}
