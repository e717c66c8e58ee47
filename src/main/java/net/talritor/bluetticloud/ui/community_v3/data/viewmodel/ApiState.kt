package net.talritor.bluetticloud.ui.community_v3.data.viewmodel

/**
 * 网络数据加载状态
 */
sealed class ApiState {
    //空数据
    object Nothing : ApiState()

    //刷新状态
    object Refreshing : ApiState()

    //加载中
    object Loading : ApiState()

    //加载成功
    object Success : ApiState()

    //加载失败
    data class Error(var errCode: Int?, var msg: String?) : ApiState()

}
