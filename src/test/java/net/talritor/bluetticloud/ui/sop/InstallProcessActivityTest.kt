/*
 * Exercises the install process screen in two modes chosen by the status extra. Status 2 loads an
 * editable questionnaire from findQuestionList, and status 6 shows a finished record from the
 * details reply. The process helper fixes order io-1, model AC300 and a country id for every test.
 * The tests cover sending the customer to the signature pad, saving drafts, showing a country
 * answer in the record, and a full submit. In that submit a picked photo and a drawn signature are
 * uploaded, and their file ids go with the answers.
 */
package net.talritor.bluetticloud.ui.sop

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.partner.activity.PartnerSignedActivity
import net.talritor.bluetticloud.ui.sop.ui.activity.InstallProcessActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import net.talritor.bluetticloud.helper.pickPicture

@RunWith(RobolectricTestRunner::class)
class InstallProcessActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()

        /**
         * One questionnaire entry with questionType 5, required 0 and no values; several tests use
         * it as the only row, and the first also puts it in a record.
         */
        const val QUESTION =
            """{"id":"q-1","moduleName":"Site","modulesId":"m-1","fileIds":[],"multimediaGuide":[],"optionList":[],"question":"Photo of the panel","questionType":5,"required":0,"textGuide":"","values":[]}"""
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @After
    fun tearDown() = LoginStandIn.reset()

    /**
     * Builds and sets up the screen; in these tests the status extra is the only thing that
     * changes between the editable questionnaire (2) and the record (6).
     */
    private fun process(status: Int) = Robolectric.buildActivity(
        InstallProcessActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), InstallProcessActivity::class.java)
            .putExtra("status", status).putExtra("installOrderId", "io-1")
            .putExtra("modelName", "AC300").putExtra("countryId", "6252001")
    ).setup().get()

    @Test
    fun theQuestionnaireGoesToTheCustomersSignatureOrIsSavedAsADraftAndTheRecordIsViewed() {
        LoginStandIn.answer("api/bluas/installation/v1/findQuestionList", ok("[$QUESTION]"))
        LoginStandIn.answer("api/bluas/installation/v1/temporaryStorage", ok("\"ok\""))
        val install = process(2)
        LoginStandIn.waitFor("the questionnaire") { install.findViewById<RecyclerView>(R.id.rv_question).adapter?.itemCount == 1 }
        // The model extra is sent on as model=AC300 in the questionnaire request.
        assertTrue(LoginStandIn.request("/api/bluas/installation/v1/findQuestionList")!!.contains("model=AC300"))

        // the customer signs on the signature pad
        install.findViewById<View>(R.id.customer_sign).performClick()
        // The pad is started for a result, so it is read from the for-result queue rather than
        // from the plain started activities.
        val sign = shadowOf(install).nextStartedActivityForResult.intent
        assertEquals(PartnerSignedActivity::class.java.name, sign.component!!.className)
        // userConfirm set to sop marks that the pad was opened from this screen.
        assertEquals("sop", sign.getStringExtra("userConfirm"))

        // or the answers are kept as a draft
        install.findViewById<View>(R.id.save_temp).performClick()
        // The wait ends when the screen is finishing, which this test takes to mean the draft
        // reply was handled.
        LoginStandIn.waitFor("the draft") { install.isFinishing }
        // The draft body must name the order io-1.
        assertTrue(LoginStandIn.request("/api/bluas/installation/v1/temporaryStorage")!!.contains("io-1"))

        // a finished install shows its record
        LoginStandIn.answer(
            "api/bluas/installation/v1/details",
            ok("""{"vendors":[],"approvalList":[],"installationRecord":{"userSign":"","userSignFileId":"","questionnaireList":[$QUESTION]},"installationOrder":{"id":"io-1","status":6}}""")
        )
        val record = process(6)
        // One row shows that the record's single question was read from the details reply.
        LoginStandIn.waitFor("the record") { record.findViewById<RecyclerView>(R.id.rv_question).adapter?.itemCount == 1 }
    }

    @Test
    fun theRecordShowsACountryQuestionWithItsAnswer() {
        LoginStandIn.answer(
            "api/bluas/installation/v1/details",
            ok("""{"vendors":[],"approvalList":[],"installationRecord":{"userSign":"","userSignFileId":"","questionnaireList":[{"id":"q-6","moduleName":"Site","modulesId":"m-1","fileIds":[],"multimediaGuide":[],"optionList":[],"question":"Country of the site","questionType":6,"required":0,"textGuide":"","values":["United States"]}]},"installationOrder":{"id":"io-1","status":6}}""")
        )
        val questions = process(6).findViewById<RecyclerView>(R.id.rv_question)
        LoginStandIn.waitFor("the record") { questions.adapter?.itemCount == 1 }
        // Measuring and then laying out the list in a 1080 by 2000 box binds and attaches its
        // first rows; without a layout, getChildAt(0) would have no child to return.
        questions.measure(0, 0)
        questions.layout(0, 0, 1080, 2000)
        // The title is the one-based question number, a dot and the question, so the row at index
        // 0 reads 1.Country of the site.
        assertEquals("1.Country of the site", questions.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())
        // The stored value of this questionType 6 question is shown as its answer text.
        assertEquals("United States", questions.getChildAt(0).findViewById<TextView>(R.id.edt_content).text.toString())
    }

    @Test
    fun aDraftWithoutPhotoQuestionsIsSaved() {
        // The only question has questionType 4 and no values, so the draft is saved with no photo
        // to upload.
        LoginStandIn.answer(
            "api/bluas/installation/v1/findQuestionList",
            ok("""[{"id":"q-12","moduleName":"Site","modulesId":"m-1","fileIds":[],"multimediaGuide":[],"optionList":[],"question":"Notes on the installation","questionType":4,"required":0,"textGuide":"","values":[]}]""")
        )
        LoginStandIn.answer("api/bluas/installation/v1/temporaryStorage", ok("\"ok\""))
        val install = process(2)
        LoginStandIn.waitFor("the questionnaire") { install.findViewById<RecyclerView>(R.id.rv_question).adapter?.itemCount == 1 }
        install.findViewById<View>(R.id.save_temp).performClick()
        LoginStandIn.waitFor("the draft") { install.isFinishing }
        // The draft body must contain the question id q-12.
        assertTrue(LoginStandIn.request("/api/bluas/installation/v1/temporaryStorage")!!.contains("q-12"))
    }

    @Test
    fun thePhotosAndTheCustomersSignatureAreUploadedWithTheAnswers() {
        LoginStandIn.answer("api/bluas/installation/v1/findQuestionList", ok("[$QUESTION]"))
        // The multi upload reply gives file id f-5 and the single upload reply f-6. The final
        // check expects f-5 among the answers and f-6 as userSign, which tells the photo upload
        // apart from the signature upload.
        LoginStandIn.answer("api/midpfilec/file/v1/upload/multi", ok("""{"fileUploadDetails":[{"id":"f-5","fileServer":"https://files.example","filePath":""}],"allSavedSuccess":true}"""))
        LoginStandIn.answer("api/midpfilec/file/v1/upload", ok("""{"fileUploadDetails":[{"id":"f-6","fileServer":"https://files.example","filePath":""}],"allSavedSuccess":true}"""))
        LoginStandIn.answer("api/bluas/installation/v1/installationVendorSubmit", ok("\"ok\""))
        val install = process(2)
        val questions = install.findViewById<RecyclerView>(R.id.rv_question)
        LoginStandIn.waitFor("the questionnaire") { questions.adapter?.itemCount == 1 }
        questions.measure(0, 0)
        questions.layout(0, 0, 1080, 2000)
        // The photo grid inside the first question row is laid out on its own, so its first cell
        // and that cell's add button exist.
        val photos = questions.getChildAt(0).findViewById<RecyclerView>(R.id.rv_images).apply { measure(0, 0); layout(0, 0, 1000, 600) }
        // pickPicture is handed the click that opens picture selection for the question.
        pickPicture { photos.getChildAt(0).findViewById<View>(R.id.view_add).performClick() }

        // the customer signs on the pad, and the signature comes back to the questionnaire
        install.findViewById<View>(R.id.customer_sign).performClick()
        val signIntent = shadowOf(install).nextStartedActivityForResult.intent
        // The pad screen is built from the exact intent the process screen started, so it gets the
        // same extras.
        val sign = Robolectric.buildActivity(PartnerSignedActivity::class.java, signIntent).setup().get()
        val pad = sign.findViewById<View>(R.id.line_path_view)
        // The pad needs a size before it takes touches; 400 by 200 holds every stroke point used
        // below.
        pad.layout(0, 0, 400, 200)
        val t = SystemClock.uptimeMillis()
        // A down at (10,10), a move to (60,40) 10 ms later and an up there 20 ms after the start
        // draw one stroke on the pad.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60f, 40f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60f, 40f, 0))
        // The right-hand title button saves the drawing, and the pad screen must then be
        // finishing.
        sign.findViewById<View>(R.id.tvRight).performClick()
        assertTrue(sign.isFinishing)
        // The two screens were built separately, so the pad's result intent is handed back to the
        // process screen with receiveResult and RESULT_OK.
        shadowOf(install).receiveResult(signIntent, Activity.RESULT_OK, shadowOf(sign).resultIntent)
        // The signed area becomes visible once the returned signature is taken in.
        assertEquals(View.VISIBLE, install.findViewById<View>(R.id.ll_signed).visibility)

        install.findViewById<View>(R.id.finished).performClick()
        // Finishing asks for confirmation in a dialog; its positive button leads to the uploads
        // and the submit.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        LoginStandIn.waitFor("the submission") { LoginStandIn.request("/api/bluas/installation/v1/installationVendorSubmit") != null }
        // The photo must have gone through the multi upload before the submit.
        assertTrue(LoginStandIn.request("/api/midpfilec/file/v1/upload/multi") != null)
        val sent = LoginStandIn.request("/api/bluas/installation/v1/installationVendorSubmit")!!
        // f-5 shows the photo's uploaded id went into the answers, and userSign f-6 shows the
        // signature's id was sent too.
        assertTrue(sent, sent.contains("io-1") && sent.contains("f-5") && sent.contains("\"userSign\":\"f-6\""))
    }
}
