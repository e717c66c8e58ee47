package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 退货详情
 */
@Parcelize
data class OrderReturnDetail(val actualBucks: Int,//实际提现 Bucks 数
                             val actualPrice: Double, //实际提现金额
                             val creTime: String,
                             val estimateBucks: Int, //预估 Bucks 数
                             val estimatePrice: Double,//预估退货金额
                             val id: String,
                             val orderId: String,
                             val orderNo: String,
                             val orderReturnNo: String,//退货编号
                             val remarks: String,//商家备注
                             val returnDescribe: String,//退货描述
                             val returnNum: Int,//退货数量
                             val returnReason: String,//退货理由
                             val returnReasonText: String,//退货理由描述
                             val returnStatus: String,//退货状态(ReturnStatusEnum)
                             val returnStatusText: String,//退货状态描述
                             val returnType: String,//退货形式(ReturnTypeEnum)
                             val shopId: String,
                             val uid: String,//退货人用户 ID
                             var isSelect: Boolean) : Parcelable
