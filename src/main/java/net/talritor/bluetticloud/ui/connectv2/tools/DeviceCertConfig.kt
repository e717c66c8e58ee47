/*
 * Supplies grid certification settings for each device model and numeric country id.
 * getCertCountries lists the ids a model offers, each paired with a string resource.
 * getCertDivision lists the sub-regions for an id. certParams builds the DeviceCertParams for a
 * model, an id and a protocol version. certParams first takes a freshly built object from the
 * table in certParamsOfCountry, which for ids 9 and 12 also depends on the protocol version, and
 * then changes properties on that object for particular models. No state is kept between calls, so
 * the functions can be called in any order. An id with no table entry, including 8, which
 * getCertCountries does offer, yields a default-constructed DeviceCertParams.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceCertParams
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceValueSettingBean

/**
 * Every function works only from its arguments and builds new maps or parameter objects on each
 * call. A caller can therefore change what it receives without affecting later calls or other
 * callers.
 */
object DeviceCertConfig {

    /**
     * Returns the settings for one model, one country id and one protocol version. The country
     * table supplies the base values, and the two model checks below run after it, so where a
     * model check and a country branch set the same property, the model check wins. The model
     * checks look only at the three arguments and never consult getCertCountries. An id outside a
     * model's list still produces a result here.
     */
    fun certParams(
        deviceModel: String, countryId: Int, protocolVer: Int
    ): DeviceCertParams {
        // Every branch of certParamsOfCountry calls the DeviceCertParams constructor itself, so
        // the changes made to params below affect only this call's result and never an instance
        // shared with another call.
        val params = certParamsOfCountry(countryId, protocolVer)

        // This is an exact, case-sensitive match against two literal names, and it runs for every
        // country id. It also runs where the country branch has already set the same properties,
        // such as id 9 once its own protocol gate has passed.
        if (deviceModel in arrayOf("A80P", "D100P")) {
            // At protocol 2010 and above this property gets -100..-80 with an empty unit and the
            // 100f factor. Read with the factor as the divisor, as the country 13 comment reads
            // it, that is -1.00 to -0.80. Below 2010 it is set to null, which discards any range
            // the country branch assigned, for instance the one id 9 sets.
            params.powerFactorAhead = when {
                protocolVer >= 2010 -> DeviceValueSettingBean(
                    0, 0,
                    -100, -80, "", 100f, 2
                )

                else -> null
            }
            // This is the positive-side counterpart of the property above: 80..100, or 0.80 to
            // 1.00 under the same reading, and null below protocol 2010. Together the two ranges
            // leave out the span from -80 to 80.
            params.powerFactorLags = when {
                protocolVer >= 2010 -> DeviceValueSettingBean(
                    0, 0,
                    80, 100, "", 100f, 2
                )

                else -> null
            }
            // This is set to false at every protocol version, so it replaces the true that id 9
            // assigns. For example, model A80P with id 9 and a protocol version that passes both
            // gates ends with hasFixedPFMode false while both power-factor ranges stay set.
            params.hasFixedPFMode = false

            // These three flags use the same 2010 threshold as the two power-factor ranges, so for
            // these models one protocol version switches all five together. Version 2009 gives
            // three false flags and two null ranges, and version 2010 gives three true flags and
            // two ranges.
            params.hasIslandDetectionEnable = protocolVer >= 2010
            params.hasHighLowWearEnable = protocolVer >= 2010
            params.hasFreqActivePowerEnable = protocolVer >= 2010
        }

        // Both conditions must hold: the model is EP760 or equals DeviceModel.EP5K.realName, and
        // the id is 0. For id 0 with any other model, or for these models with any other id,
        // gridAVGOVValue keeps whatever certParamsOfCountry gave it.
        if (deviceModel in arrayOf("EP760", DeviceModel.EP5K.realName) && countryId == 0) {
            // The range 2450..2650 with unit V and the 10f factor reads as 245.0 to 265.0 V when
            // the factor is taken as the divisor. Its upper end matches the 2650 that the id 0
            // branch passes in slot 22, but its lower end is higher.
            params.gridAVGOVValue = DeviceValueSettingBean(
                0, 0,
                2450, 2650, "V", 10f, 1
            )
        }

        // This is the instance built by certParamsOfCountry with the model overrides applied in
        // place; no copy is made.
        return params
    }

    /**
     * Maps each country id a model offers to a string resource. The keys are the ids that
     * certParamsOfCountry and getCertDivision switch on, so an id added here without a matching
     * branch there makes certParams fall back to a default-constructed result. The maps come from
     * mutableMapOf, which keeps insertion order, so iterating the result yields ids in the order
     * they are written. An unrecognised model gets an empty map.
     */
    fun getCertCountries(deviceModel: String): Map<Int, Int> {
        return when {

            // These three models share five ids: 0, 1, 2, 5 and 7. A100S appears here but not in
            // certParams' model check, so it receives the country table's values without the
            // power-factor and flag overrides that A80P and D100P get.
            deviceModel == "A80P" || deviceModel == "A100S" || deviceModel == "D100P" -> {
                mutableMapOf(
                    0 to R.string.device_area_germany,
                    1 to R.string.device_area_spain,
                    2 to R.string.device_area_france,
                    5 to R.string.device_area_italy,
                    7 to R.string.device_area_austria
                )
            }

            // Only id 0 is listed. Neither name appears in either of certParams' model checks, so
            // the settings for these two models come straight from the id 0 branch.
            deviceModel == "A80" || deviceModel == "D100S" -> {
                mutableMapOf(
                    0 to R.string.device_area_germany
                )
            }

            // The literal holds thirteen ids, 0 to 13 without 8, and the two statements below add
            // the rest. EP760 and the EP5K name also get the id 0 gridAVGOVValue override in
            // certParams, while EP1500, EP2000 and EP600 do not.
            deviceModel == DeviceModel.EP5K.realName || deviceModel == "EP1500" || deviceModel == "EP2000" || deviceModel == "EP600" || deviceModel == "EP760" -> {
                val map = mutableMapOf(
                    0 to R.string.device_area_germany,
                    1 to R.string.device_area_spain,
                    2 to R.string.device_area_france,
                    3 to R.string.device_area_european_union,
                    4 to R.string.device_area_netherlands,
                    5 to R.string.device_area_italy,
                    6 to R.string.device_area_dane,
                    7 to R.string.device_area_austria,
                    9 to R.string.device_area_ANZ,
                    10 to R.string.device_area_china,
                    11 to R.string.device_area_belgium,
                    12 to R.string.device_area_britain,
                    13 to R.string.device_area_israel
                )
                // Only EP2000 gets id 14, which has its own branch in certParamsOfCountry. The
                // other four models in this group never list it.
                if (deviceModel == "EP2000") {
                    map[14] = R.string.device_area_switzerland
                }
                // Id 8 is inserted after the literal and after the optional 14, so it always comes
                // last in iteration order: 0 to 7, 9 to 13, then 14 for EP2000, then 8.
                // certParamsOfCountry has no branch for 8, so choosing it returns a
                // default-constructed DeviceCertParams.
                map[8] = R.string.device_area_standby
                map
            }

            // Ids 100 and 101 appear only in this group, and getCertDivision returns an empty map
            // for both. Id 100 has its own table entry, while id 101 leads to the same
            // default-constructed object as any unknown id.
            deviceModel == DeviceModel.EP6K.realName || deviceModel == "EP13K" || deviceModel == "EP18K" || deviceModel == "EP800" || deviceModel == "EP900" -> {
                mutableMapOf(
                    100 to R.string.device_area_us,
                    101 to R.string.device_area_jp
                )
            }

            else -> mutableMapOf()
        }
    }

    /**
     * Returns sub-region labels for a country id, keyed from 0 in the order they are written. Only
     * ids 9 and 12 have divisions, and every other id gets an empty map. The labels are literal
     * English strings, whereas getCertCountries gives country names as string resources.
     */
    fun getCertDivision(countryId: Int): Map<Int, String> {
        return when (countryId) {
            // Id 9 has four divisions. This map is returned at any protocol version; the protocol
            // dependence lives only in the hasCertDivision flag that certParamsOfCountry sets for
            // id 9 from ProtocolVer.VER_2006 onward.
            9 -> {
                mutableMapOf(
                    0 to "Australia A",
                    1 to "Australia B",
                    2 to "Australia C",
                    3 to "New Zealand"
                )
            }

            // Id 12 has two divisions. Its branch in certParamsOfCountry does not set
            // hasCertDivision by name; it passes a protocolVer >= 2006 result as its 26th
            // constructor argument.
            12 -> {
                mutableMapOf(
                    0 to "Great Britain",
                    1 to "Northern Ireland",
                )
            }

            else -> mutableMapOf()
        }
    }


    /**
     * The base table has one branch per id, and each branch calls the DeviceCertParams constructor
     * positionally, so every argument is identified only by its position. Each
     * DeviceValueSettingBean here starts with 0, 0, followed by two integers where the first never
     * exceeds the second, a unit, a float factor and an int. V entries use 10f and 1, while Hz, s
     * and unitless entries use 100f and 2. Branches pass 21, 22, 25 or 26 arguments, and
     * parameters after the last one passed keep their defaults.
     */
    private fun certParamsOfCountry(
        countryId: Int, protocolVer: Int
    ): DeviceCertParams {
        // Every branch that passes arguments follows one slot layout. Slots 1 to 8 alternate a V
        // range and an s range, and slots 9 to 16 alternate Hz and s. Slots 17 to 21 are V, V, Hz,
        // Hz, s, and slot 22, where present, is V. A null passes no range for that position. Only
        // ids 9 and 12 read protocolVer; every other branch ignores it.
        return when (countryId) {
            // Id 0 is the only branch that passes 25 arguments. Slot 23 is null, and slots 24 and
            // 25 are unitless ranges of -100..-90 and 90..100. These have the same shape as the
            // power-factor ranges certParams sets by name for A80P and D100P, but those are wider,
            // at -100..-80 and 80..100.
            0 -> {
                // Slots 11, 12, 15 and 16 are null here. Slot 22 is 2300..2650 V, and for EP760
                // and the EP5K name certParams also sets gridAVGOVValue to 2450..2650 at this id.
                // Slot 2 is 300..310, a much narrower time window than the other time slots in
                // this branch.
                DeviceCertParams(
                    DeviceValueSettingBean(
                        0, 0,
                        1800, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        300, 310, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        950, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        30, 40, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2650, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2950, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        1900, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2530, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4750, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5100, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        6100, 10000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2650, "V", 10f, 1
                    ),
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        -100, -90, "", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        90, 100, "", 100f, 2
                    ),
                )
            }

            // Id 1 passes 21 arguments, so no slot 22 is given. Slots 3, 4, 11, 12, 15 and 16 are
            // null. Its slot 21 range reaches 20000, twice the 10000 used by ids 0 and 2, or
            // 200.00 s with the 100f factor.
            1 -> {
                DeviceCertParams(
                    DeviceValueSettingBean(
                        0, 0,
                        1800, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 200, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2650, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 200, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2700, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4750, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        300, 310, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5150, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 100, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        1900, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2530, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4750, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5100, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        6100, 20000, "s", 100f, 2
                    ),
                )
            }

            // Id 2 has the same null pattern as id 1 but adds slot 22 at 2300..2650 V. Its time
            // slots 2, 6, 8, 10 and 14 all use 2..20, which is 0.02 to 0.20 s with the 100f
            // factor.
            2 -> {
                DeviceCertParams(
                    DeviceValueSettingBean(
                        0, 0,
                        1800, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2650, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2700, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        1900, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2530, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4750, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5100, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        6100, 10000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2650, "V", 10f, 1
                    ),
                )
            }

            // Id 3 fills all 22 slots with no null. Slots 9 and 11 share 4700..5000 Hz, and slots
            // 13 and 15 share 5000..5200. The paired times differ: 2..10000 follows the first of
            // each pair and 2..500 follows the second.
            3 -> {
                DeviceCertParams(
                    DeviceValueSettingBean(
                        0, 0,
                        460, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 10000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        460, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 500, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2760, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 10000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2990, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 500, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 10000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 500, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 10000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 500, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        1150, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2760, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        1000, 60000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2645, "V", 10f, 1
                    ),
                )
            }

            // Id 4 passes 22 arguments, with slots 7, 8, 11, 12, 15 and 16 null. Its slots 17 to
            // 22 match id 3's exactly: 1150..2300 V, 2300..2760 V, 4700..5000 Hz, 5000..5200 Hz,
            // 1000..60000 s and 2300..2645 V.
            4 -> {
                DeviceCertParams(
                    DeviceValueSettingBean(
                        0, 0,
                        1800, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 250, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        1500, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2650, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 200, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 200, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 200, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        1150, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2760, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        1000, 60000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2645, "V", 10f, 1
                    ),
                )
            }

            // Id 5, like id 3, sets all 22 slots. Its slot 18 upper value of 2560 is used by no
            // other branch. Its slot 21 runs 3000..30000, which is 30.00 to 300.00 s with the 100f
            // factor.
            5 -> {
                DeviceCertParams(
                    DeviceValueSettingBean(
                        0, 0,
                        460, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 500, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        460, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 500, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2760, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 100, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2990, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 100, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 500, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 500, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 500, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 500, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        1900, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2560, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4750, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        3000, 30000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2760, "V", 10f, 1
                    ),
                )
            }

            // Id 6 passes 21 arguments, with slots 3, 4, 11, 12, 15 and 16 null. All its time
            // slots start at 10 rather than the 2 that most ids use, which is 0.10 s with the 100f
            // factor, and slots 2 and 6 reach 10000.
            6 -> {
                DeviceCertParams(
                    DeviceValueSettingBean(
                        0, 0,
                        460, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        10, 10000, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2530, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        10, 10000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2990, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        10, 500, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        10, 500, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        10, 500, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        1150, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2760, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        3000, 30000, "s", 100f, 2
                    ),
                )
            }

            // Id 7 passes 22 arguments, with slots 7, 8, 11, 12, 15 and 16 null. Slot 3 starts at
            // 500 and slot 4 is 10..100. Slot 21 starts at 6000, just below the 6100 used by ids
            // 0, 1 and 2.
            7 -> {
                DeviceCertParams(
                    DeviceValueSettingBean(
                        0, 0,
                        1800, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        10, 200, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        500, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        10, 100, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2760, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        1150, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2530, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4750, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        6000, 30000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2645, "V", 10f, 1
                    ),
                )
            }

            // Id 9 is built into a local first because the protocol gate below may change it
            // before it is returned. Slot 1 has equal third and fourth arguments, 1800 and 1800.
            // Slots 2 and 8 start at 0, while most time ranges elsewhere start at 2 or more. Slots
            // 9 and 13 span 4500..5000 and 5000..5500 Hz.
            9 -> {
                val params = DeviceCertParams(
                    DeviceValueSettingBean(
                        0, 0,
                        1800, 1800, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        0, 1100, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        700, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        100, 200, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2650, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        100, 200, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2990, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        0, 20, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4500, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        100, 200, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5500, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        10, 20, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        1800, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2530, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        3000, 30000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2650, "V", 10f, 1
                    ),
                )
                // This is the only comparison with ProtocolVer.VER_2006.value; id 12 uses the
                // literal 2006 instead. Below the gate, every property named in this block keeps
                // its constructor default. At or above it, certParams can still overwrite the
                // fixed-PF flag and both power-factor ranges when the model is A80P or D100P.
                if (protocolVer >= ProtocolVer.VER_2006.value) {
                    // getCertDivision(9) returns its four divisions at any protocol version, so
                    // this flag is the only protocol-dependent signal for them in this object.
                    params.hasCertDivision = true
                    params.hasVvarVwattRespMode = true
                    // vvarVwatt1 and vvarVwatt2 share 1800..2300 V, and vvarVwatt3 and vvarVwatt4
                    // share 2300..2650 V. The first pair therefore sits at or below 2300 and the
                    // second at or above it: 180.0 to 230.0 V and 230.0 to 265.0 V with the 10f
                    // factor.
                    params.vvarVwatt1 = DeviceValueSettingBean(
                        0, 0,
                        1800, 2300, "V", 10f, 1
                    )
                    params.vvarVwatt2 = DeviceValueSettingBean(
                        0, 0,
                        1800, 2300, "V", 10f, 1
                    )
                    params.vvarVwatt3 = DeviceValueSettingBean(
                        0, 0,
                        2300, 2650, "V", 10f, 1
                    )
                    params.vvarVwatt4 = DeviceValueSettingBean(
                        0, 0,
                        2300, 2650, "V", 10f, 1
                    )
                    params.hasVwattRespMode = true
                    // vwatt1 spans 2350..2550 and vwatt2 spans 2400..2650, so the two overlap from
                    // 2400 to 2550. Nothing in this table requires a chosen vwatt1 to stay below
                    // vwatt2.
                    params.vwatt1 = DeviceValueSettingBean(
                        0, 0,
                        2350, 2550, "V", 10f, 1
                    )
                    params.vwatt2 = DeviceValueSettingBean(
                        0, 0,
                        2400, 2650, "V", 10f, 1
                    )
                    params.hasFixedPFMode = true
                    // These are the same -100..-80 and 80..100 ranges that certParams assigns for
                    // A80P and D100P at protocol 2010 and above. For those models the override
                    // changes these two values only below 2010, where it sets both to null.
                    params.powerFactorAhead = DeviceValueSettingBean(
                        0, 0,
                        -100, -80, "", 100f, 2
                    )
                    params.powerFactorLags = DeviceValueSettingBean(
                        0, 0,
                        80, 100, "", 100f, 2
                    )
                    // Two more capability flags are switched on with the rest of the gate, and no
                    // ranges accompany them in this branch.
                    params.hasReactivePowerMode = true
                    params.hasPowerRateLimitMode = true
                }
                // Returns the same instance whether or not the gate passed.
                params
            }

            // Id 10 passes 21 arguments with no null, so slots 1 to 21 are all ranges and slot 22
            // keeps its default. Slot 7 reaches 3105, or 310.5 V with the 10f factor, the highest
            // voltage value in this table. Slot 8 is only 2..5, while slots 10 and 14 reach 60000
            // and 12000.
            10 -> {
                DeviceCertParams(
                    DeviceValueSettingBean(
                        0, 0,
                        1800, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 200, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        1000, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2650, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        100, 200, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 3105, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 5, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 60000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 12000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        1800, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2530, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4750, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        3000, 30000, "s", 100f, 2
                    ),
                )
            }

            // Id 11 passes 22 arguments, with slots 3, 4, 7, 8, 11, 12, 15 and 16 null, the most
            // nulls of any branch. That leaves one V/s pair on each side of 2300 and one Hz/s pair
            // on each side of 5000, plus slots 17 to 22.
            11 -> {
                DeviceCertParams(
                    DeviceValueSettingBean(
                        0, 0,
                        1800, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2645, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        1800, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2530, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4750, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        3000, 30000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2530, "V", 10f, 1
                    ),
                )
            }

            12 -> {
                // Version 2005 gives false and 2006 gives true. The value is used only as a
                // constructor argument below.
                val isNew = protocolVer >= 2006
                // This branch passes 26 arguments, the longest list in the table. Slots 15, 16 and
                // 22 to 25 are null so that isNew lands in the 26th position. Adding or removing
                // an earlier argument would move isNew onto a different constructor parameter.
                // Slot 2 starts at 200 and slot 4 at 100, higher starting values than most ids
                // use.
                DeviceCertParams(
                    DeviceValueSettingBean(
                        0, 0,
                        1800, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        200, 400, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        1300, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        100, 300, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2700, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 200, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2800, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 100, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 2500, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 100, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 100, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        1800, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2700, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4750, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        3000, 30000, "s", 100f, 2
                    ),
                    null,
                    null,
                    null,
                    null,
                    isNew,
                )
            }

            // Stops after the 21st argument, so later parameters keep their defaults. Slot 1
            // starts at 1840, which is 184.0 V.
            13 -> {
                // Id 13 gives several time slots narrow windows: slot 2 is 1000..1100, slot 6 is
                // 300..400 and slot 8 is 0..20. Slots 9 and 13 widen the frequency ranges to
                // 4600..5000 and 5000..5300, and slots 11, 12, 15 and 16 are null.
                DeviceCertParams(
                    DeviceValueSettingBean(
                        0, 0,
                        1840, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        1000, 1100, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        575, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        200, 300, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2760, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        300, 400, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2875, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        0, 20, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4600, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        200, 300, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5300, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        20, 40, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        1150, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2760, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4750, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        1000, 60000, "s", 100f, 2
                    ),
                )
            }

            // getCertCountries offers id 14 only to EP2000. The branch passes 22 arguments, with
            // slots 7, 8, 11, 12, 15 and 16 null. Slot 5 reaches 3100, and slot 2 is 300..310, the
            // same as id 0's.
            14 -> {
                DeviceCertParams(
                    DeviceValueSettingBean(
                        0, 0,
                        1800, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        300, 310, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        1000, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        10, 100, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 3100, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2, 20, "s", 100f, 2
                    ),
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        1150, 2300, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2530, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        4700, 5000, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5200, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        6000, 30000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        2300, 2700, "V", 10f, 1
                    ),
                )
            }

            // Id 100 uses different numbers from the ids 0 to 14. Its voltage slots stay at or
            // below 1440, which is 144.0 V with the 10f factor, and its frequency slots run from
            // 5000 up to 6600. Slots 10, 12, 14 and 16 reach 65000, or 650.00 s with the 100f
            // factor. Slots 7 and 8 have equal bounds, 1440..1440 and 16..16. Slots 17 to 20 are
            // null, and slot 21 is 1000..30000.
            100 -> {
                DeviceCertParams(
                    DeviceValueSettingBean(
                        0, 0,
                        350, 1056, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        200, 5000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        350, 600, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        16, 2100, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        1320, 1440, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        100, 1300, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        1440, 1440, "V", 10f, 1
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        16, 16, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5900, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        18000, 65000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        5000, 5700, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        16, 65000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        6100, 6600, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        18000, 65000, "s", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        6180, 6600, "Hz", 100f, 2
                    ),
                    DeviceValueSettingBean(
                        0, 0,
                        16, 65000, "s", 100f, 2
                    ),
                    null,
                    null,
                    null,
                    null,
                    DeviceValueSettingBean(
                        0, 0,
                        1000, 30000, "s", 100f, 2
                    ),
                )
            }

            // Id 101 builds DeviceCertParams() with no arguments, the same result the else branch
            // gives. Only certParams' model overrides can make its result differ from the
            // defaults.
            101 -> {
                DeviceCertParams()
            }

            else -> {
                // This branch is reached for id 8, which getCertCountries lists for the EP5K
                // group, and for any id no branch matches, such as a negative number. It returns
                // whatever the no-argument constructor produces.
                DeviceCertParams()
            }
        }
    }
}
