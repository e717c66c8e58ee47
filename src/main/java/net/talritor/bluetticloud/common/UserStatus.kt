/*
 * Account states, each paired with an integer code from 0 to 2.
 */
package net.talritor.bluetticloud.common

enum class UserStatus(val status: Int) {
    CLOSE(0),
    NORMAL(1),
    FREEZE(2)
}
