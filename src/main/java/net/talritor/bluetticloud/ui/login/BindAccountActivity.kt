/*
 * Hosts the bind-account screen: it inflates the layout, wires the title bar's left view to back
 * navigation, and shows whatever title the BindAccountViewModel publishes, which fragments sharing
 * that view model can set.
 */
package net.talritor.bluetticloud.ui.login

import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.UserBindAccountActivityBinding
import net.talritor.bluetticloud.ui.login.viewmodel.BindAccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BindAccountActivity : BaseFullActivity() {
    private lateinit var binding: UserBindAccountActivityBinding
    private val viewModel: BindAccountViewModel by viewModel()
    override fun initData() {
        super.initData()
        // The observer writes to the lateinit binding, so it must not fire before initView has
        // assigned it.
        viewModel.title.observe(this){
            binding.titleBar.title = it
        }
    }
    override fun initView() {
        super.initView()
        binding = UserBindAccountActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.leftView.setOnClickListener {
            onBackPressed()
        }
    }
}
