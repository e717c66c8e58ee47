/*
 * A typed list of exchange history items whose overrides all defer to ArrayList, so it behaves
 * exactly like a plain ArrayList.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

class ExchangeHistoryBean : ArrayList<ExchangeHistoryBeanItem>(){
    override fun contains(element: ExchangeHistoryBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    /**
     * Returns -1 when no equal item exists.
     */
    override fun indexOf(element: ExchangeHistoryBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ExchangeHistoryBeanItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first equal item and returns false if none matches.
     */
    override fun remove(element: ExchangeHistoryBeanItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0 until size.
     */
    override fun removeAt(index: Int): ExchangeHistoryBeanItem {
        return super.removeAt(index)
    }
}
