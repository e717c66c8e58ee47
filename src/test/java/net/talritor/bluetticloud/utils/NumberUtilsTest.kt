package net.talritor.bluetticloud.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberUtilsTest {

    /** Counts are cut, not rounded, and "." stays the separator whatever the language. */
    @Test
    fun countsShowInThousandsAndMillions() {
        assertEquals("999", NumberUtils.formatK1(999))
        assertEquals("1K", NumberUtils.formatK1(1000))
        assertEquals("1.2K", NumberUtils.formatK1(1299))
        assertEquals("999.9K", NumberUtils.formatK1(999_999))
        assertEquals("1.2M", NumberUtils.formatM1(1_250_000))
    }

    /** The energy list splits these on "." into the whole part and the decimals. */
    @Test
    fun decimalsAndUnitShift() {
        assertEquals("12.35", NumberUtils.format(12.345, 2))
        assertEquals("1,235", NumberUtils.format(1234.5, 0, true))
        assertEquals("12.35", NumberUtils.format(12345, 2, 3, ""))
    }
}
