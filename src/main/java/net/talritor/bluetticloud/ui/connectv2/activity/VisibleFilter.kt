/*
 * Same rule as HasSystemParamsVisibleFilter: true only for VISIBLE views, false for INVISIBLE or
 * GONE.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View

internal object VisibleFilter : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return view.visibility == View.VISIBLE
    }
}
