/*
 * Shows the user's masked email and phone from the locally cached user info, then on every resume
 * refetches that info, caches it and rebuilds the third-party account list. It also asks the
 * server whether the phone row applies to this user. Taps open the password, account-closing, or
 * bind/replace screens; bind or replace is chosen by whether the cached email or phone is empty.
 * The social account list comes through one LiveData, observed once from onCreate. The initial
 * load and later "RefreshData" events only trigger the request, and that observer fills
 * accountList and the adapter.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.UserSecurityCenterLayoutBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.settings.adapter.ThirdAccountAdapter
import net.talritor.bluetticloud.ui.settings.bean.SocialAccountModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UpdateAccountModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @description: 账号安全中心
 */
class UserSecurityCenterActivity : BaseFullActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before any listener or observer can read it.
     */
    private lateinit var binding: UserSecurityCenterLayoutBinding

    /**
     * 第三方账号列表
     */
    private var thirdAccountAdapter: ThirdAccountAdapter? = null

    private val commonViewModel: CommonViewModel by viewModel()
    private val userViewModel: UserViewModel by viewModel()
    private val accountViewModel: UpdateAccountModel by viewModel()

    //是否为中国手机
    private var isLocal: Boolean = true
    /**
     * Reused list: cleared and refilled on each successful list response, then handed to the
     * adapter.
     */
    private var accountList:MutableList<SocialAccountModel> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserSecurityCenterLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The phone row gets no listener here; isLocal attaches it only when the server reports a
        // local phone.
        binding.kvvSecurityEmail.setOnClickListener(this)
        binding.kvvChangePassword.setOnClickListener(this)
        binding.kvvCloseAccount.setOnClickListener(this)
        val userInfo = BluettiUtils.getUserInfo()
        userInfo?.let {
            // If cached user info is null, both rows keep whatever value the layout gives them.
            binding.kvvSecurityEmail.value = (
                if (!it.emailDePrivacy.isNullOrEmpty()) {
                    it.emailDePrivacy
                } else {
                    getString(R.string.user_security_email_new_bind_tips)
                }
            )
            // Example: calling code 1 and masked number "555****12" show as "+1 555****12".
            binding.kvvSecurityPhone.setValue(
                if (!it.phoneDePrivacy.isNullOrEmpty()) {
                    "+" + it.phoneCallingCode + " " + it.phoneDePrivacy
                } else {
                    getString(R.string.user_security_phone_new_bind_tips)
                }
            )
        }
        // Registers the list observer before init can fire the first socialAccountList request.
        initRequest()
    }

    private fun initRequest() {
        // A Success with null data leaves accountList empty, so llAccount is hidden.
        accountViewModel.socialAccountListLiveData.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    LogUtils.d("socialAccountListLiveData: ${it.data}")
                    accountList.clear()
                    it.data?.let { data -> accountList.addAll(data) }

                    thirdAccountAdapter?.setList(accountList)
                    binding.llAccount.visibility =
                        if (accountList.isNotEmpty()) View.VISIBLE else View.GONE
                }

                is ApiResult.Error -> {
                    // Errors only toast; the previously shown list and visibility stay as they
                    // were.
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both requests start on every resume with no ordering between them; each observes a fresh
        // LiveData.
        getUserInfo()
        isLocal()
    }

    private fun getUserInfo() {
        userViewModel.getUserInfo().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    it.data?.let { userInfoModel ->
                        BluettiUtils.saveUserInfo(userInfoModel)
                        // Runs after every successful fetch, so each resume with a good response
                        // creates a new adapter and requests the list again.
                        init()
                    }
                }

                else -> {}
            }
        }
    }

    private fun isLocal(){
        commonViewModel.isPhone().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // Null data counts as false, so the user is treated as non-local.
                    isLocal = it.data == true
                    if (isLocal) {//国内
                        binding.llPhone.visibility = View.VISIBLE
                        binding.kvvSecurityPhone.setOnClickListener(this)
                    } else {
                        // Non-local users get no arrow, and the row is shown only when the cached
                        // phone is non-empty.
                        binding.kvvSecurityPhone.binding.ivArrowIcon.visibility = View.GONE
                        val phone = BluettiUtils.getUserInfo().phone
                        binding.llPhone.visibility =
                            if (phone.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    private fun init() {
        //初始化第三方账号界面
        binding.rvAccount.apply {
            // A new adapter replaces the previous one, so setList in the list observer targets the
            // latest instance.
            thirdAccountAdapter = ThirdAccountAdapter()
            adapter = thirdAccountAdapter
            layoutManager = LinearLayoutManager(this@UserSecurityCenterActivity)
        }
        thirdAccountAdapter?.setOnItemClickListener {
            // Passes the tapped account's fields to ThirdBindActivity; a null id is sent as an
            // empty string.
            val intent = Intent(this, ThirdBindActivity::class.java)
            intent.putExtra("platform", it.platform)
            intent.putExtra("isBound", it.isBound)
            intent.putExtra("nickname", it.nickname)
            intent.putExtra("id", it.id?.toString() ?: "")
            startActivity(intent)
        }
        //获取第三方账号列表
        accountViewModel.socialAccountList()

        // Only a true event re-requests the list; false is ignored, and the result still arrives
        // via the observer from initRequest.
        LiveEventBus.get("RefreshData", Boolean::class.java).observe(this) {
            if (it) {
                //获取第三方账号列表
                accountViewModel.socialAccountList()
            }
        }
    }

    /**
     * @param isPhone true-手机 false-邮箱
     */
    private fun switchTarget(isPhone:Boolean){
        // Chosen from the cached info. For example, a phone tap with an empty cached phone yields
        // "mail_phone_new", and an email tap with a non-empty email yields "mail_mail_replace".
        val type: String =
            if (isPhone) {
                if (!BluettiUtils.getUserInfo().phone.isNullOrEmpty()) {
                    "phone_phone_replace" //修改手机
                } else {
                    "mail_phone_new" //绑定手机
                }
            } else {
                if (!BluettiUtils.getUserInfo().email.isNullOrEmpty()) {
                    "mail_mail_replace" //修改邮箱
                } else {
                    "phone_mail_new" //绑定邮箱
                }
            }
        // Both "new" types open the bind screen and both "replace" types open the confirm screen,
        // each receiving the type string as the "type" extra.
        when (type) {
            "phone_mail_new", "mail_phone_new" -> { // 绑定邮箱、绑定手机

                val intent = Intent(this, UserBindNewAccountActivity::class.java)
                intent.putExtra("type", type)
                startActivity(intent)

            }
            "mail_mail_replace", "phone_phone_replace" -> { //修改邮箱、修改手机

                val intent = Intent(this, UserAccountConfirmActivity::class.java)
                intent.putExtra("type", type)
                startActivity(intent)

            }
        }
    }


    /**
     * The phone branch is reachable only after isLocal has set the phone row's listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.kvvChangePassword.id -> {//修改登录密码
                startActivity(Intent(this, UserPasswordChangeActivity::class.java))
            }

            binding.kvvSecurityEmail.id -> {//邮箱
                switchTarget(false)
            }

            binding.kvvSecurityPhone.id -> {//手机
                switchTarget(true)
            }

            binding.kvvCloseAccount.id -> {//注销账号
                startActivity(Intent(this, UserAccountCloseActivity::class.java))
            }
        }
    }

}
