/*
 * Shows the user's third-party login accounts, one row per SocialAccountModel, with the platform
 * name as the title. The logo is picked by the upper-cased platform name, and the value text says
 * whether the account is bound. Tapping a row passes its model to an optional listener.
 */
package net.talritor.bluetticloud.ui.settings.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemThirdAccountBinding
import net.talritor.bluetticloud.ui.settings.bean.SocialAccountModel
import net.talritor.lib_base.utils.getThemeAttr

class ThirdAccountAdapter : BaseQuickAdapter<SocialAccountModel, BaseDataBindingHolder<ItemThirdAccountBinding>>(R.layout.item_third_account) {
    private var onItemClickListener: ((item: SocialAccountModel) -> Unit)? = null

    override fun convert(holder: BaseDataBindingHolder<ItemThirdAccountBinding>, item: SocialAccountModel) {
        holder.dataBinding?.apply {
            kvvAccount.title = item.platform
            // The match ignores case, so "google" and "Google" both use the Google icon; the
            // Twitter icon comes from a theme attribute and so can change with the theme; any
            // other platform leaves ivLogoTag as it was.
            when (item.platform.uppercase()) {
                "GOOGLE" -> ivLogoTag.setImageResource(R.mipmap.icon_google)
                "TWITTER" -> ivLogoTag.setImageResource(context.getThemeAttr(R.attr.icon_twitter_x).resourceId)
            }
            if (item.isBound) {
                kvvAccount.setValue(context.getString(R.string.login_third_bound_text))
            } else {
                kvvAccount.setValue(context.getString(R.string.login_third_not_bound_text))
            }
        }
        holder.itemView.setOnClickListener {
            // When no listener is set the tap does nothing.
            onItemClickListener?.let { it1 -> it1(item) }
        }
    }

    fun setOnItemClickListener(listener: ((item: SocialAccountModel) -> Unit)?) {
        this.onItemClickListener = listener
    }

    /**
     * Returns the listener stored by setOnItemClickListener, or null if none has been set.
     */
    fun getOnItemClickListener_2(): ((item: SocialAccountModel) -> Unit)? {
        return onItemClickListener
    }
}
