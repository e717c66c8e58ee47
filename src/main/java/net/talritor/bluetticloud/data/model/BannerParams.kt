package net.talritor.bluetticloud.data.model

/**
 * One parameter of a banner's native jump, such as a category or goods id.
 */
data class BannerParams(val value: String = "")
