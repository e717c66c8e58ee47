package net.talritor.bluetticloud.ui.device.view

/**
 * One step of a [StepView]: its title and the short label shown in its circle, for example "1".
 */
data class StepData(val title: String, val index: String)
