/*
 * Adds no members of its own, so it only inherits the status callback of ItfEquipmentView.
 */
package net.talritor.bluetticloud.ui.device.itf

interface ItfEquipmentElec : ItfEquipmentView
