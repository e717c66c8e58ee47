/*
 * Carries an order's amount, tax, freight, discount and weight totals and moves them through an
 * Android Parcel. Parcel values have no names, so writeToParcel and the positional constructor
 * call in CREATOR must list the fields in the same order. The two nullable tax fields are each
 * written as an int flag, followed by the double only when a value is present.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable

data class Subtotal(
    /** 折扣(折扣方式) */
    val discountAmount: Double,
    val discountType: Int,
    val id: String,
    val orderId: String,
    val taxRate: Double,
    /** 总费用 */
    val totalAmount: Double,
    /** 总的买赠数量 */
    val totalBucks: Int,
    /** 总运费(基础运费+附加费) */
    val totalFreight: Double,
    /** 订单中商品的总金额 */
    val totalGoodsAmount: Double,
    /** 促销活动减免金额(定金活动) */
    val totalPromotionAmount: Double = 0.0,
    /** 使用优惠券后减少的金额 */
    val totalCouponAmount: Double = 0.0,
    val totalItems: Int,
    val totalTax: Double,
    val goodsTotalTax: Double?,
    val totalFreightTax: Double?,
    val totalWeight: Double
):Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeDouble(discountAmount)
            writeInt(discountType)
            // On reading, both strings are forced non-null with !!, so a null written here would
            // throw in createFromParcel.
            writeString(id)
            writeString(orderId)
            writeDouble(taxRate)
            writeDouble(totalAmount)
            writeInt(totalBucks)
            writeDouble(totalFreight)
            writeDouble(totalGoodsAmount)
            writeDouble(totalPromotionAmount)
            writeDouble(totalCouponAmount)
            writeInt(totalItems)
            writeDouble(totalTax)
            // Flag 0 means null and no double follows. For example, goodsTotalTax = 2.5 writes 1
            // then 2.5, while null writes only 0.
            if (goodsTotalTax == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(goodsTotalTax)
            }
            if (totalFreightTax == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(totalFreightTax)
            }
            writeDouble(totalWeight)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<Subtotal> = object : Parcelable.Creator<Subtotal> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Kotlin evaluates arguments left to right, so each read lines up with the next
                // constructor parameter in declaration order. In each nullable slot, the flag is
                // read before its conditional readDouble.
                Subtotal(
                    this.readDouble(), this.readInt(), this.readString()!!, this.readString()!!,
                    this.readDouble(), this.readDouble(), this.readInt(), this.readDouble(),
                    this.readDouble(), this.readDouble(), this.readDouble(), this.readInt(),
                    this.readDouble(), if (this.readInt() == 0) null else this.readDouble(),
                    if (this.readInt() == 0) null else this.readDouble(), this.readDouble()
                )
            }

            override fun newArray(size: Int): Array<Subtotal?> {
                return arrayOfNulls(size)
            }
        }
    }
}
