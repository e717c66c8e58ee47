/*
 * Holds one picture cell for SchedulePictureAdapter and looks up its ImageView with id img once,
 * when the holder is created.
 */
package net.talritor.bluetticloud.ui.service.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import net.talritor.bluetticloud.R

/**
 *
 * @Package net.talritor.bluetticloud.ui.service.adapter
 */
class ScheduleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val img = itemView.findViewById<ImageView>(R.id.img);
}
