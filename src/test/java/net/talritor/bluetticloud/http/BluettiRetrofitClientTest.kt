/*
 * Points BluettiRetrofitClient at a MockWebServer that is started fresh for each test. It sends
 * one real user-info call through a UserCenterService built by the client and inspects the request
 * the server received. The test first stores a token, a language preference and a shop value, then
 * checks that all three arrive as headers. It also checks that clearing the token drops the
 * Authorization header. The server is shut down after each test.
 */
package net.talritor.bluetticloud.http

import kotlinx.coroutines.runBlocking
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.api.UserCenterService
import net.talritor.bluetticloud.http.interceptor.HeaderInterceptor
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.utils.putSpValue
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class BluettiRetrofitClientTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        BluettiRetrofitClient.init(server.url("/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * A reply is queued before the call, because MockWebServer answers requests in queue order.
     * The parsed uid is checked to prove the body went through the converter, and takeRequest
     * returns what the server received as the block's value.
     */
    private fun userInfoRequest() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"code":0,"msgId":"","message":"","data":{"uid":"u1"}}"""))
        val response = BluettiRetrofitClient.createService(UserCenterService::class.java).getUserMessage()
        assertEquals("u1", response.data.uid)
        server.takeRequest()
    }

    @Test
    fun requestsCarryTheSavedTokenTheLanguageAndTheShop() {
        BaseApp.context.putSpValue("app_language", "de-DE")
        BluettiUtils.saveToken("token-1")
        HeaderInterceptor.setXAppResource("shop-7")

        val request = userInfoRequest()
        assertEquals("/api/bluuc/uc/v1/basic/get", request.path)
        assertEquals("token-1", request.getHeader("Authorization"))
        assertEquals("de-DE", request.getHeader("Language"))
        assertEquals("shop-7", request.getHeader("x-app-resource"))

        // An empty token must leave the Authorization header out entirely; it must not be sent
        // with an empty value.
        BluettiRetrofitClient.setToken("")
        assertNull(userInfoRequest().getHeader("Authorization"))
    }
}
