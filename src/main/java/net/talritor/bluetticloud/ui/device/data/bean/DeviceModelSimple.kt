/*
 * Minimal model reference; both fields are nullable and default to null.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class DeviceModelSimple(val id: String? = null, val model: String? = null)
