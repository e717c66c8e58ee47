/*
 * Covers the FAQ wiki index in its SCENE_PRODUCE_FAQ scene. The series list loads for the US
 * country, and the toolbar's right button starts WikiSearchActivity. The search test builds that
 * search activity from the intent the index started and types a keyword. It then waits for one
 * article and calls the result list's click listener, expecting H5Activity at the article's detail
 * address.
 */
package net.talritor.bluetticloud.ui.service

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.service.activity.WikiIndexActivity
import net.talritor.bluetticloud.ui.service.activity.WikiSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WikiIndexActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @Test
    fun theFaqSeriesOfTheCountryAreListed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WikiIndexActivity::class.java)
            .putExtra(WikiIndexActivity.EXTRA_SCENE, WikiIndexActivity.SCENE_PRODUCE_FAQ)
        val activity = Robolectric.buildActivity(WikiIndexActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_data)
        LoginStandIn.waitFor("the series") { list.adapter?.itemCount == 2 }
        val home = LoginStandIn.request("/api/blumktc/wiki/v1/home")!!
        // The country code US appears in the home request. The request text is the failure
        // message.
        assertTrue(home, home.contains("US"))
    }

    @Test
    fun aSearchFromTheIndexListsTheArticlesAndOneOpensItsPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WikiIndexActivity::class.java)
            .putExtra(WikiIndexActivity.EXTRA_SCENE, WikiIndexActivity.SCENE_PRODUCE_FAQ)
        val index = Robolectric.buildActivity(WikiIndexActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the series") { index.findViewById<RecyclerView>(R.id.rv_data).adapter?.itemCount == 2 }
        index.binding.toolBar.rightView.performClick()

        // The index's started intent is handed straight to buildActivity, so the search page
        // receives whatever extras the index put on it.
        val search = Robolectric.buildActivity(WikiSearchActivity::class.java, shadowOf(index).nextStartedActivity).setup().get()
        // Only the text is set and no search key is pressed, so the search is expected to run from
        // the text change.
        search.findViewById<android.widget.EditText>(R.id.edt_search).setText("charge")
        LoginStandIn.waitFor("the articles") { search.findViewById<RecyclerView>(R.id.rv_content).adapter?.itemCount == 1 }
        val query = LoginStandIn.request("/api/blumktc/wiki/v1/search")!!
        // The search sends the keyword and the country code as keywords=charge and countryCode=US.
        assertTrue(query, query.contains("keywords=charge") && query.contains("countryCode=US"))

        val content = search.findViewById<RecyclerView>(R.id.rv_content)
        val adapter = content.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // Calls the result list's click listener for row 0, the one found article, without laying
        // the list out.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, content, 0)
        val page = shadowOf(search).nextStartedActivity
        assertEquals(H5Activity::class.java.name, page.component?.className)
        // endsWith leaves the host out. The address joins the article id w-1 with the country code
        // US.
        assertTrue(page.getStringExtra(H5Activity.EXTRA_URL)!!.endsWith("/wiki/detail?id=w-1&countryCode=US"))
    }
}
