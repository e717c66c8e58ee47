/*
 * Checks that the SharedPreferences helpers give back what was stored, or the default when nothing
 * was. It covers primitives, Serializable beans and enums, and shows that storing null removes the
 * entry.
 */
package net.talritor.lib_base.utils

import android.app.Application
import java.io.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpExtTest {

    /**
     * A getter, not a stored value, so each access asks Robolectric for the current test's
     * application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    data class Bean(val id: String?) : Serializable

    enum class Channel { GOOGLE, OTHER }

    @Test
    fun primitivesComeBackAsStoredElseDefault() {
        context.putSpValue("s", "v")
        context.putSpValue("i", 7)
        context.putSpValue("l", 8L)
        // The default 1f differs from the stored 1.12f, so a match proves the read came from
        // storage.
        context.putSpValue("f", 1.12f)
        // The top-level form taking the context as an argument is checked alongside the extension
        // form.
        putSpValue(context, "b", true)
        assertEquals(listOf("v", 7, 8L, 1.12f, true), listOf(context.getSpValue("s", ""),
            context.getSpValue("i", 0), context.getSpValue("l", 0L), context.getSpValue("f", 1f),
            getSpValue(context, "b", false)))
        assertEquals("system", context.getSpValue("unset", "system"))
    }

    @Test
    fun serializableBeansAndEnumsComeBack() {
        context.putSpValue("bean", Bean("x"))
        context.putSpValue("channel", Channel.OTHER)
        // The type argument is needed because a null default gives no type to infer; the data
        // class equals compares id, so a read-back copy matches.
        assertEquals(Bean("x"), context.getSpValue<Bean?>("bean", null))
        assertEquals(Channel.OTHER, context.getSpValue("channel", Channel.GOOGLE))
    }

    @Test
    fun puttingNullRemovesTheValue() {
        context.putSpValue("bean", Bean("x"))
        // Storing null removes the key, so the next read falls back to its null default.
        context.putSpValue<Bean?>("bean", null)
        assertNull(context.getSpValue<Bean?>("bean", null))
    }
}
