/*
 * Type ids passed to onViewClicked, naming which tapped element was clicked.
 */
package net.talritor.bluetticloud.ui.device.view

const val DEVICE_SOC_VIEW = 1
const val DEVICE_PV_VIEW = 2
const val DEVICE_GRID_VIEW = 3
const val DEVICE_DC_VIEW = 4
const val DEVICE_AC_VIEW = 5
const val DEVICE_CHARGER_VIEW = 6
