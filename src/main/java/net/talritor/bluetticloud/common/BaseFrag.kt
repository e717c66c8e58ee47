package net.talritor.bluetticloud.common

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Fragment over one layout: once its view exists, initView gets it and initData runs.
 */
abstract class BaseFrag(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    abstract fun initView(v: View)

    abstract fun initData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }
}
