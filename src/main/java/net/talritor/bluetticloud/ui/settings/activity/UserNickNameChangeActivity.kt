/*
 * Lets the user change their nickname. The current user info is loaded through UserViewModel,
 * shown in the text field and kept for the update. On confirm, an empty entry only shows a prompt.
 * Otherwise the text is written into the kept UserInfo and sent with updateUserInfo, and a
 * successful result closes the screen and hands back the new name.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.data.model.UserInfo
import net.talritor.bluetticloud.databinding.UserNicknameChangeActivityBinding
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserNickNameChangeActivity : BaseFullActivity(),View.OnClickListener {

    private lateinit var binding : UserNicknameChangeActivityBinding
    private val userViewModel by viewModel<UserViewModel>()
    /**
     * Stays null until getUserInfo delivers a Success, so until then a confirm tap with non-empty
     * text does nothing.
     */
    private var userInfo : UserInfo ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserNicknameChangeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userViewModel.getUserInfo().observe(this){
            if (it is ApiResult.Success) {
                userInfo  = it.data
                binding.nickName.setText(it.data?.nickname)
                // With select-all on focus, typing replaces the old nickname in one go.
                binding.nickName.setSelectAllOnFocus(true)
            }
        }

        binding.confirm.setOnClickListener(this)


    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirm -> {
                val nickName = binding.nickName.text.toString()
                if (nickName.isEmpty()) {
                    XToastUtils.show(this,getString(R.string.prompt_input_nickname))
                    return
                }
                if (userInfo != null) {
                    userInfo!!.nickName = nickName
                    userInfo!!.nickname = nickName
                    val updateResult = userViewModel.updateUserInfo(userInfo!!)
                    // Each tap calls updateUserInfo again and attaches another observer, so
                    // repeated taps start separate updates.
                    updateResult.observe(this) {
                        if (it is ApiResult.Success) {
                            // The caller gets result code 1 and reads the name from the
                            // "new_nick_name" extra; a non-success result leaves the screen open
                            // with no message.
                            setResult(1, Intent().putExtra("new_nick_name", nickName))
                            finish()
                        }
                    }

                }

            }
        }
    }
}
