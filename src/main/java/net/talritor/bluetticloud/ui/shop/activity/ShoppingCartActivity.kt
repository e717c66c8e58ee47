/*
 * Shows the shopping cart, keeps item selection and quantities in sync with the server, and hands
 * the selected items to checkout. Data comes in through getCartList, which passes the server cart
 * to cartDataListHandler to replace cartList while keeping each item's previous selection. It then
 * calls checkoutValidate(false) to attach per-item error messages and recompute the totals.
 * Quantity edits from the adapter are shown at once and sent through updateShoppingCart, which
 * rolls them back from confirmedQuantities if the request fails. The checkout button runs
 * checkoutValidate(true), which opens ShopCheckoutActivity through the same launcher that the
 * address picker uses.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.ShopCartListActivityBinding
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.shop.adapter.ShoppingCartAdapter
import net.talritor.bluetticloud.ui.shop.data.bean.ShopAddCartGoodsItem
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsVariant
import net.talritor.bluetticloud.ui.shop.data.bean.ShoppingCartBean
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.shop.view.ShopProductSkusPopup
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult

class ShoppingCartActivity : ShopCheckoutBaseActivity(),
    View.OnClickListener {
    private lateinit var binding: ShopCartListActivityBinding

    private var shoppingCartBean: ShoppingCartBean? = null
    /**
     * The same list instance is handed to the adapter and is only changed in place (clear/addAll,
     * field writes). Because of that, each change is followed by notifyDataSetChanged or sumCalc.
     */
    val cartList = mutableListOf<ShopGoodsVariant>()
    private lateinit var cartAdapter: ShoppingCartAdapter
    // Last quantity the server accepted for items whose update is still pending, keyed by variantId.
    private val confirmedQuantities = mutableMapOf<String?, Int>()

    /**
     * Serves both the address picker and the checkout screen. Only a result whose code is
     * SELECT_ADDRESS_CODE and that carries an "address_bean" extra is acted on, so any other
     * result is ignored.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == AddressManagerActivity.SELECT_ADDRESS_CODE && it.data != null) {
            val userAddress = it.data?.getParcelableExtra<UserAddressBean>("address_bean")
            if (userAddress != null) {
                this.checkoutAddress = userAddress
                // Prefers the second address format and falls back to the plain one when the
                // format map or that entry is missing.
                binding.tvAddress.text = userAddress.addressFormatMap?.addressFormat2
                    ?: userAddress.addressFormat
                // Re-validates quietly, with no loading dialog or error toast, so item messages
                // and totals reflect the new address.
                checkoutValidate(false)
            }
        }
    }

    override fun initView() {
        super.initView()
        binding = ShopCartListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewEmpty.setMessage(getString(R.string.shop_cart_empty_tips))
        binding.viewEmpty.setIconRes(R.mipmap.shop_ic_cart_empty)

        // 结算按钮点击事件 btnCheckOut
        binding.btnCheckOut.setOnClickListener(this)
        binding.tvCheckAll.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)

        //初始化下拉刷新控件
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.app_color_primary)
            // The spinner starts on because initData fetches the cart at once; getCartList turns
            // it off when any response arrives.
            setRefreshing(true)
            setOnRefreshListener {
                setRefreshing(true)
                this@ShoppingCartActivity.getCartList()
            }
        }

        // 购物车数据RecycleView 设置
        cartAdapter = ShoppingCartAdapter(cartList) { position, qty ->
            val cartItem = cartList[position]
            // Quantity edits are ignored for items that carry a validation message. Otherwise the
            // new quantity is shown before the server answers. getOrPut keeps the first pre-edit
            // value: going from 2 to 3 stores 2, and a second edit to 4 before any response still
            // leaves 2 stored.
            if (cartItem.message.isNullOrEmpty()) {
                val oldQty = cartItem.quantity
                confirmedQuantities.getOrPut(cartItem.variantId) { oldQty }
                cartItem.quantity = qty
                this@ShoppingCartActivity.updateShoppingCart(cartItem)
            }
        }.apply {
            addChildClickViewIds(R.id.iv_check, R.id.tv_delete)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_check) {
                    handleItemChecked(position)
                } else if (view.id == R.id.tv_delete) {
                    // Removes only the tapped row after confirmation, then reloads the whole cart
                    // whatever the removal result was.
                    ShowDialogUtils.showCommonDialog(context = this@ShoppingCartActivity,
                        message = getString(R.string.shop_cart_remove_tips),
                        positiveMethod = {
                            val cartItem = cartList[position]
                            if (cartItem.variantId == null) return@showCommonDialog
                            shopViewModel.shoppingCartRemoveBatch(mutableListOf(cartItem.variantId!!))
                                .observe(this@ShoppingCartActivity) {
                                    this@ShoppingCartActivity.getCartList()
                                }
                        })

                }
            }
            // Tapping a row, as opposed to its check or delete view, opens the SKU popup for that
            // variant.
            setOnItemClickListener { adapter, view, position ->
                val goodsSpuVariant = adapter.data[position] as ShopGoodsVariant
                // 弹出商品选择弹框
                val productSkusPopup =
                    ShopProductSkusPopup(this@ShoppingCartActivity)
                productSkusPopup.updateForCartItem(goodsSpuVariant)
                productSkusPopup.show()
            }
        }
        binding.rvShoppingCart.adapter = cartAdapter

        // 初始化地址
        checkoutAddress = ShopHelper.userAddressDefault
        // Shows only the second address format here. When the default address or that format is
        // absent, the field is left blank.
        binding.tvAddress.text = checkoutAddress?.addressFormatMap?.addressFormat2
        binding.tvAddress.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        getCartList()
        // If the address deleted elsewhere is the one chosen for checkout, the selection is
        // cleared so checkout cannot use it.
        LiveEventBus.get("address_delete", String::class.java).observe(this) {
            if (it == checkoutAddress?.id) {
                checkoutAddress = null
                binding.tvAddress.text = ""
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the cart whenever the screen comes back to the foreground, for example after
        // returning from checkout.
        getCartList()
    }

    // 结算按钮点击事件
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            binding.tvAddress.id -> {
                activityLauncher.launch(addressMngActIntent())
            }

            binding.btnCheckOut.id -> {
                // An error message from the checkout base class blocks checkout before the
                // selection is even checked.
                if (this.checkoutErrorMessage.isNullOrEmpty().not()) {
                    XToastUtils.showError(this, this.checkoutErrorMessage!!)
                } else if (cartList.any { it.isSelected }) {
                    checkoutValidate()
                } else {
                    XToastUtils.show(
                        this,
                        getString(R.string.shop_select_require_tips)
                    )
                }
            }

            binding.tvCheckAll.id -> {
                // Only asserts non-null so the next lines can use v directly. The id already
                // matched, so v cannot be null here.
                v!!
                // Flips the select-all view, then copies its new state to every item. Tapping it
                // twice therefore deselects everything.
                v.isSelected = v.isSelected.not()
                cartList.forEach {
                    it.isSelected = v.isSelected
                }
                cartAdapter.notifyDataSetChanged()
                sumCalc()
            }

            binding.ivDelete.id -> {
                if (cartList.any { it.isSelected }) {
                    ShowDialogUtils.showCommonDialog(context = this,
                        message = getString(R.string.shop_cart_remove_tips2),
                        positiveMethod = {
                            shopViewModel.shoppingCartRemoveBatch(cartList.filter { it.isSelected && it.variantId.isNullOrEmpty().not() }
                                .map { it.variantId!! }.toMutableList()).observe(this) {
                                getCartList()
                            }
                        })
                } else {
                    XToastUtils.show(
                        this,
                        getString(R.string.shop_select_require_tips)
                    )
                }
            }
        }
    }

    /**
     * 处理商品项目选择
     */
    private fun handleItemChecked(position: Int) {
        // 获取当前项
        cartList[position].isSelected = cartList[position].isSelected.not()
        cartAdapter.notifyDataSetChanged()
        sumCalc()
        // The select-all view turns on only when every item is selected. An empty list also counts
        // as all selected.
        binding.tvCheckAll.isSelected = cartList.all { it.isSelected }
    }

    /**
     * 计算合计商品数、金额
     */
    private fun sumCalc() {
        var total = 0  // 商品总数
        var count = 0.0  // 商品总金额
        (if (cartAdapter.isEditable) cartList.filter { it.isSelected } else cartList).forEach {
            total += it.quantity
            count += (if (it.isPromotion) it.salesPrice else it.price) * it.quantity
        }
        binding.tvQuantity.text = TextViewUtils.colorSpan(
            getString(
                R.string.shop_item_count_value,
                total
            ), total.toString(),
            getThemeAttr(this@ShoppingCartActivity, R.attr.app_color_primary).data,
            binding.tvQuantity.textSize.toInt()
        )
        binding.tvTotalPrice.text = ShopHelper.currencyFormat(
            count.toDouble(),
            spanSize = resources.getDimension(R.dimen.text_size_primary)
        )
    }

    /**
     * Each call registers a new observer on the LiveData returned by the view model. The spinner
     * is stopped and the empty view is updated on both success and error.
     */
    fun getCartList() {
        shopViewModel.shoppingCartList().observe(this) {
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.setRefreshing(false)
            }
            when (it) {
                is ApiResult.Success -> {
                    shoppingCartBean = it.data
                    cartDataListHandler()
                    // Validation runs after every load so item messages and the local totals
                    // replace the server figures shown by cartDataListHandler.
                    checkoutValidate(toCheckout = false)
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, "${it.exception.msg}")
                }
            }
            binding.viewEmpty.visibility = if (cartList.isEmpty()) View.VISIBLE else View.GONE
            binding.rvShoppingCart.visibility = if (cartList.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * 购物车数据处理
     */
    private fun cartDataListHandler() {
        // Every incoming item starts as selected unless an item with the same variantId was
        // already in the list, in which case its old selection is kept. Items newly added to the
        // cart therefore appear selected.
        shoppingCartBean?.also { bean ->
            bean.variantList.forEach { item ->
                item.isSelected = true // 保持全选
                cartList.forEach { old ->
                    if (item.variantId == old.variantId) {
                        item.isSelected = old.isSelected // 保持原来的选择状态
                    }
                }
            }
            cartList.clear()
            cartList.addAll(bean.variantList)
            cartAdapter.notifyDataSetChanged()

            // 检查是否全选
            binding.tvCheckAll.isSelected = cartList.all { it.isSelected }

            // 更新合计信息
            binding.clSum.visibility = if (bean.quantity <= 0 && cartList.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            if (binding.clSum.visibility == View.VISIBLE) {
                // These are the server's quantity and paid amount. sumCalc may later overwrite
                // them with locally computed values.
                binding.tvQuantity.text = TextViewUtils.colorSpan(
                    getString(
                        R.string.shop_item_count_value,
                        bean.quantity
                    ),
                    bean.quantity.toString(),
                    getThemeAttr(this@ShoppingCartActivity, R.attr.app_color_primary).data,
                    binding.tvQuantity.textSize.toInt()
                )
                binding.tvTotalPrice.text = ShopHelper.currencyFormat(
                    bean.paidAmount,
                    spanSize = resources.getDimension(R.dimen.text_size_primary)
                )
                binding.tvTaxFlag.visibility =
                    if (ShopHelper.getShopInfo()?.isShowTax == true) View.VISIBLE else View.GONE
                // Labels the price as tax-included if any item has chargeTax equal to 1. The label
                // is visible only when the shop info enables tax display.
                binding.tvTaxFlag.text =
                    getString(if (bean.variantList.any { it.chargeTax == 1 }) R.string.shop_tax_included else R.string.shop_tax_not_included)

            }

        }

    }

    /**
     * 更新购物车商品
     */
    private fun updateShoppingCart(cartItem: ShopGoodsVariant) {
        val shopAddCartGoodsItem = ShopAddCartGoodsItem(
            cartItem.goodsId,
            quantity = cartItem.quantity,
            variantId = cartItem.variantId
        )
        // On success the rollback entry is dropped and the quantities the server returns are
        // copied onto items with matching variantIds, so a quantity the server adjusted wins over
        // the local edit.
        shopViewModel.shoppingCartUpdate(shopAddCartGoodsItem).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    confirmedQuantities.remove(cartItem.variantId)
                    it.data?.variantList?.forEach { item ->
                        cartList.forEach { old ->
                            if (item.variantId == old.variantId) {
                                old.quantity = item.quantity
                            }
                        }
                    }
                    sumCalc()

                }

                is ApiResult.Error -> {
                    // Restores the stored pre-edit quantity only if an entry is still present. A
                    // failure that arrives after an earlier request for the same item succeeded
                    // finds no entry and keeps the edited value.
                    confirmedQuantities.remove(cartItem.variantId)?.let { qty ->
                        cartItem.quantity = qty
                        cartAdapter.notifyDataSetChanged()
                        sumCalc()
                    }
                    XToastUtils.showError(this, "${it.exception.msg}")
                }
            }

        }
    }

    /**
     * 获取结算单号
     */
    private fun checkoutValidate(toCheckout: Boolean = true) {
        // Selected items are validated in edit mode; otherwise all items are. An empty set returns
        // early, so checkoutNo, item messages and totals are left unchanged.
        val validateList = if (cartAdapter.isEditable) {
            cartList.filter { it.isSelected }.toMutableList()
        } else {
            cartList
        }
        if (validateList.isEmpty()) {
            return
        }
        if (toCheckout) {
            loadingDialog.show()
        }
        val userAddress = checkoutAddress
        checkoutValidateCall(
            selectedVariants = validateList,
            address = userAddress,
            isCart = true,
            showErrorToast = toCheckout
        ) {
            // The item messages are rebuilt from scratch: each one is cleared and then set again
            // only if errorDetails has an entry for that variantId.
            checkoutNo = it.checkoutDetail?.detail?.checkoutNo
            // 刷新列表的错误信息
            cartList.forEach { checkoutVariant ->
                checkoutVariant.message = null
                it.errorDetails?.forEach { errorDetail ->
                    if (errorDetail.variantId == checkoutVariant.variantId) {
                        checkoutVariant.message = errorDetail.message
                    }
                }
            }
            cartAdapter.notifyDataSetChanged()
            if (toCheckout) {
                // 进入结算
                val toCheckList =
                    validateList.filter { item -> item.message.isNullOrEmpty() }.toMutableList()
                if (toCheckList.isNotEmpty()) {
                    // A checkout-level error message stops navigation even when some items are
                    // valid.
                    if (this.checkoutErrorMessage.isNullOrEmpty().not()) {
                        XToastUtils.show(this, this.checkoutErrorMessage!!)
                        return@checkoutValidateCall
                    }
                    val intent =
                        ShopCheckoutActivity.getIntent(
                            this,
                            toCheckList,
                            isCart = 1,
                            address = checkoutAddress
                        )
                    activityLauncher.launch(Intent(intent))
                } else {
                    XToastUtils.show(
                        this,
                        getString(R.string.shop_unable_to_checkout)
                    )
                }
            } else {
                // A quiet validation only refreshes the totals for the current selection.
                sumCalc()
            }

        }
    }
}
