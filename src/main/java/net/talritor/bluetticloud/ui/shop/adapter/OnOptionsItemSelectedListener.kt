/*
 * Callback reporting a tapped value's row position and value position.
 */
package net.talritor.bluetticloud.ui.shop.adapter

import android.view.View

interface OnOptionsItemSelectedListener {
    fun onOptionsSelected(v: View, parentPosition: Int, subPosition: Int)
}
