package net.talritor.bluetticloud.common

//验证码场景枚举
enum class SceneCode(val value: String) {
    //注册
    ACCOUNT_REGISTRY("ACCOUNT_REGISTRY"),

    //重置密码
    ACCOUNT_RESET_PASSWORD("ACCOUNT_RESET_PASSWORD"),

    //验证账号本人
    ACCOUNT_OWNER_VALIDATE("ACCOUNT_OWNER_VALIDATE"),

    //更换接收账号
    ACCOUNT_RECIPIENT_CHG("ACCOUNT_RECIPIENT_CHG"),

    //更换三方绑定
    SOCIAL_CHANGE("SOCIAL_CHANGE"),

    //匿名通知
    ANONYMOUS_NOTIFY("ANONYMOUS_NOTIFY");
}
