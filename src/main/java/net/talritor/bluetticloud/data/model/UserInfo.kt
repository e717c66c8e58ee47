package net.talritor.bluetticloud.data.model

/**
 * The signed-in user's profile (`/api/bluuc/uc/v1/basic/get`). BluettiUtils keeps the last one
 * saved; the *DePrivacy fields are the masked forms shown on screen.
 */
data class UserInfo(
    var uid: String? = null,
    var email: String? = null,
    var emailDePrivacy: String? = null,
    var phone: String? = null,
    var phoneDePrivacy: String? = null,
    var phoneCountry: String? = null,
    var phoneCallingCode: String? = null,
    var nickname: String? = null,
    var nickName: String? = null,
    var realName: String? = null,
    var avatar: String? = null,
    var sex: Int? = null,
    var country: String? = null,
    var currency: String? = null,
    var timeZone: String? = null,
    var testerFlag: Int? = null,
    var roles: List<String>? = null,
    var electricPrice: UserElectricPrice? = null,
    var additions: UserExtraInfo? = null
)
