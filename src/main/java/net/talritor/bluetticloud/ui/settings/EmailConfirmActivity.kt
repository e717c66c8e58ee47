/*
 * Starts changing the secure email. It shows the address from the "email" extra and, on the
 * confirm button, asks UpdateAccountModel for a captcha using the CHANGE_SECURE_MAIL_CAPTCHA
 * template. On success it toasts and opens OldEmailVerifyActivity with the same address. On
 * failure it toasts the error message.
 */
package net.talritor.bluetticloud.ui.settings

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.TemplateCode
import net.talritor.bluetticloud.databinding.EmailConfirmActivityBinding
import net.talritor.bluetticloud.ui.settings.viewmodel.UpdateAccountModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailConfirmActivity : BaseFullActivity() {
    private lateinit var binding:EmailConfirmActivityBinding
    private val viewModel by viewModel<UpdateAccountModel>()
    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires. The empty callback ignores whatever OldEmailVerifyActivity returns.
     */
    val secondConfirmResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= EmailConfirmActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty string, and that string is what gets sent with the
        // captcha request.
        val email = intent.getStringExtra("email")?:""
        binding.email.setText(intent.getStringExtra("email"))
        binding.emailConfirmBtn.setOnClickListener {
            // Each click makes a new request and attaches a new observer to its result.
            viewModel.getCaptcha(email,TemplateCode.CHANGE_SECURE_MAIL_CAPTCHA.value,false)
                .observe(this){res->
                when(res){
                    is ApiResult.Success -> {
                        toast(getString(R.string.tips_verification_to_email_done))
                        secondConfirmResult.launch(Intent(this,OldEmailVerifyActivity::class.java)
                            .putExtra("email",email))
                    }
                    is ApiResult.Error -> {
                        toast(res.exception.msg.toString())
                    }
                }
            }
        }
    }
}
