/*
 * Builds Retrofit services against a base URL given at startup. init stores the URL and must come
 * before createService, which otherwise throws. The first createService builds one shared
 * Retrofit, whose OkHttp client has timeouts, a subclass hook and a logging interceptor. Later
 * calls reuse it until init runs again.
 */
package net.talritor.lib_network

import java.util.concurrent.TimeUnit

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import net.talritor.lib_network.gson.MyGsonConverterFactory

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * retrofit抽象工厂
 */
abstract class BaseRetrofitClient {
    private var isInitialized: Boolean = false
    private var mRetrofit: Retrofit? = null
    private lateinit var baseUrl: String

    /**
     * 配置基础Url
     */
    fun init(baseUrl: String) {
        this.baseUrl = baseUrl
        // A Retrofit built for an earlier base URL is dropped, so the next service uses this one.
        this.mRetrofit = null
        this.isInitialized = true
    }

    /**
     * 对外构建 RetrofitService
     */
    fun <T> createService(service: Class<T>): T {
        return getRetrofit()!!.create(service)
    }

    /**
     * 获取 Retrofit
     */
    private fun getRetrofit(): Retrofit? {
        if (!this.isInitialized) throw UnsupportedOperationException("Please init RetrofitClient in your custom Application")
        if (mRetrofit == null) {
            // The lock is on the class object, so it is shared by every subclass and instance. The
            // second null check stops two threads that both saw null from building twice.
            synchronized(BaseRetrofitClient::class.java) {
                if (mRetrofit == null) {
                    mRetrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(initOkHttpClient())
                        .addConverterFactory(MyGsonConverterFactory.create())
                        .addConverterFactory(MoshiConverterFactory.create())
                        .build()
                }
            }
        }
        return mRetrofit
    }

    /**
     * 初始化OkHttpClient
     */
    private fun initOkHttpClient(): OkHttpClient {
        return with(RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())) {
            // The two-minute limit spans the whole call, including retries, while each 30-second
            // limit covers a single connect, read or write.
            callTimeout(2, TimeUnit.MINUTES) //设置整个过程的超时时间
            connectTimeout(30L, TimeUnit.SECONDS) //连接超时
            readTimeout(30L, TimeUnit.SECONDS) //读超时
            writeTimeout(30L, TimeUnit.SECONDS) //写超时
            retryOnConnectionFailure(true)
            //业务Builder
            handleBuilder(this)
            //日志拦截器
            addInterceptor(initLogInterceptor())
            build()
        }
    }

    /**
     * Called once per Retrofit build, after the timeouts are set and before the logging
     * interceptor is added, so interceptors added here run ahead of the logger.
     */
    abstract fun handleBuilder(builder: OkHttpClient.Builder)

    private fun initLogInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        with(httpLoggingInterceptor) {
            // Only request and response lines are logged, without headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
            return this
        }
    }
}
