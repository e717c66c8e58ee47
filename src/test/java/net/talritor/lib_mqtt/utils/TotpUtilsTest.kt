/*
 * Checks TotpUtils against RFC test vectors: HOTP with an 8-byte counter as seed, null for a
 * missing seed, and TOTP at fixed times in milliseconds.
 */
package net.talritor.lib_mqtt.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TotpUtilsTest {

    private val rfcSecret = "12345678901234567890"

    /** RFC 4226 appendix D, counters 0, 1 and 9, truncated to 8 digits. */
    @Test
    fun hotpMatchesRfc4226WhenTheSeedIsAnEightByteCounter() {
        // Eight characters, each below 128, so an ASCII-compatible encoding gives the big-endian
        // 8-byte counter c; for example, counter 9 ends in byte 0x09.
        val counter = { c: Int -> "\u0000".repeat(7) + Char(c) }
        assertEquals("84755224", TotpUtils.generateHotp(rfcSecret, counter(0)))
        assertEquals("94287082", TotpUtils.generateHotp(rfcSecret, counter(1)))
        assertEquals("45520489", TotpUtils.generateHotp(rfcSecret, counter(9)))
    }

    @Test
    fun hotpWithoutSeedIsNull() {
        // An empty seed and a null seed both give null.
        assertNull(TotpUtils.generateHotp("AC180", ""))
        assertNull(TotpUtils.generateHotp("AC180", null))
    }

    /** RFC 6238 appendix B, SHA-1; userId and deviceId together make the key. */
    @Test
    fun totpMatchesRfc6238() {
        // 59 000 ms falls in the second 30-second step, counter 1, so the code matches HOTP
        // counter 1 above.
        assertEquals("94287082", TotpUtils.generateTotp("1234567890", "1234567890", 59_000L))
        assertEquals("07081804", TotpUtils.generateTotp("1234567890", "1234567890", 1_111_111_109_000L))
        assertEquals("65353130", TotpUtils.generateTotp("1234567890", "1234567890", 20_000_000_000_000L))
    }
}
