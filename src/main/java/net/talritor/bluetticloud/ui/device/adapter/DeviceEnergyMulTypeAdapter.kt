/*
 * Binds a list of energy categories. Each row shows a tinted check icon, a title, a power figure
 * scaled to two decimals with the number in bold, an optional "more" arrow and a nested list of
 * child categories. Call setDeviceType before the rows bind, because the device type decides
 * whether the AC and DC rows get the arrow. Taps on the check icon go through the child-click
 * mechanism, and taps inside a nested list are passed on as clicks on the parent row. A partial
 * update with a bean payload redraws only the check icon.
 */
package net.talritor.bluetticloud.ui.device.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemDeviceEnergyTypeBinding
import net.talritor.bluetticloud.databinding.ItemDeviceEnergyTypeInnerBinding
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.device.data.bean.EnergyTypeBean
import net.talritor.bluetticloud.ui.device.fragment.DeviceDataStatisticsBaseFragment

class DeviceEnergyMulTypeAdapter : BaseQuickAdapter<EnergyTypeBean, BaseDataBindingHolder<ItemDeviceEnergyTypeBinding>>(
    R.layout.item_device_energy_type) {

    /**
     * Stays null until setDeviceType is called, and while it is null only the TOTAL_LOAD row hides
     * its arrow.
     */
    private var deviceType: DeviceCategory? = null
    init {
        // Registers the check icon so that taps on it reach the adapter's child-click listener.
        addChildClickViewIds(R.id.iv_type_tag)
    }

    fun setDeviceType(deviceType: DeviceCategory) {
        this.deviceType = deviceType
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemDeviceEnergyTypeBinding>,
        item: EnergyTypeBean,
        payloads: List<Any>
    ) {
        // With no payload the call goes to the base implementation. With a payload, only the check
        // icon is redrawn from the first payload, which must be an EnergyTypeBean or the cast
        // throws.
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            val bean = payloads[0] as EnergyTypeBean
            val iv = holder.dataBinding?.ivTypeTag
            iv?.also {
                updateSelectorState(iv, bean.check, bean.color)
            }
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemDeviceEnergyTypeBinding>, item: EnergyTypeBean) {
        holder.dataBinding?.also {
            updateSelectorState(it.ivTypeTag, item.check, item.color)
            it.tvTypeName.text = item.title

            // item.power 转为 Double
            val itemValueInWatts: Double = item.power?.toDoubleOrNull() ?: 0.0

            // Values above 1000 are divided by 1000 and rounded HALF_UP to two places. Building
            // the BigDecimal from the Double's string form keeps binary fraction digits out. For
            // example, "2345" gives 2.35 with the other unit string, while exactly 1000 stays
            // 1000.00.
            val formattedPower: Double = if (itemValueInWatts > 1000) {
                val valueInKW = BigDecimal(itemValueInWatts.toString())
                    .divide(BigDecimal(1000), 2, RoundingMode.HALF_UP)
                valueInKW.toDouble()
            } else {
                itemValueInWatts
            }
            // Uses the default locale's decimal separator. A space is appended to the number
            // before it goes into the unit string, and setPartBold then bolds the number together
            // with that space.
            val formattedPowerString = String.format(Locale.getDefault(), "%.2f", formattedPower)

            //数字加粗
            it.tvPower.text = setPartBold(context.getString(if (itemValueInWatts > 1000) R.string.electricity_unit_m else R.string.electricity_unit_k, formattedPowerString + " "), formattedPowerString)
            // The figure is hidden only when power is null or empty; a non-numeric value still
            // shows 0.00 through the 0.0 fallback.
            if (item.power.isNullOrEmpty()){
                it.tvPower.visibility = View.GONE
            }else{
                it.tvPower.visibility = View.VISIBLE
            }

            // The arrow is hidden for TOTAL_LOAD, and also for DC and AC when the device is a
            // PANEL; every other row shows it.
            it.ivMore.visibility =  if (!(item.value == DeviceDataStatisticsBaseFragment.Type.TOTAL_LOAD.value || ((deviceType == DeviceCategory.PANEL) && (item.value == DeviceDataStatisticsBaseFragment.Type.DC.value || item.value == DeviceDataStatisticsBaseFragment.Type.AC.value)))) View.VISIBLE  else View.GONE

            if (item.childEnergyTypeBean.isNotEmpty()) {
                // Captured at bind time, so every child click reports this parent's position. The
                // inner adapter and layout manager are rebuilt on each bind.
                val tempPosition = getItemPosition(item)
                it.rvInner.visibility = View.VISIBLE
                it.rvInner.layoutManager = LinearLayoutManager(it.rvInner.context)
                val adapter = DeviceEnergyMulTypeInnerAdapter()
                adapter.setList(item.childEnergyTypeBean)
                adapter.setOnItemClickListener { adapter, view, position ->
                    setOnItemClick(view,tempPosition)
                }
                it.rvInner.adapter = adapter
            } else {
                it.rvInner.adapter = null
                it.rvInner.visibility = View.GONE
            }
        }
    }

     /**
      * A checked row gets the container icon tinted with the row color, plus a tick foreground. An
      * unchecked row gets the empty icon and a transparent foreground.
      */
     private fun updateSelectorState(imageView: ImageView, check: Boolean, str: String) {
        if (check) {
            // 根据颜色名称获取颜色值
            val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_gou_container)
            if (drawable != null) {
                // Mutating first keeps the tint from spreading to other drawables loaded from the
                // same resource.
                drawable.mutate()
                // A string that parses as an Int is treated as a color resource id; anything else
                // goes to Color.parseColor, which throws on an unrecognized format.
                if (str.toIntOrNull() != null) {
                    drawable.setTint(ContextCompat.getColor(context, str.toInt()))
                } else {
                    drawable.setTint(Color.parseColor(str))
                }
                imageView.setImageDrawable(drawable)
            }
            imageView.foreground = ContextCompat.getDrawable(context, R.drawable.ic_gou)
        } else {
            imageView.foreground = ContextCompat.getDrawable(context, R.color.transparent)
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_gou_empty))
        }
    }

    private fun setPartBold(originalText: String, boldText: String): SpannableString {
        val spannableString = SpannableString(originalText)
        // Bolds from index 0 through boldText.length inclusive, which covers the number and its
        // trailing space when the text starts with the number.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, boldText.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Renders child categories as a title, a power figure and a color swatch, using the same
     * above-1000 scaling as the parent rows. The color here is always parsed as a color string.
     */
    class DeviceEnergyMulTypeInnerAdapter : BaseQuickAdapter<EnergyTypeBean, BaseDataBindingHolder<ItemDeviceEnergyTypeInnerBinding>>(
        R.layout.item_device_energy_type_inner) {
        override fun convert(
            holder: BaseDataBindingHolder<ItemDeviceEnergyTypeInnerBinding>,
            item: EnergyTypeBean
        ) {
            holder.dataBinding?.also {
                if (item.power.isNullOrEmpty()){
                    it.tvPower.visibility = View.GONE
                    it.tvTitle.text = item.title
                }else{
                    it.tvPower.visibility = View.VISIBLE
                    // The colon separator is added only when a power figure is shown after the
                    // title.
                    it.tvTitle.text = item.title + "："
                }

                val itemValueInWatts: Double = item.power?.toDoubleOrNull() ?: 0.0

                val formattedPower: Double = if (itemValueInWatts > 1000) {
                    val valueInKW = BigDecimal(itemValueInWatts.toString())
                        .divide(BigDecimal(1000), 2, RoundingMode.HALF_UP)
                    valueInKW.toDouble()
                } else {
                    itemValueInWatts
                }

                it.tvPower.text = context.getString(if (itemValueInWatts > 1000) R.string.electricity_unit_m else R.string.electricity_unit_k, String.format(Locale.getDefault(), "%.2f", formattedPower))
                it.ivType.setBackgroundColor(Color.parseColor(item.color))
            }
        }

    }

}
