/*
 * Base for shop screens that price a checkout before buying. A subclass calls checkoutValidateCall
 * with the chosen variants and an address. The items and address fields go to
 * ShopCheckoutViewModel.checkoutCalc, and an observer closes the loading dialog and passes a
 * successful result to the caller's callback. The error text is kept in checkoutErrorMessage.
 * checkoutNo goes out with every calculation request, and checkoutAddress is used both for the
 * checkout screen intent and for the address manager intent. initData starts a fetch of the
 * preferred address into ShopHelper.userAddressDefault.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.Intent
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import net.talritor.bluetticloud.ui.settings.bean.AddressExtra
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.settings.viewmodel.AddressViewModel
import net.talritor.bluetticloud.ui.shop.data.bean.ShopAddCartGoodsItem
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutCreateParams
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutResult
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsVariant
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopCheckoutViewModel
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.max

abstract class ShopCheckoutBaseActivity:BaseFullActivity() {
    protected val checkoutVM by viewModel<ShopCheckoutViewModel>()
    protected val shopViewModel by viewModel<ShopViewModelV2>()
    internal var checkoutAddress:UserAddressBean? = null
    internal var checkoutNo:String ? = null
    protected var checkoutErrorMessage:String ? = null
    val loadingDialog:BluettiLoadingDialog by lazy { BluettiLoadingDialog(this) }
    /**
     * Clears checkoutNo on restart, so the next calculation goes out with a null checkoutNo
     * instead of the one held before the activity stopped.
     */
    override fun onRestart() {
        super.onRestart()
        checkoutNo = null
    }
    override fun initData() {
        super.initData()
        getUserAddressDefault()
    }

    /**
     * 购买意图校验
     * @param showErrorToast 是否显示错误信息
     */
    protected fun checkoutValidateCall(selectedVariants:List<ShopGoodsVariant>, address: UserAddressBean?,
                                       goodsGroupId:String ? =null,
                                       showErrorToast:Boolean=true,isCart:Boolean =false,
                                       checkoutResultHandle:(result:ShopCheckoutResult)->Unit){
        val items = mutableListOf<ShopAddCartGoodsItem>()
        selectedVariants.forEach {
            // Cart items always count as 1. Otherwise a positive variantQuantity wins, and if it
            // is not positive then quantity is used with a floor of 1: variantQuantity 3 gives 3,
            // and variantQuantity 0 with quantity 0 gives max(0,1)=1.
            val quantity =if (!isCart) it.variantQuantity.takeIf { it>0 }?:max(it.quantity,1) else 1
            // The variantId field falls back to the variant's own id when variantId is null.
            items.add(ShopAddCartGoodsItem( quantity = quantity,
                variantId = it.variantId ?: it.id))
        }
        checkoutVM.checkoutCalc(ShopCheckoutCreateParams( checkoutNo = checkoutNo,
            addressId = address?.id, countryId = address?.countryId,
            email=address?.email,groupId = goodsGroupId,items = items))
            .observe(this){ result->
                loadingDialog.close()
                // On success the result's error field overwrites checkoutErrorMessage, even when
                // it is null; if data itself is null the callback is skipped.
                if(result is ApiResult.Success){
                    val checkoutResult = result.data
                    checkoutErrorMessage = checkoutResult?.error
                    checkoutResult?.let {
                        checkoutResultHandle(it)
                    }
                }else if(result is ApiResult.Error){
                    val error :String = result.exception.msg.toString()
                    // With showErrorToast false, a failed call leaves checkoutErrorMessage at its
                    // previous value and shows nothing.
                    if (showErrorToast){
                        checkoutErrorMessage = error
                        XToastUtils.showError(this@ShopCheckoutBaseActivity,error)
                    }
                }
            }
    }

    private fun getUserAddressDefault(){
        // ShopHelper.userAddressDefault is only written on success, so a failed fetch keeps
        // whatever value it held before.
        val addressVM by viewModel<AddressViewModel>()
        addressVM.addressPreferred().observe(this){ result->
            if(result is ApiResult.Success){
                ShopHelper.userAddressDefault = result.data
            }
        }
    }
    internal fun startToCheckoutActivity(selectedVariants:List<ShopGoodsVariant>, goodsGroupId:String ? =null){
        startActivity(Intent(ShopCheckoutActivity.getIntent(this@ShopCheckoutBaseActivity,
            selectedVariants, goodsGroupId,checkoutAddress)))
    }
    /**
     * Opens the address manager in selection mode and passes the current address id so the manager
     * can mark it.
     */
    protected fun addressMngActIntent():Intent{
        return Intent(this@ShopCheckoutBaseActivity, AddressManagerActivity::class.java)
            .putExtra("select_item",true)
            .putExtra("extra_params",
                AddressExtra(currentSelectedId = checkoutAddress?.id))
    }
}
