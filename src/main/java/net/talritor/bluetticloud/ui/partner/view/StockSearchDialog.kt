/*
 * Shows a bottom sheet with the stock details of one ProductStorageBean: the goods name, its
 * inventory count, and a list of its items. onCreate sets the layout first, then applies the
 * window parameters, then binds the views. Both of those steps need the content already set. The
 * type flag only picks where the inventory count appears.
 */
package net.talritor.bluetticloud.ui.partner.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.partner.data.bean.ProductStorageBean

class StockSearchDialog(
    val type: Boolean,
    val activity: Activity,
    val item: ProductStorageBean
) :
    Dialog(activity, R.style.normalDialog) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.partner_dialog_stock_search)
        dialogParams()
        initView()
    }

    private fun initView() {
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvName = findViewById<TextView>(R.id.tv_name)
        val tvCount = findViewById<TextView>(R.id.tv_count)
        val tvCountRight = findViewById<TextView>(R.id.tv_count_right)
        // Exactly one of the two count views is visible. When type is true, tvCount shows a
        // labelled count; when it is false, tvCountRight shows the bare number.
        tvCount.visibility = if (type) {
            View.VISIBLE
        } else View.GONE
        tvCountRight.visibility = if (type) {
            View.GONE
        } else View.VISIBLE
        val rvProducts = findViewById<RecyclerView>(R.id.rv_products)
        ivClose.setOnClickListener {
            this@StockSearchDialog.dismiss()
        }
        tvName.text = item.goodsName
        tvCount.text =
            activity.getString(R.string.partner_inventory) + ": " + item.inventory
        tvCountRight.text = "${item.inventory}"
        val stockItemAdapter = InventoryItemAdapter()
        // The adapter is filled with item.items before it is attached, so the list draws populated
        // on its first layout.
        stockItemAdapter.addData(item.items)
        rvProducts.adapter = stockItemAdapter
    }

    /**
     * Called from onCreate after setContentView, when the dialog window is in place for the
     * non-null assertion.
     */
    private fun dialogParams() = with(window!!) {
        val params = attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Full width, height wrapping the content, and pinned to the bottom edge so it acts as a
        // bottom sheet.
        params.gravity = Gravity.BOTTOM
        decorView.setPadding(0, 0, 0, 0)    // remove the default padding around the dialog content
        attributes = params
        // Tapping outside the sheet dismisses it.
        setCanceledOnTouchOutside(true)
    }
}
