/*
 * Drives the installation application through three steps. Step one picks a model and shows the
 * preferred address, step two is the questionnaire fragment and step three the installer
 * selection. toTheApplicationStep registers replies for the models, the address and the questions,
 * picks AC300 and moves on to step two. step returns the fragment that the container's child
 * manager marks as primary. The tests cover going back a step, keeping each single-choice answer
 * separate, and an order that carries a photo answer and a chosen installer before the after-sale
 * list opens.
 */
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
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.helper.pickPicture
import net.talritor.bluetticloud.ui.service.activity.AfterSaleListActivity
import net.talritor.bluetticloud.ui.sop.ui.fragment.SopServiceSelectInstallerFragment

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

    /**
     * question is placed inside a JSON array, so callers may pass several objects joined by a
     * comma, as the single-choice test does.
     */
    private fun toTheApplicationStep(question: String): ServiceApplyInstallActivity {
        LoginStandIn.answer("api/bluas/user/v1/getModel", ok("""["AC300","EP500"]"""))
        LoginStandIn.answer(
            "api/bluuc/uc/v1/address/preferred",
            ok("""{"id":"a-1","countryId":"6252001","countryName":"United States","address1":"1 Main St","cityName":"Austin","firstName":"Bob","lastName":"Walker","addressFormat":"1 Main St, Austin"}""")
        )
        LoginStandIn.answer("api/bluas/user/v1/findQuestionList", ok("[$question]"))
        val apply = Robolectric.buildActivity(ServiceApplyInstallActivity::class.java).setup().get()
        // Both the model and the address requests must have been sent before the model can be
        // picked.
        LoginStandIn.waitFor("the models and the address") {
            LoginStandIn.request("/api/bluas/user/v1/getModel") != null && LoginStandIn.request("/api/bluuc/uc/v1/address/preferred") != null
        }
        // Waits, with 2000 given as the limit, for the shipping address to become visible, which
        // shows the address reply was applied.
        LoginStandIn.waitFor("their answers", 2000) { apply.findViewById<android.widget.TextView>(R.id.tv_shipping_address).visibility == View.VISIBLE }
        apply.findViewById<View>(R.id.item_install_model).performClick()
        // clickText picks the model by its shown text in the list that the model field opened.
        apply.clickText("AC300")
        apply.findViewById<View>(R.id.btn_next).performClick()
        // Moving to the next step takes effect after navigation runs, hence the wait on the
        // current fragment.
        LoginStandIn.waitFor("the application step") { step(apply) is SopServiceApplyInfoFragment }
        return apply
    }

    /**
     * The container holds a host fragment whose child manager does the navigation; its
     * primaryNavigationFragment is the current step, or null while none is set.
     */
    private fun step(apply: ServiceApplyInstallActivity) =
        apply.supportFragmentManager.findFragmentById(R.id.fragment_container)?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun theAddressAndModelLeadToTheApplicationStep() {
        val apply = toTheApplicationStep(
            """{"id":"q-1","moduleName":"Site","modulesId":"m-1","fileIds":[],"multimediaGuide":[],"optionList":[],"question":"Where is the panel?","questionType":1,"required":0,"textGuide":"","values":[]}"""
        )
        val steps = apply.findViewById<StepView>(R.id.step_view)
        // StepView counts from 1, so 2 is the application step.
        assertEquals(2, steps.currentStep)
        // back returns to the first step
        apply.onBackPressed()
        // Back moves from step two to step one instead of closing the screen.
        assertEquals(1, steps.currentStep)
        val asked = LoginStandIn.request("/api/bluas/user/v1/findQuestionList")!!
        // The question request must carry both the chosen model and the address's country id.
        assertTrue(asked, asked.contains("AC300") && asked.contains("6252001"))
    }

    @Test
    fun eachSingleChoiceQuestionKeepsItsOwnAnswer() {
        val apply = toTheApplicationStep(
            """{"id":"q-1","moduleName":"Site","modulesId":"m-1","fileIds":[],"multimediaGuide":[],"optionList":[{"isAnswer":false,"item":"Garage","itemImageUrl":"","index":0},{"isAnswer":false,"item":"Basement","itemImageUrl":"","index":1}],"question":"Where will the power station stand?","questionType":1,"required":1,"textGuide":"","values":[]},""" +
                """{"id":"q-3","moduleName":"Site","modulesId":"m-1","fileIds":[],"multimediaGuide":[],"optionList":[{"isAnswer":false,"item":"Yes","itemImageUrl":"","index":0},{"isAnswer":false,"item":"No","itemImageUrl":"","index":1}],"question":"Is there a socket nearby?","questionType":1,"required":1,"textGuide":"","values":[]}"""
        )
        val info = step(apply)!!.requireView()
        val questions = info.findViewById<RecyclerView>(R.id.rv_question)
        // Both questions are given at once, joined by a comma, so the adapter must hold two rows.
        LoginStandIn.waitFor("the questions") { questions.adapter?.itemCount == 2 }
        questions.measure(0, 0)
        questions.layout(0, 0, 1080, 2000)
        // the first option of one question, then of the other
        fun pickTheFirstOption(question: Int) {
            val options = questions.findViewHolderForAdapterPosition(question)!!.itemView.findViewById<RecyclerView>(R.id.rv_checkbox)
            options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        pickTheFirstOption(0)
        questions.scrollBy(0, 2000)
        pickTheFirstOption(1)
        // Next on the question fragment moves on only when the answers are accepted, and both
        // questions here are required.
        info.findViewById<View>(R.id.btn_next).performClick()
        LoginStandIn.waitFor("the installer step") { step(apply) is SopServiceSelectInstallerFragment }
        // The answers reach the installer step as a JSON string in the questionnaireList argument.
        val answers = step(apply)!!.requireArguments().getString("questionnaireList")!!
        // Each question's values must hold only its own first option, Garage for q-1 and Yes for
        // q-3; finding both shows one pick did not overwrite the other.
        assertTrue(answers, answers.contains("\"values\":[\"Garage\"]") && answers.contains("\"values\":[\"Yes\"]"))
    }

    @Test
    fun theAnswersWithAPhotoGoToTheChosenInstaller() {
        // The photo upload reply gives f-5, which must then appear in the order request.
        LoginStandIn.answer("api/midpfilec/file/v1/upload/multi", ok("""{"fileUploadDetails":[{"id":"f-5","fileServer":"https://files.example","filePath":""}],"allSavedSuccess":true}"""))
        LoginStandIn.answer(
            "api/bluas/user/v1/installationDataSource/page",
            ok("""{"content":[{"id":"in-7","businessName":"Pro Install","address":"5 Elm St","cityName":"Austin","provinceName":"Texas","postalCode":"78701","distance":"3","email":"pro@example.com","phone":"5550199"}],"totalPages":1,"empty":false,"first":true,"last":true,"numberOfElements":1,"pageNo":1,"pageSize":10}""")
        )
        // The order add reply gives the new order id io-7.
        LoginStandIn.answer("api/bluas/user/v1/installationOrder/add", ok("\"io-7\""))
        val apply = toTheApplicationStep(
            """{"id":"q-2","moduleName":"Site","modulesId":"m-1","fileIds":[],"multimediaGuide":[],"optionList":[],"question":"Photo of the wall","questionType":5,"required":1,"textGuide":"","values":[]}"""
        )
        val info = step(apply)!!.requireView()
        val questions = info.findViewById<RecyclerView>(R.id.rv_question).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        val photos = questions.getChildAt(0).findViewById<RecyclerView>(R.id.rv_images).apply { measure(0, 0); layout(0, 0, 1000, 600) }
        // The question is required, so a photo is picked before next is clicked.
        pickPicture { photos.getChildAt(0).findViewById<View>(R.id.view_add).performClick() }
        info.findViewById<View>(R.id.btn_next).performClick()
        LoginStandIn.waitFor("the installer step") { step(apply) is SopServiceSelectInstallerFragment }
        // Step 3 is the installer selection.
        assertEquals(3, apply.findViewById<StepView>(R.id.step_view).currentStep)

        val installers = step(apply)!!.requireView()
        val list = installers.findViewById<RecyclerView>(R.id.rv_select_installer)
        LoginStandIn.waitFor("the installers") { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        // Checking the only row, installer in-7, selects it before applying.
        list.getChildAt(0).findViewById<View>(R.id.check_item).performClick()
        installers.findViewById<View>(R.id.apply_install).performClick()
        LoginStandIn.waitFor("the order") { LoginStandIn.request("/api/bluas/user/v1/installationOrder/add") != null }
        val sent = LoginStandIn.request("/api/bluas/user/v1/installationOrder/add")!!
        // The order body must hold installer in-7, model AC300, address a-1 and photo file f-5,
        // collected across all three steps.
        assertTrue(sent, sent.contains("in-7") && sent.contains("AC300") && sent.contains("a-1") && sent.contains("f-5"))
        // The list screen starts only after the order reply, so the test waits with peek and reads
        // the intent below.
        LoginStandIn.waitFor("the order list") { shadowOf(apply).peekNextStartedActivity() != null }
        assertEquals(AfterSaleListActivity::class.java.name, shadowOf(apply).nextStartedActivity.component!!.className)
    }
}
