/*
 * Shows a bottom sheet with a QR code encoded from the data string, plus a title, tip text and one
 * action button. All views are filled once in onCreate from the constructor values. The close icon
 * only dismisses the sheet. The button runs the listener's onNext and then dismisses.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.sdk.qr.EncodingHandler

class BottomImagePopup(
    context: Context,
    var title: String,
    var data: String,
    var tipContext: String,
    var btnText: String,
    var listener: OnNextClickListener
) : BottomPopupView(context) {


    private var ivTitle: TextView? = null
    private var ivImg: ImageView? = null
    private var tvTips: TextView? = null
    private var btnConfirm: TextView? = null
    private var ivClose: ImageView? = null

    override fun onCreate() {
        super.onCreate()
        ivTitle = findViewById(R.id.tv_title)
        ivImg = findViewById(R.id.iv_img)
        tvTips = findViewById(R.id.tv_tips)
        btnConfirm = findViewById(R.id.btn_confirm)
        ivClose = findViewById(R.id.iv_close)
        ivTitle?.text = title
        // The app launcher icon is decoded here so it can be handed to the QR encoder as its
        // fourth argument.
        var bitmpa = BitmapFactory.decodeResource(getResources(),R.mipmap.app_launcher)
        // The code is requested at a fixed 280 by 280, passed as the width and height arguments,
        // whatever the length of data.
        ivImg?.setImageBitmap(EncodingHandler.createQRCode(data,280,280,bitmpa))
        tvTips?.text = tipContext
        btnConfirm?.text = btnText
        ivClose?.setOnClickListener { dismiss() }
        btnConfirm?.setOnClickListener {
            listener.onNext()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_bottom_image
    }


    interface OnNextClickListener {
        fun onNext()
    }

}
