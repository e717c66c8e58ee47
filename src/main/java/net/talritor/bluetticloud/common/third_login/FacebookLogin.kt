/*
 * Wraps the Facebook SDK login behind the ThirdLogin interface. init must run before thirdLogin so
 * the callback registered with LoginManager exists. The host Activity must forward its results to
 * onActivityResult, which passes them to the same CallbackManager that dispatches to that
 * callback. isLogin reads only the SDK's cached token.
 */
package net.talritor.bluetticloud.common.third_login

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import net.talritor.lib_base.utils.LogUtils

class FacebookLogin : ThirdLogin {


    /**
     * Created on first use and shared by registerCallback and onActivityResult; both must see this
     * one instance or results never reach the callback.
     */
    private val callbackManager: CallbackManager by lazy {
        CallbackManager.Factory.create()
    }

    override fun type() = ThirdLoginType.FACEBOOK

    override fun init(activity: Activity) {
        //注册回调接口
        LoginManager.getInstance().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onError(error: FacebookException) {
                LogUtils.show("FacebookCallback onError")
            }

            override fun onSuccess(result: LoginResult) {
                LogUtils.show(result)
            }

            override fun onCancel() {
                LogUtils.show("FacebookCallback onCancel")
            }
        })
    }

    /**
     * requestCode is not passed on; only the email read permission is requested.
     */
    override fun thirdLogin(activity: Activity, requestCode: Int) {
        LoginManager.getInstance()
            .logInWithReadPermissions(
                activity,
                listOf("email")
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun isLogin(activity: Activity): Boolean {
        val accessToken = AccessToken.getCurrentAccessToken()
        // A token that exists but has expired counts as logged out.
        return accessToken != null && !accessToken.isExpired
    }
}
