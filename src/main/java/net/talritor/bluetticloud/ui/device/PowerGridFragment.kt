/*
 * Shows the grid tab in the same layout as the DC tab, with a multi-type adapter that fills the
 * list. onViewCreated binds the view and registers PowerBinder for DataPower items. It then
 * attaches the adapter and adds one DataPower(1) item, so the list shows a single row inflated
 * from item_power_grid.
 */
package net.talritor.bluetticloud.ui.device

import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DevicePowerDcBinding
import net.talritor.bluetticloud.ui.device.data.bean.DataPower
import net.talritor.bluetticloud.ui.service.fragment.AbstractAfterSaleFragment

/**
 * @ClassName: PowerGridFragment
 * @Description: Grid数据
 */
class PowerGridFragment : AbstractAfterSaleFragment(R.layout.device_power_dc) {
    lateinit var baseBinderAdapter: BaseBinderAdapter
    lateinit var devicePowerDcBinding:DevicePowerDcBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        devicePowerDcBinding = DevicePowerDcBinding.bind(view)
        baseBinderAdapter = BaseBinderAdapter()
        // The binder is registered before any data is added, so a DataPower item has a layout when
        // it is drawn.
        baseBinderAdapter!!.addItemBinder(DataPower::class.java,PowerBinder())
        devicePowerDcBinding!!.recyclerview.adapter = baseBinderAdapter
        baseBinderAdapter!!.addData(DataPower(1))
    }
    class PowerBinder : QuickItemBinder<DataPower>(){
        override fun getLayoutId(): Int = R.layout.item_power_grid
        /**
         * Nothing is bound here, so the row shows only what its layout defines.
         */
        override fun convert(holder: BaseViewHolder, data: DataPower) {
        }
    }
    /**
     * String resource used as this tab's title.
     */
    override val title: Int = R.string.power_grid
}
