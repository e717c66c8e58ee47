/*
 * Lets the user rename a device passed in as a DeviceBean under "device_bean". On save, the
 * trimmed name is written into that bean and sent with deviceBaseUpdate. On success the updated
 * bean is returned with result code 803, a "bluetti.update" event is posted on LiveEventBus, and
 * the screen closes.
 */
package net.talritor.bluetticloud.ui.device

import android.content.Intent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceModifyNameActivityBinding
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.afterTextChanged
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceModifyNameActivity : BaseFullActivity() {

    lateinit var binding: DeviceModifyNameActivityBinding
    internal val deviceViewModel: DeviceBaseModel by viewModel()
    var deviceBean: DeviceBean? = null

    override fun initData() {

    }

    override fun initView() {
        binding = DeviceModifyNameActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        deviceBean = intent.getParcelableExtra("device_bean")
        binding.edtValue.setText(deviceBean?.name.toString())
        // The right header view is shown while the field has any text, including only spaces,
        // unlike the trimmed check on save.
        binding.edtValue.afterTextChanged { s ->
            binding.headTopView.tvRight.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
        }
        binding.btnSave.setOnClickListener {
            // Input is trimmed first, so a name of only spaces such as "   " is rejected.
            if (binding.edtValue.text.toString().trim().isEmpty()) {
                toast(R.string.prompt_device_name)
                return@setOnClickListener
            }
            // If no bean arrived in the intent, save does nothing after the empty check.
            deviceBean?.run {
                // The bean's name is changed before the request is sent, so it keeps the new name
                // whatever the result.
                name = binding.edtValue.text.toString().trim()
                deviceViewModel.deviceBaseUpdate(this).observe(this@DeviceModifyNameActivity) { result ->
                    when(result){
                        is ApiResult.Success -> {
                            val intent = Intent()
                            // Returns the same bean, now carrying the new name, to the caller.
                            intent.putExtra("device_bean", this)
                            setResult(803,intent)
                            // Posts under the key "bluetti.update" for any observers of that key.
                            LiveEventBus.get<Any>("bluetti.update").post("bluetti.update")
                            toast(R.string.modifySuccess)
                            finish()
                        }
                        else -> {
                            // Every result other than Success shows the failure toast and keeps
                            // the screen open.
                            toast(R.string.modifyFail)
                        }
                    }
                }
            }
        }
    }
}
