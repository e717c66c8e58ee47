/*
 * Wraps content of any type with a mutable integer source value.
 */
package net.talritor.bluetticloud.data.model

data class BaseQrcodeModel<T>(var source: Int, val content: T)
