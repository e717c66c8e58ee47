/*
 * Maps each device model to a display name and an integer number. getFromNumber turns a number
 * back into a model by taking the first declared match. Many models share 0 and some numbers
 * repeat, so a number does not always identify one model. realName can differ from the constant
 * name.
 */
package net.talritor.bluetticloud.ui.connect

enum class DeviceModel(val realName: String, val number: Int) {
    /**
     * Number 0 is shared by many entries, so getFromNumber(0) always yields PES_BASE, the first
     * one declared.
     */
    PES_BASE("PES_BASE", 0),
    HES_BASE("HES_BASE", 0),
    EP500("EP500", 0),
    EP500P("EP500P", 0),
    EP600("EP600", 1000),
    EP760("EP760", 1001),
    EP5K("EP5K", 0),
    EP800("EP800", 1002),
    /**
     * AP9 and EP900 both use 1003, so getFromNumber(1003) returns AP9, since it is declared
     * earlier.
     */
    AP9("AP9", 1003),
    EP900("EP900", 1003),
    EP13K("EP13K", 1005),
    EP18K("EP18K", 1007),
    EP6K("EP6K", 1006),
    EP1500("EP1500", 0),
    EP2000("EP2000", 1004),

    AC200M("AC200M", 1),
    AC200MAX("AC200MAX", 0),
    ES203("ES203", 0),
    AC300("AC300", 3),
    AC500("AC500", 4),

    EB3A("EB3A", 0),
    PR002("PR002", 0),
    AC60P("AC60P", 0),
    AC60("AC60", 0),
    AC240("AC240", 0),
    AC240P("AC240P", 0),
    AC180("AC180", 0),
    AORA100("AORA 100", 0),
    AC180P("AC180P", 0),
    AC180T("AC180T", 0),
    AC70("AC70", 5),
    AORA80("AORA 80", 0),
    AC70P("AC70P", 0),
    AC45("AC45", 0),
    AC50B("AC50B", 0),
    AC50P("AC50P", 0),
    AC55("AC55", 0),
    AC2A("AC2A", 0),
    AC2P("AC2P", 0),
    PR20C("Premium 20C", 0),
    HANDS_FREE2("Handsfree 2", 0),
    HANDS_FREE1("Handsfree 1", 0),
    NA300("NA300", 0),
    AC200L("AC200L", 2),
    AC200PL("AC200PL", 0),

    ELITE200_V2("Elite 200 V2", 8),
    PR200V2("PR200V2", 0),
    EL100V2("EL100V2", 0),
    EL10V2("EL10", 0),
    EL30V2("EL30V2", 0),
    EL80V2("EL80V2", 0),
    EL300("EL300", 0),
    EL400("EL400", 0),

    EL300P("EL300P", 11),
    PLP022("PINa", 7),

    AORA100_V2("AORA100V2", 0),
    AORA30_V2("AORA30V2", 0),
    PR30V2("PR30V2", 0),
    PR100V2("PR100V2", 0),

    A80("A80", 2000),
    A80P("A80P", 2003),
    A100S("A100S", 2002),
    D100S("D100S", 2001),
    D100P("D100P", 2004),

    PBOX("PBOX", 3003),
    EBOX("EBOX", 3004),
    COMBOX("COMBOX", 0),
    AT1("AT1", 3001),
    F045D("F045D", 0),
    CHARGER1("CHARGER 1", 3010),
    CHARGER2("CHARGER 2", 3011),
    S1("S1", 3000),
    /**
     * realName need not match the constant: AC380 shows "AP300", and DC_HUB below shows "HD1".
     */
    AC380("AP300", 6),
    DC_HUB("HD1", 3007),
    AC_HUB("HA1", 3008),
    PLP025("RV5", 9),
    EPANEL("Epanel", 3006),
    BAT_DOCK("Edock", 3012),
    /**
     * B1210, B1232 and B4810 carry the same numbers as the PackModel entries of the same names.
     */
    B1210("B1210", 4003),
    B1232("B1232", 4008),
    B4810("B4810", 4004),
    D400S("SolarX 4K", 3009),
    KW1000("KW1000", 0),
    LFP700("LFP700", 0),
    FP("PPS020", 0),
    ;

    companion object {
        /**
         * Scans values() in declaration order and returns the first entry whose number matches, or
         * null if none does. Each call builds a new array, so the cost grows with the number of
         * entries.
         */
        fun getFromNumber(number: Int): DeviceModel? {
            return values().firstOrNull { it.number == number }
        }
    }
}
