/*
 * Declares an empty Koin module; compiles into the shared KoinModuleKt class.
 */
@file:JvmName("KoinModuleKt")
@file:JvmMultifileClass

package net.talritor.bluetticloud.di

import org.koin.dsl.module

val otherModule = module {}
