/*
 * Centred dialog that shows a coupon name and runs a callback when the user leaves it. Its views
 * are found in onCreate, which runs the first time the dialog is shown, so the name is applied
 * then. Both the "go shopping" button and the close icon call onConfirm and then dismiss. Touches
 * outside do not close it.
 */
package net.talritor.bluetticloud.ui.settings.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import net.talritor.bluetticloud.R

class CouponExchangeDialog(
    private val cot: Context,
    private val name: String,
    private val onConfirm: () -> Unit
) : Dialog(cot, R.style.normalDialog), View.OnClickListener {
    /**
     * lateinit: these are set in onCreate and throw if read before that.
     */
    private lateinit var tvCouponName: TextView
    private lateinit var tvGoShopping: TextView
    private lateinit var ivClose: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coupon_exchange_dialog)
        dialogParams()

        tvCouponName = findViewById(R.id.tv_coupon_name)
        tvGoShopping = findViewById(R.id.tv_go_shopping)
        ivClose = findViewById(R.id.iv_close)

        tvGoShopping.setOnClickListener(this)
        ivClose.setOnClickListener(this)

        initDialog()
    }

    private fun initDialog() {
        tvCouponName.text = name
    }

    private fun dialogParams() {
        window!!.apply {
            val layoutParams = attributes
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            // 去掉白边
            decorView.setPadding(0, 0, 0, 0)
            attributes = layoutParams
        }
        // Only outside touches are blocked; the dialog stays cancelable in other ways, and a
        // cancel made that way does not call onConfirm.
        setCanceledOnTouchOutside(false)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Both views share one branch, so the callback cannot tell which one was tapped.
            tvGoShopping.id, ivClose.id -> {
                onConfirm.invoke()
                dismiss()
            }
        }
    }

}
