/*
 * Collects a written review, a fee text and a star rating in a full-width dialog pinned to the
 * bottom of the screen, and passes them to the commit callback. onCreate sizes the window, finds
 * the views and keeps the grade label in step with the rating bar. onClick dismisses on the close
 * icon. On OK with non-empty review text, it calls commit with both texts trimmed and the bar's
 * current rating, then dismisses.
 */
package net.talritor.bluetticloud.ui.service.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RatingBar.OnRatingBarChangeListener
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle

class MomentsDialog(val cot: Context, val commit:(txt:String,fee:String,rate:Float) -> Unit) : Dialog(cot,R.style.normalDialog), View.OnClickListener{

    private lateinit var ratingBar: RatingBar
    private var rate: Float = 0f
    private lateinit var edtMoments: EditText
    private lateinit var estFee: EditTextWithTitle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_moments)
        dialogParams()
        ratingBar = findViewById(R.id.rating_bar)
        edtMoments = findViewById(R.id.edt_moments)
        estFee = findViewById(R.id.ewt_fee)
        val tvGrade = findViewById<TextView>(R.id.tv_grade)
        // Before any change, the label shows numStars, the bar's star count, rather than its
        // current rating.
        tvGrade.text = ratingBar.numStars.toString()

        ratingBar.setOnRatingBarChangeListener(
            OnRatingBarChangeListener { _, rating, _ ->
                rate = rating
                // Fractional ratings are truncated for the label, so 3.5 shows as 3.
                tvGrade.text = rating.toInt().toString()
            })
        val btnOk = findViewById<Button>(R.id.btn_ok)
        val ivClose: ImageView = findViewById(R.id.iv_close)
        ivClose.setOnClickListener(this)
        btnOk.setOnClickListener(this)
    }


    //设置弹窗属性
    private fun dialogParams() {
        val dialogWindow = window
        // Full width, bottom gravity and zero decor padding let the dialog content span the bottom
        // edge of the screen.
        val layoutParams = dialogWindow!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        dialogWindow.decorView.setPadding(0, 0, 0, 0)
        dialogWindow.attributes = layoutParams
        setCanceledOnTouchOutside(true)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> dismiss()
            R.id.btn_ok -> {
                if (edtMoments.text.isEmpty()){
                    // cot must be an Activity here, or the cast throws ClassCastException; the
                    // dialog stays open so the user can still type.
                    XToastUtils.show(cot as Activity,cot.getString(R.string.service_review_content_input_tips))
                    return
                }

                commit.run {
                    invoke(edtMoments.text.toString().trim(),estFee.text.toString().trim(),ratingBar.rating)
                    dismiss()
                }
            }
        }
    }


}
