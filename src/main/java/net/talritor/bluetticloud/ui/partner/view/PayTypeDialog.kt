/*
 * Shows a bottom-anchored dialog that lists payment channels with the amount to pay and reports
 * the chosen pay type. A row click stores its position in index and redraws the list so only that
 * row is selected. Pressing pay maps index to a PayType using haveBalance and haveOffline, calls
 * pay with both, then dismisses. The dialog shows a toast and stays open if nothing is chosen.
 */
package net.talritor.bluetticloud.ui.partner.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.partner.data.bean.ChannelBean
import net.talritor.bluetticloud.utils.XToastUtils

class PayTypeDialog(
    val activity: Activity,
    val amount: String,
    val list: List<ChannelBean>,
    private val haveBalance:Boolean=false,
    private val haveOffline:Boolean=false,
    val pay: (payType: PayType,index:Int) -> Unit
) : Dialog(
    activity, R.style.normalDialog
) {

    /**
     * -1 means no row chosen yet, and it is otherwise the last clicked adapter position.
     */
    private var index: Int = -1

    enum class PayType {
        BALANCE,THIRDPARTY,OFFLINE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, whose findViewById calls need this layout.
        setContentView(R.layout.partner_dialog_pay_type)
        //设置宽度为屏幕的宽度
        dialogParams()

        initView()
    }

    private fun initView() {
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvAmount = findViewById<TextView>(R.id.tv_amount)
        val rvPayType = findViewById<RecyclerView>(R.id.rv_pay)
        val btnPay = findViewById<Button>(R.id.btn_pay)

        btnPay.setOnClickListener {
            // Shows a toast and keeps the dialog open until a row is chosen.
            if(index==-1){
                XToastUtils.show(activity, activity.getString(R.string.common_select))
            }else{
                // With both flags, rows 0, 1 and 2+ map to BALANCE, OFFLINE and THIRDPARTY. With a
                // balance only, rows 0 and 1+ map to BALANCE and THIRDPARTY. Without a balance,
                // rows 0 and 1+ map to OFFLINE and THIRDPARTY.
                when(index){
                    0->{
                        pay.invoke(if(haveBalance) PayType.BALANCE else PayType.OFFLINE,index)
                    }
                    1->{
                        pay.invoke(if(haveBalance && haveOffline) PayType.OFFLINE else PayType.THIRDPARTY,index)
                    }
                    else->{
                        pay.invoke(PayType.THIRDPARTY,index)
                    }
                }
                this.dismiss()
            }
        }

        ivClose.setOnClickListener {
            this.dismiss()
        }

        tvAmount.text = amount

        val payAdapter = PayTypeAdapter(haveBalance,haveOffline)
        payAdapter.addData(list)
        payAdapter.setOnItemClickListener { _, _, index ->
            this.index=index
            // Rebuilds copies from the original list so exactly one item is selected, and the
            // caller's list objects are not changed.
            payAdapter.setList(list.mapIndexed { _index, channel ->
                if(index==_index){
                    channel.copy(isSelected = true)
                }else{
                    channel.copy(isSelected = false)
                }
            })
            payAdapter.notifyDataSetChanged()
        }
        rvPayType.adapter = payAdapter
    }

    /**
     * 设置dialog参数
     */
    private fun dialogParams() {
        // The window exists once onCreate runs, which is where this is called.
        val dialogWindow = window!!
        val lp: WindowManager.LayoutParams? = dialogWindow.attributes
        lp!!.width = WindowManager.LayoutParams.MATCH_PARENT //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT //设置高度
        // Together with match-parent width and zero decor padding, this pins the dialog edge to
        // edge at the bottom of the screen.
        lp.gravity = Gravity.BOTTOM
        dialogWindow.decorView.setPadding(0, 0, 0, 0)
        //将属性设置给窗体
        dialogWindow.attributes = lp
        setCanceledOnTouchOutside(true) //点击外部自动消失

    }
}
