/*
 * Holds the registered ThirdLogin handlers, here only one GoogleLogin, and routes calls to them by
 * ThirdLoginType. A login starts only when the matching handler reports no live session. An
 * activity result goes to the handler whose type has a requestCode equal to the incoming code, so
 * 0x2801 reaches GoogleLogin.
 */
package net.talritor.bluetticloud.common.third_login

import android.app.Activity
import android.content.Intent

object ThirdLoginManager {

    private val thirdLogins: List<ThirdLogin>

    init {
        thirdLogins = arrayListOf(
            GoogleLogin()
        )
    }

    fun init(activity: Activity) {
        thirdLogins.forEach {
            it.init(activity)
        }
    }

    fun thirdLogin(type: ThirdLoginType, activity: Activity) {
        if (!isLogin(activity, type)) {
            thirdLogins.find { it.type()  == type }?.run {
                thirdLogin(activity, type.requestCode)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        thirdLogins.find { it.type().requestCode  == requestCode }?.run {
            onActivityResult(requestCode, resultCode, data)
        }
    }

    fun isLogin(activity: Activity, type: ThirdLoginType): Boolean {
        // A type with no registered handler, such as TWITTER or FACEBOOK, reports false here and
        // is skipped by thirdLogin and onActivityResult.
        return thirdLogins.find { it.type()  == type }?.isLogin(activity) ?: false
    }
}
