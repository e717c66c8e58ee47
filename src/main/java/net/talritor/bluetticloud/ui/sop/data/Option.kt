/*
 * Carries one answer choice: its string index, text and image URL.
 */
package net.talritor.bluetticloud.ui.sop.data

data class Option(val index: String, val item: String, val itemImageUrl: String)
