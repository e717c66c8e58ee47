/*
 * Payment web page that exposes a ShopPaymentWebBridge to its scripts.
 */
package net.talritor.bluetticloud.ui.shop.activity

import net.talritor.bluetticloud.ui.common.H5Activity

class ShopPaymentWebActivity : H5Activity() {

    companion object {
        const val PAY = "pay"
        const val STATUS = "status"
    }

    override fun initView() {
        super.initView()
        val bridge = ShopPaymentWebBridge(
            activity = this@ShopPaymentWebActivity,
            type = intent.getSerializableExtra(PAY) as? PayType,
            email = intent.getStringExtra("email"),
        )
        binding.dwebview.addJavascriptInterface(bridge, "BLUETTIAppInterface")
    }
}
