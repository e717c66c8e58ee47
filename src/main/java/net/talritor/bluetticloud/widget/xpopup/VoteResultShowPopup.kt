/*
 * Bottom sheet offering two result-display choices: item_now for type 1 and item_later for type 0.
 * resultPresentationType holds the choice. It sets the first highlight in onCreate, each item's
 * click overwrites it, and confirm passes it to the listener. The close icon dismisses without
 * reporting anything.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.lxj.xpopup.core.BottomPopupView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.themeIsDark

@SuppressLint("ViewConstructor")
class VoteResultShowPopup(context: Context, var resultPresentationType: Int, val listener:onVoteResultShowListener) :
    BottomPopupView(context) {

    private var tvTitle: TextView? = null
    private var ivClose: ImageView? = null
    private var itemNow: AppCompatTextView? = null
    private var itemLater: AppCompatTextView? = null
    private var btnConfirm: TextView? = null

    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById(R.id.tv_title)
        ivClose = findViewById(R.id.iv_close)
        itemNow = findViewById(R.id.item_now)
        itemLater = findViewById(R.id.item_later)
        btnConfirm = findViewById(R.id.btn_confirm)

        // 初始化默认选中的项
        if(resultPresentationType == 1){
            itemNow?.isSelected = true
            itemLater?.isSelected = false
            itemNow?.setTextColor(resources.getColor(R.color.app_color_primary))
        }else{
            itemNow?.isSelected = false
            itemLater?.isSelected = true
            itemLater?.setTextColor(resources.getColor(R.color.app_color_primary))
        }

        itemNow?.setOnClickListener {
            itemNow?.isSelected = true
            itemLater?.isSelected = false
            resultPresentationType = 1
            itemNow?.setTextColor(resources.getColor(R.color.app_color_primary))
            // The item that is not chosen is reset to white in dark theme or to dividerLine
            // otherwise, so after a click only one item shows the primary colour.
            if (themeIsDark(context)) {
                itemLater?.setTextColor(resources.getColor(R.color.white))
            }else{
                itemLater?.setTextColor(resources.getColor(R.color.dividerLine))
            }

        }

        ivClose?.setOnClickListener {
            dismiss()
        }

        itemLater?.setOnClickListener {
            itemNow?.isSelected = false
            itemLater?.isSelected = true
            resultPresentationType = 0
            itemLater?.setTextColor(resources.getColor(R.color.app_color_primary))
            if (themeIsDark(context)) {
                itemNow?.setTextColor(resources.getColor(R.color.white))
            }else{
                itemNow?.setTextColor(resources.getColor(R.color.dividerLine))
            }
        }

        // 确认按钮点击事件
        btnConfirm?.setOnClickListener {
            // If neither item was tapped, the constructor value is sent unchanged. For example, a
            // popup built with type 2 shows item_later selected but reports 2, not 0.
            listener.onVoteResult(resultPresentationType)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_vote_result
    }

    /**
     * Receives 1 or 0 after a tap, otherwise the value given to the constructor.
     */
    interface onVoteResultShowListener{
        fun onVoteResult(type:Int)
    }
}
