/*
 * Backs a RecyclerView for writing a post. Each BeanPtInfo in data becomes a photo row or an
 * editable text row, chosen by its type, and one more row after them holds a free edit field.
 * Typing in a text row writes straight into its bean through MyTextWatcher, and the last row keeps
 * its text in editString, so callers read the post from data and editString rather than from
 * views. isPreText hides the delete icons and the edit field. Deleting a row removes it from data
 * and redraws the whole list.
 */
package net.talritor.bluetticloud.ui.community.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.ui.community.bean.BeanPtInfo
import net.talritor.lib_base.utils.LogUtils

class AdapterPostPt(var data: MutableList<BeanPtInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onCreateViewHolder maps PHOTO and TEXT to their own layouts and sends every other value,
     * EDIT included, to the edit layout.
     */
    companion object {
        val PHOTO = 0x00
        val TEXT = 0x01
        val EDIT = -0x01
    }

    val tag: String = AdapterPostPt::class.java.simpleName


    /**
     * This flag is read only while binding, so a change shows after the adapter is told to rebind.
     */
    var isPreText = false

    /**
     * Text of the trailing edit row, updated on each change by the watcher set in onBindViewHolder
     * and written back into the field on each bind.
     */
    var editString: String? = null

    // One extra row at the end for the edit field
    override fun getItemCount(): Int {
        return data.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with two items, positions 0 and 1 use their own type and position 2 is
        // EDIT.
        return if (position == data.size) EDIT else data[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PhotoViewHolder -> {
                holder.imgPhoto.bluettiLoadUrl(
                    data[position].img,
                    R.mipmap.bluetti_cm_default
                )
                holder.imgDel.visibility = if (isPreText) View.GONE else View.VISIBLE
                holder.imgDel.setOnClickListener {
                    // remove(element) drops the first entry equal to the bound item, and
                    // notifyDataSetChanged rebinds every row so the positions captured by the
                    // other delete listeners are refreshed.
                    data.remove(data[position])
                    notifyDataSetChanged()
                }
            }
            is TextViewHolder -> {
                LogUtils.show(tag, "onBindViewHolder", "TextViewHolder", data[position])
                // The old watcher is removed before setText, so loading this item's text does not
                // go into the bean a reused holder showed before, and watchers do not pile up on
                // the holder.
                holder.textWatcher?.let { holder.edtText.removeTextChangedListener(it) }
                holder.edtText.setText(data[position].text)
                // Each bind makes a new watcher tied to this position's bean.
                holder.textWatcher = MyTextWatcher(data[position]).also { holder.edtText.addTextChangedListener(it) }
                holder.imgDel.visibility = if (isPreText) View.GONE else View.VISIBLE
                holder.imgDel.setOnClickListener {
                    data.remove(data[position])
                    notifyDataSetChanged()
                }
            }

            is EditViewHolder -> {
                // On every bind the edit row shows editString and is given focus.
                holder.watcher?.let { holder.edtTag.removeTextChangedListener(it) }
                // This runs after the old watcher is removed and before the new one is added, so
                // putting editString back into the field fires no watcher.
                holder.edtTag.setText(editString)
                holder.edtTag.requestFocus()
                holder.edtTag.visibility = if (isPreText) View.GONE else View.VISIBLE
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        editString = s.toString()
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }

                }
                holder.watcher = watcher
                holder.edtTag.addTextChangedListener(watcher)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The view type from getItemViewType picks the layout and holder, and onBindViewHolder
        // then branches on the holder's class.
        return when (viewType) {
            PHOTO -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adpter_cm_postimg, parent, false)
                PhotoViewHolder(view)
            }
            TEXT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adpter_cm_posttext, parent, false)
                TextViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adpter_cm_postedit, parent, false)
                EditViewHolder(view)
            }
        }
    }

    inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgPhoto: ImageView = itemView.findViewById(R.id.imgPhoto)
        val imgDel: ImageView = itemView.findViewById(R.id.imgDel)
    }

    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val edtText: AppCompatEditText = itemView.findViewById(R.id.edtText)
        var textWatcher: TextWatcher? = null
        val imgDel: ImageView = itemView.findViewById(R.id.imgDel)
    }

    inner class EditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val edtTag: AppCompatEditText = itemView.findViewById(R.id.edtTag)
        var watcher: TextWatcher? = null
    }

    /**
     * Keeps one bean and copies each text change into it, so data holds the current text of every
     * text row.
     */
    inner class MyTextWatcher(var beanPtInfo: BeanPtInfo) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (beanPtInfo.text != s) {
                beanPtInfo.text = s.toString()
            }

        }

        override fun afterTextChanged(s: Editable?) {
        }

    }
}
