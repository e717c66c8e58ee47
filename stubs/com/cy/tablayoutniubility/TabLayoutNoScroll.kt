// Stand-in for TabLayoutNiubility's non-scrolling tab row (com.cy.tablayoutniubility, served only
// from JitPack): a row of equal-width tabs kept in step with a ViewPager2 of fragments. Only the
// members that the app calls.
package com.cy.tablayoutniubility

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/** The tab row: its children are the tabs, each given an equal share of the width. */
class TabLayoutNoScroll @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = HORIZONTAL
    }
}

/** One tab's view, with its child views looked up once by id. */
class TabNoScrollViewHolder(val itemView: View) {
    private val views = SparseArray<View>()

    fun getView(id: Int): View? =
        views.get(id) ?: itemView.findViewById<View>(id)?.also { views.put(id, it) }
}

/** Pages of fragments, one per bean, and the tab that each bean shows. */
abstract class FragPageAdapterVp2NoScroll<T>(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val beans = mutableListOf<T>()

    abstract fun createFragment(bean: T?, itemPosition: Int): Fragment

    abstract fun bindDataToTab(tabLayoutViewHolder: TabNoScrollViewHolder, itemPosition: Int, bean: T?, selected: Boolean)

    abstract fun getTabLayoutID(itemPosition: Int, bean: T?): Int

    override fun createFragment(position: Int): Fragment = createFragment(beans[position], position)

    override fun getItemCount(): Int = beans.size

    fun add(list: List<T>) {
        val start = beans.size
        beans.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }
}

/** Builds the tabs of a [FragPageAdapterVp2NoScroll] in the tab row and marks the current page's tab. */
class TabAdapterNoScroll<T> internal constructor(
    private val tabLayout: TabLayoutNoScroll,
    private val viewPager: ViewPager2,
    private val pageAdapter: FragPageAdapterVp2NoScroll<T>,
) {
    private val holders = mutableListOf<TabNoScrollViewHolder>()
    private val beans = mutableListOf<T>()

    init {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                bindAll()
            }
        })
    }

    fun add(list: List<T>): TabAdapterNoScroll<T> {
        list.forEach { bean ->
            val position = beans.size
            beans.add(bean)
            val view = LayoutInflater.from(tabLayout.context)
                .inflate(pageAdapter.getTabLayoutID(position, bean), tabLayout, false)
            view.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            view.setOnClickListener { viewPager.currentItem = position }
            tabLayout.addView(view)
            holders.add(TabNoScrollViewHolder(view))
        }
        bindAll()
        return this
    }

    private fun bindAll() {
        holders.forEachIndexed { position, holder ->
            pageAdapter.bindDataToTab(holder, position, beans[position], position == viewPager.currentItem)
        }
    }
}

/** Joins a tab row to a ViewPager2: [setAdapter] gives the pager its pages and returns the tabs' adapter. */
class TabMediatorVp2NoScroll<T>(private val tabLayout: TabLayoutNoScroll, private val viewPager: ViewPager2) {
    fun setAdapter(adapter: FragPageAdapterVp2NoScroll<T>): TabAdapterNoScroll<T> {
        viewPager.adapter = adapter
        return TabAdapterNoScroll(tabLayout, viewPager, adapter)
    }
}
