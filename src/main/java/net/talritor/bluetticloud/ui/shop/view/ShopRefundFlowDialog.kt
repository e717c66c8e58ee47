/*
 * Bottom-anchored dialog that explains the return process in four stages, each a pair of strings
 * shown as one row by FlowAdapter in rv_flow. onCreate sets the layout, applies the window
 * settings, looks up the list and the close icon, then fills the list. Only the close icon is
 * wired to onClick, and touching outside does not cancel the dialog.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.partner.data.bean.KeyValueBean

/**
 *@description 退货流程弹框
 **/
class ShopRefundFlowDialog(private val cot: Context) : Dialog(cot, R.style.normalDialog),
    View.OnClickListener {

    private lateinit var rvFlow: RecyclerView
    private lateinit var ivClose: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shop_refund_flow_dialog)
        dialogParams()
        rvFlow = findViewById(R.id.rv_flow)
        ivClose = findViewById(R.id.iv_close)
        ivClose.setOnClickListener(this)
        initDialog()
    }

    /**
     * Rows appear in this order: apply, waiting, refunding, finished. Each stage passes a title
     * string followed by its description string. Because a new adapter is created here, the list
     * holds exactly these four rows every time onCreate runs.
     */
    private fun initDialog() {
        rvFlow.adapter = FlowAdapter().apply {
            addData(
                mutableListOf(
                    KeyValueBean(
                        cot.getString(R.string.shop_apply_to_refund),
                        cot.getString(R.string.shop_refund_flow_apply)
                    ),
                    KeyValueBean(
                        cot.getString(R.string.shop_wait_to_deal),
                        cot.getString(R.string.shop_refund_flow_wait)
                    ),
                    KeyValueBean(
                        cot.getString(R.string.shop_refunding),
                        cot.getString(R.string.shop_refund_flow_refunding)
                    ),
                    KeyValueBean(
                        cot.getString(R.string.shop_refund_finish),
                        cot.getString(R.string.shop_refund_flow_finish)
                    )
                )
            )
        }
    }


    /**
     * Full width, content height, bottom gravity and zeroed decor padding pin the dialog edge to
     * edge at the bottom of the screen. Disabling outside-touch cancel leaves the close icon or
     * back as the ways to dismiss it.
     */
    private fun dialogParams() {
        val window = window!!
        val lp = window.attributes
        //宽度占满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        //高度适应内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        //靠底部显示
        lp.gravity = Gravity.BOTTOM
        //去除内边距
        window.decorView.setPadding(0, 0, 0, 0)
        //将设置好的属性set回去
        window.attributes = lp
        //外部是否可以点击取消
        setCanceledOnTouchOutside(false)
    }

    /**
     * Only ivClose has this listener, so no other id reaches this branch.
     */
    override fun onClick(view: View) {
        when (view.id) {
            ivClose.id -> {
                dismiss()
            }
        }
    }

}
