/*
 * Sets up the whole process when the app starts. onCreate fixes the release environment and
 * Retrofit base URLs, configures the video player, starts Koin with appModule, loads bundled
 * emoji, and creates the notification channel before its ID is handed to UploadServiceConfig. It
 * then registers a NetworkCallbackImpl with ConnectivityManager, whose capability changes post 2
 * or 3 on ACTION_NETWORK_STATE through LiveEventBus. When Play services are present, it also
 * fetches an FCM token and saves it with putSpValue. The class also acts as the picture library's
 * IApp, giving it the shared context and a selector engine.
 */
package net.talritor.bluetticloud

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log

import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.Firebase
import com.google.firebase.initialize
import com.google.firebase.messaging.FirebaseMessaging
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.app.IApp
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.engine.PictureSelectorEngine

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import net.gotev.uploadservice.UploadServiceConfig
import net.talritor.bluetticloud.data.model.AppChannel
import net.talritor.bluetticloud.di.appModule
import net.talritor.bluetticloud.helper.engine.PictureSelectorEngineImp
import net.talritor.bluetticloud.http.BluettiRetrofitClient
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.utils.putSpValue

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level

import unnamed.AnalyticsUtils

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

class BluettiApp : BaseApp(), IApp {
    companion object {
        /**
         * Used by both createNotificationChannel and UploadServiceConfig.initialize, so the upload
         * service is given the channel this class creates.
         */
        const val notificationChannelID = "BluettiAppChannel"

        /**
         * 冷启动
         */
        var isColdStart = true
    }

    private lateinit var connectivityManager: ConnectivityManager

    /**
     * The callback and manager are kept as fields so that onTerminate can unregister the same
     * callback that onCreate registered.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    private lateinit var request: NetworkRequest

    override fun onCreate() {
        super.onCreate()
        // 上报开启
        AnalyticsUtils.setAnalyticsCollectionEnabled(true)
        //初始化环境
        EnvManager.envType = EnvManager.EnvType.RELEASE

        // EnvManager.envType is set just above, before this and every other EnvManager URL read in
        // onCreate.
        BluettiRetrofitClient.init(EnvManager.baseUrl)
        //动态域名
        val retrofitUrlManager = RetrofitUrlManager.getInstance()
        // Registers three named base URLs with RetrofitUrlManager, so requests marked with one of
        // these domain names can be sent to that host instead of the Retrofit base URL.
        retrofitUrlManager.putDomain("domain_login", EnvManager.LOGIN_URL)
        retrofitUrlManager.putDomain("domain_primary", EnvManager.BASE_URL_PRIMARY)
        retrofitUrlManager.putDomain("domain_sso", EnvManager.SSO_URL)
        initVideoManager()
        // Writes the distribution channel under the key app_channel on every start.
        putSpValue("app_channel", AppChannel.GOOGLE)

        // startKoin may run only once per process, and a second call throws, so a Koin left by an
        // earlier Application of the same process is stopped first. Level.NONE silences Koin's own
        // logging.
        stopKoin()
        startKoin {
            androidContext(this@BluettiApp)
            androidLogger(Level.NONE)
            //modules
            modules(appModule)
        }
        //表情 async
        val config: EmojiCompat.Config = BundledEmojiCompatConfig(this)
        EmojiCompat.init(config)

        // Registers this object as the picture library's IApp, through which the library calls
        // getAppContext and getPictureSelectorEngine.
        PictureAppMaster.getInstance().app = this
        createNotificationChannel()

        // createNotificationChannel runs first, so the channel named by this ID already exists
        // when the upload service is configured with it.
        UploadServiceConfig.initialize(this, notificationChannelID, false)
        networkCallback = NetworkCallbackImpl()
        request = NetworkRequest.Builder().build()
        connectivityManager =
            BluettiApp().appContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // The request is built with no added constraints, and callbacks keep arriving until the
        // callback is unregistered in onTerminate.
        connectivityManager.registerNetworkCallback(request, networkCallback)
        getFcmToken()
    }

    private fun initVideoManager() {
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .build()
        )
    }

    override fun onTerminate() {
        super.onTerminate()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26 (O), so older versions skip this step;
        // creating a channel whose ID already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "BluettiApp Channel"
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(notificationChannelID, name, importance)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * Logs connects and disconnects, and turns capability changes into LiveEventBus posts on
     * ACTION_NETWORK_STATE; onAvailable and onLost post nothing.
     */
    class NetworkCallbackImpl : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Log.d("NetworkCallback", "onAvailable==网络已连接")
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Log.d("NetworkCallback", "onLost==网络断开")
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular posts 2; a
            // network with neither, such as Ethernet, posts nothing.
            when {
                //是否是WIFI
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    Log.d("NetworkCallback", "onCapabilitiesChanged==WIFI网络已连接")
                    LiveEventBus.get<Int>(ACTION_NETWORK_STATE).post(2)
                }
                //判断是否是蜂窝数据
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    Log.d("NetworkCallback", "onCapabilitiesChanged==移动网络已连接")
                    LiveEventBus.get<Int>(ACTION_NETWORK_STATE).post(3)
                }
            }
        }
    }

    override fun getAppContext(): Context {
        return BaseApp.context
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    /**
     * Returns a new PictureSelectorEngineImp on each call.
     */
    override fun getPictureSelectorEngine(): PictureSelectorEngine {
        return PictureSelectorEngineImp()
    }

    private fun getFcmToken() {
        // 0 is ConnectionResult.SUCCESS; any other status returns before Firebase is initialized,
        // so no token is requested or stored.
        val fcmAvailable =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0
        if (!fcmAvailable) {
            return
        }
        Firebase.initialize(this)
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }
                val pushToken = task.result
                Log.d("FCM Token", pushToken)
                // Written under the key fcm_token on every successful start.
                this@BluettiApp.putSpValue("fcm_token", pushToken)
            })
    }
}
