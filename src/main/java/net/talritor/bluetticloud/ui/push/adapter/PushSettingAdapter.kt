/*
 * Drives a two-level expandable push-settings list built from expandList. Each PushPermissionModel
 * is a group row showing its category, and each entry of its itemList is a child row with a
 * service label and an on/off switch. Tapping a child flips the switch in the view only and
 * reports the new state, the child's itemType and the group's type through onSwitchClickListener.
 * expandList is never changed here, so the caller must update the data for a toggle to survive a
 * rebind.
 */
package net.talritor.bluetticloud.ui.push.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.push.data.PushPermissionModel
import net.talritor.lib_common_ui.expandablerecyclerview.ExpandableAdapter

class PushSettingAdapter(
    val context: Context,
    val expandList: List<PushPermissionModel>
) : ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

    /**
     * itemList is declared non-null, so the 0 branch is only reached for an empty list. For
     * example, a group with three items gets three children.
     */
    override fun getChildCount(groupPosition: Int): Int = if (expandList[groupPosition].itemList.isNullOrEmpty()) 0 else {
        expandList[groupPosition].itemList.size
    }

    override fun getGroupCount(): Int = expandList.size

    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_expand_push_setting_child_list, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_expand_push_setting_group_list, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindGroupViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        expand: Boolean,
        payloads: List<Any>
    ) {
        (holder.itemView.findViewById(R.id.tv_category) as TextView).text =
            expandList[groupPosition].category
    }

    override fun onBindChildViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any>
    ) {
        val tvService = holder.itemView.findViewById<TextView>(R.id.tv_service)
        val ivSwitch = holder.itemView.findViewById<ImageView>(R.id.iv_switch)
        tvService.text = expandList[groupPosition].itemList[childPosition].service
        // The switch is reset from the stored isOn on every bind, so a toggled row shows the model
        // value again when it is rebound.
        ivSwitch.isSelected = expandList[groupPosition].itemList[childPosition].isOn
        holder.itemView.setOnClickListener {
            val tagSelected = ivSwitch.isSelected
            // The reported state is the inverse of the state before the tap: a switch that was off
            // sends true.
            ivSwitch.isSelected = !tagSelected
            onSwitchClickListener?.invoke(
                ivSwitch.isSelected,
                expandList[groupPosition].itemList[childPosition].itemType,
                expandList[groupPosition].type
            )
        }
    }

    override fun onGroupViewHolderExpandChange(
        holder: ViewHolder,
        groupPosition: Int,
        animDuration: Long,
        expand: Boolean
    ) {
    }

    /**
     * The parameters named itemId and parentId receive the child's itemType and the group's type.
     */
    var onSwitchClickListener: ((isOn: Boolean, itemId: Int, parentId: Int) -> Unit)? = null

}
