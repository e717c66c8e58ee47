/*
 * Pairs a year with its energy value; the year is required and the energy defaults to zero.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class InvYearEnergy(val year:Int, val energyValue:Float = 0f)
