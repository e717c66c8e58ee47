/*
 * Keeps two animation step counters, and mode decides which one getCount reports.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class DataAnim(
    var isAnim:Boolean,
    var allCount:Int = 0,   //前进动态计数
    var upCount:Int = 0,    //反转动态计数
    var mode:Int    //动态显示 上箭头还是下箭头   0  不动 1  upcount  2 allcount
){
    fun addAllCount(){
        this.allCount++
    }

    fun addUpCount(){
        this.upCount++
    }

    /**
     * Mode 1 returns upCount, and mode 2 or any other value returns allCount; for example, mode 0
     * with allCount 3 gives 3.
     */
    fun getCount():Int{
        when(mode){
            1->{
                return this.upCount
            }
            2->{
                return this.allCount
            }
            else->{
                return this.allCount
            }
        }
    }
}
