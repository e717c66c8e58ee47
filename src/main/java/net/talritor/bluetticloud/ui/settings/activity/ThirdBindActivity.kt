/*
 * Shows whether a third-party login platform is linked to the current account and lets the user
 * link or unlink it. initPageData copies platform, id, nickname and isBound from the launching
 * intent and registers observers. initPageView then renders the icon, texts and button style from
 * those fields, so it depends on initPageData having run first. Linking opens a web authorization
 * page whose result arrives on the "third_party_login" event bus channel and goes to the view
 * model, while unlinking goes through a confirmation popup. Either success posts true on
 * "RefreshData" and closes the screen.
 */
package net.talritor.bluetticloud.ui.settings.activity

import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityThirdBindBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.login.data.ThirdPartModel
import net.talritor.bluetticloud.ui.settings.viewmodel.UpdateAccountModel
import net.talritor.bluetticloud.utils.XPopupUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.xpopup.AccountBindPopup
import net.talritor.bluetticloud.widget.xpopup.CommonSecondConfirmPopup
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult

class ThirdBindActivity : BaseCommonActivity<UpdateAccountModel, ActivityThirdBindBinding>() {
    private var isBound = false
    /**
     * Holds the last third-party result from the event bus, so a confirmed rebind can resend the
     * same openId, platform and nickname.
     */
    private var model: ThirdPartModel? = null
    private var platform: String = ""//平台
    private var id: String = ""
    private var nickname: String = ""

    override fun getLayoutResId() = R.layout.activity_third_bind

    override fun initPageView() {
        mViewBinding.apply {
            headTopView.title = platform
            // Only these two platform names set an icon, and any other name keeps whatever the
            // layout shows. The Twitter icon comes from a theme attribute, so it follows the
            // active theme.
            when (platform) {
                "Google" -> {
                    ivThirdIcon.setImageResource(R.mipmap.icon_google)
                }

                "Twitter" -> {
                    ivThirdIcon.setImageResource(
                        getThemeAttr(
                            context,
                            R.attr.icon_twitter_x
                        ).resourceId
                    )
                }
            }
            // A bound account shows its nickname and a warning-styled unbind button, while an
            // unbound one shows the platform name and a primary bind button.
            if (isBound) {
                tvAppBindName.text = nickname
                tvThirdBindContent.text =
                    getString(R.string.login_third_unbind_current_platform_text, platform)
                btnBinding.text = getString(R.string.login_third_unbind_text)
                btnBinding?.setTextAppearance(context, R.style.commonWarnButtonStyle)
                btnBinding?.setBackgroundResource(R.drawable.btn_general_bg_selector_v3)
            } else {
                tvAppBindName.text = platform
                tvThirdBindContent.text =
                    getString(R.string.login_third_binded_used_to_login_text, platform)
                btnBinding.text = getString(R.string.login_third_bind_text)
                btnBinding?.setTextAppearance(context, R.style.commonButtonStyle)
                btnBinding?.setBackgroundResource(R.drawable.btn_primary_bg_selector_v3)
            }

            btnBinding.setOnClickListener {
                if (isBound) {
                    XPopupUtils.showCommonSecondConfirmCP(this@ThirdBindActivity, getString(R.string.common_reminder), getString(R.string.login_third_unbind_current_account_text),
                        object : CommonSecondConfirmPopup.OnSecondConfirmListener {
                            override fun onPositiveClick() {
                                mViewModel.unbindSocialAccount(
                                    this@ThirdBindActivity.id,
                                )
                            }

                        })
                } else {
                    // The query's source=inside marks the result so that the event bus observer in
                    // initPageData binds it from this screen.
                    H5Activity.startAct(
                        "${EnvManager.SSO_URL}/social/auth/token?platform=$platform&appKey=YOUR_APP_KEY&source=inside",
                        this@ThirdBindActivity,
                        heightCalEnable = true
                    )
                }
            }
        }
    }

    override fun initPageData() {

        // A missing extra becomes the literal text "null" rather than a Kotlin null, so the title
        // or the unbind id is then that text.
        platform = intent.getStringExtra("platform")?.toString() ?: "null"
        id = intent.getStringExtra("id")?.toString() ?: "null"
        nickname = intent.getStringExtra("nickname")?.toString() ?: "null"
        isBound = intent.getBooleanExtra("isBound", false)

        // This is observed with this activity as lifecycle owner. Results whose source is not
        // "inside" are stored in model but not bound here, and the first attempt sends
        // rebindConfirm = false.
        LiveEventBus.get("third_party_login", ThirdPartModel::class.java).observe(this){
            model = it
            if (it.source == "inside") {
                mViewModel.bindSocialAccount(
                    it.openId, it.platform, it.nickName,
                    rebindConfirm = false
                )
            }
        }

        mViewModel.bindSocialAccountLiveData.observe(this, Observer {
            when (it) {
                is ApiResult.Success -> {
                    if (it.data?.success == true) {
                        LiveEventBus.get("RefreshData", Boolean::class.java).post(true)
                        finish()
                    } else {
                        // A response whose success is not true shows its message in a popup.
                        // Confirming retries with rebind set to true using the stored model, and a
                        // null model sends the text "null" for each field.
                        XPopupUtils.showAccountBindCP(
                            this@ThirdBindActivity,
                            platform,
                            it.data?.message.toString(),
                            object : AccountBindPopup.OnConfirmListener {
                                override fun onConfirm() {
                                    mViewModel.bindSocialAccount(
                                        model?.openId.toString(),
                                        model?.platform.toString(),
                                        model?.nickName.toString(), true
                                    )
                                }
                            }
                        )
                    }
                }

                is ApiResult.Error -> {
                    // Errors only show the exception message, and the screen stays open for
                    // another try.
                    XToastUtils.showError(
                        this@ThirdBindActivity,
                        it.exception?.msg.toString()
                    )
                }

                else -> {}
            }
        })
        mViewModel.unbindSocialAccountLiveData.observe(this, Observer {
            when (it) {
                is ApiResult.Success -> {
                    // Resets the button to its bind look and clears isBound before posting the
                    // refresh and finishing.
                    mViewBinding.btnBinding.text = getString(R.string.login_third_bind_text)
                    mViewBinding.btnBinding?.setTextAppearance(context, R.style.commonButtonStyle)
                    mViewBinding.btnBinding?.setBackgroundResource(R.drawable.btn_primary_bg_selector_v3)
                    isBound = false
                    LiveEventBus.get("RefreshData", Boolean::class.java).post(true)
                    finish()
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(
                        this@ThirdBindActivity,
                        it.exception?.msg.toString()
                    )
                }

                else -> {}
            }
        })
    }
}
