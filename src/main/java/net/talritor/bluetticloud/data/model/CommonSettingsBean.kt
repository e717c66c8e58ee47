/*
 * Holds the settings option lists: time zones, hourly-area time zones, temperature units and
 * currencies.
 */
package net.talritor.bluetticloud.data.model

data class CommonSettingsBean(val timeZoneList: List<String>,
                              val hourlyAreaTimeZoneList: List<CommTimeZoneBean>,
                              val temperatureUnitList: List<String>,
                              val currencyList: List<String>)
