package net.talritor.bluetticloud.ui.community_v2.adapter

/**
 * 封装父布局、子布局数据的抽象实体类
 *
 * @param T 抽象的父子布局共有的实体
 * @property data 父子布局共有的实体
 * @property children 父布局对应的子布局数据数据列表
 * @property isExpand 标记是否展开
 */
data class Parent<T>(
    var data: T,
    var children: List<Child<T>>? = null,
    var isExpand: Boolean = false
) : ExpandableEntity<T>
