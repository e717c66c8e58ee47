/*
 * Checks the message center list: tapping a message marks it read and opens its screen, and a
 * swipe delete removes the right message. The tests call the adapter's listeners directly, so no
 * layout pass is needed. The waits check the adapter's data and the recorded requests.
 */
package net.talritor.bluetticloud.ui.push

import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.push.activity.PushMessageCenterActivity
import net.talritor.bluetticloud.ui.push.adapter.MessageCenterAdapter
import net.talritor.bluetticloud.ui.settings.activity.UserCouponsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageCenterActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    /**
     * There is only a reset before each test and no teardown reset, so state left by the last test
     * stays until the next reset runs.
     */
    @Before
    fun setUp() = LoginStandIn.reset()

    @Test
    fun theMessagesAreListedAndATapMarksOneReadAndOpensItsScreen() {
        val activity = Robolectric.buildActivity(PushMessageCenterActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_push_message)
        LoginStandIn.waitFor("the messages") { (list.adapter as MessageCenterAdapter).data.size >= 2 }

        val adapter = list.adapter as MessageCenterAdapter
        val coupon = adapter.data.first { it.id == "n-2" }
        // The click listener is invoked with the item and its current index, the same pair a row
        // tap would pass.
        adapter.onItemClickListener!!.invoke(coupon, adapter.data.indexOf(coupon))

        LoginStandIn.waitFor("the read mark") { LoginStandIn.request("/api/blumktc/push/task/v1/read") != null }
        val read = LoginStandIn.request("/api/blumktc/push/task/v1/read")!!
        assertTrue(read, read.contains("n-2"))
        // route 21: the user's coupons
        assertEquals(UserCouponsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aSwipedMessageGoesEvenWhenAnotherIsTappedBeforeTheAnswer() {
        val activity = Robolectric.buildActivity(PushMessageCenterActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_push_message)
        LoginStandIn.waitFor("the messages") { (list.adapter as MessageCenterAdapter).data.size >= 2 }

        val adapter = list.adapter as MessageCenterAdapter
        val sale = adapter.data.first { it.id == "n-1" }
        val coupon = adapter.data.first { it.id == "n-2" }
        // The tap on n-2 follows the swipe at once, before the delete's answer is handled, so the
        // later removal has to pick out n-1 even though the list changed in between.
        adapter.onSlideDeleteListener!!.invoke(sale)
        adapter.onItemClickListener!!.invoke(coupon, adapter.data.indexOf(coupon))

        // After n-1 is gone, n-2 must still be present, so a removal that hits the wrong entry
        // fails the test.
        LoginStandIn.waitFor("the swiped message to go") { adapter.data.none { it.id == "n-1" } }
        assertTrue(adapter.data.any { it.id == "n-2" })
    }
}
