/*
 * Shows one shop product, lets the user favourite it, and takes them through a purchase that ends
 * on a web checkout page. initData loads the product and the preferred address. A successful
 * product load fills optionsList, selectedOptions and selectedVariant and builds the tab pages.
 * Buy opens a checkout popup, where the options adapter and onSkuSelected share the
 * selectedOptions array to pick a variant; confirming swaps in an order view that calls
 * checkoutCreate and opens the returned web URL through activityLauncher. When that page returns
 * with CODE_WEB_VIEW_BACK, a status popup asks the server for the order result, and while any
 * popup held in checkoutPopup is showing, touches and back presses on the activity are swallowed.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.ShopGoodsDetailActivityBinding
import net.talritor.bluetticloud.databinding.ShopPopupCheckoutBinding
import net.talritor.bluetticloud.databinding.ShopPopupCheckoutStatusBinding
import net.talritor.bluetticloud.databinding.ShopPopupOrderConfirmBinding
import net.talritor.bluetticloud.ui.common.ShowWebViewActivity
import net.talritor.bluetticloud.ui.settings.activity.AddressAddActivity
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.settings.viewmodel.AddressViewModel
import net.talritor.bluetticloud.ui.shop.adapter.GoodsOptionsAdapter
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsOption
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsDetailsBean
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsOption
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsVariant
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModel
import net.talritor.bluetticloud.ui.shop.fragment.GoodDetailsFragment
import net.talritor.bluetticloud.ui.shop.fragment.GoodsRecommendFragment
import net.talritor.bluetticloud.ui.shop.fragment.GoodsSpecificationFragment
import net.talritor.lib_base.base.BaseFragmentAdapter
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.getScreenWidth
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity is its own click listener for the favourite and buy buttons, and onClick tells them
 * apart by view id.
 */
class GoodsDetailsActivity : BaseFullActivity(), View.OnClickListener {
    companion object {
        const val EXTRA_GOODS_ID = "goods_id"
        const val EXTRA_GOODS_COVER_URL = "goods_cover"
        /**
         * Used as a bundle key for the details fragment's arguments, not as an intent extra.
         */
        const val EXTRA_GOODS_IMAGES = "goods_images"

        /**
         * coverUrl may be null; it only serves as the fallback picture in loadGoodsCover when a
         * variant has no image of its own.
         */
        fun start(context: Context, goodsId: String, coverUrl: String?) {
            context.startActivity(
                Intent(context, GoodsDetailsActivity::class.java)
                    .putExtra(EXTRA_GOODS_ID, goodsId)
                    .putExtra(EXTRA_GOODS_COVER_URL, coverUrl)
            )
        }
    }

    lateinit var binding: ShopGoodsDetailActivityBinding
    internal val shopViewModel: ShopViewModel by viewModel()
    private val addressViewModel: AddressViewModel by viewModel()
    private lateinit var goodsId: String
    /**
     * Refilled on each successful load; its indices line up with selectedOptions and with each
     * variant's options list.
     */
    internal val optionsList by lazy { arrayListOf<GoodsOption>() }
    internal var goodsBean: GoodsDetailsBean? = null
    internal var userAddress: UserAddressBean? = null
    /**
     * Reset to 1 every time the checkout popup opens, and the minus button never takes it below 1.
     */
    internal var purchaseQuantity = 1
    /**
     * Set by a successful checkoutCreate just before the web checkout page is launched, and read
     * later by checkOrderStatus.
     */
    internal lateinit var checkoutId: String
    internal var checkoutWebUrl: String? = null
    /**
     * Holds whichever popup is current, the checkout sheet or the status popup, so each new popup
     * replaces the reference to the previous one.
     */
    internal var checkoutPopup: PopupWindow? = null
    internal var orderId: String? = null
    /**
     * One slot per product option, each holding an index into that option's values; a fresh
     * IntArray starts at 0, the first value of every option.
     */
    internal lateinit var selectedOptions: IntArray
    /**
     * Starts as the product's first variant and is then replaced by onSkuSelected when the picked
     * options match a variant.
     */
    internal lateinit var selectedVariant: GoodsVariant
    /**
     * Created on first use; initData shows it before the product request and the product observer
     * closes it.
     */
    internal val loadingDialog by lazy {
        LoadingDialog(this).setLoadingText(getString(R.string.prompt_loading))
            .setInterceptBack(false)
    }
    //200: an address was picked, 100: back from the checkout page
    internal val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 200 && checkoutPopup != null && checkoutPopup!!.isShowing
                && result.data != null
            ) {
                // Only reached while the checkout popup is still on screen, so the new address is
                // written straight into its address text, found by id in the popup's view.
                val address = result.data?.getParcelableExtra<UserAddressBean>("address_bean")
                userAddress = address
                checkoutPopup?.let { popup ->
                    val tvAddressInfo = popup.contentView.findViewById<TextView>(R.id.tv_address_info)
                    address?.let {
                        tvAddressInfo.text = BluettiUtils.formatAddress(it)
                    }
                }
            } else if (result.resultCode == ShowWebViewActivity.CODE_WEB_VIEW_BACK) {
                // Runs on every return from the web checkout with this code, whatever happened
                // there; the status popup decides success or failure by asking the server.
                showCheckoutStatusPopup()
            }
        }

    override fun initView() {
        super.initView()
        // The binding must be inflated before setContentView, because its root is the content
        // view.
        binding = ShopGoodsDetailActivityBinding.inflate(layoutInflater)
        // With ADJUST_PAN the window shifts to keep a focused field visible instead of resizing
        // the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(binding.root)
        binding.titleBar.apply {
            tvTitle.setOnClickListener { }
        }
        // The banner is registered with this activity's lifecycle and shows a circle page
        // indicator.
        binding.banner.addBannerLifecycleObserver(this).setIndicator(CircleIndicator(this))
        binding.ivFavorite.setOnClickListener(this)
        binding.btnBuy.setOnClickListener(this)
    }

    /**
     * Called only after a successful product load, so goodsBean is set and its images and product
     * id can go into the fragments' arguments.
     */
    internal fun initTab() {
        //Data
        val fragments = arrayListOf<Fragment>(GoodDetailsFragment().apply {
            goodsBean?.apply {
                // If goodsBean were null, the details fragment would get no arguments at all.
                arguments = bundleOf(EXTRA_GOODS_IMAGES to images)
            }
        }, GoodsSpecificationFragment().apply {
            arguments = bundleOf(
                "specification_url" to
                        shopViewModel.getGoodsSpecificationUrl(goodsBean?.productId)
            )
        }, GoodsRecommendFragment())
        val pageTitles = arrayListOf(
            R.string.shop_goods_details,
            R.string.shop_specification,
            R.string.shop_recommend
        )
        //初始化ViewPage2
        binding.viewPage2.apply {
            // With three pages, a limit of 2 keeps every page alive once it has been created.
            offscreenPageLimit = 2
            // Each call builds new fragments and a new adapter, replacing the ones from any
            // earlier load.
            adapter = BaseFragmentAdapter(fragments, this@GoodsDetailsActivity)
        }
        //初始化TabLayout
        TabLayoutMediator(binding.tabLayout, binding.viewPage2) { tab, position ->
            tab.text = getString(pageTitles[position])
            //添加长按事件
            tab.view.setOnLongClickListener { true }
        }.attach()
    }

    override fun initData() {
        super.initData()
        // The dialog stays up until the first product result arrives, whether that result succeeds
        // or fails.
        loadingDialog.show()
        // A missing id becomes an empty string, and the request is still made with it.
        goodsId = intent.getStringExtra(EXTRA_GOODS_ID) ?: ""
        getGoodsDetailsData()
        // The address request runs alongside the product request, and the two results are handled
        // independently.
        getDefaultUserAddress()
    }

    private fun getGoodsDetailsData() {
        // The loading dialog is closed on every emission; the product state is only replaced on
        // success.
        shopViewModel.productDetails(goodsId).observe(this) { result ->
            loadingDialog.close()
            if (result is ApiResult.Success) {
                goodsBean = result.data
                goodsBean?.let { bean ->
                    optionsList.clear()
                    optionsList.addAll(bean.options)
                    // Sized after the options are loaded, so every option has a slot and starts at
                    // its first value.
                    selectedOptions = IntArray(optionsList.size)
                    // The first variant is the initial selection, picked without checking it
                    // against the all-zero option indices.
                    bean.variants.firstOrNull()?.let {
                        selectedVariant = it
                    }
                    initTab()
                }
            }
        }
    }

    /**
     * Opens a full-screen viewer that animates out of imageView, with images loaded through Glide.
     */
    internal fun showBigImageSingle(imageView: ImageView, imgUrl: String?) {
        XPopup.Builder(this)
            .asImageViewer(
                imageView, imgUrl,
                SmartGlideImageLoader()
            ).show()
    }


    /**
     * Refreshes the checkout popup's picture, price and confirm button from selectedVariant, and
     * does nothing when the popup is absent or hidden. For example, currency "USD" and price 12.5
     * format as "USD12.50".
     */
    internal fun updateViewForOptionsChange() {
        val popup = checkoutPopup
        if (popup != null && popup.isShowing) {
            val ivGoodsPicture =
                popup.contentView.findViewById<View>(R.id.iv_goods_picture) as ImageView
            loadGoodsCover(ivGoodsPicture, selectedVariant.imageUrl)
            val tvPrice = popup.contentView.findViewById<View>(R.id.tv_price) as TextView
            tvPrice.text =
                String.format("%s%.02f", goodsBean?.currencyCode, selectedVariant.price)
            val btnConfirm = popup.contentView.findViewById<View>(R.id.btn_confirm) as Button
            btnConfirm.apply {
                // The button colour below reads isEnabled, so enabling must be set first; only
                // variants available for sale can be checked out.
                isEnabled = selectedVariant.availableForSale
                text = getString(
                    if (selectedVariant.availableForSale) {
                        R.string.check_out_now
                    } else {
                        R.string.sold_out
                    }
                )
                setBackgroundColor(
                    ContextCompat.getColor(
                        this@GoodsDetailsActivity, if (isEnabled)
                            R.color.btnColorNormal else R.color.btnColorUnable
                    )
                )
            }
        }
    }

    /**
     * Records the new choice, then searches for a variant whose options equal the chosen values,
     * comparing them by position. For example, with options Colour [Black, White] and Size [S, L],
     * selectedOptions [1, 0] means White/S. The variant White/L scores 1 and then drops to 0 at
     * the size mismatch. White/S reaches 2, which equals selectedOptions.size, so it is picked.
     */
    fun onSkuSelected(parentPosition: Int, subPosition: Int) {
        selectedOptions[parentPosition] = subPosition
        var variantFound = false
        goodsBean?.let { bean ->
            for (variant in bean.variants) {
                //Number of selected option values this variant matches
                var matchCount = 0
                for (index in selectedOptions.indices) {
                    val optionsItem = optionsList[index]
                    // Variants with no options are skipped and can never be selected here.
                    if (variant.options.isNotEmpty()) {
                        val variantOption = variant.options[index]
                        if (optionsItem.values[selectedOptions[index]] == variantOption.value) {
                            matchCount++
                        } else {
                            // A mismatch resets the count, so reaching the full size means every
                            // position matched.
                            matchCount = 0
                        }
                        if (matchCount == selectedOptions.size) {
                            selectedVariant = variant
                            variantFound = true
                            // This break leaves only the inner loop, so later variants are still
                            // compared.
                            break
                        }
                    }
                }
            }
        }
        // This refresh runs first, using the previous variant if nothing matched; the no-match
        // block then overrides it, so these two steps must stay in this order.
        updateViewForOptionsChange()
        if (!variantFound) {
            checkoutPopup?.contentView?.let { view ->
                view.findViewById<TextView>(R.id.tv_price).text = ""
                view.findViewById<Button>(R.id.btn_confirm).apply {
                    isEnabled = false
                    text = getString(R.string.sold_out)
                    setBackgroundColor(
                        ContextCompat.getColor(this@GoodsDetailsActivity, R.color.btnColorUnable)
                    )
                }
            }
        }
    }

    /**
     * A failed request sets the address to null, so the confirm button sends the user to add an
     * address instead of checking out.
     */
    private fun getDefaultUserAddress() {
        addressViewModel.addressPreferred().observe(this) {
            userAddress = if (it is ApiResult.Success) {
                it.data
            } else {
                null
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnBuy.id -> {
                // The buy button does nothing until product details have loaded.
                goodsBean?.let {
                    showCheckoutPopup()
                }
            }
            binding.ivFavorite.id -> {
                if (goodsBean == null) return
                // The icon's selected state serves as the favourite flag, choosing between the add
                // and remove calls.
                if (!v!!.isSelected) {
                    shopViewModel.favoritesAdd(goodsId).observe(this) {
                        if (it is ApiResult.Success) {
                            binding.ivFavorite.isSelected = true
                            toast(R.string.shop_favorites_success)
                        }
                        // Sets result code 546 on every response, successful or not, so the caller
                        // is told the favourites may have changed.
                        setResult(546)
                    }
                } else {
                    shopViewModel.favoritesRemove(goodsId).observe(this) {
                        if (it is ApiResult.Success) {
                            binding.ivFavorite.isSelected = false
                            toast(R.string.shop_favorites_cancel_success_tips)
                        }
                        setResult(546)
                    }
                }
            }
        }
    }

    /**
     * While a popup shows, every touch on the activity is swallowed. The PopupWindow is its own
     * window, so it still gets its own touches.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (checkoutPopup != null && checkoutPopup!!.isShowing) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A first back press, with repeat count 0, is ignored while a popup shows, so only the
        // popup's own buttons can close it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event?.repeatCount == 0)) {
            if (checkoutPopup != null && checkoutPopup!!.isShowing) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun loadGoodsCover(ivGoodsPicture: ImageView, imageUrl: String?) {
        // Falls back to the cover URL from start when the variant has no image, and to a default
        // picture when both are null.
        val coverUrl = imageUrl ?: intent.getStringExtra(EXTRA_GOODS_COVER_URL)
        ivGoodsPicture.bluettiLoadUrl(coverUrl, R.mipmap.device_cover_default)
    }

    /**
     * Inside apply, this is userAddress. With no address the add screen opens; otherwise the
     * address manager opens in selection mode. Both go through activityLauncher, so a picked
     * address comes back to the open popup.
     */
    internal fun startSelectAddressAct() {
        userAddress.apply {
            if (this == null) {
                activityLauncher.launch(Intent(this@GoodsDetailsActivity, AddressAddActivity::class.java))
            } else {
                activityLauncher.launch(
                    Intent(this@GoodsDetailsActivity, AddressManagerActivity::class.java)
                        .putExtra("select_item", true)
                )
            }
        }
    }

    /**
     * Fills the order confirmation view from selectedVariant and purchaseQuantity, and wires its
     * address and confirm actions.
     */
    internal fun showOrderConfirmView(viewBind: ShopPopupOrderConfirmBinding) {
        viewBind.close.setOnClickListener {
            checkoutPopup?.dismiss()
        }
        // For example, a quantity of 3 at price 19.99 gives a total of "USD59.97".
        goodsBean?.apply {
            //显示商品图片
            loadGoodsCover(viewBind.ivGoodsPicture, selectedVariant.imageUrl)
            //显示商品名称
            viewBind.tvName.text = title
            //显示商品数量
            viewBind.tvQuantity.text = String.format("X %d", purchaseQuantity)
            //显示商品金额
            viewBind.tvPrice.text =
                String.format("%s%.02f", currencyCode, selectedVariant.price)
            //显示订单商品总金额。
            viewBind.tvTotalPrice.text = String.format(
                "%s%.02f",
                currencyCode,
                (purchaseQuantity * selectedVariant.price)
            )
            //显示规格
            val stringBuilder = StringBuilder()
            // Joins the variant's option values with "/", so Black and L become "Black/L".
            selectedVariant.options.forEachIndexed { index, value ->
                stringBuilder.append(value.value)
                if (index < selectedVariant.options.size - 1) {
                    stringBuilder.append("/")
                }
            }
            viewBind.tvOptions.text = stringBuilder
            //显示配送地址
            userAddress?.apply {
                viewBind.tvAddressInfo.text = BluettiUtils.formatAddress(this)
            }
            //点击地址区域跳转到地址管理页面
            viewBind.llAddress.setOnClickListener {
                startSelectAddressAct()
            }
            //点击确认结算
            viewBind.btnConfirm.setOnClickListener {
                // The field is copied to a local value so the null check smart-casts it.
                val address = userAddress
                if (address == null) {
                    startSelectAddressAct()
                    return@setOnClickListener
                }
                loadingDialog.show()
                // A null address id is sent as an empty string.
                shopViewModel.checkoutCreate(purchaseQuantity, selectedVariant.sid, address.id.orEmpty())
                    .observe(this@GoodsDetailsActivity) { result ->
                        loadingDialog.close()
                        if (result is ApiResult.Success) {
                            result.data?.let { checkout ->
                                checkoutId = checkout.id
                                checkoutWebUrl = checkout.webUrl
                                // The sheet is dismissed before the web page opens; when that page
                                // returns, the status popup takes its place in checkoutPopup.
                                checkoutPopup?.dismiss()
                                activityLauncher.launch(
                                    ShowWebViewActivity.startIntent(
                                        this@GoodsDetailsActivity,
                                        checkoutWebUrl
                                    )
                                )
                            }
                        }
                    }
            }
        }
    }


    /**
     * Sizes the status popup to 85% of the screen width; on a 1080 px screen that is 918 px.
     */
    private fun showCheckoutStatusPopup() {
        val contentView = View.inflate(this, R.layout.shop_popup_checkout_status, null)
        checkoutPopup = ShowDialogUtils.createCommonPopupWindow(
            this, contentView,
            (getScreenWidth(this) * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT,
            outsideCancel = false
        )
        val popBinding = ShopPopupCheckoutStatusBinding.bind(contentView)
        popBinding.ivClose.setOnClickListener {
            checkoutPopup?.dismiss()
        }
        popBinding.btnToOrder.setOnClickListener {
            checkoutPopup?.dismiss()
            startActivity(
                Intent(this, GoodsOrderDetailsActivity::class.java).apply {
                    // orderId is whatever the last status check stored, and it stays null if the
                    // check failed.
                    putExtra("bean_id", orderId)
                    putExtra("order_id_type", 2)
                }
            )
        }
        // Reopens the same checkout URL without creating a new checkout.
        popBinding.btnTryAgain.setOnClickListener {
            checkoutPopup?.dismiss()
            activityLauncher.launch(
                ShowWebViewActivity.startIntent(
                    this,
                    checkoutWebUrl
                )
            )
        }
        checkoutPopup?.showAtLocation(
            window.decorView, Gravity.CENTER, 0, 0
        )
        // The status check starts after the popup is shown, so its loading layout is visible while
        // the request runs.
        checkOrderStatus(popBinding)
    }

    /**
     * Shows the loading layout, then exactly one of the success or failure layouts. The work runs
     * in lifecycleScope, so it stops with the activity.
     */
    private fun checkOrderStatus(popBinding: ShopPopupCheckoutStatusBinding) {
        popBinding.layoutLoading.visibility = View.VISIBLE
        popBinding.layoutSuccess.visibility = View.GONE
        popBinding.layoutFailure.visibility = View.GONE
        lifecycleScope.launch(Dispatchers.Main) {
            val result = shopViewModel.checkOrderStatus(checkoutId)
            popBinding.layoutLoading.visibility = View.GONE
            if (result is ApiResult.Success) {
                orderId = result.data
                popBinding.layoutSuccess.visibility = View.VISIBLE
            } else {
                popBinding.layoutFailure.visibility = View.VISIBLE
            }
        }
    }

    private  fun showCheckoutPopup() {
        // Each checkout starts from a quantity of 1.
        purchaseQuantity = 1
        val view = View.inflate(this, R.layout.shop_popup_checkout, null)
        // outsideCancel is false, so tapping outside does not close the sheet.
        checkoutPopup = ShowDialogUtils.createCommonPopupWindow(
            this, view,
            outsideCancel = false
        )
        val checkoutBinding = ShopPopupCheckoutBinding.bind(view)
        /*---Goods View---*/
        checkoutBinding.layoutConfirmPurchase.run {
            //显示商品图片
            loadGoodsCover(ivGoodsPicture, selectedVariant.imageUrl)
            //显示商品金额
            tvPrice.text =
                String.format("%s%.02f", goodsBean?.currencyCode, selectedVariant.price)
            //显示商品数量
            tvQuantity.text = purchaseQuantity.toString()
            //商品数量减少
            quantitySub.setOnClickListener {
                if (purchaseQuantity > 1) {
                    purchaseQuantity--
                    tvQuantity.text = purchaseQuantity.toString()
                }
            }
            //商品数量增加
            quantityAdd.setOnClickListener {
                // This code sets no upper limit on the quantity.
                purchaseQuantity++
                tvQuantity.text = purchaseQuantity.toString()
            }
            //商品弹窗Close按钮
            close.setOnClickListener {
                checkoutPopup?.dismiss()
            }
            //商品结算按钮
            btnConfirm.setOnClickListener {
                // Both steps live in one popup; confirming hides the purchase layout and shows the
                // order layout in its place.
                root.visibility = View.GONE
                checkoutBinding.layoutOrderConfirm.root.visibility = View.VISIBLE
                showOrderConfirmView(checkoutBinding.layoutOrderConfirm)
            }
            //显示商品规格
            rvOptions.adapter = GoodsOptionsAdapter(optionsList.map {
                ShopGoodsOption(it.id, it.name, it.values, emptyList(), "")
            }.toMutableList(), selectedOptions).apply {
                // The adapter gets the same selectedOptions instance that onSkuSelected reads and
                // writes, so the selection is shared rather than copied.
                onOptionsItemSelectedListener = CheckoutSkuSelectedListener(checkoutBinding, this@GoodsDetailsActivity)
            }
            // This repeats updateViewForOptionsChange's button logic, which cannot be reused here
            // because that method does nothing until the popup is showing.
            btnConfirm.apply {
                isEnabled = selectedVariant.availableForSale
                text = getString(
                    if (selectedVariant.availableForSale) {
                        R.string.check_out_now
                    } else {
                        R.string.sold_out
                    }
                )
                setBackgroundColor(
                    ContextCompat.getColor(
                        this@GoodsDetailsActivity, if (isEnabled)
                            R.color.btnColorNormal else R.color.btnColorUnable
                    )
                )
            }
        }
        // The sheet is anchored to the bottom of the activity's root view.
        checkoutPopup?.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }
}
