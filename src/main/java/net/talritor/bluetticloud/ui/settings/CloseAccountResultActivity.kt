/*
 * Shows the result of closing an account, based on a DataCloseInfo extra. On success it shows the
 * closed email and a button back to the start page; on failure it lists data.data in a
 * RecyclerView. Back navigation is blocked or redirected to the start page.
 */
package net.talritor.bluetticloud.ui.settings

import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.settings.activity.AdpLogoutResultMsg
import net.talritor.bluetticloud.ui.settings.entity.DataCloseInfo
import net.talritor.bluetticloud.widget.HeadTopView
import net.talritor.lib_base.base.BaseFullActivity

/**
 * 账户注销（注销结果页面）
 */
class CloseAccountResultActivity : BaseFullActivity() {
    override fun initData() {

    }

    override fun initView() {
        // The key is this class's simple name, as set by CloseAccountActivity. If the extra is
        // missing, no layout is set and the screen stays blank.
        val data = intent.getParcelableExtra<DataCloseInfo>(CloseAccountResultActivity::class.java.simpleName)
        if (data != null) {
            if (data.result) {
                setContentView(R.layout.close_account_result_view)
                // Hides the header's left view, since back navigation is handled by this screen.
                findViewById<HeadTopView?>(R.id.headTopView)?.leftView?.visibility = View.GONE
                //显示已注销账号的邮箱
                findViewById<TextView>(R.id.tvMail).text = BluettiUtils.userInfo.email + "\n" + getString(R.string.bluetti_id_closed)
                //重新登录
                findViewById<Button>(R.id.btnNext).setOnClickListener {
                    // Goes to the start page so the user can sign in again.
                    BluettiUtils.toStartPage(this)
                }
            } else {
                setContentView(R.layout.close_account_result_fail)
                // Wraps the single message in a one-element array; when data.data is null, no
                // adapter is set.
                if (data.data != null) {
                    findViewById<RecyclerView>(R.id.recyclerview).adapter = AdpLogoutResultMsg(arrayOf(data.data!!))
                }
            }
        }
    }

    /**
     * 屏蔽返回
     */
    override fun onBackPressed() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Acts only on the first key-down of a press and ignores auto-repeats. Repeats fall
            // through to super.
            if (event!!.repeatCount == 0) {
                BluettiUtils.toStartPage(this)
                finish()
                return true
            }

        }
        return super.onKeyDown(keyCode, event)
    }
}
