/*
 * Holds five lists of CommonOptionsBean entries, one per option category, together as a single
 * immutable value.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import net.talritor.bluetticloud.data.model.CommonOptionsBean

data class PartnerRegisterEnums(
    val distributionChannelsEnums: List<CommonOptionsBean>,
    val intendedMarketEnums: List<CommonOptionsBean>,
    val mainBusinessEnums: List<CommonOptionsBean>,
    val learnBluetti: List<CommonOptionsBean>,
    val employeeEnums: List<CommonOptionsBean>,
)
