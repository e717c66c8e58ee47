/*
 * One product option with its name, position and list of allowed values.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class GoodsOption(val id:String,val name:String,val position:Int,val values:List<String>)
