/*
 * Shop category entry whose isSelected flag is mutable and starts false.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class GoodsCategory(val id:String,val name:String,val imgUrl:String,var isSelected:Boolean=false)
