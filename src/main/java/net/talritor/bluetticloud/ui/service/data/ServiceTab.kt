package net.talritor.bluetticloud.ui.service.data

/**
 * Ordinals follow the declaration order: applied, processing, finished.
 */
enum class ServiceTab {
    TAB_APPLY,          //已申请
    TAB_PROCESSING,    //处理中
    TAB_FINISHED        //已完成
}
