/*
 * Holds three values of type AdditionalProp1, each defaulting to a new AdditionalProp1() so none
 * is null.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class Protocols(
    val additionalProp1: AdditionalProp1 = AdditionalProp1(),
    val additionalProp2: AdditionalProp1 = AdditionalProp1(),
    val additionalProp3: AdditionalProp1 = AdditionalProp1()
)
