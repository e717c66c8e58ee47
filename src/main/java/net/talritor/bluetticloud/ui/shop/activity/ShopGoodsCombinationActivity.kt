/*
 * Lists the goods groups passed in the launching intent under "goodsGroupList" and lets the user
 * buy one group through a variant-selection popup. Tapping a row's buy button stores the group in
 * currentGoodsGroup and shows the shared ShopVariantSelectPopup filled with that group. From the
 * popup the user can open AddressManagerActivity; the address it returns is saved in the inherited
 * checkoutAddress and pushed to the popup if it is still showing. Completing the selection starts
 * ShopCheckoutActivity with the chosen variants, the group id and checkoutAddress, then dismisses
 * the popup.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommonListActivityV2Binding
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsGroupBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsVariant
import net.talritor.bluetticloud.ui.shop.view.ShopVariantSelectPopup
import net.talritor.bluetticloud.utils.XToastUtils

/**
 * 商品组合
 */
class ShopGoodsCombinationActivity : ShopCheckoutBaseActivity() {

    private lateinit var binding: CommonListActivityV2Binding
    private lateinit var combinationAdapter: ShopGoodsCombinationAdapter
    /**
     * Created on the first buy tap and reused for every later group, so its callback must not rely
     * on the group captured when it was built.
     */
    private var goodsGroupVariantSelectPopup: ShopVariantSelectPopup? = null
    /**
     * Updated on every buy tap so the reused popup's onComplete sends the id of the group opened
     * last, not the first one.
     */
    private var currentGoodsGroup: ShopGoodsGroupBean? = null

    // Receives the address chosen in AddressManagerActivity
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AddressManagerActivity.SELECT_ADDRESS_CODE && result.data != null) {
                // Reached only when the result code equals
                // AddressManagerActivity.SELECT_ADDRESS_CODE and an intent came back; any other
                // result leaves checkoutAddress unchanged.
                val addressBean = result.data?.getParcelableExtra<UserAddressBean>("address_bean")
                if (addressBean != null) {
                    checkoutAddress = addressBean
                    // A hidden popup is not refreshed; the saved checkoutAddress is still used
                    // when checkout starts.
                    if (goodsGroupVariantSelectPopup?.isShowing == true) {
                        goodsGroupVariantSelectPopup?.updateAddress(addressBean)
                    }
                }
            }
        }

    override fun initView() {
        super.initView()
        binding = CommonListActivityV2Binding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // Pull-to-refresh is off because the list comes only from the intent and there is nothing
        // to reload.
        binding.swipeRefreshLayout.apply {
            isEnabled = false
        }
        val goodsGroupList =
            intent.getParcelableArrayListExtra<ShopGoodsGroupBean>("goodsGroupList")
        // Without the extra, the title is not set and combinationAdapter stays uninitialized,
        // which the visibility check below relies on.
        goodsGroupList?.let { goodsGroupList ->
            binding.titleBar.setTitle(getString(R.string.shop_goods_combination))
            combinationAdapter = ShopGoodsCombinationAdapter().apply {

                addChildClickViewIds(R.id.btn_buy_combination)
                setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.btn_buy_combination) {
                        // Indexing the intent list works because the adapter holds a copy of it in
                        // the same order.
                        val goodsGroupItem = goodsGroupList[position]
                        showGoodsGroupSelectPopup(goodsGroupItem)
                    }
                }
                setNewInstance(goodsGroupList.toMutableList())
            }
            binding.rvContent.adapter = combinationAdapter
        }
        // The isInitialized check prevents reading the lateinit adapter when the extra was
        // missing; an empty list also shows the empty view.
        binding.rvContent.isVisible = ::combinationAdapter.isInitialized && combinationAdapter.data.isNotEmpty()
        binding.viewEmpty.isVisible = !binding.rvContent.isVisible
    }

    override fun initData() {
        super.initData()
    }

    private fun showGoodsGroupSelectPopup(goodsGroupItem: ShopGoodsGroupBean) {
        currentGoodsGroup = goodsGroupItem
        if (goodsGroupVariantSelectPopup == null) {
            goodsGroupVariantSelectPopup =
                ShopVariantSelectPopup(this, object : ShopVariantSelectPopup.OnActionCallBack {
                    override fun selectAddress() {
                        activityLauncher.launch(
                            Intent(this@ShopGoodsCombinationActivity, AddressManagerActivity::class.java)
                                .putExtra("select_item", true)
                        )
                    }

                    override fun onComplete(selectedVariantList: List<ShopGoodsVariant>) {
                        startActivity(
                            Intent(
                                ShopCheckoutActivity.getIntent(
                                    this@ShopGoodsCombinationActivity,
                                    selectedVariantList,
                                    (currentGoodsGroup ?: goodsGroupItem).id,
                                    checkoutAddress
                                )
                            )
                        )
                        goodsGroupVariantSelectPopup?.dismiss()
                    }
                })
        }
        goodsGroupVariantSelectPopup?.show()
        // Each tap shows the same popup again and refills it with the tapped group.
        goodsGroupVariantSelectPopup?.updateView(goodsGroupItem)
    }

    private fun checkoutValidate(
        toCheckout: Boolean = true,
        selectedVariantList: List<ShopGoodsVariant>,
        goodsGroupId: String
    ) {
        // Clears old variant messages first so that errors from an earlier check do not remain.
        // Checkout starts only when success is true and there are neither error details nor an
        // error.
        checkoutValidateCall(
            selectedVariants = selectedVariantList,
            address = checkoutAddress,
            goodsGroupId = goodsGroupId,
        ) { checkoutResult ->
            selectedVariantList.forEach { goodsVariant ->
                goodsVariant.message = null
            }
            if (toCheckout && checkoutResult.success == true && checkoutResult.errorDetails.isNullOrEmpty() && checkoutResult.error == null) {
                startToCheckoutActivity(selectedVariantList)
                goodsGroupVariantSelectPopup?.dismiss()
            } else {
                if (!checkoutResult.errorDetails.isNullOrEmpty()) {
                    // Each detail is matched to selected variants by variantId; a match gets the
                    // detail's message and its stockNum as stockQuantity.
                    checkoutResult.errorDetails?.forEach {
                        selectedVariantList.forEach { goodsVariant ->
                            if (it.variantId == goodsVariant.variantId) {
                                goodsVariant.message = it.message
                                goodsVariant.stockQuantity = it.stockNum
                            }
                        }
                    }
                } else if (toCheckout) {
                    // The general error is shown as a toast only when checkout was requested and
                    // there were no per-variant details.
                    checkoutResult.error?.let { error -> XToastUtils.showError(this, error) }
                }
            }
        }
    }
}
