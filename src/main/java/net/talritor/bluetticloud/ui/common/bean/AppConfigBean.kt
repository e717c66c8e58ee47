/*
 * Wraps the tab layout config, whose layout field is required and non-null.
 */
package net.talritor.bluetticloud.ui.common.bean

data class AppConfigBean(
  val layout: AppTabConfig
)
