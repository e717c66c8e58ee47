/*
 * Starts MainActivity under Robolectric with its own API server answering the user-info and banner
 * paths, then walks the bottom navigation's five tabs. For each tab it selects the menu item,
 * checks that the view pager follows, and finds the fragment by the tag ViewPager2 gives it. After
 * the class, the server is stopped and http.port cleared, so classes that run later start from a
 * clean setting.
 */
package net.talritor.bluetticloud.ui.main

import android.widget.TextView
import androidx.fragment.app.Fragment
import net.talritor.bluetticloud.R
import net.talritor.standin.ApiStandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Only these two paths get answers here: a user and a single banner.
            server = startStandIn(
                "api/bluuc/uc/v1/basic/get" to ok(USER_JSON),
                "api/blumktc/banner/v1/listBanner" to ok(
                    """[{"title":"Summer sale","imageUrl":"https://example.org/b.png","locationEnum":1001,"bannerType":1,"redirectUrl":"https://example.org"}]"""
                )
            )
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // http.port is the property LoginStandIn.start sets; clearing it leaves no port of
            // this server behind for later classes.
            System.clearProperty("http.port")
        }
    }

    @Test
    fun theMainScreenShowsItsFiveTabsWithTheServersData() {
        // A login is saved before MainActivity is built.
        saveLogin()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitAnswers()
        val menu = main.binding.mainBottomNavView.menu
        assertEquals(
            listOf("Home", "Community", "Shop", "Service", "Me"),
            (0 until menu.size()).map { menu.getItem(it).title.toString() }
        )
        val tabs = listOf(
            HomeFragment::class.java, CommunityFragmentV3::class.java, ShopFragment::class.java,
            ServicesFragmentV2::class.java, MeFragmentV2::class.java
        )
        tabs.forEachIndexed { index, tab ->
            main.binding.mainBottomNavView.selectedItemId = menu.getItem(index).itemId
            idle(0)
            assertEquals(index, main.binding.mainViewpager.currentItem)
            // The fragment is looked up by "f" plus the index, the tag form ViewPager2's
            // FragmentStateAdapter uses for an item id; for tab 3 that is "f3".
            val shown = main.supportFragmentManager.findFragmentByTag("f$index")
            assertTrue("tab $index shows ${tab.simpleName}", tab.isInstance(shown))
        }
        // The banner of the home tab and the user's name on the Me tab come from the server.
        val home = main.supportFragmentManager.findFragmentByTag("f0") as Fragment
        // A single banner in the answer is enough for the banner view to be visible.
        assertEquals(android.view.View.VISIBLE, home.requireView().findViewById<android.view.View>(R.id.banner).visibility)
        val me = main.supportFragmentManager.findFragmentByTag("f4") as Fragment
        assertEquals("Ann Walker", me.requireView().findViewById<TextView>(R.id.tv_name).text.toString())
    }
}
