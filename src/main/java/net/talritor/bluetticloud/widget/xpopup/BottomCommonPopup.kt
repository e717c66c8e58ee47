/*
 * Shows a bottom sheet whose title, body, tip line and button label come from the constructor
 * values. Those values are read once in onCreate, so changing the vars afterwards does not refresh
 * the views. The close icon only dismisses the sheet. The confirm button calls the listener first
 * and then dismisses.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import net.talritor.bluetticloud.R

class BottomCommonPopup(
    context: Context,
    var title: String,
    var content: String,
    var showTips: Boolean,
    var tipContext: String,
    var btnText: String,
    var listener: OnOkClickListener
) : BottomPopupView(context) {


    private var ivTitle: TextView? = null
    private var ivImg: ImageView? = null
    private var tvContent: TextView? = null
    private var tvTips: TextView? = null
    private var btnConfirm: TextView? = null
    private var ivClose: ImageView? = null

    override fun onCreate() {
        super.onCreate()
        ivTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvTips = findViewById(R.id.tv_tips)
        btnConfirm = findViewById(R.id.btn_confirm)
        ivClose = findViewById(R.id.iv_close)
        ivTitle?.text = title
        tvContent?.text = content
        tvTips?.text = tipContext
        // GONE rather than INVISIBLE, so a hidden tip takes no space in the layout.
        tvTips?.visibility = if (showTips) View.VISIBLE else View.GONE
        btnConfirm?.text = btnText
        ivClose?.setOnClickListener { dismiss() }
        btnConfirm?.setOnClickListener {
            listener.onOk()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_bottom_common
    }


    /**
     * Called only from the confirm button, never from the close icon. The sheet dismisses itself
     * afterwards, so implementations need not call dismiss.
     */
    interface OnOkClickListener {
        fun onOk()
    }

}
