/*
 * Handles clicks by doing nothing, so the view consumes them.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}
