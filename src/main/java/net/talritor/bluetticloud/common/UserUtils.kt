/*
 * Declares an empty UserUtils class with no members or behavior.
 */
package net.talritor.bluetticloud.common

class UserUtils
