/*
 * Builds a two-row vertical layout in code, with no layout resource. The first row closes the
 * dialog and then calls the listener's unfollow; the second row only closes it. The listener is
 * optional: until setOnItemsClick is called, the first row just closes the dialog.
 */
package net.talritor.bluetticloud.ui.community.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import net.talritor.bluetticloud.R

/**
 * Bottom dialog on a followed user's page: "Unfollow" or cancel.
 */
class UnfollowDialog(context: Context) : Dialog(context) {

    interface OnItemShareClick {
        fun unfollow()
    }

    private var onItemsClick: OnItemShareClick? = null

    fun setOnItemsClick(onItemsClick: OnItemShareClick) {
        this.onItemsClick = onItemsClick
    }

    init {
        // 16 dp in whole pixels: at density 1.5 this is 24 px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                setText(R.string.community_unfollow)
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    // The dialog is dismissed before the callback runs, so the callback sees it
                    // already closing.
                    dismiss()
                    onItemsClick?.unfollow()
                }
            })
            addView(TextView(context).apply {
                setText(R.string.cancel)
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                setOnClickListener { dismiss() }
            })
        })
        window?.setGravity(Gravity.BOTTOM)
    }
}
