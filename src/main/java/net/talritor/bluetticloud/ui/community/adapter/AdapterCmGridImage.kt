/*
 * Shows picked media in a grid. setList converts each LocalMedia to a BluettiMedia, replaces the
 * whole list and redraws every cell. getList returns the adapter's own mutable list rather than a
 * copy, so changes made through it appear only after the adapter is notified.
 */
package net.talritor.bluetticloud.ui.community.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.CmGvItem2Binding
import net.talritor.bluetticloud.helper.BluettiMedia

/**
 * The pictures picked for a simple post, shown in a grid.
 */
class AdapterCmGridImage(private val context: Context) : RecyclerView.Adapter<AdapterCmGridImage.ViewHolder>() {

    private val list = mutableListOf<BluettiMedia>()

    class ViewHolder(val binding: CmGvItem2Binding) : RecyclerView.ViewHolder(binding.root)

    /** A new pick replaces the earlier one. */
    fun setList(medias: List<LocalMedia>) {
        list.clear()
        // The picker's order is kept, so the grid positions match the selection order.
        medias.forEach { list.add(BluettiMedia.asBluettiMedia(it)) }
        notifyDataSetChanged()
    }

    fun getList(): MutableList<BluettiMedia> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CmGvItem2Binding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val media = list[position]
        // Loads the compressed file when there is one; when compressPath is null it falls back to
        // the original path.
        holder.binding.imgIcon.bluettiLoadUrl(media.compressPath ?: media.path)
    }

    override fun getItemCount(): Int = list.size
}
