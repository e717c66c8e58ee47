package net.talritor.bluetticloud.ui.sop

import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.view.StepView
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.sop.ui.activity.ServiceApplyInstallActivity
import net.talritor.bluetticloud.ui.sop.ui.fragment.SopServiceApplyInfoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceApplyInstallActivityTest {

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
    fun theAddressAndModelLeadToTheApplicationStep() {
        LoginStandIn.answer("api/bluas/user/v1/getModel", ok("""["AC300","EP500"]"""))
        LoginStandIn.answer(
            "api/bluuc/uc/v1/address/preferred",
            ok("""{"id":"a-1","countryId":"6252001","countryName":"United States","address1":"1 Main St","cityName":"Austin","firstName":"Bob","lastName":"Walker","addressFormat":"1 Main St, Austin"}""")
        )
        LoginStandIn.answer(
            "api/bluas/user/v1/findQuestionList",
            ok("""[{"id":"q-1","moduleName":"Site","modulesId":"m-1","fileIds":[],"multimediaGuide":[],"optionList":[],"question":"Where is the panel?","questionType":1,"required":0,"textGuide":"","values":[]}]""")
        )
        val apply = Robolectric.buildActivity(ServiceApplyInstallActivity::class.java).setup().get()
        LoginStandIn.waitFor("the models and the address") {
            LoginStandIn.request("/api/bluas/user/v1/getModel") != null && LoginStandIn.request("/api/bluuc/uc/v1/address/preferred") != null
        }
        LoginStandIn.waitFor("their answers", 2000) { apply.findViewById<android.widget.TextView>(R.id.tv_shipping_address).visibility == View.VISIBLE }
        apply.findViewById<View>(R.id.item_install_model).performClick()
        apply.clickText("AC300")
        apply.findViewById<View>(R.id.btn_next).performClick()
        LoginStandIn.waitFor("the application step") {
            apply.supportFragmentManager.findFragmentById(R.id.fragment_container)
                ?.childFragmentManager?.primaryNavigationFragment is SopServiceApplyInfoFragment
        }
        val steps = apply.findViewById<StepView>(R.id.step_view)
        assertEquals(2, steps.currentStep)
        // back returns to the first step
        apply.onBackPressed()
        assertEquals(1, steps.currentStep)
        val asked = LoginStandIn.request("/api/bluas/user/v1/findQuestionList")!!
        assertTrue(asked, asked.contains("AC300") && asked.contains("6252001"))
    }
}
