/*
 * Singleton click listener whose onClick does nothing when a view is tapped.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.View

internal object EmptyClickListener: View.OnClickListener {
    override fun onClick(v: View) {
    }
}
