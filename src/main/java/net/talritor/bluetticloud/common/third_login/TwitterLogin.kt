/*
 * Implements ThirdLogin for the TWITTER type with no behaviour: every callback returns without
 * doing anything, and isLogin always reports false.
 */
package net.talritor.bluetticloud.common.third_login

import android.app.Activity
import android.content.Intent

class TwitterLogin : ThirdLogin {
    override fun init(activity: Activity) {
    }

    override fun type(): ThirdLoginType {
        return ThirdLoginType.TWITTER
    }

    override fun thirdLogin(activity: Activity, requestCode: Int) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun isLogin(activity: Activity): Boolean {
        return false
    }

}
