/*
 * Holds one data value as the child entry of an expandable list.
 */
package net.talritor.bluetticloud.ui.community_v2.adapter

data class Child<T>(
    var data: T
) : ExpandableEntity<T>
