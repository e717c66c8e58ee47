/*
 * Checks that the address book screen fills its list from the server. The activity is built and
 * set up, and the test waits until the list's adapter holds two items. It then lays the window out
 * by hand so the RecyclerView creates its row views. Finally it checks the paged request body and
 * the texts shown on screen.
 */
package net.talritor.bluetticloud.ui.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressManagerActivityTest {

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
    fun theAddressBookListsTheServersAddresses() {
        val activity = Robolectric.buildActivity(AddressManagerActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_address)
        LoginStandIn.waitFor("the addresses") { list.adapter?.itemCount == 2 }
        // Robolectric draws no frames here, so the decor view is measured and laid out at a 1080
        // by 1920 phone size. Without this the RecyclerView attaches no rows, and the childCount
        // check of 2 would fail even with two adapter items.
        val decor = activity.window.decorView
        decor.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        decor.layout(0, 0, 1080, 1920)
        // The paged list request must carry an addressType field in its JSON body; the !! fails
        // the test if no request was made to that path.
        assertTrue(LoginStandIn.request("/api/bluuc/uc/v1/address/list/paged")!!.contains("\"addressType\""))
        assertEquals(2, list.childCount)
        assertTrue(LoginStandIn.shows(activity, "100 Main St, Los Angeles, California 90001, United States"))
        assertTrue(LoginStandIn.shows(activity, "bob@example.com"))
    }
}
