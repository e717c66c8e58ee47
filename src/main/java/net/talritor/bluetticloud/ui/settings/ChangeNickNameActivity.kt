/*
 * Lets the user edit their nickname. The current user record is fetched through the view model and
 * shown in the field. On confirm, the edited record is sent back and the new name is returned to
 * the caller.
 */
package net.talritor.bluetticloud.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.UserInfo
import net.talritor.bluetticloud.databinding.ChangeNicknameActivityBinding
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.toastInCenter
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeNickNameActivity : BaseFullActivity(), View.OnClickListener {
    private lateinit var binding: ChangeNicknameActivityBinding
    /**
     * Holds the record from the last successful fetch. It stays null until then, so confirm does
     * nothing before data arrives.
     */
    private var userInfo: UserInfo? = null
    private val userViewModel by viewModel<UserViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangeNicknameActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only a Success result fills the field and userInfo; any other result leaves both as they
        // were.
        userViewModel.getUserInfo().observe(this) {
            if (it is ApiResult.Success) {
                userInfo = it.data
                binding.nickName.setText(it.data?.nickName)
                binding.nickName.setSelectAllOnFocus(true)
            }
        }

        binding.confirm.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirm -> {
                // Only an empty field is rejected; a name made of spaces has a nonzero length and
                // is sent.
                if (binding.nickName.text?.length == 0) {
                    this.toastInCenter(R.string.prompt_input_nickname)
                    return
                }

                userInfo?.let {
                    // The fetched record is changed in place, so only its nickName differs in the
                    // update request.
                    it.nickName = binding.nickName.text.toString()
                    userViewModel.updateUserInfo(it).observe(this) { result ->
                        if (result is ApiResult.Success) {
                            val intent = Intent()
                            // Result code 1 with the extra new_nick_name hands the saved name back
                            // to the caller. Without a Success result, no result is set and the
                            // screen stays open.
                            setResult(1, intent.putExtra("new_nick_name", binding.nickName.text.toString()))
                            finish()
                        }
                    }
                }
            }
        }
    }
}
