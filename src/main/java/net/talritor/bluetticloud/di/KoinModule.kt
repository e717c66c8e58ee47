/*
 * Declares the Koin modules that wire repositories, API services and view models together, then
 * gathers them into appModule so they are loaded as one set. Each single entry holds one instance
 * per Koin container, built the first time something asks for it. Repositories pull their
 * dependencies with get(), which resolves by type when the instance is built. Because of that, a
 * repository can depend on a service bound in apiServiceModule as long as both modules are loaded
 * together. The JvmName and JvmMultifileClass annotations merge this file's top-level members into
 * one KoinModuleKt class, shared with any other file that carries the same name.
 */
@file:JvmName("KoinModuleKt")
@file:JvmMultifileClass

package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.IotRealDataService
import net.talritor.bluetticloud.ui.device.data.repository.IotRealDataRepository
import net.talritor.bluetticloud.data.api.ShopApiService
import net.talritor.bluetticloud.data.api.ShopApiServiceV2
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import net.talritor.bluetticloud.ui.device.data.repository.DeviceBaseRepository
import net.talritor.bluetticloud.ui.device.data.repository.DeviceGroupRepository
import net.talritor.bluetticloud.ui.device.data.repository.DeviceVersionRepository
import net.talritor.bluetticloud.ui.device.data.repository.FirmwareDownloadRepository
import net.talritor.bluetticloud.ui.login.repo.LoginRepository
import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepository
import net.talritor.bluetticloud.ui.sop.di.sopModule
import net.talritor.bluetticloud.ui.vpp.di.vppModule
import org.koin.dsl.module

val repositoryModule = module {
    single { LoginRepository(get()) }
    // The Definition helpers get the scope as this and the lookup's DefinitionParameters as it, so
    // parameters passed at lookup reach them.
    single { UserAccountRepositoryDefinition(this, it) }
    single { AfterSaleRepositoryDefinition(this, it) }
    single { PartnerRepositoryDefinition(this, it) }

    // base user info
    single { UserRepositoryDefinition(this, it) }
    single { AddressRepoDefinition(this, it) }

    // Both constructor arguments are resolved by parameter type; a missing binding surfaces only
    // when this singleton is first requested, not when the module loads.
    single { DeviceBaseRepository(get(), get()) }
    single { DeviceGroupRepository(get()) }
    single { DeviceVersionRepository(get()) }
    single { FirmwareDownloadRepository(get()) }
    single { IotRealDataRepository(get()) }
    single { CommonRepositoryDefinition(this, it) }
    single { PaymentRepositoryDefinition(this, it) }
    single { ShopRepository(get()) }
    single { ShopRepositoryV2Definition(this, it) }
    single { IntegralRepositoryDefinition(this, it) }
    single { FileRepositoryDefinition(this, it) }

    single { CertSignRepositoryDefinition(this, it) }

    single { CommunityRepositoryDefinition(this, it) }
    single { CommunityV3RepositoryDefinition(this, it) }
    single { LearnRepositoryDefinition(this, it) }
    single { TradeInRepositoryDefinition(this, it) }
    single { WikiRepositoryDefinition(this, it) }

    single { InstallerRepositoryDefinition(this, it) }
}

/**
 * Created lazily, on first lookup; override=false makes a second definition of an already-declared
 * type fail when the module loads.
 */
val viewModelModule = module(createdAtStart = false, override = false) { ViewModelModule(this) }
val apiServiceModule = module(createdAtStart = false, override = false) {
    single { UserAccountServiceProvider(this, it) }
    single { UserCenterServiceProvider(this, it) }
    single { SmartProductServiceProvider(this, it) }
    single { AfterSaleApiServiceProvider(this, it) }
    single { PartnerApiServiceProvider(this, it) }
    single { MessageNotifyServiceProvider(this, it) }
    single { CommonApiServiceProvider(this, it) }
    single { PaymentCenterApiServiceProvider(this, it) }
    single { IntegralApiServiceProvider(this, it) }
    single { FileApiServiceProvider(this, it) }
    single { CommunityServiceProvider(this, it) }
    single { CertSignApiServiceProvider(this, it) }
    single { LearnApiServiceProvider(this, it) }
    single { MarketingCenterApiServiceProvider(this, it) }
    single { VppApiServiceProvider(this, it) }
    single { WikiApiServiceProvider(this, it) }
    single { InstallerApiServiceProvider(this, it) }
    // These three services come from the shared BluettiRetrofitClient factory and are bound to
    // their interface types, so get() for each interface returns that one instance.
    single<IotRealDataService> { BluettiRetrofitClient.createService(IotRealDataService::class.java) }
    single<ShopApiService> { BluettiRetrofitClient.createService(ShopApiService::class.java) }
    single<ShopApiServiceV2> { BluettiRetrofitClient.createService(ShopApiServiceV2::class.java) }
}

/**
 * Lookups resolve by type when an instance is built, so the order of this list does not decide
 * which module satisfies a get() call.
 */
val appModule = listOf(
    viewModelModule,
    repositoryModule,
    apiServiceModule,
    daoModule,
    otherModule,
    sopModule,
    vppModule,    // VPP module
)
