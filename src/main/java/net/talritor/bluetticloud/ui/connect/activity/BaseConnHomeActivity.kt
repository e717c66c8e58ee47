package net.talritor.bluetticloud.ui.connect.activity

/**
 * Compile-time constant, so callers inline 100 and must be recompiled if it changes.
 */
const val CODE_DEVICE_UPDATE = 100
