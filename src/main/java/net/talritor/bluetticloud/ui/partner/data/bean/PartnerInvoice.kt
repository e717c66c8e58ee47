package net.talritor.bluetticloud.ui.partner.data.bean

/**
 * id is the only nullable field, and phoneCode defaults to an empty string when not given.
 */
data class PartnerInvoice(
    //账号
    val accountNumber: String,
    //详细地址
    val address: String,

    val apartmentSuite: String,
    //银行名称
    val bankName: String,
    //纳税人识别号
    val taxIdNumber: String,
    //银行转账代码
    val bankTransferCode: String,
    //市
    val city: String,
    //swiftCode*
    val swiftCode: String,
    //国家
    val country: String,
    //邮箱
    val email: String,
    //传真
    val fax: String,

    val id: String?,
    //抬头
    val name: String,
    //邮政编码
    val postCode: String,
    //省
    val province: String,
    //电话
    val phone: String,

    val phoneCode: String="",
)
