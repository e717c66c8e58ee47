package net.talritor.lib_base.utils

import android.content.Context
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * SharedPreferences helpers over one file. String, Int, Long, Float and Boolean are stored as
 * themselves; any other value (enums, Serializable beans) as its Java serialization in Base64.
 * Putting null removes the key, so a read gives the default again.
 */
const val SP_FILE_NAME = "app_config"

fun <T> Context.putSpValue(key: String, value: T) {
    getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE).edit().apply {
        when (value) {
            null -> remove(key)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Boolean -> putBoolean(key, value)
            else -> putString(key, serialize(value))
        }
    }.apply()
}

@Suppress("UNCHECKED_CAST")
fun <T> Context.getSpValue(key: String, default: T): T {
    val sp = getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
    return when (default) {
        is String -> sp.getString(key, default)
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Float -> sp.getFloat(key, default)
        is Boolean -> sp.getBoolean(key, default)
        else -> sp.getString(key, null)?.let { deserialize(it) } ?: default
    } as T
}

@JvmName("putSpValueOf")
fun <T> putSpValue(context: Context, key: String, value: T) = context.putSpValue(key, value)

@JvmName("getSpValueOf")
fun <T> getSpValue(context: Context, key: String, default: T): T = context.getSpValue(key, default)

private fun serialize(value: Any): String {
    val bytes = ByteArrayOutputStream()
    ObjectOutputStream(bytes).use { it.writeObject(value) }
    return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
}

private fun deserialize(text: String): Any? =
    ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).use { it.readObject() }
