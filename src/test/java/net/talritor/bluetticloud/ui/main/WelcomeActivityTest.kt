/*
 * Tests where WelcomeActivity sends the user. On a first run it opens IntroductionActivity, then
 * StartActivity. Once the "introduction_v1.2" flag is set, it opens StartActivity, or MainActivity
 * with app_start when a token is saved. A push payload goes to MainActivity on a cold start, and
 * otherwise to StartActivity when nobody is logged in. idle(1000) runs the welcome screen's
 * delayed work on the main looper. startedActivities drains Robolectric's queue, so each last()
 * sees only what the latest build started.
 */
package net.talritor.bluetticloud.ui.main

import android.Manifest
import android.content.Intent
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.putSpValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    @Before
    fun setUp() {
        // The notification permission is granted, as a user answering the system prompt would.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun firstRunShowsTheGuideAndThenTheLoggedOutPage() {
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        idle(1000)
        val guide = startedActivities().last()
        assertEquals(IntroductionActivity::class.java.name, guide.component?.className)

        val intro = Robolectric.buildActivity(IntroductionActivity::class.java, guide).setup().get()
        // Opening the guide already sets the flag, so a later start skips the guide.
        assertTrue(app.getSpValue("introduction_v1.2", false))
        // Next twice shows the last step; Next once more starts the app.
        repeat(3) { intro.findViewById<android.view.View>(R.id.btn_next).performClick() }
        assertEquals(StartActivity::class.java.name, startedActivities().last().component?.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun laterRunsGoToTheLoggedOutPageOrWithASavedTokenToTheMainScreen() {
        // Setting the flag directly stands for a finished guide.
        app.putSpValue("introduction_v1.2", true)
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        idle(1000)
        assertEquals(StartActivity::class.java.name, startedActivities().last().component?.className)

        // A second build in the same test: the preference is still set, and now a token exists
        // too.
        saveLogin()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        idle(1000)
        val next = startedActivities().last()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("app_start", false))
    }

    @Test
    fun aPushPayloadIsRoutedByItsCategory() {
        val payload = """{"category":1,"notifyId":"n-7","jumpResources":null}"""
        // On a cold start the main screen takes the payload.
        BluettiApp.isColdStart = true
        Robolectric.buildActivity(
            WelcomeActivity::class.java, Intent().putExtra("payload", payload)
        ).setup()
        val main = startedActivities().last()
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // The main screen gets the payload text unchanged, under the "coolStart" key.
        assertEquals(payload, main.getStringExtra("coolStart"))

        // Later, a device message with no target opens the logged-out page when nobody is logged in.
        BluettiApp.isColdStart = false
        val welcome = Robolectric.buildActivity(
            WelcomeActivity::class.java, Intent().putExtra("payload", payload)
        ).setup().get()
        assertEquals(StartActivity::class.java.name, startedActivities().last().component?.className)
        assertTrue(welcome.isFinishing)
    }
}
