/*
 * Holds a lambda that takes no arguments and does nothing when invoked.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

internal val VersionStatusNoOpAction = {}
