/*
 * Opens the video guide home and waits for its two categories. It lays the window out so both rows
 * exist as children, then checks that both titles are shown. Clicking the second row must start
 * UserVideoGuideActivity with classifyId vc-2, the second category's id.
 */
package net.talritor.bluetticloud.ui.service

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.service.activity.UserVideoGuideActivity
import net.talritor.bluetticloud.ui.service.activity.UserVideoGuideHomeActivity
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
class UserVideoGuideHomeActivityTest {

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
    fun theVideoGuideHomeShowsItsCategories() {
        val activity = Robolectric.buildActivity(UserVideoGuideHomeActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_serial_model)
        LoginStandIn.waitFor("the categories") { list.adapter?.itemCount == 2 }
        val decor = activity.window.decorView
        decor.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        decor.layout(0, 0, 1080, 1920)
        // childCount counts only laid-out rows, so 2 shows both categories fit within the 1920
        // pixel height.
        assertEquals(2, list.childCount)
        assertTrue(LoginStandIn.shows(activity, "Portable power stations"))
        assertTrue(LoginStandIn.shows(activity, "Home backup"))

        // Row 1 is the second category, "Home backup" or "Portable power stations" in list order,
        // whose id vc-2 is passed on as classifyId.
        list.getChildAt(1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UserVideoGuideActivity::class.java.name, next.component?.className)
        assertEquals("vc-2", next.getStringExtra("classifyId"))
    }
}
