/*
 * Pairs each user role with its string identifier and a numeric code; the codes do not follow
 * declaration order, so code rather than ordinal gives the number.
 */
package net.talritor.bluetticloud.data.model

enum class UserRole(val value: String, val code: Int) {
    ADMIN("bluetti-admin", 4), // 管理员
    SELF_INSTALL_USER("app-self-install-user", 2), // 普通用户
    APP_PARTNER_INSTALL("app-partner-install", 3), // 渠道用户
    FACTORY_TESTER_USER("app-factory-tester-user", 5), // 工厂自助测试
    INTERNAL_TESTER_USER("app-internal-tester-user", 6), // 内部测试
    APP_AFTERSALE_WAREHOUSE("app-aftersale-warehouse-keeper", 7), // 售后人员
    APP_AUTHENTICA_TESTER("app-authentica-tester-user", 8)
}
