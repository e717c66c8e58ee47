/*
 * Shows a list of ContentData groups in a RecyclerView, one device_group_item row per entry, and
 * hands each row's item and both callbacks to the nested holder. The holder fills in the name, an
 * HTML-formatted count line and a default badge. Tapping the row reports the item through
 * clickback. Tapping the choose icon writes the group id into the shared
 * DeviceControlValue.groupId and then calls selected, so which row counts as selected comes from
 * that shared value.
 */
package net.talritor.bluetticloud.ui.device.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.data.bean.ContentData
import net.talritor.bluetticloud.ui.device.itf.ClickBack
import net.talritor.bluetticloud.ui.device.tools.DeviceControlValue
import net.talritor.lib_base.utils.layoutInflater

class AdpManagerGroup(
    var context: Context,
    private val data: ArrayList<ContentData>,
    var clickback: ClickBack<ContentData>,
    var selected: (String, Int) -> Unit
) :
    RecyclerView.Adapter<AdpManagerGroup.HolderManagerGroup>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderManagerGroup {
        val inflate =
            parent.context?.layoutInflater?.inflate(
                net.talritor.bluetticloud.R.layout.device_group_item,
                parent,
                false
            )
        // The !! turns a null result from the safe-call chain into an exception instead of
        // creating a holder without a view.
        return HolderManagerGroup(inflate!!)
    }

    override fun getItemCount(): Int = data.size


    override fun onBindViewHolder(holder: HolderManagerGroup, position: Int) {
        holder.loadData(data[position], clickback, selected)
    }

    class HolderManagerGroup(var view: View) : RecyclerView.ViewHolder(view) {
        fun loadData(
            data: ContentData,
            clickBack: ClickBack<ContentData>,
            call: (String, Int) -> Unit
        ) {
            view.findViewById<TextView>(R.id.tvName).text =
                data.groupName
            // The devicemsgcount resource is filled with deviceNum first and userNum second, and
            // the result is parsed as legacy HTML, so any markup in that string is rendered.
            view.findViewById<TextView>(R.id.tvTag).text =
                HtmlCompat.fromHtml(
                    String.format(
                        view.context.resources.getString(R.string.devicemsgcount),
                        data.deviceNum,
                        data.userNum
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            view.setOnClickListener {
                clickBack.callback(data)
            }
            view.findViewById<TextView>(R.id.tvDefault).visibility =
                if (data.isDefault == 1) View.VISIBLE else View.GONE
            // The flag is worked out again on every bind from the shared groupId, so a recycled
            // row never keeps another item's mark.
            data.isSelected = DeviceControlValue.groupId==data.id
            view.findViewById<ImageView>(R.id.imgChoose).isSelected = data.isSelected
            view.findViewById<ImageView>(R.id.imgChoose).setOnClickListener {
                // This shared id is what the next binds of every row compare against.
                DeviceControlValue.groupId = data.id
                data.isSelected=true
                it.isSelected=!it.isSelected
                // layoutPosition is read when the click happens, not when the row was bound.
                call(data.id, this.layoutPosition)
            }
        }
    }

}
