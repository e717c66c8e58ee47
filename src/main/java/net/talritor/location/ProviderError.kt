/*
 * A Throwable subclass that carries only the message passed to it.
 */
package net.talritor.location

class ProviderError(msg:String): Throwable(msg)
