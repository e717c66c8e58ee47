/*
 * Groups a Programmer, a Programmer list and an isEnrolling flag, all defaulted.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class SiteProgramBean(
    val isEnrolling: Boolean = false,
    val program: Programmer = Programmer(),
    val programs: List<Programmer> = listOf(),
)
