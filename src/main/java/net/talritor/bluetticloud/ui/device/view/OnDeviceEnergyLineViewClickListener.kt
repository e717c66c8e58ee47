/*
 * Callback interface that receives an Int identifying the clicked view.
 */
package net.talritor.bluetticloud.ui.device.view

interface OnDeviceEnergyLineViewClickListener {

    fun onViewClicked(view: Int)

}
