/*
 * Shows fixed lists of contact phone numbers and email entries in a bottom dialog that fills four
 * fifths of the screen height. onCreate sizes the window, finds the two RecyclerViews and the
 * close icon, and gives each list its own ServiceContactDetailsAdapter.
 */
package net.talritor.bluetticloud.ui.service.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.lib_common_ui.utils.getScreenHeight

class ServiceContactCompanyDialog(private val cot: Context) : Dialog(cot, R.style.normalDialog), View.OnClickListener {
    private lateinit var rvPhone: RecyclerView
    private lateinit var rvUrl: RecyclerView
    private lateinit var ivClose: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.service_constant_company_dialog)
        dialogParams()
        rvPhone = findViewById(R.id.rv_phone)
        rvUrl = findViewById(R.id.rv_url)
        ivClose = findViewById(R.id.iv_close)
        ivClose.setOnClickListener(this)
        initDialog()
    }

    private fun initDialog() {


        // Entries are shown as given, duplicates included.
        rvPhone.adapter = ServiceContactDetailsAdapter().apply {

            addData(arrayListOf("+1 800-555-0100","+1 800-555-0100","+1 800-555-0100"))
        }

        rvUrl.adapter = ServiceContactDetailsAdapter().apply {
            addData(arrayListOf("sale@support.example(pre-sale)","sale@support.example(pre-sale)"))
        }
    }


    //设置弹窗属性
    private fun dialogParams() {
        val dialogWindow = window
        val layoutParams = dialogWindow!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // Integer division happens first: 2400 gives 480 * 4 = 1920, and 2401 gives the same,
        // dropping the remainder.
        layoutParams.height = cot.getScreenHeight()/5 * 4
        layoutParams.gravity = Gravity.BOTTOM
        dialogWindow.decorView.setPadding(0, 0, 0, 0)
        dialogWindow.attributes = layoutParams
        // Touches outside the dialog don't dismiss it; the close icon is the only click that does.
        setCanceledOnTouchOutside(false)
    }


    override fun onClick(v: View) {
        when (v.id) {
            ivClose.id -> dismiss()
        }
    }

}
