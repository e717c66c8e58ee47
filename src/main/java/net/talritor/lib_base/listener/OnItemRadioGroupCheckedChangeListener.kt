/*
 * Callback passing a RadioGroup's checked id with its item position.
 */
package net.talritor.lib_base.listener

import android.widget.RadioGroup

interface OnItemRadioGroupCheckedChangeListener {
    fun onCheckedChanged(group: RadioGroup, checkedId: Int, position: Int)
}
