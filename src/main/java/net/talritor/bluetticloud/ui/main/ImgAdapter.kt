/*
 * Supplies a ViewPager with one ImageView per drawable resource id in img, creating each page on
 * demand and removing it when the pager destroys it. Each page is full width and 376dp tall, has
 * 40dp side margins and 40dp side padding, and stretches its image with FIT_XY. The view itself
 * serves as the page key, which isViewFromObject relies on.
 */
package net.talritor.bluetticloud.ui.main

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import net.talritor.lib_base.utils.dp2px

class ImgAdapter(val context: Context, private val img: Array<Int>) : PagerAdapter() {
    override fun getCount(): Int {
        return img.size
    }

    /**
     * position indexes img directly, so the pager must never ask for more than getCount pages.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dp2px(context, 376f)
            ).apply {
                setMargins(
                    dp2px(context, 40f),
                    0,
                    dp2px(context, 40f),
                    0
                )
            }
            setImageResource(img[position])
            // FIT_XY stretches the image to the padded area and ignores its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
            // The padding sits inside the 40dp margins, so the image is drawn 80dp narrower than
            // the view on each side pair.
            setPadding(
                dp2px(context, 40f),
                0,
                dp2px(context, 40f),
                0
            )
        }
        container.addView(view)
        // Returning the view as the key is what lets destroyItem cast it back to View and remove
        // it.
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
