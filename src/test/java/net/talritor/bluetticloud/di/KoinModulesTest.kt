/*
 * Starts Koin with appModule the way the app would, after first pointing BluettiRetrofitClient at
 * EnvManager's base URL. It then checks that one view model from each feature area can be
 * resolved, which also resolves every definition that view model depends on. Any Koin left by an
 * earlier test is stopped first, and this one is stopped in finally, so the next test finds no
 * global container already running.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.http.BluettiRetrofitClient
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.login.viewmodel.LoginViewModel
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import net.talritor.bluetticloud.ui.vpp.viewmodel.VppViewModel
import net.talritor.lib_base.base.BaseApp
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class KoinModulesTest {

    /**
     * appModule as BluettiApp starts it: each view model below pulls its repositories, services
     * (apiServiceModule) or DAO (daoModule) through the definitions.
     */
    @Test
    fun appModuleResolvesAViewModelOfEachModule() {
        BluettiRetrofitClient.init(EnvManager.baseUrl)
        stopKoin() // the Koin of an earlier test's BluettiApp
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(appModule)
        }.koin
        try {
            assertNotNull(koin.get<LoginViewModel>())
            assertNotNull(koin.get<DeviceBaseModel>())
            assertNotNull(koin.get<SopViewModel>())
            assertNotNull(koin.get<VppViewModel>())
        } finally {
            // This runs even when an assertion fails, so the next startKoin does not meet a
            // context that is already started.
            stopKoin()
        }
    }
}
