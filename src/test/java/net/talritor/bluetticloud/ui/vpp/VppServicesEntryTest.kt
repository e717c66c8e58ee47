package net.talritor.bluetticloud.ui.vpp

import android.content.Intent
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.MainActivity
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.main.startedActivities
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppStationListActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VppServicesEntryTest {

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
     * Matches on the intent's explicit component class name, so an intent with no component never
     * counts.
     */
    private fun List<Intent>.opensSites() = any { it.component?.className == VppStationListActivity::class.java.name }

    @Test
    fun choosingTheServicesTabOpensTheUsersVppSitesButTheStartDoesNot() {
        saveLogin()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        LoginStandIn.waitFor("the start") { LoginStandIn.request("/api/bluuc/uc/v1/basic/get") != null }
        awaitAnswers(1500)
        assertNull(LoginStandIn.request("/api/blusmartprod/vpp/site/v1/user/sites"))
        assertTrue(!startedActivities().opensSites())

        main.binding.mainBottomNavView.selectedItemId = R.id.navigation_service
        val started = mutableListOf<Intent>()
        // Each poll adds to started, so a matching intent seen in an earlier poll still satisfies
        // a later check.
        LoginStandIn.waitFor("the VPP sites") { started += startedActivities(); started.opensSites() }
    }
}
