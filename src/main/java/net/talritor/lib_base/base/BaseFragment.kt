/*
 * Subclasses name a layout, then set up views and load data. Android calls onCreateView, which
 * inflates the layout, and then onViewCreated, which runs initView before initData once the view
 * exists.
 */
package net.talritor.lib_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Inflates getLayoutResId(), then runs initView and initData from onViewCreated.
 */
abstract class BaseFragment : Fragment() {

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun initView()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to the container here because the fragment manager adds the returned view
        // itself.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before data loads, so initData can fill them.
        initView()
        initData()
    }
}
