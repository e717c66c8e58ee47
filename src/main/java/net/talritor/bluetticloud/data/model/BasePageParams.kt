package net.talritor.bluetticloud.data.model

/**
 * Paging of a list request: the page number (from 1) and its size.
 */
open class BasePageParams(var pageNo: Int = 1, var pageSize: Int = 10)
