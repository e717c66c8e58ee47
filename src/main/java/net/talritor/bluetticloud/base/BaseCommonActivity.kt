/*
 * Base activity that sets a data-binding layout as its content and gets its ViewModel from Koin by
 * reading the subclass's generic arguments. It then calls initPageData and initPageView, so both
 * hooks can use mViewBinding and mViewModel. startContainerActivity opens ContainerActivity with a
 * fragment class name and optional arguments.
 */
package net.talritor.bluetticloud.base

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import kotlin.reflect.KClass

import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class BaseCommonActivity<T : ViewModel, M : ViewDataBinding> : BaseFullActivity() {

    lateinit var mViewBinding: M
    lateinit var mViewModel: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutResId())
        //createViewModel
        initViewModel()
        initPageData()
        initPageView()
    }

    abstract fun getLayoutResId(): Int

    abstract fun initPageData()

    abstract fun initPageView()

    private fun initViewModel() {
        // For class A : BaseCommonActivity<AViewModel, ABinding>(), supertypes[0].arguments[0] is
        // AViewModel; if that argument is not a class, the method returns and mViewModel is left
        // uninitialized.
        val cpt = this::class.supertypes[0].arguments[0].type?.classifier as? KClass<T> ?: return
        mViewModel = this.getViewModel(clazz = cpt)
    }

    fun startContainerActivity(canonicalName: String, bundle: Bundle?) {
        val intent = Intent(this, ContainerActivity::class.java)
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName)
        // The BUNDLE extra is added only for a non-null bundle.
        bundle?.let {
            intent.putExtra(ContainerActivity.BUNDLE, it)
        }
        startActivity(intent)
    }
}
