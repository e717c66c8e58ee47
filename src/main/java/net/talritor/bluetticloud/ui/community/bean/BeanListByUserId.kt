/*
 * Paged query by uid, defaulting to page 1 of size 10, with pageNum and size passed to
 * BasePageParams.
 */
package net.talritor.bluetticloud.ui.community.bean

import net.talritor.bluetticloud.data.model.BasePageParams

data class BeanListByUserId(
    var uid: String? = "", var pageNum: Int = 1, var size: Int = 10
) : BasePageParams(pageNum, size)
