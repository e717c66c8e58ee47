/*
 * Collects a hand-drawn signature on a landscape pad, saves it as a PNG in the app cache, and then
 * either returns the file path to the caller or uploads it. The "userConfirm" extra picks the
 * mode. With "sop", the path goes back as the activity result. With any other value, a
 * MerchantPrincipalsBean extra is read and the file is submitted through
 * PartnerViewModel.signApply. After a successful upload the file is deleted, related partner
 * screens are closed through AppManager, and SIGNED_SUCCESS is posted on LiveEventBus. initView
 * creates the binding that onClick relies on.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseLandscapeActivity
import net.talritor.bluetticloud.databinding.PartnerSigningActivityBinding
import net.talritor.bluetticloud.ui.partner.data.bean.MerchantPrincipalsBean
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File

/*
 * 合同签署Activity
 */
class PartnerSignedActivity : BaseLandscapeActivity(), View.OnClickListener {
    private lateinit var binding: PartnerSigningActivityBinding
    private val partnerViewModel by viewModel<PartnerViewModel>()
    /**
     * Holds the mode from the "userConfirm" extra, and only the value "sop" is treated specially.
     */
    private var tag: String = ""

    override fun initView() {
        super.initView()
        binding = PartnerSigningActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the extra is missing, calling toString on null gives the text "null", so the
        // activity runs in the upload mode.
        tag = (intent.getStringExtra("userConfirm") as String?).toString()
        // Pen colour comes from the theme's primary text colour, so the ink matches light or dark
        // themes, and the stroke width is 5dp converted to pixels.
        val paintColor = getThemeAttr(R.attr.app_textColor_primary).data
        val paintWidth = binding.linePathView.dp2px(5)
        binding.linePathView.setPenColor(paintColor)
        binding.linePathView.setPaintWidth(paintWidth)
        binding.linePathView.setTouch { touched -> }
        if (tag == "sop") {
            binding.titleBar.setTitle(getString(R.string.sop_installer_user_sign_text))
        }
        binding.tvClear.setOnClickListener(this)
        binding.titleBar.tvRight.setOnClickListener(this)
        binding.titleBar.tvLeft.setOnClickListener(this)
    }

    /**
     * Dispatches by view id, so it only handles the back button, the confirm button and the clear
     * button registered in initView.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.titleBar.tvLeft.id -> {
                finish()
            }
            binding.titleBar.tvRight.id -> {
                // Confirming with an empty pad shows a hint and stops before any file is written.
                if (!binding.linePathView.touched) {
                    val message = getString(R.string.partner_signing_save_tips1)
                    XToastUtils.show(this, message)
                    return
                }
                // 签名文件
                val file = File(cacheDir, "partner_contract_signing.png")
                // Any earlier file at this fixed name is removed first, so each confirmation
                // starts from an empty file.
                if (file.exists()) {
                    file.delete()
                }
                file.createNewFile()
                // 保存签名图片
                binding.linePathView.save(file.absolutePath, true, 2)
                // In the "sop" mode nothing is uploaded, and the caller receives the absolute path
                // under "fileUrl" with RESULT_OK.
                if (tag == "sop") {
                    XToastUtils.showSuccess(this, "sop")
                    var resultIntent = Intent()
                    resultIntent.putExtra("fileUrl", file.absolutePath)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                } else {
                    val merchantPrincipal =
                        intent.getParcelableExtra<MerchantPrincipalsBean>("merchantPrincipal")
                    val principalCode = merchantPrincipal?.principalCode
                    val signFileId = merchantPrincipal?.signFileId
                    // If the bean or its signFileId is absent, no request is sent and the screen
                    // stays open without feedback.
                    signFileId?.let {
                        // A null principalCode is sent as an empty string, and the observer is
                        // tied to this activity's lifecycle.
                        partnerViewModel.signApply(it, principalCode.orEmpty(), file).observe(this, { res ->
                            when (res) {
                                is ApiResult.Success -> {
                                    res.data
                                    val message = getString(R.string.submit_success)
                                    XToastUtils.showSuccess(this, message)
                                    //删除已存在的用户签名文件
                                    file.delete()
                                    // SIGNED_SUCCESS
                                    lifecycleScope.launchWhenResumed {
                                        // Waits 1500 ms, and launchWhenResumed pauses this work
                                        // whenever the activity is not resumed, so the success
                                        // toast stays visible before the screens close.
                                        delay(500 + 1000L)
                                        runOnUiThread(Runnable {
                                            val instance = AppManager.getInstance()
                                            instance?.let {
                                                if (instance.isActivityExist(
                                                        PartnerContractShowActivity::class.java
                                                    )
                                                ) {
                                                    instance.finishActivity(PartnerContractShowActivity::class.java)
                                                }
                                                if (instance.isActivityExist(
                                                        PartnerPendingApprovalActivity::class.java
                                                    )
                                                ) {
                                                    instance.finishActivity(PartnerPendingApprovalActivity::class.java)
                                                }
                                                // This activity finishes before the event is posted,
                                                // so listeners on SIGNED_SUCCESS can refresh without
                                                // this screen still on top.
                                                finish()
                                                LiveEventBus.get<String>("SIGNED_SUCCESS")
                                                    .post("SIGNED_SUCCESS")
                                            }
                                        })
                                    }
                                }
                                is ApiResult.Error -> {
                                    // On failure the activity stays open with the drawing intact,
                                    // so the user can confirm again.
                                    XToastUtils.showError(this, res.exception.msg.toString())
                                }
                            }
                        })
                    }
                }
            }
            binding.tvClear.id -> {
                // Only the drawing is cleared, and a file saved earlier is left in the cache.
                binding.linePathView.clear()
            }
        }
    }
}
