/*
 * Tells the user that a device is already bound to another account, showing the serial and that
 * account, both read from intent extras.
 */
package net.talritor.bluetticloud.ui.device

import androidx.emoji.text.EmojiCompat

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceBoundByOtherAccountActivityBinding
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.lib_base.base.BaseFullActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceBoundByOtherAccountActivity : BaseFullActivity() {

    val viewModel: DeviceBaseModel by viewModel()
    lateinit var binding: DeviceBoundByOtherAccountActivityBinding

    companion object {
        const val EXTRA_BOUND_ACCOUNT = "BoundAccount"
    }

    override fun initView() {
        super.initView()
        binding = DeviceBoundByOtherAccountActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without a serial extra, the text view keeps whatever text its layout sets.
        intent.getStringExtra("device_sn")?.let {
            binding.tvDeviceSn.text = it
        }
        // A missing account extra is formatted into the string as empty text rather than null.
        binding.tvBoundAccount.text =
            getString(R.string.device_bound_account, intent.getStringExtra(EXTRA_BOUND_ACCOUNT) ?: "")

        // EmojiCompat.get() throws if EmojiCompat has not been initialized before this screen
        // opens.
        binding.tips1.text = EmojiCompat.get().process("\uD83D\uDE1E")

    }
}
