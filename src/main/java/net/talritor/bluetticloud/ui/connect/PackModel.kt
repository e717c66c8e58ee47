/*
 * Maps battery pack models to display names and numbers from 4000 to 4012, with 4011 unused.
 * getFromNumber returns the matching entry or null.
 */
package net.talritor.bluetticloud.ui.connect

enum class PackModel(val realName: String, val number: Int) {
    B500("B500", 4000),
    B500H("B500H", 4001),
    IB500("ENP500", 4002),
    B1210("B1210", 4003),
    B4810("B4810", 4004),
    B300("B300", 4005),
    B300K("B300K", 4006),
    B300S("B300S", 4007),
    B1232("B1232", 4008),
    BAT_LEAD_ACID("LeadAcid", 4009),
    BAT_LEP("LFP", 4010),
    B500A("B500A", 4012),
    ;

    companion object {
        /**
         * Every number in this enum is distinct, so at most one entry can match.
         */
        fun getFromNumber(number: Int): PackModel? {
            return values().firstOrNull { it.number == number }
        }
    }
}
