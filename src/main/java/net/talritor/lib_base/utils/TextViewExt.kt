/*
 * Sets a single compound drawable on one side of a TextView and clears the other three sides by
 * passing 0, with each drawable sized to its intrinsic bounds.
 */
package net.talritor.lib_base.utils

import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * @Des  control drawable in left top right bottom
 */

fun TextView.setCompoundDrawablesLeft(@DrawableRes drawableRes: Int){
    // Argument order is left, top, right, bottom.
    setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
}

fun TextView.setCompoundDrawablesTop(@DrawableRes drawableRes: Int){
    setCompoundDrawablesWithIntrinsicBounds(0,drawableRes, 0, 0)
}

fun TextView.setCompoundDrawablesRight(@DrawableRes drawableRes: Int){
    setCompoundDrawablesWithIntrinsicBounds(0,0, drawableRes, 0)
}

fun TextView.setCompoundDrawablesBottom(@DrawableRes drawableRes: Int){
    setCompoundDrawablesWithIntrinsicBounds(0,0,0, drawableRes)
}
