/*
 * Pairs partner review status codes with display string resources and turns a raw code into its
 * text through getName.
 */
package net.talritor.bluetticloud.ui.partner.data

import android.content.Context
import androidx.annotation.StringRes

import net.talritor.bluetticloud.R

/**
 * 合伙人状态
 * 状态：0：待审批 1：审核中 2：审核通过 3:审核未通过 4: 已取消
 */
enum class PartnerReviewStatus(val status: Int, @StringRes val nameRes: Int) {
    NONE(-1, R.string.partner_apply_status_0), // 无
    WAITING(0, R.string.partner_apply_status_0), // 等待
    IN_REVIEW(1, R.string.partner_apply_status_1), // 审核中
    PASS(2, R.string.partner_apply_status_2), // 审核通过
    REJECT(3, R.string.partner_apply_status_3), // 审核不通过
    CANCELLED(4, R.string.partner_apply_status_4); // 取消


    companion object {
        /**
         * Only codes 0 to 4 match a case; NONE (-1) and any other code, such as 7, fall to
         * IN_REVIEW's string, so NONE's own resource is never picked here.
         */
        fun getName(context: Context, status: Int): String {
            return context.getString(
                when (status) {
                    WAITING.status -> WAITING.nameRes
                    IN_REVIEW.status -> IN_REVIEW.nameRes
                    PASS.status -> PASS.nameRes
                    REJECT.status -> REJECT.nameRes
                    CANCELLED.status -> CANCELLED.nameRes
                    else -> IN_REVIEW.nameRes
                }
            )
        }
    }

}
