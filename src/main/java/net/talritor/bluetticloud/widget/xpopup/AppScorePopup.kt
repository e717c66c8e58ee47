/*
 * Shows a centered app rating popup with three buttons: like, bad and next. Each button calls its
 * own OnAppScoreListener method and then closes the popup. The view lookups and click wiring
 * happen in onCreate once the popup library has inflated the layout.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.content.Context
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.lxj.xpopup.core.CenterPopupView

import net.talritor.bluetticloud.R

/**
 * App 评分弹窗
 *
 */
class AppScorePopup(
    context: Context,
    var listener: OnAppScoreListener,
) : CenterPopupView(context) {
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var btnLike: AppCompatButton? = null
    private var btnBad: AppCompatButton? = null
    private var btnNext: AppCompatButton? = null

    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        btnLike = findViewById(R.id.btn_like)
        btnBad = findViewById(R.id.btn_bad)
        btnNext = findViewById(R.id.btn_next)

        // Each button reports to the listener before dismissing, so a tap fires exactly one
        // callback.
        btnLike?.setOnClickListener {
            listener.onLike()
            dismiss()
        }

        btnBad?.setOnClickListener {
            listener.onBad()
            dismiss()
        }

        btnNext?.setOnClickListener {
            listener.onPass()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_app_score_popup
    }

    /**
     * The next button reports through onPass, not through a method named after the button.
     */
    interface OnAppScoreListener {
        fun onLike()

        fun onBad()

        fun onPass()
    }
}
