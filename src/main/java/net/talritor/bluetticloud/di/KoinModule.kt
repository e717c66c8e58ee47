package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.device.data.repository.DeviceBaseRepository
import net.talritor.bluetticloud.ui.device.data.repository.DeviceGroupRepository
import net.talritor.bluetticloud.ui.device.data.repository.DeviceVersionRepository
import org.koin.dsl.module

/**
 * Each single is created once, on first request, and then shared.
 */
val repositoryModule = module {
    single { loginRepository() }
    single { userAccountRepository() }
    single { afterSaleRepository() }
    single { partnerRepository() }

    // base user info
    single { userRepository() }
    single { addressRepo() }

    // Arguments resolve by type at first creation, so definition order is irrelevant; a type with
    // no definition fails only then.
    single { DeviceBaseRepository(get(), get()) }
    single { DeviceGroupRepository(get()) }
    single { DeviceVersionRepository(get()) }
    single { firmwareDownloadRepository() }
    single { commonRepository() }
    single { paymentRepository() }
    single { shopRepositoryV2() }
    single { integralRepository() }
    single { fileRepository() }

    single { certSignRepository() }

    single { communityRepository() }
    single { communityV3Repository() }
    single { learnRepository() }
    single { tradeInRepository() }
    single { wikiRepository() }

    single { installerRepository() }
}
