/*
 * Exercises the installer's station list through a keyword search and the per-row menu of contact,
 * information and delete. The stations helper finds the PowerStationListFragment among an
 * activity's fragments, waits for two rows and lays the RecyclerView out so its rows can be
 * clicked. settle pauses between menu actions. LoginStandIn is started once and reset around each
 * test.
 */
package net.talritor.bluetticloud.ui.installer

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.installer.ui.InstallerMainActivity
import net.talritor.bluetticloud.ui.installer.ui.PowerStationInfoActivity
import net.talritor.bluetticloud.ui.installer.ui.PowerStationListFragment
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.idle
import net.talritor.bluetticloud.ui.main.startedActivities
import net.talritor.bluetticloud.base.ContainerActivity
import org.junit.After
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
class PowerStationListFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @After
    fun tearDown() = LoginStandIn.reset()

    /**
     * The lookup runs inside the wait because the fragment and its view may appear late. The
     * result is kept in a captured var so it can be returned after the wait.
     */
    private fun stations(home: androidx.fragment.app.FragmentActivity): RecyclerView {
        var list: RecyclerView? = null
        LoginStandIn.waitFor("the stations") {
            list = home.supportFragmentManager.fragments.filterIsInstance<PowerStationListFragment>().firstOrNull()
                ?.view?.findViewById(R.id.recyclerView)
            list?.adapter?.itemCount == 2
        }
        // measure(0, 0) with a fixed 1080 by 2000 layout creates the row views, so callers can use
        // getChildAt on the returned list.
        return list!!.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
    }

    /** Lets the screens' 500 ms double-tap guard pass. */
    private fun settle() { Thread.sleep(550); idle(550) }

    @Test
    fun aKeywordSearchesTheStations() {
        val home = Robolectric.buildActivity(InstallerMainActivity::class.java).setup().get()
        // The title bar's right view starts the search, which is then rebuilt as a
        // ContainerActivity from the started intent.
        home.findViewById<net.talritor.bluetticloud.widget.HeadTopView>(R.id.headTopView).rightView.performClick()
        val intent = shadowOf(home).nextStartedActivity
        val search = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the search page") {
            search.supportFragmentManager.fragments.filterIsInstance<PowerStationListFragment>().firstOrNull()?.view != null
        }
        // The reset comes once the search page is up and before the keyword is typed, so the
        // request checked below comes from typing.
        LoginStandIn.reset()
        search.findViewById<EditText>(R.id.et_search).setText("Bob")
        // Typing alone, with no button, must send a device page request whose text holds the
        // keyword; the result must still show two rows.
        LoginStandIn.waitFor("the search") { LoginStandIn.requests().any { it.contains("/api/bluinstp/app/device/v1/page") && it.contains("Bob") } }
        stations(search)
    }

    @Test
    fun theStationMenuContactsTheUserOpensTheInfoAndDeletes() {
        // The delete answer is written as a raw success envelope, code 0 with null data, instead
        // of going through ok.
        LoginStandIn.answer("api/bluinstp/app/device/v1/del", """{"code":0,"msgId":"","message":"success","data":null}""")
        val home = Robolectric.buildActivity(InstallerMainActivity::class.java).setup().get()
        // The station list is page 1 of the pager.
        home.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.main_viewpager).currentItem = 1
        val list = stations(home)

        // contact: the phone number goes to the dialer
        list.getChildAt(0).findViewById<View>(R.id.ib_more).performClick()
        // Each menu action is preceded by settle, so the 500 ms double-tap guard lets the next tap
        // through.
        settle()
        home.clickText(home.getString(R.string.contact_user))
        settle()
        // The phone number in the contact dialog is clicked as text and must start a dial intent
        // whose data is that number as a tel URI.
        home.clickText("+15550122")
        assertTrue(startedActivities().any { it.action == Intent.ACTION_DIAL && it.data.toString() == "tel:+15550122" })

        // info: the station's information page
        settle()
        list.getChildAt(0).findViewById<View>(R.id.ib_more).performClick()
        home.clickText(home.getString(R.string.power_station_information))
        // The info screen is the last started activity; it must carry the row's order id, which
        // differs from the station id that delete sends.
        val info = startedActivities().last()
        assertEquals(PowerStationInfoActivity::class.java.name, info.component!!.className)
        assertEquals("o-1", info.getStringExtra("id"))

        // delete, after the reminder is confirmed
        settle()
        list.getChildAt(0).findViewById<View>(R.id.ib_more).performClick()
        home.clickText(home.getString(R.string.delete_power_station))
        // Delete asks for confirmation first, so the confirm text is clicked before the request is
        // awaited.
        home.clickText(home.getString(R.string.confirm))
        LoginStandIn.waitFor("the delete") { LoginStandIn.request("/api/bluinstp/app/device/v1/del") != null }
        // The delete request must carry the station id as an id parameter.
        assertTrue(LoginStandIn.request("/api/bluinstp/app/device/v1/del")!!.contains("id=ps-1"))
    }
}
