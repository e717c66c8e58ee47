/*
 * A bottom sheet listing users in a RecyclerView through MentionUserAdapter. The adapter is filled
 * from a fixed in-code list of names. Both the title bar's left view and the confirm button only
 * dismiss the sheet, and neither passes a chosen user out of the popup.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.content.Context

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.BottomPopupView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.widget.HeadTopView
import net.talritor.bluetticloud.widget.xpopup.adapter.MentionUserAdapter

class MentionUserPopup(context: Context):BottomPopupView(context){

    private var rvUserContent:RecyclerView? = null
    private var titleBar:HeadTopView? = null
    private var btnConfirm:AppCompatButton? = null

    private var mentionUserAdapter: MentionUserAdapter?=null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_mention_user_popup
    }

    override fun onCreate() {
        super.onCreate()
        titleBar = findViewById(R.id.title_bar)
        rvUserContent = findViewById(R.id.rv_user_content)
        btnConfirm = findViewById(R.id.btn_confirm)

        rvUserContent?.let { recyclerView ->
            mentionUserAdapter = MentionUserAdapter()
            // The list holds six entries but only three distinct names, so each name appears twice
            // in the rows.
            val dataList:MutableList<String> = mutableListOf("张三","李四","王五","张三","李四","王五")
            mentionUserAdapter?.data = dataList

            recyclerView.adapter = mentionUserAdapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }

        // leftView is reached with a safe call, so if the title bar has no left view, that route
        // to dismiss does not exist.
        titleBar?.leftView?.setOnClickListener {
            dismiss()
        }

        btnConfirm?.setOnClickListener {
            dismiss()
        }
    }
}
