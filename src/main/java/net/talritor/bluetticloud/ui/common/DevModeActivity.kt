/*
 * Shows the login, API and lot URLs and the device ID as read-only fields, and lets the user pick
 * one of four server environments. initView builds the layout and routes all four buttons to
 * onClick. onClick stores the choice in EnvManager and in shared preferences, then shows a dialog
 * whose confirm action exits the app.
 */
package net.talritor.bluetticloud.ui.common

import android.util.TypedValue
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.ActivityDevModeBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.putSpValue

class DevModeActivity : BaseFullActivity(), View.OnClickListener {

    lateinit var binding: ActivityDevModeBinding

    override fun initView() {
        binding = ActivityDevModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both focus flags are cleared on each field, so the value can be read but not focused or
        // edited.
        binding.edtSso.isFocusableInTouchMode = false
        binding.edtSso.isFocusable = false
        binding.edtApi.isFocusableInTouchMode = false
        binding.edtApi.isFocusable = false
        binding.edtLot.isFocusableInTouchMode = false
        binding.edtLot.isFocusable =  false
        binding.edtDeviceId.isFocusableInTouchMode = false
        binding.edtDeviceId.isFocusable =  false
        // The unit is pixels because getDimension already returns pixels; passing the value as sp
        // would scale it a second time.
        binding.edtSso.editTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_secondary))
        binding.edtApi.editTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_secondary))
        binding.edtLot.editTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_secondary))
        binding.edtDeviceId.editTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_secondary))
        binding.edtSso.setText(EnvManager.LOGIN_URL)
        binding.edtApi.setText(EnvManager.baseUrl)
        binding.edtLot.setText(EnvManager.LOT_URL)
        binding.edtDeviceId.setText(BluettiUtils.getDeviceId(this))
        binding.btnProMode.setOnClickListener(this)
        binding.btnUatMode.setOnClickListener(this)
        binding.btnTestMode.setOnClickListener(this)
        binding.btnDevMode.setOnClickListener(this)
    }


    /**
     * An id that matches none of the four buttons leaves envType unchanged, but that value is
     * still saved and the dialog still appears.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.btnProMode.id -> {
                EnvManager.envType = EnvManager.EnvType.RELEASE
            }

            binding.btnUatMode.id -> {
                EnvManager.envType = EnvManager.EnvType.UAT
            }

            binding.btnTestMode.id -> {
                EnvManager.envType = EnvManager.EnvType.TEST
            }

            binding.btnDevMode.id -> {
                EnvManager.envType = EnvManager.EnvType.DEV
            }

        }
        // The value is saved under the env_type key so the choice lasts past the app exit
        // triggered from the dialog.
        putSpValue("env_type", EnvManager.envType)
        // The app exits only through the positive action passed here.
        ShowDialogUtils.showCommonDialog(
            this,
            message = "环境切换成功，重启APP后生效",
            positiveMethod = { AppManager.getInstance().AppExit(this) }
        )
    }
}
