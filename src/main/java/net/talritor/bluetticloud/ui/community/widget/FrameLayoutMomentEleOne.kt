/*
 * A view group that inflates the same CommunityMomentOneBinding layout at construction and exposes
 * the binding through a public property.
 */
package net.talritor.bluetticloud.ui.community.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import net.talritor.bluetticloud.databinding.CommunityMomentOneBinding
import net.talritor.bluetticloud.ui.device.view.BaseViewGroup

class FrameLayoutMomentEleOne  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    BaseViewGroup(context, attrs, defStyleAttr) {
    /**
     * The inflater gets no parent, so the root view stays detached unless a caller adds it.
     */
    var binding = CommunityMomentOneBinding.inflate(LayoutInflater.from(context))
}
