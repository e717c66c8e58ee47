package net.talritor.bluetticloud.ui.trade_in

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInEvaluationActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TradeInEvaluationActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @Test
    fun aRecyclableDeviceIsPickedAndTheQuestionnaireStepFollows() {
        val activity = Robolectric.buildActivity(TradeInEvaluationActivity::class.java).setup().get()
        val devices = activity.findViewById<RecyclerView>(R.id.rv_recyclable_device)
        LoginStandIn.waitFor("my recyclable devices") { devices.adapter?.itemCount == 1 }

        val adapter = devices.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, devices, 0)
        activity.findViewById<View>(R.id.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager
            .findFragmentById(R.id.fragment_container) as NavHostFragment
        assertEquals(R.id.evaluationQuestionFragment, host.navController.currentDestination?.id)
    }
}
