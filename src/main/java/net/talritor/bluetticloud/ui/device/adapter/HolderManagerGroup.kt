/*
 * Binds one year row: init caches the year label and the month container, and loadData rebuilds
 * the container with one SettingItemView per month. Each month shows its name and a power value,
 * and a click on it calls the supplied callback with that month.
 */
package net.talritor.bluetticloud.ui.device.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.data.bean.DataMonth
import net.talritor.bluetticloud.ui.device.data.bean.DataYearMonth
import net.talritor.lib_common_ui.layout.SettingItemView
import net.talritor.lib_base.utils.LogUtils

class HolderManagerGroup(var view: View) : RecyclerView.ViewHolder(view) {

    lateinit var tvYear: TextView
    lateinit var linear: LinearLayout

    init {
        tvYear = view.findViewById(R.id.tvYear)
        linear = view.findViewById(R.id.linear)
    }

    fun loadData(datayear: DataYearMonth, boclk: (DataMonth) -> Unit) {
        // The holder is reused across years, so without this clear the months of earlier bindings
        // would pile up under the new year.
        linear.removeAllViews()
        view.visibility = View.VISIBLE
        tvYear.text =
            String.format("%s%s", datayear.year, view.context.resources.getString(R.string.year))
        LogUtils.show("datayear", "year", datayear.year)
        // A null month list leaves the row with only its year label.
        datayear.data?.forEach { month ->
            LogUtils.show("datayear", month)
            val settingItemView = SettingItemView(view.context)
            // The height comes from the dp50 dimension in pixels and is cut down to an Int, so
            // 137.5 px becomes 137.
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                view.context.resources.getDimension(R.dimen.dp50).toInt()
            )
            settingItemView.layoutParams = params
            settingItemView.startText = String.format(
                "%s%s",
                month.month,
                view.context.resources.getString(R.string.month)
            )
            settingItemView.setOnClickListener {

            }
            settingItemView.endText = "${month.pvTotalGeneraedPowerP4142.toString()}"
            // This listener replaces the empty one set above, so a click only runs boclk.
            settingItemView.setOnClickListener {
                boclk(month)
            }
            linear.addView(settingItemView)
        }


    }
}
