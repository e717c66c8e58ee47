/*
 * Fills the customer form for a new install and checks the request it saves. The test logs in with
 * saveLogin, opens the page with the NEW_INSTALL action and waits for the country to show. It then
 * picks a state on the dialog wheel, types the text fields and saves. Once the page is finishing,
 * the add request must hold the picked state's id and name.
 */
package net.talritor.bluetticloud.ui.installer

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.contrarywind.view.WheelView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.installer.ui.PowerStationInfoActivity
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.saveLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PowerStationInfoActivityTest {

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
    fun aNewCustomerIsSavedWithTheStatePickedOnTheWheel() {
        saveLogin()
        val page = Robolectric.buildActivity(
            PowerStationInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PowerStationInfoActivity::class.java)
                .putExtra(PowerStationInfoActivity.ACTION, PowerStationInfoActivity.NEW_INSTALL)
        ).setup().get()
        // The state picker is only opened after the country text is on screen, since the wheel's
        // choices depend on the country.
        LoginStandIn.waitFor("the customer's country") { LoginStandIn.shows(page, "United States") }

        // the state wheel lists the country's states; a tap picks one, and Confirm takes it
        page.findViewById<View>(R.id.cl_province).performClick()
        LoginStandIn.waitFor("the state wheel") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog()
        val wheel = picker.findViewById<WheelView>(R.id.options1)
        // Wheel child 2 must hold the expected state; clicking that child selects it before Submit
        // copies it to tv_province.
        assertEquals("Texas", (wheel.getChildAt(2) as TextView).text.toString())
        wheel.getChildAt(2).performClick()
        picker.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Texas", page.findViewById<TextView>(R.id.tv_province).text.toString())

        // type looks up the view by id and fills it directly when it is an EditText. Otherwise it
        // fills the edt_content field inside it, so one helper serves both plain fields and
        // compound rows.
        fun type(id: Int, text: String) = (page.findViewById<View>(id).let { it as? EditText ?: it.findViewById<EditText>(R.id.edt_content) }).setText(text)
        type(R.id.edt_first_name, "Dan Green")
        type(R.id.edt_email, "dan@example.com")
        type(R.id.edt_phone, "5550144")
        type(R.id.edt_city, "Austin")
        type(R.id.edt_street, "5 Elm St")
        type(R.id.edt_zip_code, "73301")
        type(R.id.edt_address1, "Unit 2")
        page.findViewById<View>(R.id.btn_save).performClick()
        // The page finishing is taken as the sign that the save completed; the add request is read
        // only after that.
        LoginStandIn.waitFor("the saved customer") { page.isFinishing }
        val sent = LoginStandIn.request("/api/bluinstp/app/order/v2/add")!!
        // The state's id and name must be adjacent in the JSON body and in this order.
        assertTrue(sent, sent.contains("\"provinceId\":4736286,\"provinceName\":\"Texas\""))
    }
}
