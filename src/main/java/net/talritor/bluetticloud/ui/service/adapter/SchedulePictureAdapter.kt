/*
 * Shows a list of image URLs as picture cells for the schedule timeline. Each cell is inflated
 * from progress_img into a ScheduleHolder. Binding loads the URL at that position through
 * bluettiLoadRound, with device_cover_default as the placeholder. The item count is the list size,
 * so an empty list shows no cells.
 */
package net.talritor.bluetticloud.ui.service.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadRound

/**
 *
 * @Package net.talritor.bluetticloud.ui.service.adapter
 */
class SchedulePictureAdapter(private val uris: List<String>) :
    RecyclerView.Adapter<ScheduleHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleHolder {
        val layoutInflater = LayoutInflater.from(parent.context);

        val view: View =
            layoutInflater.inflate(R.layout.progress_img, parent, false);
        return ScheduleHolder(view)
    }

    override fun onBindViewHolder(holder: ScheduleHolder, position: Int) {

        holder.img.bluettiLoadRound(uris[position], placeHolder = R.mipmap.device_cover_default)

    }

    override fun getItemCount(): Int = uris.size;
}
