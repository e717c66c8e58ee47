/*
 * Centred dialog that shows the number of points awarded and closes when its OK button is tapped.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.lxj.xpopup.core.CenterPopupView

import net.talritor.bluetticloud.R

@SuppressLint("ViewConstructor")
class VoteRewardPopup(context: Context, val points:Int) : CenterPopupView(context) {

    private var tvRewardPoint:TextView? = null
    private var btnOk:AppCompatButton? = null

    override fun onCreate() {
        super.onCreate()
        tvRewardPoint = findViewById(R.id.tv_reward_point)
        btnOk = findViewById(R.id.btn_ok)
        // points is passed as a string, so the format argument of v3_community_reward_points_text
        // receives its decimal text; for example, 50 becomes "50".
        tvRewardPoint?.text = context.getString(R.string.v3_community_reward_points_text, points.toString())

        btnOk?.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_vote_reward
    }
}
