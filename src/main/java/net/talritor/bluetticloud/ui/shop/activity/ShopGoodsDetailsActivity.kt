/*
 * Shows one shop product's detail page. The page loads the product by the id given to start, fills
 * the header views (promotion, title, tags, notes, coupon, description, type icon, price, image
 * banner, bundle), then fetches usage videos to decide which tabs appear, and validates checkout
 * for all variants. Buy and add-to-cart open the same SKU popup, and addCartTag, set just before,
 * tells its completion callback whether to add to the cart or validate a purchase. checkoutAddress
 * is shared state: it starts as the default address, is cleared by a matching delete event, and is
 * replaced by the address screen's result, which is then pushed to any showing popup. While either
 * popup is showing, touches and the first back press are swallowed.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.listener.OnPageChangeListener
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.LearnVideoBean
import net.talritor.bluetticloud.databinding.ShopGoodsDetailActivityBinding
import net.talritor.bluetticloud.ui.service.data.viewmodel.UserGuideViewModel
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import net.talritor.bluetticloud.ui.settings.activity.BucksCouponDetailsActivity
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.shop.adapter.ShopBannerImageAdapter
import net.talritor.bluetticloud.ui.shop.data.bean.ShopAddCartGoodsItem
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsDetailsBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsTag
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsVariant
import net.talritor.bluetticloud.ui.shop.fragment.GoodDetailsFragment
import net.talritor.bluetticloud.ui.shop.fragment.GoodsSpecificationFragment
import net.talritor.bluetticloud.ui.shop.fragment.ShopGoodsAttachmentFragment
import net.talritor.bluetticloud.ui.shop.helper.ShopGoodsType
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.shop.view.ShopSkuSelectPopup
import net.talritor.bluetticloud.ui.shop.view.ShopVariantSelectPopup
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.floatingView.FloatingView
import net.talritor.lib_base.base.BaseFragmentAdapter
import net.talritor.lib_base.utils.Jutils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesRight
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsUtils

class ShopGoodsDetailsActivity : ShopCheckoutBaseActivity(), View.OnClickListener {

    /**
     * Assigned in initView, so anything that reads it earlier, such as beforeSetView, would hit an
     * uninitialized lateinit; onDestroy also relies on it.
     */
    internal lateinit var binding: ShopGoodsDetailActivityBinding
    /**
     * Built on first access, which happens when initView attaches it to rvGoodsTag.
     */
    private val goodsTagAdapter: BaseQuickAdapter<ShopGoodsTag,BaseViewHolder> by lazy {createGoodsTagAdapter()}

    /**
     * Read only in the SKU popup callback, where the value "bucks_shop" switches the analytics
     * event to click_points_product.
     */
    val enterFrom: String? by lazy { intent.getStringExtra("enterFrom") }

    /**
     * Set in initData from EXTRA_GOODS_ID, or an empty string when the extra is missing;
     * getVideoData skips its request when this is empty.
     */
    private var goodsId: String = ""
    /**
     * Created on the first showSelectSkuPopup call and reused for every later buy or add-to-cart
     * tap; released in onDestroy.
     */
    var skuSelectPopup: ShopSkuSelectPopup? = null   //商品SKU选择弹窗
    private var goodsGroupVariantSelectPopup: ShopVariantSelectPopup? = null // 商品变体选择弹窗
    var selectedVariant: ShopGoodsVariant? = null // 选择的Variant
    /**
     * True for the add-to-cart buttons and false for buy; it must be set before
     * showSelectSkuPopup, because both updateView and the onComplete callback read it.
     */
    var addCartTag = false
    /**
     * Null until the details request succeeds; handlers that need it bail out through ?. or
     * ?:return while it is null.
     */
    var goodsBean: ShopGoodsDetailsBean? = null

    private val userGuideViewModel: UserGuideViewModel by viewModel()
    /**
     * Refilled on each video result, and initTab adds the how-to-use tab only when it holds at
     * least one entry.
     */
    private val videoList: MutableList<LearnVideoBean> = mutableListOf()

    /**
     * Makes the status bar transparent so the page can draw under it, with the light status bar
     * flag turned on.
     */
    override fun beforeSetView() {
        super.beforeSetView()
        window.apply {
            statusBarColor = Color.TRANSPARENT
            Jutils.setAndroidNativeLightStatusBar(this@ShopGoodsDetailsActivity, true)
        }
    }

    override fun initView() {
        super.initView()
        binding = ShopGoodsDetailActivityBinding.inflate(layoutInflater)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) //解决输入法遮挡
        setContentView(binding.root)

        val clTopBar = binding.clTopBar
        //给Top bar布局添加高度适配差异
        clTopBar.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutParams = binding.clTopBar.layoutParams as ConstraintLayout.LayoutParams
                val statusBarHeight = Jutils.getStatusBarHeight(this@ShopGoodsDetailsActivity)
                layoutParams.height += statusBarHeight
                binding.clTopBar.setPadding(0, statusBarHeight, 0, 0);
                // Removing the listener is required, because every later layout pass would
                // otherwise add the status bar height again.
                clTopBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        binding.rvGoodsTag.adapter = goodsTagAdapter
        binding.tvGoodsDescExpand.setOnClickListener(this)
        binding.btnBuy.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.ivShoppingCart.setOnClickListener(this)
        binding.ivAddCart.setOnClickListener(this)
        binding.btnAddCart.setOnClickListener(this)
        binding.btnCombinationMore.setOnClickListener(this)
        // Every tap is routed to onClick, which picks the action by comparing view ids.
        binding.viewGoodsCombination.getBtnBuy().setOnClickListener(this)
    }

    /**
     * Builds the pager tabs. Details is always added, Specification only when the spec text is
     * non-empty, and How to use only when videos were found. The list therefore holds one to three
     * entries, each paired with its fragment at the same index.
     */
    private fun initTab(){
        val tabTitles = ArrayList<Int>()
        val fragments = ArrayList<Fragment>()
        tabTitles.add(R.string.shop_details)
        fragments.add(GoodDetailsFragment().apply {
            arguments = bundleOf("goods_details_content" to goodsBean?.goodsDetailsHTML)
        })
        goodsBean?.specification?.takeIf { it.isNotEmpty() }?.let {
            tabTitles.add(R.string.shop_specification)
            fragments.add(GoodsSpecificationFragment().apply {
                arguments = bundleOf("goods_specification" to goodsBean?.specification)
            })
        }
        if(videoList.isNotEmpty()){
            tabTitles.add(R.string.how_to_use_update_text)
            fragments.add(ShopGoodsAttachmentFragment().apply {
                arguments = bundleOf("goods_attachment" to goodsBean?.id)
            })
        }
        binding.tabLayout.visibility = if (tabTitles.isNotEmpty()) View.VISIBLE else View.GONE
        binding.viewPage2.visibility = if (tabTitles.isNotEmpty()) View.VISIBLE else View.GONE

        if (tabTitles.isNotEmpty()) {
            // A limit equal to the tab count keeps every page alive. For example, with 3 tabs the
            // limit is 3.
            binding.viewPage2.offscreenPageLimit = tabTitles.size
            binding.viewPage2.adapter = BaseFragmentAdapter(fragments, this)
            // The mediator looks up each tab's title by position from tabTitles; returning true
            // from the long-click listener consumes long presses on the tab.
            TabLayoutMediator(binding.tabLayout, binding.viewPage2) { tab, position ->
                tab.text = getString(tabTitles[position])
                tab.view.setOnLongClickListener { true }
            }.attach()
        }
    }

    /**
     * The loading dialog shown here is closed by the first response from getGoodsDetails, whether
     * it succeeds or fails.
     */
    override fun initData() {
        super.initData()
        loadingDialog.show()
        checkoutAddress = ShopHelper.userAddressDefault
        goodsId = intent.getStringExtra(EXTRA_GOODS_ID) ?: ""
        getGoodsDetails()
        //监听地址删除
        LiveEventBus.get("address_delete", String::class.java)
            .observe(this) {
                if (it == checkoutAddress?.id) {
                    checkoutAddress = null
                    skuSelectPopup?.updateAddress(null)
                }
            }
        // Once a coupon exchange succeeds, the coupon button shows the claimed label and is
        // disabled so it cannot be tapped again.
        LiveEventBus.get<Any>("bucks_coupon_exchange_success").observe(this) {
            binding.viewCoupon.btnGet.text = getString(R.string.shop_claimed)
            binding.viewCoupon.btnGet.isEnabled = false
        }

    }

    /**
     * Called once per successful details load. It issues the video request and registers an
     * observer on videoByIdLiveData; both a success and an error end in initTab.
     */
    private fun getVideoData(goodsId: String) {   //获取视频数据列表
            if(goodsId.isNotEmpty()){
                userGuideViewModel.getAppVideoByProductId(goodsId)
                userGuideViewModel.videoByIdLiveData.observe(this){
                    if(it is ApiResult.Success){
                        val data = it.data
                        videoList.clear()
                        data?.let{list->videoList.addAll(list)}
                        // Only the first video, and only when its videoUploadMethod is "1",
                        // triggers a play-URL lookup.
                        if(videoList.isNotEmpty() &&  videoList[0].videoUploadMethod == "1"){
                            getVideoPlayUrl(videoList[0],videoList[0].videoAttachment.toString()) //获取第一个视频的播放地址
                        }
                        // Tabs are built once the video list request completes. If goodsId is
                        // empty, no tabs are shown. Rebuilding on each result also replaces the
                        // pager adapter.
                        initTab()
                    } else if (it is ApiResult.Error) {
                        // On failure the tabs are still built, so Details and any Specification
                        // tab appear without the video tab.
                        initTab()
                    }
                }
            }
    }

    private fun getVideoPlayUrl(model: LearnVideoBean, videoAttachment: String) {   //获取播放地址
        // The result is handled by the observer that videoPlayUrlObserver builds for this video.
        userGuideViewModel.getMediaUrl(videoAttachment).observe(this,videoPlayUrlObserver(model, this))

    }



    /**
     * The optional variantId extra chooses the initial variant for the price and promotion views;
     * when it is null or unmatched, the first variant is used.
     */
    private fun getGoodsDetails() {
        val variantId = intent.getStringExtra("variantId")
        shopViewModel.goodsDetail(goodsId).observe(this) { response ->
            loadingDialog.close()
            when (response) {
                is ApiResult.Success -> {
                    goodsBean = response.data
                    goodsBean?.run {
                        //促销
                        if (isPromotion && countdown > 0) {
                            binding.viewInfoPromos.visibility = View.VISIBLE
                            binding.viewInfoPromos.updateView(this, variantId)
                            binding.viewInfoPromos.startPromosTimer() //开启定时器
                            //隐藏标题下方价格
                            binding.viewGoodsPrice.visibility = View.GONE
                            binding.tvOriginalPrice.visibility = View.GONE
                        }
                        //标题
                        binding.tvGoodsTitle.text = title
                        //商品标签
                        binding.rvGoodsTag.visibility = if (goodsTags?.isNotEmpty()==true) View.VISIBLE else View.GONE
                        goodsTagAdapter.setList(goodsTags)
                        goodsTagAdapter.setNewInstance(goodsTags?.toMutableList())
                        goodsTagAdapter.notifyDataSetChanged()
                        //特殊须知
                        binding.tvSpecialNotes.visibility =  if (!specialNote.isNullOrEmpty()) View.VISIBLE else View.GONE
                        binding.tvSpecialNotes.text = specialNote
                        binding.ivSpecialNotes.visibility =  if (!specialNote.isNullOrEmpty()) View.VISIBLE else View.GONE
                        //优惠券
                        coupon?.apply {
                            // The coupon card shows only for a non-empty couponId. updateClaim
                            // receives the inverse of isReceive, and isReceive true is the case
                            // the click handler treats as still claimable.
                            binding.viewCoupon.visibility = if (couponId?.isNotEmpty() == true) View.VISIBLE else View.GONE
                            binding.viewCoupon.updateClaim(amount,
                                usage,
                                type,
                                discountMethods,
                                !this.isReceive
                            )

                            binding.viewCoupon.btnGet.setOnClickListener {
                                // If the coupon is claimable and costs points (redeemPoints > 0),
                                // the coupon detail screen opens for the exchange. If it is
                                // claimable and free, it is exchanged directly with argument 2. If
                                // it is already claimed, a toast appears.
                                if (isReceive) {
                                    if(redeemPoints>0){  //领取积分兑换的优惠券，跳优惠券详情去兑换
                                        BucksCouponDetailsActivity.start(this@ShopGoodsDetailsActivity,couponId.toString(),true,true)
                                    }else{
                                        shopViewModel.couponExchange(couponId.toString(), 2).observe(this@ShopGoodsDetailsActivity,couponExchangeObserver(this@ShopGoodsDetailsActivity))
                                    }
                                } else {
                                    XToastUtils.show(this@ShopGoodsDetailsActivity, getString(R.string.shop_claimed))
                                }
                            }
                        }
                        //商品详情
                        val markwon = Markwon.builder(this@ShopGoodsDetailsActivity)
                            .usePlugin(HtmlPlugin.create())
                            .build()
                        // Markwon renders the description as Markdown with HTML support, and a
                        // null description renders as an empty string. The divider below mirrors
                        // the text's visibility.
                        markwon.setMarkdown(binding.tvGoodsDesc, goodsDescribeHTML ?: "")
                        binding.tvGoodsDesc.visibility = if (!goodsDescribeHTML.isNullOrEmpty()) View.VISIBLE else View.GONE
                        binding.lineDesc.visibility = if(binding.tvGoodsDesc.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                        binding.tvGoodsDesc.viewTreeObserver.addOnGlobalLayoutListener(goodsDescLayoutListener(this@ShopGoodsDetailsActivity))
                        //商品类型
                        val typeResId = when (type) {
                            ShopGoodsType.GIFT.value -> R.attr.shop_ic_goods_type_bucks
                            ShopGoodsType.SPECIAL.value -> R.attr.shop_ic_goods_type_special_offers
                            else -> 0
                        }
                        binding.ivGoodsType.setImageResource(getThemeAttr(typeResId).resourceId)
                        //获取goods variant
                        val selectedVariant = if (!variantId.isNullOrEmpty()) {
                            variantList.find { it.id == variantId } ?: variantList[0]
                        } else {
                            variantList[0]
                        }
                        //价格
                        binding.tvOriginalPrice.text = ShopHelper.originalPriceFormat(selectedVariant.price)
                        when (type) {
                            ShopGoodsType.GIFT.value -> {
                                binding.viewGoodsPrice.updatePrice(price = selectedVariant.pointPrice,
                                    bucks = selectedVariant.bucks,
                                    goodsType = ShopGoodsType.GIFT.value,
                                    chargeTax = selectedVariant.chargeTax
                                )
                                binding.tvOriginalPrice.visibility = View.VISIBLE
                            }

                            ShopGoodsType.SPECIAL.value -> {
                                binding.viewGoodsPrice.updatePrice(price = selectedVariant.specialPrice,
                                    goodsType = ShopGoodsType.SPECIAL.value,
                                    chargeTax = selectedVariant.chargeTax
                                )
                                binding.tvOriginalPrice.visibility = View.VISIBLE
                                binding.btnBuy.setBackgroundResource(R.drawable.shop_btn_special_offers_n)
                            }
                            else -> {
                                binding.btnAddCart.visibility = View.VISIBLE
                                binding.viewGoodsPrice.updatePrice(price = selectedVariant.price, chargeTax = selectedVariant.chargeTax)
                            }
                        }

                        //轮播图
                        mediaImageList?.apply {
                            if (isNotEmpty()) {
                                // The banner's built-in indicator is removed, and the
                                // tvBannerIndicator text counter is used instead.
                                binding.banner.removeIndicator()
                                val bannerImageAdapter = ShopBannerImageAdapter(this.toMutableList())
                                binding.banner.setAdapter(bannerImageAdapter)
                                binding.banner.addOnPageChangeListener(object :
                                    OnPageChangeListener {
                                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                                    }

                                    override fun onPageSelected(position: Int) {
                                        // The banner maps its looping edge pages itself and hands
                                        // over the image index. For example, position 2 with 5
                                        // images shows "3/5".
                                        val realIndex = position
                                        binding.tvBannerIndicator.text = "${realIndex + 1}/$size"

                                        // Looks for the first variant whose image sits at the
                                        // selected page index, shows that variant's price by goods
                                        // type, then returns. Pages that no variant image points
                                        // to leave the last shown price as it is. For example, if
                                        // one variant's image is at index 2, selecting page 2
                                        // switches the price to that variant.
                                        goodsBean?.variantList?.forEach {
                                            if(mediaImageList?.indexOf(it.goodsMediaImage) == realIndex){
                                                binding.viewGoodsPrice.updatePrice(
                                                    price = when (type) {
                                                        ShopGoodsType.GIFT.value -> it.pointPrice
                                                        ShopGoodsType.SPECIAL.value -> it.specialPrice
                                                        else -> it.price.toDouble()
                                                    },
                                                    bucks = it.bucks,
                                                    goodsType = type,
                                                    chargeTax = it.chargeTax)
                                                binding.tvOriginalPrice.text = ShopHelper.originalPriceFormat(it.price.toDouble())
                                                return
                                            }
                                        }
                                    }

                                    override fun onPageScrollStateChanged(state: Int) {
                                    }
                                })
                                if (size > 0) {
                                    binding.banner.currentItem = 1
                                }
                                // The counter starts at "1/size" and is hidden for a single image.
                                // For example, four images show "1/4", while one image shows no
                                // counter.
                                binding.tvBannerIndicator.text = "1/$size"
                                binding.tvBannerIndicator.visibility = if (size > 1) View.VISIBLE else View.GONE
                            }
                        }
                        //商品组合
                        goodsGroup?.apply {
                            // Only the first bundle group is shown inline; the more button appears
                            // when there are two or more groups and opens the full list.
                            if(isNotEmpty()){
                                binding.viewGoodsCombination.visibility = View.VISIBLE
                                binding.viewGoodsCombination.updateView(this[0])
                                binding.btnCombinationMore.visibility = if(size>1)View.VISIBLE else View.GONE
                            }
                        }
                        //附件
                        getVideoData(this@ShopGoodsDetailsActivity.goodsId)
                        //获取结算信息
                        checkoutValidate(false)
                        // Logs click_product with parameters from the callback built from this
                        // bean.
                        AnalyticsUtils.logEvent("click_product", clickProductCallback(this,this@ShopGoodsDetailsActivity))
                    }
                }
                is ApiResult.Error -> {
                    XToastUtils.showError(this, response.exception.msg.toString())
                    // After the error toast, a coroutine runs the block that
                    // goodsDetailsErrorBlock builds for this activity.
                    lifecycleScope.launch(block = goodsDetailsErrorBlock(this@ShopGoodsDetailsActivity))
                }
            }
        }
    }


    override fun onRestart() {
        super.onRestart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the SKU popup and dismisses the bundle popup, removes the floating view, and
        // stops the promotion timer when one could have been started.
        skuSelectPopup?.release()
        goodsGroupVariantSelectPopup?.dismiss()
        FloatingView.get().remove()
        if(goodsBean?.isPromotion == true)binding.viewInfoPromos.cancelPromosTimer()
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.ivBack.id -> finish()
            binding.ivShoppingCart.id -> startActivity(
                Intent(
                    this,
                    ShoppingCartActivity::class.java
                )
            )
            // Toggles the description between 3 lines and unlimited lines; the view's selected
            // state holds the expanded flag and drives both the label and the arrow icon.
            binding.tvGoodsDescExpand.id -> {
                v.isSelected = !v.isSelected
                binding.tvGoodsDescExpand.setText(if (v.isSelected) R.string.common_fold else R.string.common_unfold)
                binding.tvGoodsDescExpand.setCompoundDrawablesRight(
                    getThemeAttr(
                        if (v.isSelected) R.attr.common_ic_arrow_fold_gray else R.attr.common_ic_arrow_unfold_gray
                    ).resourceId
                )
                binding.tvGoodsDesc.maxLines = if (v.isSelected) Int.MAX_VALUE else 3
            }
            // The buy flag is set before the shared popup opens, because its callback reads
            // addCartTag when the user confirms.
            binding.btnBuy.id -> {
                addCartTag = false
                showSelectSkuPopup()
            }
            binding.btnAddCart.id, binding.ivAddCart.id -> {
                addCartTag = true
                showSelectSkuPopup()
            }
            binding.btnCombinationMore.id -> {
                // The whole bundle list is handed to the combination screen as a Parcelable
                // ArrayList extra under "goodsGroupList".
                goodsBean?.goodsGroup?.apply {
                    if(isNotEmpty()){
                        startActivity(Intent(this@ShopGoodsDetailsActivity,
                            ShopGoodsCombinationActivity::class.java).putParcelableArrayListExtra("goodsGroupList",
                            goodsBean?.goodsGroup as ArrayList<out Parcelable?>))
                    }
                }
            }
            // The inline bundle's buy button opens the bundle variant popup instead of the SKU
            // popup.
            binding.viewGoodsCombination.getBtnBuy().id -> {
                showGoodsGroupSelectPopup()
            }
        }
    }


    /**
     * Adds the chosen variant with quantity total. On success the popup closes; on error the
     * message is shown and the popup stays open, so the user can retry.
     */
    private fun addCart(selectedVariant: ShopGoodsVariant, total: Int) {
        val addCartGoodsItem = ShopAddCartGoodsItem(
            selectedVariant.goodsId, quantity = total, variantId = selectedVariant.id
        )
        (shopViewModel.shoppingCartAdd(addCartGoodsItem)).observe(this@ShopGoodsDetailsActivity) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    XToastUtils.showSuccess(this, getString(R.string.addSuccess))
                    skuSelectPopup?.dismiss()
                }
                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // While either popup is showing, every touch is consumed here and never reaches the
        // activity's views.
        if (skuSelectPopup?.isShowing == true || goodsGroupVariantSelectPopup?.isShowing==true) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first press of the back key, repeatCount 0, is swallowed while a popup is
        // showing; other keys and repeats go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            if (skuSelectPopup?.isShowing == true) {
                return true
            }
            if (goodsGroupVariantSelectPopup?.isShowing == true) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires. It acts only on SELECT_ADDRESS_CODE with a non-null
     * "address_bean": the address becomes the checkout address, and a showing SKU popup gets it
     * and re-runs non-checkout validation. A showing bundle popup only gets the address.
     */
    private val activityLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->   //选中地址跳转监听
        if (result?.resultCode == AddressManagerActivity.SELECT_ADDRESS_CODE) {
            if (result.data != null) {
                val parcelableExtra = result.data?.getParcelableExtra<UserAddressBean>("address_bean")
                if (parcelableExtra != null) {
                    checkoutAddress = parcelableExtra
                    skuSelectPopup?.apply {
                        if(isShowing){updateAddress(parcelableExtra)
                            checkoutValidate(false)}
                    }
                    goodsGroupVariantSelectPopup?.apply {  //更新地址
                        if(isShowing){updateAddress(parcelableExtra)}
                    }
                }
            }
        }
    }

    private fun startActToSelectAddress() {  //跳到地址选择、管理
        // Both popups' selectAddress callbacks end here, so the address screen's result always
        // comes back through activityLauncher.
        activityLauncher.launch(addressMngActIntent())
    }

    private fun showSelectSkuPopup(){ //显示选择SKU Popup
        if(skuSelectPopup==null){
            skuSelectPopup = ShopSkuSelectPopup(this,object : ShopSkuSelectPopup.OnActionCallBack{
                override fun selectAddress() {
                    startActToSelectAddress()
                }

                // Stores the chosen variant and clears checkoutNo. For buy, a non-empty message
                // left on the variant stops the flow with a toast, while add-to-cart ignores it.
                // Buy then validates checkout for just this variant with the loading dialog shown.
                // Analytics are logged only when the variant has skuBO data.
                override fun onComplete(variant: ShopGoodsVariant?, total: Int) {
                    selectedVariant = variant
                    checkoutNo = null
                   if(variant!=null){
                       if(!addCartTag){
                           if(!variant.message.isNullOrEmpty()){
                               XToastUtils.show(this@ShopGoodsDetailsActivity, variant.message!!)
                               return
                           }
                       }
                       if(addCartTag){
                           addCart(variant, total)
                       }else{
                           loadingDialog.show()
                           checkoutValidate(true, selectedVariant = mutableListOf(
                               variant
                           ))
                       }
                       if(!variant.skuBO.isNullOrEmpty()){
                           if(enterFrom=="bucks_shop"){
                               AnalyticsUtils.logEvent("click_points_product")
                           }else{
                               AnalyticsUtils.logEvent(if(addCartTag) "click_add_shopcar" else "click_buy",
                                   selectSkuLogCallback(variant, this@ShopGoodsDetailsActivity)
                               )
                           }
                       }
                   }
                }
            })
        }
        skuSelectPopup?.show()
        // The popup is shown first; if the product has not loaded, the method returns here without
        // filling the popup or reading its selection.
        skuSelectPopup?.updateView(goodsBean?:return, checkoutAddress, addCartTag)
        // After updateView, the field takes whatever variant the popup currently holds as
        // selected.
        selectedVariant = skuSelectPopup?.selectedVariant
    }

    private fun showGoodsGroupSelectPopup(){ //显示商品组合选择Popup
        if(goodsGroupVariantSelectPopup==null){
            goodsGroupVariantSelectPopup = ShopVariantSelectPopup(this,object : ShopVariantSelectPopup.OnActionCallBack{
                override fun selectAddress() {
                    startActToSelectAddress()
                }

                // The inline bundle view shows the choice, then checkout opens with the chosen
                // variants, the first group's id and the current address. The popup is dismissed
                // only when that group id exists.
                override fun onComplete(selectedVariantList: List<ShopGoodsVariant>) { //选择的Variant
                    binding.viewGoodsCombination.selectedVariantUpdate(selectedVariantList) //商品组合显示选择的variant
                    val tempAddress = checkoutAddress
                    val groupId = goodsBean?.goodsGroup?.getOrNull(0)?.id
                    if(groupId != null) {
                        startActivity(Intent(ShopCheckoutActivity.getIntent(this@ShopGoodsDetailsActivity, selectedVariantList, groupId, tempAddress)))
                        goodsGroupVariantSelectPopup?.dismiss()
                    }

                }
            })
        }
        goodsGroupVariantSelectPopup?.show()
        // Fills the popup with the first bundle group; with no group, the method returns after
        // showing the popup.
        goodsGroupVariantSelectPopup?.updateView(goodsBean?.goodsGroup?.getOrNull(0) ?:return, checkoutAddress)
    }



    private fun checkoutValidate(isCheckout: Boolean = true,
                                 groupId: String? = null,
                                 selectedVariant: List<ShopGoodsVariant>?=null){
        // Clears every variant's message before each validation, so a stale message cannot block a
        // later buy in onComplete.
        goodsBean?.variantList?.forEach { it.message = null } //SKU 提示信息置空
        // Checkout mode validates only the passed variants, and the other mode validates all of
        // the product's variants; a null list ends the call. For example, the call after loading
        // uses isCheckout=false and sends the whole variantList, while a buy sends a one-item
        // list. No call in this class passes a groupId.
        val variantList = if(isCheckout) selectedVariant?:return else goodsBean?.variantList?:return
        // The base class call does the request, and the callback from checkoutValidateCallback
        // handles the result for the given mode.
        checkoutValidateCall(variantList, checkoutAddress, groupId, isCheckout, false, checkoutValidateCallback(isCheckout,this))
    }


    companion object {
        const val EXTRA_GOODS_ID = "goods_id" //商品id
        const val EXTRA_GOODS_IMAGES = "goods_images"

        /**
         * Removes the floating view before launching. The variant id may be null, in which case
         * the first variant is shown; enterFrom picks the analytics event on purchase.
         */
        fun start(context: Context, goodsId: String, variantId: String? = null, enterFrom: String){
            FloatingView.get().remove()
            context.startActivity(Intent(context, ShopGoodsDetailsActivity::class.java)
                .putExtra(EXTRA_GOODS_ID, goodsId)
                .putExtra("variantId", variantId)
                .putExtra("enterFrom",enterFrom))
        }
    }
}
