/*
 * Binds a list of strings to rows inflated from item_mention_user with data-binding holders.
 * convert leaves each row's binding as inflated.
 */
package net.talritor.bluetticloud.widget.xpopup.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemMentionUserBinding

class MentionUserAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemMentionUserBinding>>(
    R.layout.item_mention_user
){
    override fun convert(holder: BaseDataBindingHolder<ItemMentionUserBinding>, item: String) {

    }


}
