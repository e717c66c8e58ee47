/*
 * Shows the result of an account-closure request, read as a DataCloseInfo extra stored under this
 * activity's simple class name. On success it shows the account passed under ACCOUNT and a button
 * that returns to the start page. On failure it lists the returned error in a RecyclerView. No
 * content view is set unless the extra is present. onBackPressed does nothing, while onKeyDown
 * turns a back key press into a return to the start page.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.settings.entity.DataCloseInfo
import net.talritor.bluetticloud.widget.HeadTopView

class UserAccountCloseResultActivity : BaseFullActivity() {

    companion object{
        const val ACCOUNT = "account"
    }

    override fun initView() {
        // The sender must use this class's simple name as the key; without the extra, data is null
        // and the whole let block is skipped.
        val data = intent.getParcelableExtra<DataCloseInfo>(this::class.java.simpleName)

        data?.let { dataCloseInfo ->
            //注销是否成功
            if (dataCloseInfo.result) {
                setContentView(R.layout.user_close_account_result_view)
                val topView = findViewById<HeadTopView>(R.id.headTopView)
                // The header's left view is hidden, so the next button is the only way forward on
                // the success screen.
                topView?.leftView?.visibility = View.GONE
                val accountView = findViewById<TextView>(R.id.tv_account)
                accountView.text = intent.getStringExtra(ACCOUNT)
                val nextBtn = findViewById<Button>(R.id.btn_next)
                nextBtn.setOnClickListener {
                    BluettiUtils.toStartPage(this)
                }
            } else {
                setContentView(R.layout.user_close_account_result_fail)
                // The error is wrapped in a one-element array, so the list holds exactly one
                // entry; when data is null, no adapter is set.
                val errorInfo = dataCloseInfo.data
                errorInfo?.let {
                    val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
                    val adp = AdpLogoutResultMsg(arrayOf(it))
                    recyclerView.adapter = adp

                }
            }
        }
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        //屏蔽返回键
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Only the first key-down, with repeatCount 0, navigates; auto-repeats from a held
                // key fall through to super.
                if (event!!.repeatCount == 0) {
                    //回到主页面
                    BluettiUtils.toStartPage(this)
                    finish()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
