/*
 * Holds a trade-in evaluation result and the coupon picked from it, then builds request maps for
 * claiming a coupon and creating a recycle order. updateEvaluationResult should run first: it
 * stores the result and, for status 4, loads its coupons and sets hasOriginalPackage, whose setter
 * chooses the selected coupon. Both request methods read this shared state when their LiveData
 * becomes active and emit the repository's ApiResult.
 */
package net.talritor.bluetticloud.ui.trade_in.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInCoupon
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInEvaluationResult
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInRecycleOrderDetails
import net.talritor.bluetticloud.ui.trade_in.data.repository.TradeInRepository
import net.talritor.lib_network.ApiResult

class EvaluationResultViewModel(private val repository: TradeInRepository) : ViewModel() {

    private val _evaluationResult: MutableLiveData<TradeInEvaluationResult> = MutableLiveData()
    val evaluationResult: LiveData<TradeInEvaluationResult> get() = _evaluationResult

    /**
     * Filled only by updateEvaluationResult; each status-4 update appends, so coupons from earlier
     * results stay in the list.
     */
    private val coupons = mutableListOf<TradeInCoupon>()

    private val _couponSelected = MutableLiveData<TradeInCoupon>()
    val couponSelectedLiveData: LiveData<TradeInCoupon> get() = _couponSelected

    var deviceName: String? = null

    var pickupAddress: UserAddressBean? = null

    // Selects the coupon matching the original-package choice, falling back to the first one
    var hasOriginalPackage = false
        set(value) {
            field = value
            // With an empty list the previous selection is kept unchanged.
            if (coupons.size == 1) {
                _couponSelected.value = coupons[0]
            } else if (coupons.size > 1) {
                // For example, flags [0, 1] with value true select the second coupon; flags [0, 0]
                // with value true select the first.
                _couponSelected.value =
                    coupons.find { it.originalPackageFlag == if (value) 1 else 0 } ?: coupons[0]
            }
        }


    fun updateEvaluationResult(data: TradeInEvaluationResult?) {
        _evaluationResult.value = data
        // Other statuses, or a null result, leave coupons and the selection untouched.
        if (data != null && data.status == 4) {
            coupons.addAll(data.coupon ?: mutableListOf())
            // Assigning through the setter triggers selection, preferring a coupon whose
            // originalPackageFlag is 1.
            hasOriginalPackage = true
        }
    }


    fun tradeInGetCoupon() = liveData {

        val evaluation = _evaluationResult.value
        // Uses the result's first coupon, not the selected one.
        val recoveryCouponId = _evaluationResult.value?.coupon?.getOrNull(0)?.id
        val params = mutableMapOf<String, Any?>(
            "deviceCode" to evaluation?.deviceCode,
            "deviceSN" to evaluation?.deviceSN,
            "recoveryCountryId" to evaluation?.recoveryCountryId,
            "recoveryCouponId" to recoveryCouponId,
            "uid" to BluettiUtils.getUserId(),
        )

        emit(repository.tradeInGetCoupon(params))
    }


    fun orderCreate() = liveData {

        val evaluation = _evaluationResult.value
        val couponSelected = _couponSelected.value

        // originalPackageFlag is sent as a Boolean, while coupon matching compares it against
        // integers.
        val params = mutableMapOf<String, Any?>(
            "deviceName" to deviceName,
            "deviceSn" to evaluation?.deviceSN,
            "originalPackageFlag" to hasOriginalPackage,
            "pickupAddressId" to pickupAddress?.id,
            "recoveryCouponId" to couponSelected?.id,
            "recoveryDeviceId" to couponSelected?.deviceId,
            "questionnaireInfo" to _evaluationResult.value?.answerSnapshot
        )

        emit(repository.createRecoveryOrder(params))
    }
}
