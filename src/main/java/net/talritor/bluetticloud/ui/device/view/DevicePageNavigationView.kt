/*
 * A pager bar that shows "current/max" and steps between pages with previous and next buttons.
 * currPageNumber holds the page and maxPageNumber the count. Assigning maxPageNumber redraws the
 * label and buttons, but assigning currPageNumber alone redraws nothing. Callers therefore set the
 * page before the maximum, or call setPageNumber afterwards. Button taps keep the page within
 * 1..maxPageNumber, redraw, and then report the new page through pageChangeCallback.
 */
package net.talritor.bluetticloud.ui.device.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DevicePageNabigationViewBinding
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesLeft

/**
 * 分页控制器
 */
class DevicePageNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var binding: DevicePageNabigationViewBinding

    var currPageNumber = 1
    /**
     * The initial value 1 goes to the backing field without running this setter, so binding is not
     * touched before init assigns it.
     */
    var maxPageNumber = 1
        set(value) {
            field = value
            updateNavigationPage()
            previousPageEnable(currPageNumber != 1)
            // Next is enabled only while the current page is below the new maximum.
            nextPageEnable(currPageNumber < value)
        }

    var pageChangeCallback: PageChangeCallback? = null

    init {
        binding = DevicePageNabigationViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        setPageNumber(currPageNumber)
        binding.pagePrevious.run {
            setOnClickListener {
                // Taps that CommonUtils.isFastClicked(250L) reports as fast are ignored.
                if (CommonUtils.isFastClicked(250L)) return@setOnClickListener
                if (currPageNumber == 1) return@setOnClickListener
                currPageNumber--
                setPageNumber(currPageNumber)
                pageChangeCallback?.pageChang(currPageNumber)
            }
        }
        binding.pageNext.run {
            setOnClickListener {
                if (CommonUtils.isFastClicked(250L)) return@setOnClickListener
                // A maximum of 0 means there are no pages, so next does nothing.
                if (maxPageNumber == 0) return@setOnClickListener
                if (currPageNumber < maxPageNumber) {
                    currPageNumber++
                    setPageNumber(currPageNumber)
                    pageChangeCallback?.pageChang(currPageNumber)
                }
            }
        }
    }

    /**
     * Redraws from currPageNumber and maxPageNumber rather than the argument. Here next is
     * disabled only when the two are equal.
     */
    fun setPageNumber(page: Int) {
        updateNavigationPage()
        previousPageEnable(currPageNumber != 1)
        nextPageEnable(currPageNumber != maxPageNumber)
    }

    private fun updateNavigationPage() {
        Log.e("TAG", "updateNavigationPage: maxPageNumber===$maxPageNumber")
        // Both numbers are zero-padded to two digits. For example, page 3 of 12 reads "03/12", and
        // the "03" part is passed to colorSpan with primary colour, primary text size and bold.
        val strCurrPage = String.format("%02d", currPageNumber)
        binding.tvCurrentPage.text = TextViewUtils.colorSpan(
            "${strCurrPage}/${String.format("%02d", maxPageNumber)}",
            strCurrPage,
            getThemeAttr(context, R.attr.app_textColor_primary).data,
            resources.getDimension(R.dimen.text_size_primary).toInt(),
            Typeface.DEFAULT_BOLD
        )
    }

    /**
     * Changes only the colour and icon. The button stays clickable, and the click handler's own
     * page check stops it at page 1.
     */
    fun previousPageEnable(isEnable: Boolean) {
        binding.pagePrevious.run {
            setTextColor(
                getThemeAttr(
                    context,
                    if (isEnable) R.attr.app_textColor_primary else R.attr.app_textColor_secondary
                ).data
            )
            setCompoundDrawablesLeft(
                getThemeAttr(
                    context,
                    if (isEnable) R.attr.device_ic_page_previous_enable else R.attr.device_ic_page_previous_disable
                ).resourceId
            )
        }
    }

    fun nextPageEnable(isEnable: Boolean) {
        binding.pageNext.run {
            setTextColor(
                getThemeAttr(
                    context,
                    if (isEnable) R.attr.app_textColor_primary else R.attr.app_textColor_secondary
                ).data
            )
            setCompoundDrawablesLeft(
                getThemeAttr(
                    context,
                    if (isEnable) R.attr.device_ic_page_next_enable else R.attr.device_ic_page_next_disable
                ).resourceId
            )
        }
    }

    fun setCallback(callback: PageChangeCallback) {
        pageChangeCallback = callback
    }

    interface PageChangeCallback {
        fun pageChang(page: Int)
    }
}
