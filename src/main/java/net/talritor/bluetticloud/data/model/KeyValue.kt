/*
 * Holds an integer key with a boolean value; data-class equality compares both fields.
 */
package net.talritor.bluetticloud.data.model

data class KeyValue(
    val key: Int,
    val value: Boolean
)
