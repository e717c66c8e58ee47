package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.sop.di.sopModule
import net.talritor.bluetticloud.ui.vpp.di.vppModule
import org.koin.dsl.module

/**
 * All three declaration-style modules are created lazily, on first lookup; override=false makes a
 * second definition of an already-declared type fail when the module loads.
 */
val repositoryModule = module(createdAtStart = false, override = false) { RepositoryModuleDeclaration() }
val viewModelModule = module(createdAtStart = false, override = false) { ViewModelModuleDeclaration() }
val daoModule = module(createdAtStart = false, override = false) { DaoModuleDeclaration() }
val apiServiceModule = module(createdAtStart = false, override = false) {
    // Each single builds its service once per Koin container and then reuses it. The provider
    // receives the scope and any definition parameters but ignores both.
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
}
val otherModule = module(createdAtStart = false, override = false) { OtherModuleDeclaration() }

val appModule = listOf(
    viewModelModule,
    repositoryModule,
    apiServiceModule,
    daoModule,
    otherModule,
    sopModule,
    vppModule,    // VPP module
)
