/*
 * Named protocol versions whose value is compared against protocolVer when choosing device
 * features.
 */
package net.talritor.bluetticloud.ui.connect

enum class ProtocolVersion(val value: Int) {
    VER_1010(1010),
    VER_1016(1016),
    VER_1017(1017),
    VER_1018(1018);
}
