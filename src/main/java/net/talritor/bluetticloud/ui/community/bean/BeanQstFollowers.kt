package net.talritor.bluetticloud.ui.community.bean

import net.talritor.bluetticloud.data.model.BasePageParams

/**
 * The query of the follow and feed lists: whose (uid, null = the signed-in user), which page and
 * how many per page.
 */
data class BeanQstFollowers(
    var uid: String? = null,
    var pageNumber: Int = 1,
    var size: Int = 10,
    var countryCode: String? = null
) : BasePageParams(pageNumber, size)
