/*
 * Koin wiring: each VppViewModel gets its argument via get(), while VppRepository is one shared
 * singleton.
 */
package net.talritor.bluetticloud.ui.vpp.di

import net.talritor.bluetticloud.ui.vpp.repository.VppRepository
import net.talritor.bluetticloud.ui.vpp.viewmodel.VppViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val vppModule = module {

    viewModel {  VppViewModel(get()) }

    single { VppRepository(get()) }

}
