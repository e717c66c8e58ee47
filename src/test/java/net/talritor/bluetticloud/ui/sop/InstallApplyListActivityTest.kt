/*
 * Opens the installation applications list, waits for its applying list to hold one row, and
 * checks that the rows were asked for with a POST to the page endpoint whose body has status 1.
 */
package net.talritor.bluetticloud.ui.sop

import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.sop.ui.activity.InstallApplyListActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstallApplyListActivityTest {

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
    fun theApplyingOrdersAreListed() {
        val orders = Robolectric.buildActivity(InstallApplyListActivity::class.java).setup().get()
        LoginStandIn.waitFor("the applying orders") {
            orders.findViewById<RecyclerView>(R.id.rv_applying)?.adapter?.itemCount == 1
        }
        // Each recorded request begins with its method and path, so startsWith matches the POST
        // and contains matches the status field of the JSON body.
        assertTrue(LoginStandIn.requests().any { it.startsWith("POST /api/bluas/installation/v1/page") && it.contains("\"status\":1") })
    }
}
