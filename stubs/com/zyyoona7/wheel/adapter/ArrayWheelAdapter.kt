// Stand-in for WheelView's adapter (com.zyyoona7.wheel.adapter): the wheel's list of items.
package com.zyyoona7.wheel.adapter

open class ArrayWheelAdapter<T> {
    var data: List<*> = emptyList<Any?>()

    fun getItemCount(): Int = data.size

    @Suppress("UNCHECKED_CAST")
    fun getItem(position: Int): T? = data.getOrNull(position) as T?
}
