/*
 * Runs the screen where a signed-in user changes their password. onCreate masks the three password
 * fields and wires each one's check box to show or hide its text, and it routes the save button to
 * onClick. onClick checks the fields in a fixed order and stops at the first failure with a toast.
 * Once every check passes, it calls UpdateAccountModel.changePwd and observes the result on this
 * activity, either going to the start page or showing the error.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatCheckBox
import org.koin.androidx.viewmodel.ext.android.viewModel
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.UserPasswordChangeActivityBinding
import net.talritor.bluetticloud.ui.settings.viewmodel.UpdateAccountModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.afterTextChanged
import net.talritor.lib_base.utils.Sha256
import net.talritor.lib_network.ApiResult

class UserPasswordChangeActivity : BaseFullActivity(), View.OnClickListener {

    /**
     * The Koin viewModel delegate resolves UpdateAccountModel lazily, on first use in onClick.
     */
    private val userAccountModel by viewModel<UpdateAccountModel>()

    /**
     * This is assigned in onCreate before any listener is attached, so every later access finds it
     * set.
     */
    private lateinit var binding: UserPasswordChangeActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserPasswordChangeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The password variation masks each field from the start, which matches each toggle check
        // box starting unchecked.
        binding.edtOldPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.edtNewPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.edtNewPwdConfirm.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Resources.getFont exists only from API 26, so older devices keep the field's current
        // typeface.
        if (Build.VERSION.SDK_INT >= 26) {
            binding.edtOldPwd.typeface = resources.getFont(R.font.montserrat_regular)
            binding.edtNewPwd.typeface = resources.getFont(R.font.montserrat_regular)
            binding.edtNewPwdConfirm.typeface = resources.getFont(R.font.montserrat_regular)
        }

        binding.edtOldPwd.afterTextChanged{
            formChange()
        }
        binding.edtNewPwd.afterTextChanged{
            formChange()
        }
        binding.edtNewPwdConfirm.afterTextChanged{
            formChange()
        }
        bindPasswordToggle(binding.cbOldPwd, binding.edtOldPwd)
        bindPasswordToggle(binding.cbNewPwd, binding.edtNewPwd)
        bindPasswordToggle(binding.cbNewPwdConfirm, binding.edtNewPwdConfirm)

        binding.save.setOnClickListener(this)
    }

    /**
     * Checking the box shows the plain text and unchecking masks it again.
     */
    private fun bindPasswordToggle(cb: AppCompatCheckBox, et: EditText){
        cb.setOnCheckedChangeListener { buttonView, isChecked ->
            et.transformationMethod = if (isChecked){ HideReturnsTransformationMethod.getInstance() }else{ PasswordTransformationMethod.getInstance() }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            et.setSelection(et.text.length)
        }
    }

    private fun formChange() {
        binding.apply {
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.save -> {
                // Lengths are counted after trimming, so "abc   " counts as 3 characters and fails
                // the 6-character minimum.
                if(binding.edtOldPwd.text.trim().toString().length<6){ // 旧密码
                    XToastUtils.show(this, getString(R.string.hint_input_old_password))
                    return
                }
                if(binding.edtNewPwd.text.trim().toString().length<6){ // 新密码
                    XToastUtils.show(this, getString(R.string.account_new_password_tips))
                    return
                }
                if(binding.edtNewPwdConfirm.text.trim().toString().length<6){ // 新密码
                    XToastUtils.show(this, getString(R.string.account_new_password_confirm_tips))
                    return
                }
                val oldPass: String =  binding.edtOldPwd.text.trim().toString()
                val newPass: String =  binding.edtNewPwd.text.trim().toString()
                // This comparison also uses the trimmed text, so "secret1 " and "secret1" count as
                // the same password.
                if (oldPass == newPass) {
                    XToastUtils.show(this, getString(R.string.account_password_change_same_tips))
                    return
                }
                val newPass2: String =  binding.edtNewPwd.text.trim().toString()
                val newPassCf: String =  binding.edtNewPwdConfirm.text.trim().toString()
                if (newPass2 != newPassCf) {
                    XToastUtils.show(this, getString(R.string.prompt_twice_password_diff))
                    return
                }
                // The old password is hashed with SHA-256 from its untrimmed text, while the new
                // and confirm values are passed as typed.
                val oPassword: String = Sha256.getSHA256(binding.edtOldPwd.text.toString())
                val nPassword: String = binding.edtNewPwd.text.toString()
                val cPassword: String = binding.edtNewPwdConfirm.text.toString()
                // The arguments go in the order confirm, new, old, which must match the order of
                // changePwd's parameters.
                userAccountModel.changePwd(
                    cPassword,
                    nPassword,
                    oPassword
                ).observe(this) {
                    when (it) {
                        is ApiResult.Success -> { // 密码修改成功
                            XToastUtils.showSuccess(this, getString(R.string.user_modify_password_success_tips))
                            // On success the app goes to the start page, and finish removes this
                            // screen from the back stack.
                            BluettiUtils.toStartPage(this)
                            finish()
                        }
                        is ApiResult.Error -> { // 密码修改错误
                            // The server's message is shown as is, and toString makes a null
                            // message display as "null".
                            XToastUtils.showError(this, it.exception.msg.toString())
                        }
                    }
                }
            }
        }
    }
}
