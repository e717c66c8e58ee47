/*
 * Confirm action that hands the EnergyType fixed at construction to onItemSelect on each
 * invocation.
 */
package net.talritor.bluetticloud.ui.connect.utils

import net.talritor.bluetticloud.ui.connect.EnergyType

internal class EnergyClearConfirm(
    private val onItemSelect: (EnergyType) -> Unit,
    private val energyType: EnergyType
): () -> Unit {
    override fun invoke() {
        onItemSelect(energyType)
    }
}
