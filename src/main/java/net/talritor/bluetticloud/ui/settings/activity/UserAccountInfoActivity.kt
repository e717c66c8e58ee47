/*
 * Shows and edits the signed-in user's profile (avatar, phone, email, nickname, gender, country),
 * and offers logout and links to the security and address screens. initView builds the binding and
 * sends every clickable item to onClick. initData fills the screen from the locally saved user,
 * and onResume asks the server again on every return to the foreground. Edits go through the
 * shared userInfo field, and updateUserInfo saves it locally and redraws the items from it.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import java.io.File
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.data.model.UserInfo
import net.talritor.bluetticloud.databinding.UserAccountInfoActivityBinding
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.login.viewmodel.LoginViewModel
import net.talritor.bluetticloud.ui.settings.view.UserNameEditDialog
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.widget.CommonAlertDialog
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserAccountInfoActivity : BaseFullActivity(), View.OnClickListener {
    private val userViewModel: UserViewModel by viewModel()
    private var userInfo: UserInfo? = null
    lateinit var binding: UserAccountInfoActivityBinding
    lateinit var loadingDialog: BluettiLoadingDialog

    /**
     * Registered as a property so it exists before the activity starts, as the Activity Result API
     * requires. Only a result code of 1 updates the nickname, from the "new_nick_name" extra.
     */
    private val startActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result:ActivityResult ->
            if (result.resultCode == 1) {
                binding.itemNickname.value = result.data?.getStringExtra("new_nick_name")
            }
        }

    override fun initView() {
        super.initView()
        binding = UserAccountInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing intent or extra compares as not equal, so logout and security stay visible
        // unless the caller passed "user_from_community".
        binding.logout.isGone = intent?.getStringExtra("user_from") == "user_from_community"
        binding.itemSecurity.isGone = intent?.getStringExtra("user_from") == "user_from_community"
        binding.ivAvatar.setOnClickListener(this)
        binding.itemAddress.setOnClickListener(this)
        binding.itemSecurity.setOnClickListener(this)
        binding.itemNickname.setOnClickListener(this)
        binding.itemGender.setOnClickListener(this)
        binding.itemCountry.setOnClickListener(this)
        binding.logout.setOnClickListener(this)
        // Both onPause and the logout dialog use this lateinit field, so it has to be set here
        // before either runs.
        loadingDialog = BluettiLoadingDialog(this, false)
    }

    override fun onPause() {
        super.onPause()
        // Closing on pause keeps the logout spinner from being left on screen once the activity
        // goes to the background.
        loadingDialog.close()
    }

    override fun initData() {
        super.initData()
        val userInfoSaved = BluettiUtils.getUserInfo()
        // A saved user counts only when its uid is non-empty. Otherwise the screen stays blank
        // until the server answer from onResume arrives.
        if (!userInfoSaved.uid.isNullOrEmpty()) {
            userInfo = userInfoSaved
            updateUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching on each resume picks up profile values that changed while another screen was in
        // front.
        getUserInfo()
    }

    private fun getUserInfo() {
        userViewModel.getUserInfo().observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    val userInfoGet = result.data
                    if (userInfoGet != null) {
                        userInfo = userInfoGet
                        updateUserInfo()
                    }
                }

                else -> {
                    // Any non-success result falls back to the saved copy. A ClassCastException
                    // while reading it is only printed, and the screen keeps what it already
                    // shows.
                    try {
                        val userInfoSaved = BluettiUtils.getUserInfo()
                        if (!userInfoSaved.uid.isNullOrEmpty()) {
                            userInfo = userInfoSaved
                            updateUserInfo()
                        }
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun updateUserInfo() {
        // Returns early when no user is loaded. Saving before drawing keeps the stored copy equal
        // to the screen, so initData and the fallback in getUserInfo read the latest values.
        val userInfo = userInfo ?: return
        BluettiUtils.saveUserInfo(userInfo)
        binding.ivAvatar.bluettiLoadAvatar(userInfo.avatar ?: "")
        val userAvatarTag = BluettiUtils.getUserAvatarTag()
        binding.ivAvatarTag.isVisible = !userAvatarTag.isNullOrEmpty()
        binding.ivAvatarTag.bluettiLoadUrl(userAvatarTag)
        var phoneNumber = ""
        val callingCode = userInfo.phoneCallingCode
        // A calling code stored as the text "null" is treated like an empty one. For example, code
        // "1" and phoneDePrivacy "555****1234" give "+ 1 555****1234". With no phoneDePrivacy the
        // value is "--" and the row is hidden.
        if (!callingCode.isNullOrEmpty() && userInfo.phoneCallingCode != "null") {
            phoneNumber = "+ ${userInfo.phoneCallingCode} "
        }
        phoneNumber = if (userInfo.phoneDePrivacy.isNullOrEmpty()) "--" else phoneNumber + userInfo.phoneDePrivacy
        binding.itemPhone.setValue(phoneNumber)
        binding.itemPhone.isGone = userInfo.phoneDePrivacy.isNullOrEmpty()

        // Emptiness is tested on email, but the text shown is emailDePrivacy.
        val emailNumber = if (userInfo.email.isNullOrEmpty()) "--" else userInfo.emailDePrivacy
        binding.itemEmail.value = emailNumber
        binding.itemNickname.value = userInfo.nickname

        // Codes 1 and 2 match the order used by showChangeGenderDialog. Any other value, including
        // 0, shows "--".
        val gender = when (userInfo.sex) {
            1 -> getString(R.string.user_gender_male)
            2 -> getString(R.string.user_gender_female)
            else -> "--"
        }
        binding.itemGender.setValue(gender)
        binding.itemCountry.value = userInfo.additions?.countryName
    }

    private fun showLogoutDialog() {
        CommonAlertDialog.Builder(this).setTitle(R.string.sign_out_tips)
            .setPositiveButton { dialog, _ ->
                if (CommonUtils.isFastClicked()) {
                    return@setPositiveButton
                }
                dialog.dismiss()
                loadingDialog.show()
                // Koin delegate resolving a LoginViewModel for this activity at the moment of the
                // tap.
                val loginVM: LoginViewModel by viewModel()
                loginVM.logout()
                // The result of logout is not awaited. After a fixed 1000 ms the spinner closes,
                // the activity finishes and logoutSuccess takes over, then cancel() ends this
                // coroutine.
                lifecycleScope.launch {
                    delay(1000)
                    runOnUiThread {
                        loadingDialog.close()
                        finish()
                        BluettiUtils.logoutSuccess(this@UserAccountInfoActivity)
                    }
                    cancel()
                }
            }
            .setNegativeButton { dialog, _ -> dialog.dismiss() }
            .create().show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.itemNickname.id -> {
                // userInfoSaved is the same object as the userInfo field, so the new name is
                // visible to the rest of the screen before the request returns. Both nickname and
                // nickName are set, and both are restored on failure. The local copy is saved only
                // by a later updateUserInfo call.
                val userInfoSaved = userInfo ?: return
                UserNameEditDialog(
                    this, userInfoSaved.nickname
                ) { newName ->
                    val oldNickname = userInfoSaved.nickname
                    val oldNickName = userInfoSaved.nickName
                    userInfoSaved.nickname = newName
                    userInfoSaved.nickName = newName
                    userViewModel.updateUserInfo(userInfoSaved).observe(this) { result ->
                        if (result is ApiResult.Success) {
                            userInfoSaved.nickname = newName
                            userInfoSaved.nickName = newName
                            binding.itemNickname.setValue(newName)
                        } else {
                            userInfoSaved.nickname = oldNickname
                            userInfoSaved.nickName = oldNickName
                        }
                    }
                }.show()
            }
            binding.logout.id -> {
                showLogoutDialog()
            }
            binding.itemSecurity.id -> {
                startActivity(Intent(this, UserSecurityCenterActivity::class.java))
            }
            binding.itemAddress.id -> {
                Intent(this, AddressManagerActivity::class.java).apply {
                    putExtra("manage_and_add", false)
                    startActivity(this)
                }
            }
            binding.itemGender.id -> {
                showChangeGenderDialog()
            }
            binding.itemCountry.id -> {
            }
            binding.ivAvatar.id -> {
                // At most one image can be picked. The compressed files are uploaded, while the
                // avatar view shows the original path of the first pick.
                PictureSelectorHelper.create(this, maxSelectNum = 1) { result ->
                    if (!result.isNullOrEmpty()) {
                        userViewModel.setUserAvatar(BluettiUtils.getUserId(),
                            result.map { File(it.compressPath) }).observe(this) {
                            // The picked picture is loaded into the avatar view when the
                            // upload succeeds.
                            LogUtils.show("           == $it")
                            // Only a successful upload redraws the avatar, cropped to a circle. On
                            // failure the previous image stays.
                            if (it is ApiResult.Success) {
                                Glide.with(binding.ivAvatar).load(result[0].path)
                                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                    .into(binding.ivAvatar)
                            }
                        }

                    }
                }
            }
        }
    }

    private fun callChangeGender(gender: Int) {
        // Sets the new code before the request and restores the old one on failure. On success
        // updateUserInfo also saves the user locally and redraws the gender row.
        val userInfoSaved = userInfo ?: return
        val oldSex = userInfoSaved.sex
        userInfoSaved.sex = gender
        userViewModel.updateUserInfo(userInfoSaved).observe(this) {
            if (it is ApiResult.Success) {
                userInfoSaved.sex = gender
                updateUserInfo()
            } else {
                userInfoSaved.sex = oldSex
            }
        }
    }

    private fun showChangeGenderDialog() {
        // With no user loaded, sex is 0, so neither option starts selected.
        val sex = userInfo?.sex ?: 0
        val dataList = mutableListOf(
            SelectTextBean(
                showName = getString(R.string.user_gender_male),
                isSelected = sex == 1
            ), SelectTextBean(
                showName = getString(R.string.user_gender_female),
                isSelected = sex == 2
            )
        )
        // Option index 0 maps to code 1 (male) and index 1 to code 2 (female), matching the codes
        // read in updateUserInfo.
        val popup = BottomSelectPopup(this,
            getString(R.string.user_gender),
            options = dataList,
            optionSelected = { itemIndex ->
                this.callChangeGender(gender = itemIndex + 1)
            })
        popup.show()
    }
}
