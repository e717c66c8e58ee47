/*
 * Fills popup rows with a color swatch, a title and a value. The smart-plug and grid titles get a
 * direction label taken from the sign of the value. The scene type chosen through setSceneType
 * decides how the value text is shown: signed as-is for SAVING_AMOUNT, unsigned otherwise, with a
 * unit added for POWER_TYPE.
 */
package net.talritor.bluetticloud.ui.device.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceItemEnergyTypeItemDialogBinding
import net.talritor.bluetticloud.ui.device.data.bean.EnergyTypeSimpleBean
import net.talritor.bluetticloud.ui.device.view.dialog.MarkerViewPopup

class DeviceEnergyTypeInfoAdapter : BaseQuickAdapter<EnergyTypeSimpleBean, BaseDataBindingHolder<DeviceItemEnergyTypeItemDialogBinding>>
    (R.layout.device_item_energy_type_item_dialog){

    private var sceneType: Int = MarkerViewPopup.ENERGY_TYPE

    fun setSceneType(sceneType: Int) {
        this.sceneType = sceneType
    }

    override fun convert(
        holder: BaseDataBindingHolder<DeviceItemEnergyTypeItemDialogBinding>,
        item: EnergyTypeSimpleBean
    ) {
        // Rows with an empty color have no swatch; any other color must be a format that
        // Color.parseColor accepts.
        if (item.color.isEmpty())
            holder.setGone(R.id.iv_type,true)
        else {
            holder.setVisible(R.id.iv_type,true)
            holder.setBackgroundColor(R.id.iv_type, Color.parseColor(item.color))
        }

        // Titles are matched against the localized strings. A leading minus picks generation or
        // grid output, and anything else picks consumption or grid input.
        if (item.title == context.getString(R.string.device_smart_plug)){
            if (item.value.startsWith("-")){
                holder.setText(R.id.tv_title,
                    context.getString(R.string.device_smart_plug) + "·" + context.getString(R.string.device_energy_generation))
            }else{
                holder.setText(R.id.tv_title,
                    context.getString(R.string.device_smart_plug) + "·" + context.getString(R.string.device_energy_consumption))
            }
        }else if (item.title == context.getString(R.string.device_grid)){
            if (item.value.startsWith("-")){
                holder.setText(R.id.tv_title,
                    context.getString(R.string.device_grid) + "·" + context.getString(R.string.device_energy_grid_output))
            }else{
                holder.setText(R.id.tv_title,
                    context.getString(R.string.device_grid) + "·" + context.getString(R.string.device_energy_grid_input))
            }
        }else{
            holder.setText(R.id.tv_title, item.title)
        }

        // Outside SAVING_AMOUNT every minus sign is stripped, since the direction is already in
        // the title. For POWER_TYPE, an empty value becomes "0" and gets "%" for titles containing
        // "SOC" or "W" otherwise, so "-350" shows as "350W".
        if (sceneType != MarkerViewPopup.SAVING_AMOUNT){
            var value = item.value.replace("-","")
            if (sceneType == MarkerViewPopup.POWER_TYPE) {
                val unit = if(item.title?.contains("SOC") == true) "%" else "W"
                value = value.ifEmpty { "0" } + unit
            }
            holder.setText(R.id.tv_value, value)
        }else{
            holder.setText(R.id.tv_value, item.value)
        }
    }
}
