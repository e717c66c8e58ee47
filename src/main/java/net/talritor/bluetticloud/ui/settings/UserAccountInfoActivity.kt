/*
 * Shows the signed-in user's account screen and applies the user's edits to nickname, gender and
 * avatar, plus logout. initData observes the user-info request and passes the result to
 * updateUserInfo, which stores it through BluettiUtils and fills the views. The userInfo field is
 * shared by display, gender changes and avatar rollback, and stays null until a load succeeds or a
 * stored copy is read. Every view click goes to onClick, which opens other screens, dialogs or the
 * image picker.
 */
package net.talritor.bluetticloud.ui.settings

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.luck.picture.lib.permissions.PermissionChecker
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.data.model.UserInfo
import net.talritor.bluetticloud.databinding.UserAccountInfoActivityBinding
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.login.viewmodel.LoginViewModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.widget.CommonAlertDialog
import net.talritor.bluetticloud.widget.TextSelectPopup
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.setCompoundDrawablesBottom
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserAccountInfoActivity : BaseFullActivity() , View.OnClickListener {

    private lateinit var binding: UserAccountInfoActivityBinding

    /**
     * Null until initData gets data, so gender edits and the gender popup's checked marks do
     * nothing before then.
     */
    private var userInfo: UserInfo? = null

    private val userViewModel: UserViewModel by viewModel()

    private val loginViewModel: LoginViewModel by viewModel()

    /**
     * Result code 1 from the nickname screen carries the new name under "new_nick_name". Only the
     * label is updated here, and userInfo keeps its old nickName.
     */
    private val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) {
                binding.itemNickname.setValue(result.data?.getStringExtra("new_nick_name"))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            UserAccountInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //先隐藏
        binding.itemAddress.visibility = View.GONE
        // These views share this activity as listener, and onClick tells them apart by view id.
        binding.ivAvatar.setOnClickListener(this)
        binding.tvChangeAvatar.setOnClickListener(this)
        binding.itemAddress.setOnClickListener(this)
        binding.itemSecurity.setOnClickListener(this)
        binding.itemNickname.setOnClickListener(this)
        binding.itemGender.setOnClickListener(this)
        binding.logout.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        // If the request succeeds with null data, nothing changes. Any other result falls back to
        // the stored copy, and a ClassCastException from reading it is only printed.
        userViewModel.getUserInfo().observe(this) {
            if (it is ApiResult.Success) {
                it.data?.let { userInfo ->
                    this.userInfo = userInfo
                    updateUserInfo()
                }
            } else {
                try {
                    userInfo = BluettiUtils.getUserInfo()
                    updateUserInfo()
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }
        }


    }

    /**
     * Returns early while userInfo is null. Each refresh also saves the object back through
     * BluettiUtils, so the stored copy follows the latest shown state.
     */
    private fun updateUserInfo() {
        userInfo ?: return
        BluettiUtils.saveUserInfo(userInfo!!)
        binding.ivAvatar.bluettiLoadAvatar(userInfo!!.avatar.orEmpty())
        binding.itemNickname.setValue(userInfo!!.nickName)
        // Sex 1 or 2 picks a gender icon under the change-avatar text. Any other value passes 0,
        // meaning no drawable resource.
        binding.tvChangeAvatar.setCompoundDrawablesBottom(
            when (userInfo!!.sex) {
                1 -> R.mipmap.user_ic_gender_male
                2 -> R.mipmap.user_ic_gender_women
                else -> 0
            }
        )
        binding.itemEmail.setValue(userInfo!!.email)
        // Uses the same sex mapping as the icon: 1 is male, 2 is female, and anything else shows
        // the "none" string.
        binding.itemGender.setValue(
            getString(
                when (userInfo!!.sex) {
                    1 -> R.string.user_gender_male
                    2 -> R.string.user_gender_female
                    else -> R.string.none
                }
            )
        )
    }

    /**
     * The loading dialog is built up front but shown only after the user confirms.
     */
    private fun showLogoutDialog() {
        val dialog = LoadingDialog(this)
            .setLoadingText(getString(R.string.prompt_loading))
            .setInterceptBack(false)
        CommonAlertDialog.Builder(this)
            .setMessage(R.string.prompt_logout)
            .setPositiveButton { dialogInterface, _ ->
                if (CommonUtils.isFastClicked()) {
                    return@setPositiveButton
                }
                dialogInterface.dismiss()
                dialog.show()
                // The logout result is observed but not inspected. The steps below run on a fixed
                // timer instead.
                loginViewModel.logout().observe(this) {

                }
                // After 1000 ms the loading dialog closes, BluettiUtils clears the login state and
                // the screen finishes, whatever the logout request returned. The work is switched
                // back to the UI thread because the coroutine is not bound to it.
                GlobalScope.launch {
                    delay(1000)
                    runOnUiThread {
                        dialog.close()
                        BluettiUtils.logoutSuccess(this@UserAccountInfoActivity)
                        finish()
                    }
                }
            }.setNegativeButton { dialogInterface, _ -> dialogInterface.dismiss() }.create().show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.itemNickname.id -> {
                startActivityLauncher.launch(
                    Intent(
                        this@UserAccountInfoActivity,
                        ChangeNickNameActivity::class.java
                    )
                )
            }

            binding.logout.id -> {
                showLogoutDialog()
            }
            binding.itemSecurity.id -> {
                startActivity(
                    Intent(
                        this@UserAccountInfoActivity,
                        SecurityCenterActivity::class.java
                    )
                )
            }
            binding.itemAddress.id -> {
                startActivity(Intent(this, AddressManagerActivity::class.java).apply {
                    putExtra("manage_and_add", false)
                })
            }

            binding.itemGender.id -> {
                showChangeGenderDialog()
            }

            binding.tvChangeAvatar.id,
            binding.ivAvatar.id -> {
                // Without storage permission this only asks for it (request code 1) and returns,
                // so the user must tap again after granting it.
                if (!PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionChecker.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1);
                    return
                }

                // The picker allows one image. The chosen picture is shown circle-cropped at once,
                // before the upload finishes.
                PictureSelectorHelper.create(this, maxSelectNum = 1, onResult = {
                    if (!it.isNullOrEmpty()) {
                        Glide.with(binding.ivAvatar).load(it[0].path)
                            .apply(bitmapTransform(CircleCrop()))
                            .into(binding.ivAvatar)
                        val userId =userViewModel.getUserId(this)
                        // Uploads the compressed files for the current user id. Any non-success
                        // result reloads the avatar URL from userInfo, undoing the preview. With
                        // no userInfo, the empty URL goes to bluettiLoadAvatar.
                        userViewModel.setUserAvatar(userId, it.map { File(it.compressPath) }).observe(this) {
                            if (it !is ApiResult.Success) {
                                binding.ivAvatar.bluettiLoadAvatar(userInfo?.avatar.orEmpty())
                            }
                        }
                    }
                })
            }
        }
    }

    private fun callChangeGender(gender: Int) {
        // Nothing changes before user info is loaded. The shared object is changed before the
        // request; only a successful result refreshes and stores it, any other result restores
        // the previous gender.
        val info = userInfo ?: return
        val oldSex = info.sex
        info.sex = gender
        userViewModel.updateUserInfo(info).observe(this) {
            if (it is ApiResult.Success) {
                info.sex = gender
                // Redraws the gender label and icon and saves the updated object.
                updateUserInfo()
            } else {
                // For example, a user with sex 1 who picks 2 and gets a failed result returns to
                // 1. No redraw happens, so the views keep showing 1.
                info.sex = oldSex
            }
        }
    }

    private fun showChangeGenderDialog() {
        // Each option is marked when it matches the current sex. Picking either option sends an
        // update even if it is already selected.
        TextSelectPopup(this).let {popup->
            popup.addOption(getString(R.string.user_gender_male), userInfo?.sex == 1) {
                callChangeGender(1)
            }
            popup.addOption(getString(R.string.user_gender_female), userInfo?.sex == 2) {
                callChangeGender(2)
            }
            popup.showAtBottom()
        }
    }

}
