/*
 * Callback receiving a view and position through a method named onItemClick.
 */
package net.talritor.lib_base.listener

import android.view.View

interface OnItemSelectedListener {
    fun onItemClick(v: View,position: Int)
}
