/*
 * Describes a recycling coupon, with its status, an optional list of goods and an optional linked
 * shop coupon, and moves it through a Parcel. Writer and reader walk the fields in one shared
 * order: ten scalar fields, then the goods list, then the shop coupon. Each optional object has an
 * int marker in front of it. The goods list also carries its size, and its elements are written
 * inline one after another. A null goodsList writes 0, while an empty list writes 1 and then a
 * size of 0, so null and empty survive the round trip as distinct values.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 回收优惠券
 */
data class TradeInCoupon(
    val id: String,
    // 过期时间
    val expiryDate: String?,
    val deviceId: String?,
    val couponId :String,
    // 回收优惠券大类
    val couponType: String,
    // 优惠券名称
    val couponName: String,
    // 优惠券面额
    val couponAmount: String,
    // 优惠券状态
    val status: Int,
    val originalPackageFlag: Int,
    // 适用机型型号名称
    val useDevices: String?,
    // 优惠券内商品列表
    val goodsList: List<TradeInCouponGoods>?,
    //商城优惠券信息
    val shopCouponDetail: TradeInUserCoupon? = null

): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TradeInCoupon> = object : Parcelable.Creator<TradeInCoupon> {
            override fun createFromParcel(parcel: Parcel): TradeInCoupon {
                // Strings read with !! throw NullPointerException if their slot holds null. Only
                // expiryDate, deviceId and useDevices may be null.
                return TradeInCoupon(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // 列表长度后紧跟各元素，元素前无空值标记
                        val size = parcel.readInt()
                        // Capacity is taken from the written size, so an empty list reads as size
                        // 0 and the loop below never runs.
                        val list = ArrayList<TradeInCouponGoods>(size)
                        for (i in 0 until size) {
                            // Elements are read back to back. If one element reads a different
                            // number of values than it wrote, the later reads shift and the shop
                            // coupon marker is misread.
                            list.add(TradeInCouponGoods.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else TradeInUserCoupon.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<TradeInCoupon?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(expiryDate)
        parcel.writeString(deviceId)
        parcel.writeString(couponId)
        parcel.writeString(couponType)
        parcel.writeString(couponName)
        parcel.writeString(couponAmount)
        parcel.writeInt(status)
        parcel.writeInt(originalPackageFlag)
        parcel.writeString(useDevices)
        if (goodsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two goods are written as 1, 2, then goods A's fields, then goods B's
            // fields.
            parcel.writeInt(goodsList.size)
            for (goods in goodsList) {
                goods.writeToParcel(parcel, flags)
            }
        }
        // This marker is read last by createFromParcel, right after the goods list.
        if (shopCouponDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shopCouponDetail.writeToParcel(parcel, flags)
        }
    }
}
