/*
 * Maps numeric device setting codes to localized labels through the Context's string resources,
 * with an empty string for codes that have no label. JvmName sets the Java class name for these
 * top-level functions.
 */
@file:JvmName("DeviceConnectionUtilKt")

package net.talritor.bluetticloud.ui.connect

import android.content.Context

import net.talritor.bluetticloud.R

/**
 * Codes 2 to 5 have labels, and 0, 1 or any other value give an empty string.
 */
fun deviceScreenTimeText(context: Context, type: Int): String{
    return when(type) {
        2 -> {
            context.getString(R.string.screen_time_30s)
        }

        3 -> {
            context.getString(R.string.screen_time_1min)
        }

        4 -> {
            context.getString(R.string.screen_time_5min)
        }

        5 -> {
            context.getString(R.string.screen_time_light)
        }
        0->{
            ""
        }

        else -> {
            ""
        }
    }
}
/**
 * Modes 1 to 4 have labels, and any other value gives an empty string.
 */
fun deviceLedText(context: Context, mode: Int): String {
    return when(mode) {
        1 -> {
            context.getString(R.string.device_led_half_a_bright)
        }

        2 -> {
            context.getString(R.string.device_led_fully_bright)
        }

        3 -> {
            context.getString(R.string.device_led_sso)
        }

        4 -> {
            context.getString(R.string.device_led_go_out)
        }
        0->{
            ""
        }

        else -> {
            ""
        }
    }
}
