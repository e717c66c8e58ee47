/*
 * Bundles three response objects with a points flag, and message is the only field that must be
 * supplied.
 */
package net.talritor.bluetticloud.ui.main.data

data class SubscribeBrandModel(
    val firstDistributePointsFlag: Boolean = false,
    val message: String,
    val klaviyoResponse: KlaviyoResponse = KlaviyoResponse(),
    val loginResponse: LoginResponse = LoginResponse(),
    val statusResponse: StatusResponse = StatusResponse()
)
