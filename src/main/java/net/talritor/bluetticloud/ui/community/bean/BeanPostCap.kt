/*
 * Read-only list of BeanSubPostInfo parts plus two optional ids defaulting to null.
 */
package net.talritor.bluetticloud.ui.community.bean

data class BeanPostCap constructor(val contents: List<BeanSubPostInfo>, val preUploadId:String?=null, val topicId:String? = null)
