/*
 * Lets the user pick a country and then either saves it to their account or hands it back to the
 * screen that opened this one. Tapping the country row opens CountryListActivity through a result
 * launcher, and the chosen bean comes back and is shown on screen. Confirm only goes ahead once a
 * calling code is shown. If the EMPTY_COUNTRY extra was true, the country code is sent through
 * resetCountry and, on success, the task is restarted at MainActivity; otherwise the bean is
 * returned to the caller.
 */
package net.talritor.bluetticloud.ui.login

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.ActivityLoginByCountryBinding
import net.talritor.bluetticloud.ui.login.viewmodel.LoginViewModel
import net.talritor.bluetticloud.ui.main.MainActivity
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 选择国家
 */
class LoginByCountryActivity : BaseCommonActivity<LoginViewModel, ActivityLoginByCountryBinding>() {

    companion object {
        /**
         * Serves both as the result code expected back from the country list and as the result
         * code this activity returns, in place of RESULT_OK.
         */
        const val COUNTRY_CODE = 111
    }

    /**
     * Chooses between updating the account's country on the server and just returning the
     * selection.
     */
    var isCountryEmpty = false
    var countryItemBean = CountryItemBean()

    private val userViewModel by viewModel<UserViewModel>()
    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * result API requires.
     */
    private val start: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == COUNTRY_CODE) {
                // Replaces the whole bean, so confirm always acts on the most recent pick.
                countryItemBean =
                    result.data?.getParcelableExtra("countryBean") as CountryItemBean

                mViewBinding.tvCountry.text = countryItemBean.countryName
                mViewBinding.tvCountry.setTextColor(getThemeAttr(R.attr.app_textColor_primary).data)
                // Filling tvCode is what checkCountry treats as a country having been chosen; a
                // callingCode of 1 shows "+1".
                mViewBinding.tvCode.text = "+" + countryItemBean.callingCode
            }
        }

    override fun getLayoutResId(): Int = R.layout.activity_login_by_country

    override fun initPageView() {
        mViewBinding.llCountry.setOnClickListener {
            start.launch(Intent(this, CountryListActivity::class.java))
        }
        mViewBinding.btnConfirm.setOnClickListener {
            checkCountry(mViewBinding) {
                if (isCountryEmpty) {
                    // 用户属性中的国家为空时，需要调用编辑用户接口 并设置国家信息
                    val userInfo = BluettiUtils.getUserInfo()
                    // The chosen code goes into the user info, which is saved locally only after
                    // the server accepts it.
                    userInfo.country = countryItemBean.countryCode
                    userInfo.country?.let {
                        mViewModel.resetCountry(it)
                            .observe(this) {
                                when (it) {
                                    is ApiResult.Success -> {
                                        it.data
                                        BluettiUtils.saveUserInfo(userInfo)
                                        val intent = Intent(this, MainActivity::class.java)
                                        // Clearing the task removes this screen and any screens
                                        // below it, so Back cannot return here.
                                        intent.flags =
                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        startActivity(intent)
                                        finish()
                                    }

                                    is ApiResult.Error -> {
                                        XToastUtils.showError(this, "${it.exception.msg}")
                                    }

                                    else -> {

                                    }
                                }
                            }
                    }

                } else {
                    val intent = Intent()
                    intent.putExtra("countryBean", countryItemBean)
                    // The caller reads the bean under the same "countryBean" key that this screen
                    // reads from the country list.
                    setResult(COUNTRY_CODE, intent)
                    finish()
                }
            }
        }
    }

    private fun checkCountry(
        binding: ActivityLoginByCountryBinding,
        block: () -> Unit
    ) {
        // Checks the shown code rather than countryItemBean, since a default bean exists even when
        // nothing was picked.
        if (binding.tvCode.text.isEmpty()) {
            XToastUtils.show(this, getString(R.string.common_tips_select_country))
        } else {
            block()
        }
    }

    override fun initPageData() {
        // A missing extra counts as false, so the selection is returned rather than saved.
        isCountryEmpty = intent.getBooleanExtra("EMPTY_COUNTRY", false)
    }

}
