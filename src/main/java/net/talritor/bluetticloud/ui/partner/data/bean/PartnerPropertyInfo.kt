/*
 * Holds a partner's account figures (credit, balances, virtual coin amounts, running totals and
 * currency symbol and code) as an immutable value that Android can pass through a Parcel.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order into the constructor, so the two lists must always change together.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcel
import android.os.Parcelable

data class PartnerPropertyInfo(
    val isCredit: Boolean = false,
    // 信用额度
    val creditsBalance: Double = 0.0,
    // 真实信用额度
    val realCreditsBalance: Double = 0.0,
    // 已使用信用额度
    val usedCreditsBalance: Double = 0.0,
    // 余额
    val balance: Double = 0.0,
    // 真实余额
    val realBalance: Double = 0.0,
    // 冻结余额
    val frozenBalance: Double = 0.0,
    // 虚拟币余额
    val virtualCoinBalance: Double = 0.0,
    // 虚拟币支出
    val coinExpendSum: Double = 0.0,
    // 虚拟币收入
    val coinIncomeSum: Double = 0.0,
    // 累计充值
    val rechargeSum: Double = 0.0,
    // 比例，默认 1.0
    val rate: Double = 1.0,
    // 交易金额
    val transactionSum: Double = 0.0,
    // 消费金额
    val consumeSum: Double = 0.0,
    // 提现金额
    val withdrawSum: Double = 0.0,
    // 货币符号
    val currencySymbol: String,
    // 货币代码
    val currencyCode: String
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The flag is stored as an int, 1 for true and 0 for false; reading treats any nonzero
            // value as true.
            writeInt(if (isCredit) 1 else 0)
            writeDouble(creditsBalance)
            writeDouble(realCreditsBalance)
            writeDouble(usedCreditsBalance)
            writeDouble(balance)
            writeDouble(realBalance)
            writeDouble(frozenBalance)
            writeDouble(virtualCoinBalance)
            writeDouble(coinExpendSum)
            writeDouble(coinIncomeSum)
            writeDouble(rechargeSum)
            writeDouble(rate)
            writeDouble(transactionSum)
            writeDouble(consumeSum)
            writeDouble(withdrawSum)
            // The currency strings are written last; createFromParcel asserts them non-null with
            // !!, so a parcel holding null here throws NullPointerException on read.
            writeString(currencySymbol)
            writeString(currencyCode)
        }
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that the Parcelable mechanism
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<PartnerPropertyInfo> {
        override fun createFromParcel(parcel: Parcel): PartnerPropertyInfo {
            // Arguments are positional: fourteen doubles follow the flag in the exact order
            // writeToParcel wrote them, so reordering one side alone silently swaps amounts
            // instead of failing.
            return PartnerPropertyInfo(
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<PartnerPropertyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
