package net.talritor.bluetticloud.ui.connect.fragment

/**
 * 数据页Fragment基类：所在页面读到新数据后调用dataUpdate刷新
 */
abstract class BaseDataFragment : DeviceConnBaseFragment() {
    open fun dataUpdate(newData: Any?) = dataUpdate(newData, 0)

    // index: the page (phase, pack, ...) that the data belongs to
    open fun dataUpdate(newData: Any?, index: Int) {}
}
