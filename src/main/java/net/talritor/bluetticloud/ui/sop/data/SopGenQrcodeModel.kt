/*
 * Mutable pair of installation order id and sn; @JvmOverloads lets Java construct it with
 * defaults.
 */
package net.talritor.bluetticloud.ui.sop.data

data class SopGenQrcodeModel @JvmOverloads constructor(
    var installationOrderId:String = "",
    var sn:String = ""
)
