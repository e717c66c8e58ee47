/*
 * Measures and empties the app's internal and external cache folders. Both public calls go through
 * cacheDirs, so they cover the same folders.
 */
package net.talritor.bluetticloud.common

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * Size and clearing of the app's caches (internal and external cache folders).
 */
object CacheDataManager {

    /**
     * The caches' total size, as "1.25MB".
     */
    fun getTotalCacheSize(context: Context): String =
        formatSize(cacheDirs(context).sumOf { folderSize(it) })

    /**
     * Deletes each folder's contents but keeps the folders themselves.
     */
    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /**
     * externalCacheDir is null when external storage is unavailable, and listOfNotNull drops it.
     */
    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /**
     * Walks directories recursively. A directory that cannot be listed counts as 0 bytes.
     */
    private fun folderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0L else file.length()

    /**
     * Divides by 1024 until the value is below 1024 or the unit is GB. For example, 1310720 bytes
     * becomes 1280 KB, then "1.25MB". Values under 1024 stay whole, as "512B".
     */
    private fun formatSize(bytes: Long): String {
        val units = listOf("B", "KB", "MB", "GB")
        var size = bytes.toDouble()
        var unit = 0
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return if (unit == 0) "${bytes}B" else String.format(Locale.US, "%.2f%s", size, units[unit])
    }
}
