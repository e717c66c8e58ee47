/*
 * Checks the country picker. The list loads four countries, and typing ger into the search box
 * narrows it to one. Tapping that row finishes the activity with COUNTRY_CODE as the result code
 * and the picked country as a parcelable extra.
 */
package net.talritor.bluetticloud.ui.settings

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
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
class CountryListActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @Test
    fun theCountriesAreListedSearchedAndThePickedOneIsReturned() {
        val activity = Robolectric.buildActivity(CountryListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_country)
        LoginStandIn.waitFor("the countries") { list.adapter?.itemCount == 4 }

        activity.findViewById<EditText>(R.id.edt_search).setText("ger")
        // The count is checked right after setText with no wait, so the filtering is expected to
        // run at once on the text change.
        assertEquals(1, list.adapter?.itemCount)
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)

        assertTrue(activity.isFinishing)
        // The result code is the COUNTRY_CODE constant, so a caller reading this result must
        // compare against that constant.
        assertEquals(CountryListActivity.COUNTRY_CODE, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getParcelableExtra<CountryItemBean>(CountryListActivity.COUNTRY_BEAN)
        assertEquals("DE", picked?.countryCode)
    }
}
