/*
 * Describes one after-sale service order (device, status, address, attached files, evaluation,
 * merchants) and lets Android pass it between components as a Parcelable. The secondary
 * constructor rebuilds an instance by reading fields in the same order that writeToParcel writes
 * them. Nested address, file and merchant objects are written inline by their own writeToParcel
 * and read back through their creators, with each list prefixed by its size.
 */
package net.talritor.bluetticloud.ui.service.data.bean

import android.os.Parcel
import android.os.Parcelable
import net.talritor.bluetticloud.ui.partner.data.bean.NerworkImageBean
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import kotlinx.parcelize.parcelableCreator

/**
 * The evaluation fields are var, so they can be changed on an existing instance, while the other
 * fields stay fixed.
 */
data class ServiceOrderDetails(
    val afterSaleOrderId: String,
    val afterSaleType: Int,
    val afterSaleTypeName: String,
    val deviceName: String,
    val deviceModel: String,
    val deviceSn: String,
    val devicePic: String,
    val desc: String, // 描述
    val countryCode: String?,
    val currentMerchantId: String?,
    val currentStatus: Int,
    val currentStatusName: String,
    val addressDetail: UserAddressBean,
    val enable: Int,
    val faultValue: String?,
    val files: List<NerworkImageBean>, // 文件列表
    val creTime: String,
    val takingOrderTime: String,
    val cancelTime: String?,
    val cancelReason: String?,
    val finishTime: String?,
    val finishDesc: String?, // 完成的描述
    var evaluateFlag: Boolean, // 是否评价过
    var evaluateContent: String?, // 评价内容
    var evaluateScore: String?, // 评价分数
    val supportFlag: Boolean,
    val changeMerchantFlag: Boolean,
    val serviceCharge: String, // 服务费
    val merchantInfos: List<MerchantInfos>,// 商家信息
    val thirdOrderDate: String,
    val thirdOrderNumber: String, // 第三方工单编号
): Parcelable {
    /**
     * Reads must match writeToParcel field for field. Reordering, adding or removing a field on
     * one side only shifts every later read. Each readString()!! throws if a null was written for
     * that field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        UserAddressBean.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString(),
        mutableListOf<NerworkImageBean>().apply {
            // This count is the size written by writeToParcel. For example, a count of 2 makes the
            // loop read exactly two NerworkImageBean records before moving on to creTime.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcelableCreator<NerworkImageBean>().createFromParcel(parcel)!!)
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        ArrayList<MerchantInfos>().apply {
            // This count is the size written before the merchant entries, so each MerchantInfos
            // record is read in sequence.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(MerchantInfos.CREATOR.createFromParcel(parcel)!!)
            }
        },
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(afterSaleOrderId)
        parcel.writeInt(afterSaleType)
        parcel.writeString(afterSaleTypeName)
        parcel.writeString(deviceName)
        parcel.writeString(deviceModel)
        parcel.writeString(deviceSn)
        parcel.writeString(devicePic)
        parcel.writeString(desc)
        parcel.writeString(countryCode)
        parcel.writeString(currentMerchantId)
        parcel.writeInt(currentStatus)
        parcel.writeString(currentStatusName)
        // The address is written inline with no null marker, which is why the constructor calls
        // UserAddressBean.CREATOR directly.
        addressDetail.writeToParcel(parcel, flags)
        parcel.writeInt(enable)
        parcel.writeString(faultValue)
        parcel.writeInt(files.size)
        for (file in files) {
            file.writeToParcel(parcel, flags)
        }
        parcel.writeString(creTime)
        parcel.writeString(takingOrderTime)
        parcel.writeString(cancelTime)
        parcel.writeString(cancelReason)
        parcel.writeString(finishTime)
        parcel.writeString(finishDesc)
        // Booleans are stored as 1 or 0. The constructor reads them back with != 0, so any nonzero
        // value becomes true.
        parcel.writeInt(if (evaluateFlag) 1 else 0)
        parcel.writeString(evaluateContent)
        parcel.writeString(evaluateScore)
        parcel.writeInt(if (supportFlag) 1 else 0)
        parcel.writeInt(if (changeMerchantFlag) 1 else 0)
        parcel.writeString(serviceCharge)
        // The list size is written first so the reader knows how many MerchantInfos entries
        // follow.
        parcel.writeInt(merchantInfos.size)
        for (file in merchantInfos) {
            file.writeToParcel(parcel, flags)
        }
        parcel.writeString(thirdOrderDate)
        parcel.writeString(thirdOrderNumber)
    }

    /**
     * Returns 0, meaning the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks up this CREATOR to rebuild instances. newArray returns an array of the
     * requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ServiceOrderDetails> {
        override fun createFromParcel(parcel: Parcel) = ServiceOrderDetails(parcel)
        override fun newArray(size: Int): Array<ServiceOrderDetails?>  = arrayOfNulls(size)
    }
}
