package net.talritor.bluetticloud.ui.community_v2.adapter

/**
 * 可以展开的实体类
 */
interface ExpandableEntity<T>
