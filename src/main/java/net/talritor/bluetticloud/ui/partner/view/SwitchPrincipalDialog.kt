/*
 * Shows a centered dialog listing merchant principals so the user can pick one. The list shown is
 * beanList itself, and each bean's isSelect flag is what marks the current choice. A row tap
 * clears every flag, sets the tapped one, redraws the list, passes the bean to search, and closes
 * the dialog. Because beanList is the same list the caller passed in, these flag changes show up
 * in the caller's beans.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.partner.data.bean.MerchantPrincipalsBean
import net.talritor.lib_base.utils.getThemeAttr

class SwitchPrincipalDialog(
    val activity: Activity,
    var beanList: MutableList<MerchantPrincipalsBean> = arrayListOf(),
    private val showClose: Boolean = true,
    val search: (bean: MerchantPrincipalsBean) -> Unit
) :
    Dialog(activity, R.style.normalDialog) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.partner_dialog_switch_principal)
        dialogParams()
        initView()
    }

    /**
     * Row adapter whose click callback receives the bean together with its current index in the
     * adapter's data.
     */
    class PrincipalAdapter(
        layoutResId: Int,
        data: MutableList<MerchantPrincipalsBean>,
        var search: (bean: MerchantPrincipalsBean, position: Int) -> Unit
    ) :
        BaseQuickAdapter<MerchantPrincipalsBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: MerchantPrincipalsBean) = with(holder) {
            val tvName = getView<TextView>(R.id.tv_name)
            val tvType = getView<TextView>(R.id.tv_type)
            val ivArrow = getView<ImageView>(R.id.iv_arrow)
            tvName.text = item.principalName
            tvType.text = item.currency
            // A selected row gets the primary-colored arrow and text; the others use the default
            // arrow and text color. Drawables are read from the theme attribute's resourceId, and
            // colors from its data.
            ivArrow.setImageResource(
                if (item.isSelect) {
                    context.getThemeAttr(R.attr.arrow_right_primary).resourceId
                } else {
                    context.getThemeAttr(R.attr.common_arrow_right).resourceId
                }
            )
            tvName.setTextColor(
                if (item.isSelect) {
                    context.getThemeAttr(R.attr.app_color_primary).data
                } else {
                    context.getThemeAttr(R.attr.app_textColor_primary).data
                }
            )
            tvType.setTextColor(
                if (item.isSelect) {
                    context.getThemeAttr(R.attr.app_color_primary).data
                } else {
                    context.getThemeAttr(R.attr.app_textColor_primary).data
                }
            )
            itemView.setOnClickListener {
                // The position is looked up when the click happens, not captured at bind time, so
                // it matches the data even if rows have moved.
                search(item, getItemPosition(item))
            }
        }

    }


    private fun dialogParams() = with(window!!) {
        val params = attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        decorView.setPadding(0, 0, 0, 0)    // remove the default padding around the dialog content
        attributes = params
        // Taps outside the centered dialog do not close it.
        setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        val rvPrincipal = findViewById<RecyclerView>(R.id.rv_principal)
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        rvPrincipal.adapter =
            PrincipalAdapter(R.layout.partner_rv_item_principal, beanList) { _, i ->

                beanList.forEach {
                    it.isSelect = false
                }
                beanList[i].isSelect = true
                // Rebinds every row, since a tap changes both the old and the new selected row.
                rvPrincipal.adapter?.notifyDataSetChanged()
                // The caller gets the bean before the dialog is dismissed.
                search(beanList[i])
                dismiss()
            }
        ivClose.setOnClickListener {
            dismiss()
        }
        ivClose.visibility = if (showClose) View.VISIBLE else View.GONE
    }


}
