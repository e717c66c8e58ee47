/*
 * Fills a GridView with one cell per URL in the list and loads that URL into the cell's image
 * through bluettiLoadUrl, with the bluetti_cm_default mipmap as its second argument.
 */
package net.talritor.bluetticloud.ui.community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.CmGvItem2Binding

/**
 * GridView adapter of a post's thumbnails, one picture a cell.
 */
class AdpterCmGvViewImage(private val list: List<String>) : BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is rebound instead of inflated again, so scrolling reuses cells;
        // inflating with attachToRoot false leaves it to the GridView to add the view.
        val binding = convertView?.let { CmGvItem2Binding.bind(it) }
            ?: CmGvItem2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.imgIcon.bluettiLoadUrl(list[position], R.mipmap.bluetti_cm_default)
        return binding.root
    }
}
