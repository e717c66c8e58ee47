/*
 * Three account roles, distinguished only by name, carrying no data.
 */
package net.talritor.bluetticloud.common

enum class UserRole {
    NORMAL_USER,
    MERCHANT,
    REPAIR_MAN
}
