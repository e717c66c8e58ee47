package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 物流公司
 */
@Parcelize
class CompanyBean(
    val courierCode: String,//物流公司code
    val courierName: String,//物流公司名称
    var isSelect: Boolean = false
) : Parcelable
