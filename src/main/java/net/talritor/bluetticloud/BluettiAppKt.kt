/*
 * Holds the LiveEventBus key on which network transport changes are posted.
 */
package net.talritor.bluetticloud

const val ACTION_NETWORK_STATE = "NETWORK_STATE"
