/*
 * A settings card with a title, an optional top icon, a tag image and a red badge showing a count.
 * Like the header view, it inflates its binding into this FrameLayout and reads styled attributes
 * once in init to style the title and icon. After that, the setter and the functions update single
 * child views: the title text, the icon image, the tag, and the badge.
 */
package net.talritor.bluetticloud.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.LayoutCardSettingItemViewBinding
import net.talritor.lib_base.utils.getThemeAttr

//设置样式的卡片
class CardSettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutCardSettingItemViewBinding

    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    init {
        binding = LayoutCardSettingItemViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.CardSettingItemView)
        val title = ta.getString(R.styleable.CardSettingItemView_civ_title)

        val titleSize = ta.getDimension(
            R.styleable.CardSettingItemView_civ_titleSize, resources.getDimension(R.dimen.text_size_primary)
        )

        // When no colour is given, the fallback is the raw data of the resolved
        // app_textColor_primary theme attribute.
        val titleColor = ta.getColor(
            R.styleable.CardSettingItemView_civ_titleColor, getThemeAttr(context,R.attr.app_textColor_primary).data
        )

        val iconTop = ta.getDrawable(R.styleable.CardSettingItemView_civ_iconTop)
        // Every value is read before recycling, because the TypedArray must not be touched
        // afterwards.
        ta.recycle()

        if (!title.isNullOrEmpty()) binding.tvTitle.text = title
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        binding.tvTitle.setTextColor(titleColor)

        // With no civ_iconTop drawable the icon view is hidden; setImageDrawable(null) then just
        // clears it.
        binding.ivIconTop.visibility = if(iconTop == null) GONE else VISIBLE
        binding.ivIconTop.setImageDrawable(iconTop)
    }

    /**
     * This does not change visibility, so if init hid the icon, it stays hidden after this call.
     */
    fun setIconTop(resId: Int) {
        binding.ivIconTop.setImageResource(resId)
    }

    /**
     * Zero means no tag: the view is hidden and no image is loaded, while any other value is
     * treated as a drawable resource and shown.
     */
    fun showTag(tagRes: Int){
        binding.ivTag.visibility  = if (tagRes == 0) GONE else VISIBLE
        if (tagRes != 0) binding.ivTag.setImageResource(tagRes)
    }

    /**
     * Zero hides the badge, and any other value is shown as text, for example 3 becomes "3" and -1
     * becomes "-1".
     */
    fun showOrderNumber(number: Int){
        if (number == 0){
            binding.rlRedPoint.visibility = GONE
        } else {
            binding.rlRedPoint.visibility = VISIBLE
            binding.tvOrdersNumber.text = number.toString()
        }
    }
}
