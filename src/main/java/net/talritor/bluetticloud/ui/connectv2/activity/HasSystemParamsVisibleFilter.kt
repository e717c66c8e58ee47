/*
 * Accepts a view only when it is VISIBLE; INVISIBLE and GONE views fail.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View

internal object HasSystemParamsVisibleFilter : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return view.visibility == View.VISIBLE
    }
}
