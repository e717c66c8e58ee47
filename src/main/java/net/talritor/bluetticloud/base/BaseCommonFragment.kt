/*
 * Fragment counterpart of BaseCommonActivity. onCreateView inflates the data-binding layout
 * without attaching it, because the fragment manager adds the returned root. onViewCreated then
 * resolves the ViewModel from Koin and calls initPageData and initPageView in that order. Both
 * callbacks run again whenever the view is recreated, so each time the binding is replaced and
 * both hooks run again.
 */
package net.talritor.bluetticloud.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import kotlin.reflect.KClass

import net.talritor.lib_base.base.BaseFragment

import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class BaseCommonFragment<T : ViewModel, M : ViewDataBinding> : BaseFragment() {

    lateinit var mViewBinding: M
    lateinit var mViewModel: T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initPageData()
        initPageView()
    }

    private fun initViewModel() {
        // Resolves T the same way as BaseCommonActivity, from the first type argument of the first
        // supertype; a non-class argument leaves mViewModel uninitialized.
        val cpt = this::class.supertypes[0].arguments[0].type?.classifier as? KClass<T> ?: return
        mViewModel = this.getViewModel(clazz = cpt)
    }

    fun startContainerActivity(canonicalName: String, bundle: Bundle?) {
        // requireContext throws if the fragment is not attached to a context.
        val intent = Intent(requireContext(), ContainerActivity::class.java)
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName)
        bundle?.let {
            intent.putExtra(ContainerActivity.BUNDLE, it)
        }
        startActivity(intent)
    }

    abstract fun initPageView()

    abstract fun initPageData()
}
