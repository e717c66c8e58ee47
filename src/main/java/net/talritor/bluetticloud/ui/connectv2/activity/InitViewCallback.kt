/*
 * Defines a file-private callback taking no arguments and performing no action.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

private val InitViewCallback: () -> Unit = {}
