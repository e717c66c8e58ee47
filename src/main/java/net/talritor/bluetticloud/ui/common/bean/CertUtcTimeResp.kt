/*
 * Immutable value type: expires and signature must be given, utcTime defaults to zero,
 * iotServerUrl to null.
 */
package net.talritor.bluetticloud.ui.common.bean

data class CertUtcTimeResp(
    val utcTime: Long = 0,
    val expires: Long,
    val signature: String,
    val iotServerUrl: String? = null
)
