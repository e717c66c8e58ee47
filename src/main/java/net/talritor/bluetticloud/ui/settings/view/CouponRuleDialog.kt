/*
 * Shows a bottom-anchored, full-width dialog that lists coupon rules in a RecyclerView and has a
 * close button. onCreate sets the content layout before the window is sized and the list is
 * filled, since both steps look up views in that layout.
 */
package net.talritor.bluetticloud.ui.settings.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.shop.data.bean.CouponRules

class CouponRuleDialog(private val cot: Context, private val rules: List<CouponRules>?) : Dialog(cot, R.style.normalDialog) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coupon_rule_dialog)
        dialogParams()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener{ dismiss() }
        paddingData()
    }

    /**
     * A null rules list leaves the RecyclerView untouched; an empty list attaches an empty adapter
     * and hides the view.
     */
    private fun paddingData() {
        rules?.let {
            findViewById<RecyclerView>(R.id.rv_rules).run {
                adapter = RuleAdapter(it.toMutableList(), true)
                visibility = if (it.size > 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Pins the window to the bottom at full width and content height; the decor view's padding is
     * cleared so the full width is not inset.
     */
    private fun dialogParams() {
        val window = this.window!!
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM

        val dv = window.decorView
        dv.setPadding(0, 0, 0, 0)
        window.attributes = lp
    }
}
