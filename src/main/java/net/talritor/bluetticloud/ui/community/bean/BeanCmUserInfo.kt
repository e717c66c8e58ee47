/*
 * Holds an entry with integer type, integer icon, name and integer list, plus three defaulted
 * strings.
 */
package net.talritor.bluetticloud.ui.community.bean

data class BeanCmUserInfo(
    var type: Int,
    var icon: Int,
    var name: String,
    var mutableList: MutableList<Int>,
    var text: String = "text",
    var time: String = "12",
    var tag: String = "zczx"
)
