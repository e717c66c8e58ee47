/*
 * Contract that each third-party login platform implements, so ThirdLoginManager can set it up,
 * start a login, forward results and check whether a session exists.
 */
package net.talritor.bluetticloud.common.third_login

import android.app.Activity
import android.content.Intent

interface ThirdLogin {

    fun init(activity: Activity)

    fun type(): ThirdLoginType

    fun thirdLogin(activity: Activity, requestCode: Int)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun isLogin(activity: Activity): Boolean
}
