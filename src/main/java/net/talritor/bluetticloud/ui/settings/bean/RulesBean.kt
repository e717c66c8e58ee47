/*
 * Named ArrayList type for RulesBeanItem entries; each override only delegates to ArrayList, so it
 * behaves as a plain list.
 */
package net.talritor.bluetticloud.ui.settings.bean

class RulesBean : ArrayList<RulesBeanItem>() {
    override val size: Int
        get() = super.size

    /**
     * Matching uses data class equality, so content, title and isVisible must all be equal.
     */
    override fun contains(element: RulesBeanItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: RulesBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: RulesBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: RulesBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): RulesBeanItem {
        return super.removeAt(index)
    }
}
