/*
 * A centered dialog offering a subscription. The body text is built by
 * TextViewUtils.getSubscribeProtocol from the full text and the terms phrase, and made tappable.
 * OK calls onSure and Cancel calls onAfterMonth, each followed by dismiss. Closing the dialog any
 * other way calls neither listener method.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.lxj.xpopup.core.CenterPopupView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.TextViewUtils

class SubscribeBrandPopup(
    context: Context,
    val listener: OnSureSubscribePopupListener
) : CenterPopupView(context) {

    private var ivBrand: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var btnOk: AppCompatButton? = null
    private var btnCancel: AppCompatButton? = null

    override fun onCreate() {
        super.onCreate()
        ivBrand = findViewById(R.id.iv_brand)
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        btnOk = findViewById(R.id.btn_ok)
        btnCancel = findViewById(R.id.btn_cancel)

        tvContent?.let { textView ->
            val text = textView.context.getString(R.string.subscribe_protocol_pupop_text)
            val termsText = textView.context.getString(R.string.subscribe_protocol_v1_click)
            textView.text = TextViewUtils.getSubscribeProtocol(textView.context,text, termsText)
            // Without LinkMovementMethod, clickable spans in the protocol text are drawn but do
            // not react to taps.
            textView.movementMethod = LinkMovementMethod()
            //设置textview的点击后的颜色为透明，否则会一直出现高亮
            textView.highlightColor = Color.TRANSPARENT
        }

        btnOk?.setOnClickListener {
            listener.onSure()
            dismiss()
        }
        // Cancel is not a plain refusal. It reports onAfterMonth, which by the interface comment
        // asks to be reminded after a month.
        btnCancel?.setOnClickListener {
            listener.onAfterMonth()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_subscribe_brand
    }

    interface OnSureSubscribePopupListener {
        //确定
        fun onSure()

        //一月后提醒
        fun onAfterMonth()
    }
}
