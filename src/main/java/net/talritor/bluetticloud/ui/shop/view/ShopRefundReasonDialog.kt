/*
 * Shows a full-width dialog at the bottom of the screen that lists refund reasons and reports the
 * chosen position through the sure callback. onCreate inflates the layout, sizes the window, finds
 * the views and wires their clicks, and then initDialog fills the list. Tapping a row only updates
 * index and the highlight. The confirm view reports index and closes the dialog, while the close
 * icon only dismisses it.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.partner.data.bean.KeyValueBean

class ShopRefundReasonDialog(
    private val cot: Context,
    private val reasonList: List<KeyValueBean>,
    private var sure: (index: Int) -> Unit,
) : Dialog(cot, R.style.normalDialog), View.OnClickListener {

    private lateinit var rvReason: RecyclerView
    private lateinit var tvSure: TextView
    private lateinit var ivClose: ImageView
    /**
     * Holds the position last tapped in the list. It stays 0 if the user confirms without tapping
     * a row, so the first reason is reported.
     */
    private var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shop_refund_reason_dialog)
        dialogParams()
        rvReason = findViewById(R.id.rv_reason)
        tvSure = findViewById(R.id.tv_sure)
        ivClose = findViewById(R.id.iv_close)
        tvSure.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        initDialog()
    }

    private fun initDialog() {
        val adapter = ReasonAdapter()
        adapter.addData(reasonList)
        adapter.setOnItemClickListener { adapter1, _, position ->
            index = position
            // Replaces the adapter data with copies whose isSelect is true only at the tapped
            // position. For example, tapping position 2 of 4 gives false, false, true, false,
            // while reasonList keeps its original flags.
            adapter.setList(reasonList.mapIndexed { index, item ->
                item.copy(isSelect = index == position)
            })
            adapter.notifyDataSetChanged()
        }
        rvReason.adapter = adapter
    }

    /**
     * 设置dialog位置以及大小
     */
    private fun dialogParams() {
        val window = this.window!!
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        val mainView = window.decorView
        mainView.setPadding(0, 0, 0, 0)
        window.attributes = lp
        // Touching outside the dialog does not dismiss it.
        setCanceledOnTouchOutside(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            tvSure.id -> {
                sure.invoke(index)
                dismiss()
            }
            ivClose.id -> {
                dismiss()
            }
            else -> {}
        }
    }
}
