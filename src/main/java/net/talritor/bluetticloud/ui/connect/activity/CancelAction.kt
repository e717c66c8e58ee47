package net.talritor.bluetticloud.ui.connect.activity

/**
 * 取消操作处理器类。
 *
 * 该类实现了 () -> Unit 接口，用于处理取消操作的回调函数。
 * 通过构造函数接收一个可选的取消回调函数，在调用 invoke 方法时执行该回调。
 *
 * @param cancel 可空的取消回调函数，类型为 () -> Unit。
 */
class CancelAction(
    private val cancel: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // A null cancel makes this a no-op.
        cancel?.invoke()
    }
}
