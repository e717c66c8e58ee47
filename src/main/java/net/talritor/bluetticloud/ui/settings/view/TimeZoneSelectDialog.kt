/*
 * Declares a time-zone popup titled from comm_set_time_zone, built on BluettiBasePopup with an
 * input field, no description, no tips icon and no negative button.
 */
package net.talritor.bluetticloud.ui.settings.view

import android.app.Activity
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

class TimeZoneSelectDialog(private val activity: Activity):
    BluettiBasePopup(activity, activity.getString(R.string.comm_set_time_zone), descText = null, showTipsIcon = false,  showNegativeButton = false, hasInput = true){
    override fun dialogContentView(): View {
        TODO("Not yet implemented")
    }
}
