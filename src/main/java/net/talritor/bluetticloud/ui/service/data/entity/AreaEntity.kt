/*
 * Holds one area record; every property defaults to 0 or null, so an instance can be built without
 * arguments.
 */
package net.talritor.bluetticloud.ui.service.data.entity

data class AreaEntity(
    var id: Int = 0,
    var creBy: String? = null,
    var creTime: String? = null,
    var parentId: String? = null,
    var name: String? = null,
    var cname: String? = null,
    var attr: String? = null,
    var code: String? = null,
    var path: String? = null,
    var level: Int = 0,
)
