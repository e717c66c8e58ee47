/*
 * Shows one month's DC energy curve for a device. A DataMonth parcel read from the intent supplies
 * the sn, year and month for IotRealDataModel.querySumData. The first result's data is drawn by
 * powerCurveView, and the header title shows year/month. Without a DataMonth, nothing is queried
 * and the title is left unchanged.
 */
package net.talritor.bluetticloud.ui.device

import net.talritor.bluetticloud.databinding.DevicePowerValueBinding
import net.talritor.bluetticloud.ui.device.data.bean.DataMonth
import net.talritor.bluetticloud.ui.device.data.model.IotRealDataModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DevicePowerValueActivity : BaseFullActivity() {
    lateinit var binding: DevicePowerValueBinding
    var dataMonth: DataMonth? = null
    private val iotRealDataModel: IotRealDataModel by viewModel()

    override fun initView() {
        binding = DevicePowerValueBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra key is this activity's simple class name.
        dataMonth = intent.getParcelableExtra(DevicePowerValueActivity::class.java.simpleName)
        LogUtils.show("EquipmentPowerValueActivity", dataMonth)
        dataMonth?.let { dataMonth ->
            iotRealDataModel.querySumData(dataMonth.sn, dataMonth.year, dataMonth.month)
                .observe(this) {
                    when (it) {
                        is ApiResult.Success -> {
                            // Only the first list element is drawn. An empty or null list leaves
                            // the curve as it was.
                            it.data?.firstOrNull()?.let {
                                binding.powerCurveView.setDataMonth(it.data)
                            }
                            LogUtils.show("querySumData", it.data?.size)
                        }

                        is ApiResult.Error -> {
                            toast(it.exception.msg.toString())
                        }
                    }
                }

            // The title is set right away and does not wait for the query. Year Y and month M
            // produce "Y/M DC电量", with the values inserted as they are.
            binding.headTopView.tvTitle.text = "${dataMonth.year}/${dataMonth.month} DC电量"


        }
    }

    /**
     * All loading happens in initView.
     */
    override fun initData() {

    }
}
