/*
 * Binds sign-record entries into list rows, showing the subtype name, generation time and a signed
 * balance that is hidden when negative.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.settings.bean.SignRecordBean

class SignRecordAdapter(data: MutableList<SignRecordBean>) :
    BaseQuickAdapter<SignRecordBean, BaseViewHolder>(R.layout.shop_rv_item_sign_record, data) {
    override fun convert(holder: BaseViewHolder, item: SignRecordBean) {
        holder.getView<TextView>(R.id.tv_type).text = item.subTypeName
        holder.getView<TextView>(R.id.tv_date).text = item.genTime
        val tvScore = holder.getView<TextView>(R.id.tv_score)
        // Symbol 1 gets "+" with no space and any other symbol gets "- " with a space, so balance
        // 5 shows "+5" or "- 5"; a balance of 0 is still shown.
        tvScore.text = (if (item.symbol == 1) "+" else "- ") + item.balance
        tvScore.visibility = if (item.balance >= 0) View.VISIBLE else View.GONE
    }
}
