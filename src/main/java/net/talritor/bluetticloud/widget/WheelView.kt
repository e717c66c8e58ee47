package net.talritor.bluetticloud.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel of text items, picked by index: setItems fills it, setSeletion turns it, seletedItem
 * reads the item under the centre line.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    private var items: List<String> = emptyList()

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    fun setItems(list: List<String>) {
        items = list
        // The shown values are swapped after the range allows them, so sizes never mismatch.
        displayedValues = null
        minValue = 0
        maxValue = (list.size - 1).coerceAtLeast(0)
        displayedValues = if (list.isEmpty()) null else list.toTypedArray()
        wrapSelectorWheel = false
    }

    /**
     * Turns to the item at [index], kept within the list.
     */
    fun setSeletion(index: Int) {
        value = index.coerceIn(minValue, maxValue)
    }

    /** The item at the current index, "" for an empty wheel. */
    val seletedItem: String
        get() = items.getOrNull(value) ?: ""

    @JvmName("seletedItemOf")
    fun getSeletedItem(): String = seletedItem
}
