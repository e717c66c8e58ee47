/*
 * Three ordered stages, each carrying a fixed integer code from 1 to 3.
 */
package net.talritor.bluetticloud.ui.sop.data

enum class SopInstallApplyGroup(val value:Int) {
     APPLYING(1),INSTALLING(2),INSTALLED(3)
}
