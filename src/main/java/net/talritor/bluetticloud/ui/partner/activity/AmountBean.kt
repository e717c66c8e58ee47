/*
 * Holds two amount strings and a selection flag that starts false.
 */
package net.talritor.bluetticloud.ui.partner.activity

data class AmountBean(var realAmount:String,var amount:String,var isSelected:Boolean = false)
