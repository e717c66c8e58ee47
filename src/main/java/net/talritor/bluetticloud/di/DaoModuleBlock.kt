/*
 * Registers Koin singletons for the app database and its device communication DAO, which is taken
 * from that database.
 */
@file:JvmName("KoinModuleKt")
@file:JvmMultifileClass

package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.db.AppDatabase
import net.talritor.bluetticloud.ui.connectv2.data.DeviceCommDao

import org.koin.dsl.module

val daoModule = module {
    single<AppDatabase> { AppDatabase.getInstance() }
    single<DeviceCommDao>{
        get<AppDatabase>().deviceCommDao()
    }
}
