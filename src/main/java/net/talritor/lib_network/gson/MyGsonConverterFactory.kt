package net.talritor.lib_network.gson

import retrofit2.converter.gson.GsonConverterFactory

/**
 * Gson转换工厂
 */
object MyGsonConverterFactory {

    /**
     * JSON bodies are read and written with a plain Gson, which fills data classes field by field.
     */
    fun create(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }
}
