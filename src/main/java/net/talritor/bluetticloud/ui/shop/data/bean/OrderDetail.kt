/*
 * Holds the full detail of one shop order and moves it between Android components through a
 * hand-written Parcelable implementation. writeToParcel flattens the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so any field added, removed or
 * reordered must be changed in both places at once. Each list is written as its size followed by
 * its items. Each nullable nested object is preceded by a 1/0 presence flag. Nested types write
 * and read themselves through their own writeToParcel and creators.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import kotlinx.parcelize.parcelableCreator

/**
 * The default values on refundBucks, refundQuantity, isReturn, referral, remark, invoiceHeader and
 * invoiceType apply only when Kotlin code leaves those arguments out, because the parcel path
 * passes every argument explicitly. fulfillmentList and completeCutdown are var, so they can be
 * reassigned after construction, and whatever value they hold at that moment is what gets
 * parcelled.
 */
data class OrderDetail(
    val closeTime: String,
    val completedText: String,
    val completed: Int,
    val completionTime: String,
    val isShowTime: Boolean,
    var completeCutdown: String,
    val creTime: String,
    val currencyCode: String,
    val currencySymbol: String,
    val customerCouponId: String,
    val deliveryQuantity: Int,
    val earnBucks: Int,
    val financeStatusText: String,
    val financeStatus: Int,
    var fulfillmentList: MutableList<Fulfillment>,
    val fulfillmentStatusText: String,
    val fulfillmentStatus: Int,
    val goodsList: List<Goods>,
    val goodsQuantityTotal: Int,
    val group: Group,
    val id: String,
    val orderNo: String,
    val orderType: Int,
    val paymentMethod: String,
    val paymentTime: String,
    val preferentialAmount: String,
    val refundBucks: Int = 0,
    val refundQuantity: Int = 0,
    val total: String,
    val totalBucks: Int,
    val subtotal: Subtotal,
    val receiveAddress: UserAddressBean,
    val billAddress: UserAddressBean,
    val lineitems: List<ShopOrderLineItem>?,
    val coupon: CouponObject?,
    val payment: Payment,
    val modTime: String,
    val orderReturnDetails: List<OrderReturnDetail>,
    val isReturn: Boolean = false,
    val referral: ShopOrderReferral? = null,
    val remark: String? = null,
    val invoiceHeader: String? = null, // 发票抬头
    val invoiceType: Int = 0,
) : Parcelable {
    /**
     * Returning 0 declares that the flattened form carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the wire format that createFromParcel depends on, since nothing in
     * the parcel labels a value with its field name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(closeTime)
        parcel.writeString(completedText)
        parcel.writeInt(completed)
        parcel.writeString(completionTime)
        // The Boolean is stored as an Int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isShowTime) 1 else 0)
        parcel.writeString(completeCutdown)
        parcel.writeString(creTime)
        parcel.writeString(currencyCode)
        parcel.writeString(currencySymbol)
        parcel.writeString(customerCouponId)
        parcel.writeInt(deliveryQuantity)
        parcel.writeInt(earnBucks)
        parcel.writeString(financeStatusText)
        parcel.writeInt(financeStatus)
        // The size goes in first so the reader knows how many Fulfillment records follow. For
        // example, two fulfillments write 2 and then two records.
        parcel.writeInt(fulfillmentList.size)
        fulfillmentList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(fulfillmentStatusText)
        parcel.writeInt(fulfillmentStatus)
        parcel.writeInt(goodsList.size)
        goodsList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(goodsQuantityTotal)
        // group, subtotal, both addresses and payment are non-null types, so they are written with
        // no presence flag, and the reader always expects their bytes.
        group.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeString(orderNo)
        parcel.writeInt(orderType)
        parcel.writeString(paymentMethod)
        parcel.writeString(paymentTime)
        parcel.writeString(preferentialAmount)
        parcel.writeInt(refundBucks)
        parcel.writeInt(refundQuantity)
        parcel.writeString(total)
        parcel.writeInt(totalBucks)
        subtotal.writeToParcel(parcel, flags)
        receiveAddress.writeToParcel(parcel, flags)
        billAddress.writeToParcel(parcel, flags)
        // The 0/1 flag keeps null apart from empty. Null writes only 0, while an empty list writes
        // 1 and then 0, so after the round trip an empty list comes back as an empty list and not
        // as null.
        if (lineitems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lineitems.size)
            lineitems.forEach { it.writeToParcel(parcel, flags) }
        }
        if (coupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coupon.writeToParcel(parcel, flags)
        }
        payment.writeToParcel(parcel, flags)
        parcel.writeString(modTime)
        parcel.writeInt(orderReturnDetails.size)
        orderReturnDetails.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isReturn) 1 else 0)
        if (referral == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            referral.writeToParcel(parcel, flags)
        }
        // remark and invoiceHeader may be null, and writeString accepts null. This is why their
        // reads further down have no !! assertion.
        parcel.writeString(remark)
        parcel.writeString(invoiceHeader)
        parcel.writeInt(invoiceType)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcel
     * machinery looks up to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<OrderDetail> {
        override fun createFromParcel(parcel: Parcel): OrderDetail {
            // Each !! throws a NullPointerException if the parcel holds a null string in that
            // slot, which can happen only if the writer and this reader fall out of step.
            val closeTime = parcel.readString()!!
            val completedText = parcel.readString()!!
            val completed = parcel.readInt()
            val completionTime = parcel.readString()!!
            val isShowTime = parcel.readInt() != 0
            val completeCutdown = parcel.readString()!!
            val creTime = parcel.readString()!!
            val currencyCode = parcel.readString()!!
            val currencySymbol = parcel.readString()!!
            val customerCouponId = parcel.readString()!!
            val deliveryQuantity = parcel.readInt()
            val earnBucks = parcel.readInt()
            val financeStatusText = parcel.readString()!!
            val financeStatus = parcel.readInt()
            val fulfillmentListSize = parcel.readInt()
            val fulfillmentList = mutableListOf<Fulfillment>()
            // Every nested creator consumes exactly the bytes its own writeToParcel produced, so
            // reading fulfillmentListSize records leaves the parcel positioned at
            // fulfillmentStatusText.
            repeat(fulfillmentListSize) { fulfillmentList.add(Fulfillment.CREATOR.createFromParcel(parcel)) }
            val fulfillmentStatusText = parcel.readString()!!
            val fulfillmentStatus = parcel.readInt()
            val goodsListSize = parcel.readInt()
            val goodsList = mutableListOf<Goods>()
            repeat(goodsListSize) { goodsList.add(Goods.CREATOR.createFromParcel(parcel)) }
            val goodsQuantityTotal = parcel.readInt()
            val group = Group.CREATOR.createFromParcel(parcel)
            val id = parcel.readString()!!
            val orderNo = parcel.readString()!!
            val orderType = parcel.readInt()
            val paymentMethod = parcel.readString()!!
            val paymentTime = parcel.readString()!!
            val preferentialAmount = parcel.readString()!!
            val refundBucks = parcel.readInt()
            val refundQuantity = parcel.readInt()
            val total = parcel.readString()!!
            val totalBucks = parcel.readInt()
            val subtotal = Subtotal.CREATOR.createFromParcel(parcel)
            val receiveAddress = UserAddressBean.CREATOR.createFromParcel(parcel)
            val billAddress = UserAddressBean.CREATOR.createFromParcel(parcel)
            // The flag is read first. A 0 yields null and reads nothing more, and otherwise a size
            // and that many line items follow, matching the writer's layout.
            val lineitems = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                mutableListOf<ShopOrderLineItem>().apply {
                    repeat(size) {
                        add(ShopOrderLineItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val coupon =
                if (parcel.readInt() == 0) null else CouponObject.CREATOR.createFromParcel(parcel)
            // parcelableCreator from kotlinx.parcelize supplies the CREATOR for Payment, and the
            // same call pattern is used for OrderReturnDetail and ShopOrderReferral below.
            val payment = parcelableCreator<Payment>().createFromParcel(parcel)
            val modTime = parcel.readString()!!
            val orderReturnDetailsSize = parcel.readInt()
            val orderReturnDetails = mutableListOf<OrderReturnDetail>().apply {
                repeat(orderReturnDetailsSize) {
                    add(parcelableCreator<OrderReturnDetail>().createFromParcel(parcel))
                }
            }
            // As with isShowTime, any nonzero Int counts as true.
            val isReturn = parcel.readInt() != 0
            val referral =
                if (parcel.readInt() == 0) null else parcelableCreator<ShopOrderReferral>().createFromParcel(
                    parcel
                )
            val remark = parcel.readString()
            val invoiceHeader = parcel.readString()
            val invoiceType = parcel.readInt()
            // The arguments are positional, so their order must match the constructor's
            // declaration order. A swap between two fields of the same type would compile but put
            // values in the wrong fields.
            return OrderDetail(
                closeTime,
                completedText,
                completed,
                completionTime,
                isShowTime,
                completeCutdown,
                creTime,
                currencyCode,
                currencySymbol,
                customerCouponId,
                deliveryQuantity,
                earnBucks,
                financeStatusText,
                financeStatus,
                fulfillmentList,
                fulfillmentStatusText,
                fulfillmentStatus,
                goodsList,
                goodsQuantityTotal,
                group,
                id,
                orderNo,
                orderType,
                paymentMethod,
                paymentTime,
                preferentialAmount,
                refundBucks,
                refundQuantity,
                total,
                totalBucks,
                subtotal,
                receiveAddress,
                billAddress,
                lineitems,
                coupon,
                payment,
                modTime,
                orderReturnDetails,
                isReturn,
                referral,
                remark,
                invoiceHeader,
                invoiceType
            )
        }

        /**
         * Used by Parcel when it unpacks arrays of OrderDetail. The slots start out null until
         * they are filled.
         */
        override fun newArray(size: Int): Array<OrderDetail?> {
            return arrayOfNulls(size)
        }
    }
}
