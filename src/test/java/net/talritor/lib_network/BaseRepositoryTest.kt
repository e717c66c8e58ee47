/*
 * Checks how BaseRepository turns a BaseResponse, or a thrown HttpException, into an ApiResult. It
 * covers success, tip messages, server error codes, and login codes that post to LiveEventBus.
 */
package net.talritor.lib_network

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.runBlocking
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_network.exception.ApiException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class BaseRepositoryTest {

    private val repo = BaseRepository()

    /**
     * Builds a response with the given code, msgId and message and the data "data", and runs it
     * with runBlocking so the result is ready before asserting.
     */
    private fun handle(code: Int, message: String = "", msgId: String = "m1") = runBlocking {
        repo.handleResponse(BaseResponse(code, msgId, message, "data"))
    }

    /**
     * The cast fails the test with a ClassCastException if the result is a Success.
     */
    private fun error(result: ApiResult<*>) = (result as ApiResult.Error).exception.let {
        Triple(it.errCode, it.msg, it.msgId)
    }

    @Test
    fun codeZeroIsSuccess() {
        assertEquals(ApiResult.Success("data"), handle(0))
    }

    @Test
    fun codeZeroWithATipMessageIsAnErrorWithTheTip() {
        // A "TipMessage:::" prefix turns code 0 into an error carrying only the text after the
        // prefix, "Done", and no msgId.
        assertEquals(Triple(0, "Done", null), error(handle(0, "TipMessage:::Done")))
    }

    @Test
    fun serverErrorCodeKeepsMessageAndMsgId() {
        assertEquals(Triple(1234, "bad", "m1"), error(handle(1234, "bad")))
    }

    @Test
    fun loginCodesPostNoLoginWithoutMsgId() {
        val posted = mutableListOf<Int?>()
        // Collects the errCode of every ApiException posted on the no-login channel.
        LiveEventBus.get<ApiException>(HttpConstant.ACTION_NO_LOGIN).observeForever { posted.add(it.errCode) }
        val loginCodes = listOf(600, 800, 801, 802, 803, 804, 805)
        for (code in loginCodes) {
            assertEquals(Triple(code, "login", null), error(handle(code, "login")))
        }
        assertEquals(Triple(806, "other", "m1"), error(handle(806, "other")))
        // Each login code posted once, in order, and dropped its msgId; 806 is not a login code,
        // so it keeps "m1" and posts nothing.
        assertEquals(loginCodes, posted)
    }

    @Test
    fun httpErrorBecomesItsCodeWithLocalText() {
        val result = runBlocking {
            // An HTTP 502 with an empty body becomes an error whose code is the HTTP status.
            repo.callRequest<String> { throw HttpException(Response.error<String>(502, "".toResponseBody())) }
        }
        // The expected text is read from the app's string resources, so it holds whatever the
        // resource says.
        val text = RuntimeEnvironment.getApplication().getString(R.string.http_error_server)
        assertEquals(Triple(502, text, null), error(result))
    }
}
