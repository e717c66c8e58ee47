/*
 * Shows FAQ categories in a full-width dialog pinned to the top of the window. Each setup pass
 * inflates the layout, binds it, sizes the window and builds a FaqCategoryAdapter over
 * categoryList. Group taps go to fold and redraw the list. Child taps report the parent and child
 * positions through childClick and then close the dialog.
 */
package net.talritor.bluetticloud.ui.settings.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.FaqDialogBinding
import net.talritor.bluetticloud.ui.settings.bean.FaqCategoryListBean

class FaqDialog(private val cot:Context,private val categoryList:List<FaqCategoryListBean>,
    val fold:(Int)->Unit,val childClick:(Int,Int)->Unit) :Dialog(cot, R.style.faqDialog) {

    lateinit var binding: FaqDialogBinding
    private lateinit var faqCategoryAdapter: FaqCategoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dealData()
    }

    private fun dealData() {
        val view = View.inflate(cot, R.layout.faq_dialog, null)
        setContentView(view)
        binding = FaqDialogBinding.bind(view)
        dialogParams()
        initData()
    }

    /**
     * Rebuilds the content before each display, so every show starts from a new adapter filled
     * from categoryList.
     */
    override fun show() {
        dealData()
        super.show()
    }

    private fun initData() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        faqCategoryAdapter = FaqCategoryAdapter({
            fold(it)
            // Redraws every row after fold runs, so any change it makes is shown.
            faqCategoryAdapter.notifyDataSetChanged()
        },{
            parentPosition,childPosition->
            childClick(parentPosition,childPosition)
            dismiss()
        })
        faqCategoryAdapter.addData(categoryList)
        binding.rvCategory.adapter = faqCategoryAdapter
    }

    /**
     * 设置弹框参数
     */
    private fun dialogParams(){
        val dialogWindow = window
        dialogWindow?.run {
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.TOP
            // Clearing the decor padding lets the MATCH_PARENT width reach the window edges.
            decorView.setPadding(0, 0, 0, 0)
            attributes = layoutParams
        }
    }

}
