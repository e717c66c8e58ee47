package net.talritor.bluetticloud.ui.connect.activity

import androidx.lifecycle.Observer

/**
 * 观察者适配器类，用于将函数适配为 Observer 接口
 *
 * 此类实现了 Observer<Any?> 接口，可以将任意类型的数据变化处理函数转换为 Observer
 * 主要用于 LiveData 的观察，避免类型不匹配的问题
 *
 * @param function 处理数据变化的函数，接收任意类型的数据参数
 */
class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {

    /**
     * 重写 equals 方法，用于比较两个观察者是否相等
     * 基于内部的 function 实例进行比较
     *
     * @param other 要比较的另一个对象
     * @return 如果两个观察者的 function 相等则返回 true，否则返回 false
     */
    override fun equals(other: Any?): Boolean {
        // Equality follows the wrapped function, so two adapters around the same function instance
        // count as the same observer.
        return other is ObserverAdapter && function == other.function
    }

    /**
     * 重写 hashCode 方法，用于获取对象的哈希值
     * 基于内部的 function 实例计算哈希值
     *
     * @return 返回 function 的哈希值
     */
    override fun hashCode(): Int {
        // Must stay consistent with equals.
        return function.hashCode()
    }

    /**
     * 当观察的数据发生变化时调用此方法
     * 将数据变化通知传递给内部的 function 进行处理
     *
     * @param value 变化后的数据值，类型为 Any?
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
