/*
 * Only inflates its layout and sets it as the content view; initData loads nothing, and the
 * binding is not read again.
 */
package net.talritor.bluetticloud.ui.partner.activity

import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.PatnerApplyRefundSecondActivityBinding

class PartnerApplyRefundSecondActivity : BaseFullActivity() {
    private lateinit var binding: PatnerApplyRefundSecondActivityBinding
    override fun initView() {
        super.initView()
        binding = PatnerApplyRefundSecondActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)


    }

    override fun initData() {
    }

}
