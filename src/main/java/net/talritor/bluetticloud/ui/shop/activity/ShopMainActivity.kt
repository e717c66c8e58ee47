/*
 * Full-screen activity that hosts the shop fragment declared in its layout and turns on that
 * fragment's back icon once the window is attached.
 */
package net.talritor.bluetticloud.ui.shop.activity

import androidx.fragment.app.Fragment
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.ShopMainActivityBinding
import net.talritor.bluetticloud.ui.main.ShopFragment

class ShopMainActivity : BaseFullActivity() {
    private lateinit var binding: ShopMainActivityBinding
    override fun initData() {
        super.initData()

    }

    override fun initView() {
        super.initView()
        binding = ShopMainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This relies on initView having set binding before attachment. The cast throws if the
        // hosted fragment is not a ShopFragment.
        binding.shopFragment.getFragment<Fragment>().run {
            this as ShopFragment
            showBackIcon()
        }
    }
}
