/*
 * Protocol version constants, each holding its numeric version as value.
 */
package net.talritor.bluetticloud.ui.connect

enum class ProtocolVer(val value: Int) {
    VER_1016(1016),
    VER_1017(1017),
    VER_1018(1018),
    VER_1019(1019),
    VER_1020(1020),
    VER_1021(1021),
    VER_1022(1022),
    VER_1023(1023),

    VER_2000(2000),
    VER_2001(2001),
    /**
     * The 2000 series skips 2002, so no entry has that value.
     */
    VER_2003(2003),
    VER_2004(2004),
    VER_2005(2005),
    VER_2006(2006),
    VER_2007(2007),
    VER_2008(2008),
    ;
}
