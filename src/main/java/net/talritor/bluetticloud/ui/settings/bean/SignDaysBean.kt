/*
 * A mutable list of SignDaysBeanItem entries that adds nothing beyond ArrayList.
 */
package net.talritor.bluetticloud.ui.settings.bean

class SignDaysBean : ArrayList<SignDaysBeanItem>(){
}
