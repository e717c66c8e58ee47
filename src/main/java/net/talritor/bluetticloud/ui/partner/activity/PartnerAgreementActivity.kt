/*
 * Shows the partner agreement page in a web view and keeps the bottom button counting down for ten
 * seconds before it reads the join text and is enabled. Tapping the button opens the first apply
 * screen through an activity-result launcher. When that screen reports result code 2, this screen
 * returns result 3 to its own caller and closes. The timer is created lazily, started in onCreate
 * and cancelled in onDestroy.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.result.contract.ActivityResultContracts
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.AgreementType
import net.talritor.bluetticloud.data.api.AgreementUrl
import net.talritor.bluetticloud.databinding.PartnerAgreementLayoutBinding
import net.talritor.lib_base.base.BaseFullActivity

class PartnerAgreementActivity : BaseFullActivity() {
    private lateinit var binding: PartnerAgreementLayoutBinding

    /**
     * Result code 2 from the apply flow is passed back to this screen's caller as 3, so the caller
     * can tell that the application went through.
     */
    private val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 2) {
                setResult(3)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PartnerAgreementLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.loadUrl(AgreementUrl.getAgreementUrl(AgreementType.PARTNER_AGREEMENT))
        binding.bottomButton.setOnClickListener {
            startActivityLauncher.launch(
                Intent(
                    this,
                    PartnerApplyPartOneActivity::class.java
                )
            )
        }
        countDownTimer.start()
    }

    /**
     * Ten seconds in total with a one-second tick. The button shows whole seconds left, so 9400 ms
     * left is shown as "9s".
     */
    private val countDownTimer by lazy {
        object : CountDownTimer(10000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                binding.bottomButton.text = "${millisUntilFinished / 1000}s"
            }

            /**
             * The button is enabled only here, so it can be used only once the countdown has
             * finished.
             */
            override fun onFinish() {
                binding.bottomButton.text = getString(R.string.become_a_partner)
                binding.bottomButton.isEnabled = true
            }
        }
    }

    /**
     * Cancelling stops ticks from writing to the button after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }
}
