@file:JvmName("KoinModuleKt")
@file:JvmMultifileClass

package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.device.data.repository.FirmwareDownloadRepository
import net.talritor.bluetticloud.ui.login.repo.LoginRepository

import org.koin.dsl.module

val repositoryModule = module {
    // get() resolves the constructor argument by type; an unbound type fails at first creation.
    single { LoginRepository(get()) }
    single { FirmwareDownloadRepository(get()) }
}
