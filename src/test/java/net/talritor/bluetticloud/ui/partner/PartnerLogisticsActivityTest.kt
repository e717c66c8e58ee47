/*
 * Checks parcel tracking. A parcel parsed with Gson is passed to PartnerLogisticsActivity.go from
 * a plain host activity. The intent that go records then starts the tracking screen, and the test
 * waits for one track row from the registered search answer. Finally it checks that the search
 * request carried both the express number and the postal code given to go.
 */
package net.talritor.bluetticloud.ui.partner

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.partner.activity.PartnerLogisticsActivity
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerOrderLogisticsItem
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PartnerLogisticsActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @After
    fun tearDown() = LoginStandIn.reset()

    @Test
    fun aParcelsTrackIsShown() {
        LoginStandIn.answer(
            "api/bluomsfcc/logistics/collaboration/v1/search",
            ok("""[{"context":"Delivered at the front door","location":"Austin","time":"2026-05-03 10:00:00","status":"delivered","isSelect":true}]""")
        )
        val parcel = Gson().fromJson(
            """{"sendDate":"2026-05-02","expressCompanyName":"UPS","expressNo":"1Z999","expressId":"ups","orderNumber":"PO-1","items":[]}""",
            PartnerOrderLogisticsItem::class.java
        )
        // A plain Activity is enough as the caller, since only the intent that go starts from it
        // is used.
        val order = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The postal code 73301 passed here must reach the search request, as the last assertion
        // checks.
        PartnerLogisticsActivity.go(order, 0, "United States", "73301", listOf(parcel))
        val tracking = Robolectric.buildActivity(PartnerLogisticsActivity::class.java, shadowOf(order).nextStartedActivity).setup().get()
        // The search answer holds one entry, so one row in rv_parcel means that answer was shown.
        LoginStandIn.waitFor("the track") { tracking.findViewById<RecyclerView>(R.id.rv_parcel).adapter?.itemCount == 1 }
        val sent = LoginStandIn.request("/api/bluomsfcc/logistics/collaboration/v1/search")!!
        // The request body is the failure message; both the express number 1Z999 and the postal
        // code must appear in it.
        assertTrue(sent, sent.contains("1Z999") && sent.contains("73301"))
    }
}
