/*
 * Shows each CodeBean as a vertical key-value row, with keyWord as the title and value as the
 * text.
 */
package net.talritor.bluetticloud.ui.partner.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommonKeyvalueVerticalBinding
import net.talritor.bluetticloud.ui.partner.data.bean.CodeBean

class CodeAdapter : BaseQuickAdapter<CodeBean, BaseViewHolder>(R.layout.common_keyvalue_vertical){
    override fun convert(holder: BaseViewHolder, item: CodeBean) {
        CommonKeyvalueVerticalBinding.bind(holder.itemView).run {
            kvvItem.title = item.keyWord
            // A null value is shown as "--", so a row never appears blank.
            kvvItem.setValue(item.value?:"--")
        }
    }
}
