/*
 * Bottom-anchored dialog for entering the carrier, tracking number and remark of a return
 * shipment. onCreate inflates and binds the layout, applies the window settings, routes the
 * company row, close icon and confirm button to onClick, then prefills fields in edit mode. A tap
 * on the company row only calls the company callback. A chosen name can be pushed back through the
 * public setCompany, and the free-text carrier field can be toggled with showCompany. On confirm,
 * the validated values go to sure and the dialog closes.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.core.view.isVisible

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopRefundApplyDialogBinding
import net.talritor.lib_base.utils.getThemeAttr

/**
 *@description 退货填写物流数据弹框
 **/
class ShopRefundApplyDialog(
    private val cot: Context,
    private val company: () -> Unit,
    private val sure: (company: String, no: String, description: String) -> Unit,
    private val companyName: String? = "",
    private val companyId: String? = "",
    private val logisticsNo: String? = "",
    private val refundRemark: String? = "",
    private val isUpdate: Boolean = false
) : Dialog(cot, R.style.normalDialog), View.OnClickListener {


    private lateinit var binding: ShopRefundApplyDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(cot, R.layout.shop_refund_apply_dialog, null)
        setContentView(view)
        binding = ShopRefundApplyDialogBinding.bind(view)
        dialogParams()
        binding.clCompany.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.btnSure.setOnClickListener(this)
        initDialog()
    }

    /**
     * Prefilling happens only when isUpdate is true. A non-empty companyId shows companyName on
     * the row and hides the free-text field. Otherwise the row shows the shop_extras_logistics
     * label and the free-text field appears. The tracking number and remark are filled in both
     * cases.
     */
    private fun initDialog() {
        if(isUpdate){
            if(!companyId.isNullOrEmpty()){
                companyName?.let { setCompany(it) }
                showCompany(false)
            }else{
                setCompany(cot.getString(R.string.shop_extras_logistics))
                showCompany(true)
            }
            binding.etNo.setText(logisticsNo)
            binding.etRemark.setText(refundRemark)
        }
    }

    fun setCompany(name: String) {
        with(binding.tvCompany) {
            text = name
            // Besides the name, the row text switches to the theme's app_textColor_primary, read
            // from the resolved attribute's data.
            setTextColor(cot.getThemeAttr(R.attr.app_textColor_primary).data)
        }
    }

    fun showCompany(show: Boolean) {
        with(binding.etCompany) {
            visibility = if (show) View.VISIBLE else View.GONE
        }

    }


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

    override fun onClick(view: View) {
        when (view.id) {
            binding.btnSure.id -> {
                // An empty company row, an empty tracking number, or a visible but empty free-text
                // carrier shows a toast and keeps the dialog open. The remark may be empty.
                if (binding.tvCompany.text.isNullOrEmpty() || binding.etNo.text.isNullOrEmpty() ||
                    (binding.etCompany.isVisible && binding.etCompany.text.isNullOrEmpty())
                ) {
                    Toast.makeText(cot, cot.getString(R.string.hint_input_value), Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // When the free-text field is visible, its typed text is sent as the company
                // instead of the row label. For example, if the row shows the extras label and the
                // user typed a carrier name, the typed name is passed to sure.
                sure(
                    if (binding.etCompany.isVisible) binding.etCompany.text.toString() else binding.tvCompany.text.toString(),
                    binding.etNo.text.toString(),
                    binding.etRemark.text.toString()
                )
                dismiss()
            }
            binding.ivClose.id -> {
                dismiss()
            }
            binding.clCompany.id -> {
                // The tap is only forwarded; choosing a carrier is left to the callback.
                company()
            }
        }
    }

}
