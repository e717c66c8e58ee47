package net.talritor.bluetticloud.ui.main

import android.Manifest
import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginActivity
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppStationListActivity
import net.talritor.standin.ApiStandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.OutputStream
import java.io.PrintStream

/**
 * The walk from the first screen through sign-in to each main tab on a phone of 360 x 740 dp, with native
 * graphics and the stand-in server's own data: each step is a touch at the middle of the control, and each
 * screen's controls and texts have a size and lie on the screen (or in a list or scroll view that brings them there).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class ScreenWalkTest {
    companion object {
        private lateinit var server: ApiStandInServer

        /** Before the Application starts, which reads the server's port. */
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            server = ApiStandInServer.start(0, File("standin-data"), PrintStream(OutputStream.nullOutputStream()))
            System.setProperty("http.port", server.port.toString())
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() = server.stop()
    }

    private val faults = linkedSetOf<String>()

    @Before
    fun setUp() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    @Test
    fun everyStepFromTheFirstScreenToTheTabsIsATouchOnAControlInSight() {
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        idle(1000)
        val intro = next<IntroductionActivity>()
        intro.touch(intro.findText("Skip") ?: error("the guide shows no Skip"))
        val start = next<StartActivity>()
        start.touch(start.findViewById(R.id.tv_language))
        start.check()
        start.touch(start.window.decorView.findViewById(R.id.ib_close))
        assertTrue("the language choice closes", start.window.decorView.findViewById<View>(R.id.ib_close)?.isShown != true)
        start.touch(start.findViewById(R.id.btn_login))
        val login = next<LoginActivity>()
        login.findViewById<EditText>(R.id.email).setText("ann.lee@example.com")
        login.findViewById<EditText>(R.id.password).setText("Sun#2026pw")
        login.touch(login.findViewById(R.id.check_user_agreement))
        login.touch(login.findViewById(R.id.btn_login))
        settle(3000)
        val main = next<MainActivity>()
        val tabs = main.findViewById<BottomNavigationView>(R.id.main_bottom_nav_view)
        for (tab in listOf(R.id.navigation_community, R.id.navigation_shop, R.id.navigation_me, R.id.navigation_home)) {
            main.touch(tabs.findViewById(tab))
            settle(1500)
            assertEquals(main.resources.getResourceEntryName(tab), tab, tabs.selectedItemId)
            main.check()
        }
        // the service tab opens the user's power stations of the VPP programme
        main.touch(tabs.findViewById(R.id.navigation_service))
        settle(1500)
        next<VppStationListActivity>()
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    /** Real time for the network threads, with the main looper's clock going along. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle(50)
        }
    }

    /** The activity that the last step started, created and checked. */
    private inline fun <reified T : Activity> next(): T {
        val intent = startedActivities().lastOrNull { it.component?.className?.startsWith("net.talritor") == true }
        assertEquals("the screen that opens", T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle(500); it.check() }
    }

    /** A finger's tap at the middle of the view, which must be in sight and the first to take the touch there. */
    private fun Activity.touch(view: View) {
        Thread.sleep(600) // taps a user makes are apart: the sign-in screens take one within 500 ms for a repeat
        idle(0)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val top = window.decorView.let { touchTarget(it, x, y) }
        assertTrue("${name(view)} is not reached by a touch at its middle (${name(top)} takes it)",
            top != null && (top === view || isIn(top, view) || isIn(view, top)))
        val down = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(500)
    }

    /** The clickable view that a touch at (x, y) in the window reaches first: topmost child first, as a ViewGroup hands it on. */
    private fun touchTarget(view: View, x: Float, y: Float): View? {
        if (view.visibility != View.VISIBLE) return null
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        if (x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) touchTarget(view.getChildAt(i), x, y)?.let { return it }
        return if (view.isClickable) view else null
    }

    private fun isIn(view: View, group: View): Boolean {
        var v: Any? = view.parent
        while (v is View) if (v === group) return true else v = v.parent
        return false
    }

    /** Each shown control and text of the screen: not 0 px, and on the screen unless a list, pager, scroll view or scrolling app bar moves it there. */
    private fun Activity.check() {
        idle(0)
        val width = window.decorView.width
        val height = window.decorView.height
        fun walk(view: View, acrossMoves: Boolean, downMoves: Boolean) {
            if (view.visibility != View.VISIBLE) return
            if (view.isClickable || view is TextView && view.text.isNotEmpty()) {
                val at = IntArray(2).also { view.getLocationInWindow(it) }
                if (view.width == 0 || view.height == 0) faults += "${javaClass.simpleName}: ${name(view)} is ${view.width} x ${view.height} px"
                else if (!acrossMoves && (at[0] < 0 || at[0] + view.width > width) || !downMoves && (at[1] < 0 || at[1] + view.height > height))
                    faults += "${javaClass.simpleName}: ${name(view)} is off the screen at ${at[0]}, ${at[1]}"
            }
            val across = view is HorizontalScrollView || view is ViewPager ||
                view is RecyclerView && view.layoutManager?.canScrollHorizontally() == true
            val down = view is ScrollView || view is NestedScrollView || view is AbsListView || view is WebView || view is CoordinatorLayout ||
                view is RecyclerView && view.layoutManager?.canScrollVertically() == true
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), acrossMoves || across, downMoves || down)
        }
        walk(window.decorView, false, false)
    }

    private fun name(view: View?): String = when {
        view == null -> "nothing"
        view.id != View.NO_ID && view.id != android.R.id.content ->
            runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        view is TextView -> "${view.javaClass.simpleName} \"${view.text}\""
        else -> view.javaClass.simpleName
    }
}
