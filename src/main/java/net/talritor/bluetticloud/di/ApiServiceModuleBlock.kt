@file:JvmName("KoinModuleKt")
@file:JvmMultifileClass

package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.AfterSaleApiService
import net.talritor.bluetticloud.data.api.CertSignApiService
import net.talritor.bluetticloud.data.api.CommonApiService
import net.talritor.bluetticloud.data.api.CommunityService
import net.talritor.bluetticloud.data.api.FileApiService
import net.talritor.bluetticloud.data.api.InstallerApiService
import net.talritor.bluetticloud.data.api.IntegralApiService
import net.talritor.bluetticloud.data.api.LearnApiService
import net.talritor.bluetticloud.data.api.MarketingCenterApiService
import net.talritor.bluetticloud.data.api.MessageNotifyService
import net.talritor.bluetticloud.data.api.PartnerApiService
import net.talritor.bluetticloud.data.api.PaymentCenterApiService
import net.talritor.bluetticloud.data.api.ShopApiServiceV2
import net.talritor.bluetticloud.data.api.SmartProductService
import net.talritor.bluetticloud.data.api.UserAccountService
import net.talritor.bluetticloud.data.api.UserCenterService
import net.talritor.bluetticloud.data.api.VppApiService
import net.talritor.bluetticloud.data.api.WikiApiService
import net.talritor.bluetticloud.http.BluettiRetrofitClient

import org.koin.dsl.module

/**
 * All four di files compile into the one JVM facade KoinModuleKt, so each file must keep the same
 * JvmName and JvmMultifileClass or the facades clash. Each definition below is a Koin singleton
 * keyed by its type argument, so injection must ask for exactly that interface.
 */
val apiServiceModule = module {
    // The service is built only on first request, so BluettiRetrofitClient must be ready by then;
    // a failure shows up at that first injection, not when the module loads.
    single<UserAccountService>{
        BluettiRetrofitClient.createService(UserAccountService::class.java)
    }
    single<UserCenterService>{
        BluettiRetrofitClient.createService(UserCenterService::class.java)
    }
    single<SmartProductService> {
        BluettiRetrofitClient.createService(SmartProductService::class.java)
    }
    single<AfterSaleApiService> {
        BluettiRetrofitClient.createService(AfterSaleApiService::class.java)
    }
    single<PartnerApiService> {
        BluettiRetrofitClient.createService(PartnerApiService::class.java)
    }
    single<MessageNotifyService> {
        BluettiRetrofitClient.createService(MessageNotifyService::class.java)
    }
    single<CommonApiService> {
        BluettiRetrofitClient.createService(CommonApiService::class.java)
    }
    single<PaymentCenterApiService> {
        BluettiRetrofitClient.createService(PaymentCenterApiService::class.java)
    }
    single<ShopApiServiceV2> {
        BluettiRetrofitClient.createService(ShopApiServiceV2::class.java)
    }
    single<IntegralApiService> {
        BluettiRetrofitClient.createService(IntegralApiService::class.java)
    }
    single<FileApiService> {
        BluettiRetrofitClient.createService(FileApiService::class.java)
    }
    // A second definition for any of these types clashes with or replaces this one, depending on
    // Koin's override setting.
    single<CommunityService> { BluettiRetrofitClient.createService(CommunityService::class.java) }
    single<CertSignApiService> { BluettiRetrofitClient.createService(CertSignApiService::class.java) }
    single<LearnApiService> { BluettiRetrofitClient.createService(LearnApiService::class.java) }
    single<MarketingCenterApiService> { BluettiRetrofitClient.createService(MarketingCenterApiService::class.java) }
    single<VppApiService> { BluettiRetrofitClient.createService(VppApiService::class.java) }
    single<WikiApiService> { BluettiRetrofitClient.createService(WikiApiService::class.java) }
    single<InstallerApiService> { BluettiRetrofitClient.createService(InstallerApiService::class.java) }
}
