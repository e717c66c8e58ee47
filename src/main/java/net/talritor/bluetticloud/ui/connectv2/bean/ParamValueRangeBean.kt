/*
 * Holds eleven two-element integer arrays, each defaulting to [0, 0], and overrides equality so
 * that beans compare by array contents rather than by array identity. Without these overrides, the
 * data-class versions would compare array references, so two beans built from the same numbers
 * would be unequal. hashCode mixes only the first seven arrays, so equal beans still hash equally,
 * while beans that differ only in the last four share a hash.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class ParamValueRangeBean(
    var maxGridChgCurrent: IntArray = intArrayOf(0, 0),
    var maxGridChgCurrentAdv: IntArray = intArrayOf(0, 0),
    val maxGridOutputCurrent: IntArray = intArrayOf(0, 0),
    var maxGridInputPower: IntArray = intArrayOf(0, 0),
    val maxGridOutputPower: IntArray = intArrayOf(0, 0),
    val dcEcoPower: IntArray = intArrayOf(0, 0),
    val acEcoPower: IntArray = intArrayOf(0, 0),
    val gridsPInput: IntArray = intArrayOf(0, 0),
    val maxDsgCurrent: IntArray = intArrayOf(0, 0),
    val maxFeedGridPower: IntArray = intArrayOf(0, 0),
    val upsPInput: IntArray = intArrayOf(0, 0)
) {
    /**
     * Compares every array with contentEquals in declaration order and returns false at the first
     * mismatch; an object of a different runtime class is rejected before the cast.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ParamValueRangeBean

        if (!maxGridChgCurrent.contentEquals(other.maxGridChgCurrent)) return false
        if (!maxGridChgCurrentAdv.contentEquals(other.maxGridChgCurrentAdv)) return false
        if (!maxGridOutputCurrent.contentEquals(other.maxGridOutputCurrent)) return false
        if (!maxGridInputPower.contentEquals(other.maxGridInputPower)) return false
        if (!maxGridOutputPower.contentEquals(other.maxGridOutputPower)) return false
        if (!dcEcoPower.contentEquals(other.dcEcoPower)) return false
        if (!acEcoPower.contentEquals(other.acEcoPower)) return false
        if (!gridsPInput.contentEquals(other.gridsPInput)) return false
        if (!maxDsgCurrent.contentEquals(other.maxDsgCurrent)) return false
        if (!maxFeedGridPower.contentEquals(other.maxFeedGridPower)) return false
        if (!upsPInput.contentEquals(other.upsPInput)) return false

        return true
    }

    /**
     * Folds the content hashes with the usual 31 multiplier. For a default bean, each [0, 0]
     * hashes to 961, so result goes from 961 to 31*961+961 = 30752, and so on.
     */
    override fun hashCode(): Int {
        var result = maxGridChgCurrent.contentHashCode()
        result = 31 * result + maxGridChgCurrentAdv.contentHashCode()
        result = 31 * result + maxGridOutputCurrent.contentHashCode()
        result = 31 * result + maxGridInputPower.contentHashCode()
        result = 31 * result + maxGridOutputPower.contentHashCode()
        result = 31 * result + dcEcoPower.contentHashCode()
        result = 31 * result + acEcoPower.contentHashCode()
        return result
    }
}
