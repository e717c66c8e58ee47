package net.talritor.bluetticloud.ui.device.activity

import android.view.View
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.main.startStandIn
import net.talritor.standin.ApiStandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class DeviceProductCategoryActivityTest {

    companion object {
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startStandIn(
                "api/blusmartprod/leafletContent/v1/findCountries" to ok("""[{"key":"US","value":"United States"}]"""),
                "api/blusmartprod/leafletContent/v1/getManualList" to ok(
                    """[{"name":"Power stations","order":1,"contents":[{"contentId":"c-1","contentName":"AC300","img":""}]}]"""
                )
            )
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("bluetti.http.port")
        }
    }

    @Test
    fun theManualsOfTheFirstCountryAreListedAndAModelOpensItsManual() {
        saveLogin()
        val activity = Robolectric.buildActivity(DeviceProductCategoryActivity::class.java).setup().get()
        awaitAnswers()
        activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        assertNotNull(activity.findText("Power stations"))
        activity.findText("AC300")!!.let { var v: View = it; while (!v.hasOnClickListeners()) v = v.parent as View; v }.performClick()
        assertEquals(DeviceProductManualActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
