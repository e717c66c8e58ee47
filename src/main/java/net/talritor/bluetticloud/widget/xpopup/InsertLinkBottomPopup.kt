/*
 * A bottom sheet for entering a link description and a URL. Tapping finish validates both fields.
 * On success it passes the trimmed values to OnInsertLinkListener.onInsert and dismisses. On
 * failure it shows an error toast with XToastUtils and keeps the sheet open for correction.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.content.Context
import android.widget.EditText

import androidx.appcompat.widget.AppCompatTextView

import com.lxj.xpopup.core.BottomPopupView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.bluetticloud.utils.XToastUtils

/**
 * 插入链接窗口
 */
class InsertLinkBottomPopup(
    context: Context,
    val listener: OnInsertLinkListener
) : BottomPopupView(context) {

    private var etLinkName:EditText? = null
    private var etLinkUrl:EditText? = null
    private var tvFinish:AppCompatTextView? = null

    override fun onCreate() {
        super.onCreate()
        etLinkName = findViewById(R.id.edt_link_name)
        etLinkUrl = findViewById(R.id.edt_link_url)
        tvFinish = findViewById(R.id.tv_finish)

        tvFinish?.setOnClickListener {
            // If the EditText is missing, the safe call gives null and toString() turns it into
            // the text "null".
            val name = etLinkName?.text.toString()
            val url = etLinkUrl?.text.toString()

            // The checks run in order: name not blank, name without "&", url not empty, url
            // accepted by isValidPath. The first failure shows its toast and the popup stays open.
            if (name.isNotBlank()) {
                // The "&" check runs on the untrimmed name, so "A & B" is rejected with the
                // hyperlink error text.
                if (name.contains("&")){
                    val errorTips = context.resources.getString(R.string.v3_community_hyper_link_error_tips_text)
                    XToastUtils.showError(activity,errorTips)
                    return@setOnClickListener
                }

                // Only emptiness is checked here, not blankness. A URL of "  " passes this test
                // and goes on to isValidPath.
                if (url.isNotEmpty()){
                    if (CommonUtils.isValidPath(url)) {
                        // isValidPath judged the untrimmed URL, while the listener receives the
                        // trimmed one.
                        listener.onInsert(name.trim(), url.trim())
                        dismiss()
                    } else {
                        val errorTips = context.resources.getString(R.string.v3_community_input_valid_url_text)
                        XToastUtils.showError(activity,errorTips)
                    }
                }else{
                    val errorTips = context.resources.getString(R.string.v3_community_input_valid_url_text)
                    XToastUtils.showError(activity,errorTips)
                }
            }else{
                val errorTips = context.resources.getString(R.string.v3_community_input_link_desc_text)
                XToastUtils.showError(activity,errorTips)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_bottom_insert_link
    }

    interface OnInsertLinkListener{
        fun onInsert(name:String,url:String)
    }
}
