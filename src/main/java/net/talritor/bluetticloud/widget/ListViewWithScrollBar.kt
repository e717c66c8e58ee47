/*
 * Wraps a horizontal RecyclerView with a custom scroll bar track and slider from an inflated
 * binding. After the first global layout it registers a scroll listener that moves the slider
 * along the track in proportion to the list's horizontal scroll position, and isScrollBarVisible
 * shows or hides both track and slider together.
 */
package net.talritor.bluetticloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.databinding.LayoutListViewWithScrollBarBinding

class ListViewWithScrollBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = LayoutListViewWithScrollBarBinding.inflate(LayoutInflater.from(context))

    val recyclerView: RecyclerView
        get() = binding.rvContent

    var isScrollBarVisible = true
        set(value) {
            field = value
            binding.bgScrollBar.visibility = if (value) View.VISIBLE else View.GONE
            binding.viewSlide.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {

        addView(binding.root)

        binding.rvContent.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Nudges the list one pixel horizontally; smooth scrolling runs on later frames,
                // so the listener added next can receive it.
                binding.rvContent.smoothScrollBy(1,0)
                binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val scrollExtent = binding.rvContent.computeHorizontalScrollExtent()
                        val scrollRange = binding.rvContent.computeHorizontalScrollRange()
                        val currentScrollOffset = binding.rvContent.computeHorizontalScrollOffset()
                        // Offset over the scrollable distance: range 1000, extent 400 and offset
                        // 300 give 0.5; when the content fits the view the slider stays at 0.
                        val progress: Float = if (scrollRange > scrollExtent) currentScrollOffset / (scrollRange - scrollExtent).toFloat() else 0f
                        val totalSliderLength: Int = binding.bgScrollBar.width - binding.viewSlide.width
                        // With a 200 px track and a 50 px slider the travel is 150, so progress
                        // 0.5 moves the slider 75 px.
                        binding.viewSlide.translationX = totalSliderLength * progress
                    }
                })
                // Removed after its first run so the scroll listener is added only once.
                binding.rvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

    }

}
