/*
 * Holds a social-binding result: success flag, message and social id.
 */
package net.talritor.bluetticloud.ui.login.data

data class BindingSocialModel(val success: Boolean, val message: String, val socialId: String)
