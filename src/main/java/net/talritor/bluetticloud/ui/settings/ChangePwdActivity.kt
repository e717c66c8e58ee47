/*
 * Lets the user change their password. Three masked fields decide whether the save button is
 * enabled, and saving sends the old password as a SHA-256 hash, with the new one and its
 * confirmation, to the account view model. A successful change shows a prompt, sends the user to
 * the start page and closes this screen. A failure shows the error message and keeps the screen
 * open.
 */
package net.talritor.bluetticloud.ui.settings

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.ChangePwdActivityBinding
import net.talritor.bluetticloud.ui.settings.viewmodel.UpdateAccountModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.Sha256
import net.talritor.lib_base.utils.afterTextChanged
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePwdActivity : BaseFullActivity(), View.OnClickListener {
    private lateinit var binding: ChangePwdActivityBinding
    private val userAccountModel by viewModel<UpdateAccountModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangePwdActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each field gets a password input type together with Typeface.DEFAULT; on API 26 and
        // above the font set below replaces it.
        binding.edtOldPwd.setInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
            Typeface.DEFAULT
        )
        binding.edtNewPwd.setInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
            Typeface.DEFAULT
        )
        binding.edtNewPwdConfirm.setInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
            Typeface.DEFAULT
        )
        // Resources.getFont exists only from API 26, so older devices keep the default typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.edtOldPwd.setTypeface(resources.getFont(R.font.montserrat_regular))
            binding.edtNewPwd.setTypeface(resources.getFont(R.font.montserrat_regular))
            binding.edtNewPwdConfirm.setTypeface(resources.getFont(R.font.montserrat_regular))
        }
        // An edit to any of the three fields re-evaluates the save button.
        binding.edtOldPwd.editTextView.afterTextChanged {
            formChange()
        }

        binding.edtNewPwd.editTextView.afterTextChanged {
            formChange()
        }
        binding.edtNewPwdConfirm.editTextView.afterTextChanged {
            formChange()
        }

        binding.save.setOnClickListener(this)
    }

    /**
     * Enables save only when all three fields hold non-blank text. For example, old "abc", new "x"
     * and confirm " " keeps it disabled. New and confirm are not compared here.
     */
    private fun formChange() {
        binding.save.isEnabled =
            !binding.edtOldPwd.text.isNullOrBlank() &&
                !binding.edtNewPwd.text.isNullOrBlank() &&
                !binding.edtNewPwdConfirm.text.isNullOrBlank()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.save -> {
                // Only the old password is hashed here. New and confirm are passed as typed, and
                // the arguments go in the order confirm, new, old.
                val old = Sha256.getSHA256(binding.edtOldPwd.text)
                val new = binding.edtNewPwd.text
                val confirm = binding.edtNewPwdConfirm.text

                userAccountModel.changePwd(confirm, new, old).observe(this) {
                    when (it) {
                        is ApiResult.Error -> {
                            // The message is shown through a string template, so a null msg would
                            // appear as the text null.
                            this.toast("${it.exception.msg}")
                        }
                        is ApiResult.Success -> {
                            it.data
                            this.toast(R.string.prompt_modify_password)
                            // The toast is shown before navigation, and finish removes this screen
                            // so going back does not return to it.
                            BluettiUtils.toStartPage(this)
                            finish()
                        }
                    }
                }
            }
        }
    }
}
