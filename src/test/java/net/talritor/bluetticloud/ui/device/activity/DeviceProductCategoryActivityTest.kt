package net.talritor.bluetticloud.ui.device.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.standin.ApiStandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class DeviceProductCategoryActivityTest {

    companion object {
        private val requests = ByteArrayOutputStream()
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val data = Files.createTempDirectory("standin").toFile()
            // Each key becomes a file named <key>.json under the temp directory. The getFile entry
            // is stored as the text of a minimal one-page PDF rather than passed through ok, so
            // the viewer gets a real document to open.
            mapOf(
                "api/blusmartprod/leafletContent/v1/findCountries" to ok("""[{"key":"US","value":"United States"}]"""),
                "api/blusmartprod/leafletContent/v1/getManualList" to ok(
                    """[{"name":"Power stations","order":1,"contents":[{"contentId":"c-1","contentName":"AC300","img":""}]}]"""
                ),
                "api/blusmartprod/leafletContent/v1/findManual" to ok(
                    """{"contentId":"c-1","contentName":"AC300","desc":"","img":"","attachments":[],
                       "manuals":[{"name":"","contentType":"","fileId":"f-1","fileName":"AC300 User Manual.pdf","fileSize":2048,"suffix":"pdf","type":""}]}"""
                ),
                // A model that has no manual in the country.
                "api/blusmartprod/leafletContent/v1/findManual/AC2A" to ok("null"),
                // The file host answers with the PDF's bytes.
                "api/midpfilec/file/v1/getFile" to "%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n" +
                    "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\n" +
                    "trailer<</Root 1 0 R>>\n%%EOF\n"
            ).forEach { (path, body) -> File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(body) }
            // The bound port is read back from server.port, and every request the server logs
            // lands in the shared byte buffer.
            server = ApiStandInServer.start(0, data, PrintStream(requests, true))
            System.setProperty("http.port", server.port.toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("http.port")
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
        // The title text has no click listener of its own, so the loop climbs parent by parent to
        // the first ancestor that has one and clicks it. If no ancestor has one, the climb reaches
        // a parent that is not a View and the cast fails the test.
        activity.findText("AC300")!!.let { var v: View = it; while (!v.hasOnClickListeners()) v = v.parent as View; v }.performClick()
        // nextStartedActivity only shows that the manual screen was started; that screen is not
        // built here.
        assertEquals(DeviceProductManualActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun aModelsPdfManualIsDownloadedAndShown() {
        saveLogin()
        // A device's settings open the manuals of its model.
        val intent = Intent(app, DeviceProductManualActivity::class.java).putExtra(DeviceProductManualActivity.MODEL, "AC300")
        val manual = Robolectric.buildActivity(DeviceProductManualActivity::class.java, intent).setup().get()
        awaitAnswers()
        manual.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // Clicking the file name must start PdfActivity. Its intent is then used to build a real
        // PdfActivity, so the download runs.
        manual.clickText("AC300 User Manual.pdf")
        val pdfIntent = shadowOf(app).nextStartedActivity
        assertEquals(PdfActivity::class.java.name, pdfIntent.component?.className)

        val pdf = Robolectric.buildActivity(PdfActivity::class.java, pdfIntent).setup().get()
        awaitAnswers()
        val log = requests.toString()
        // f-1 is the fileId from the findManual answer, so this shows the id travelled from the
        // manual entry to the file host's query string.
        assertTrue(log, log.contains("/api/midpfilec/file/v1/getFile?id=f-1"))
        // The downloaded file went to the viewer.
        assertEquals(1, pdf.findViewById<ViewGroup>(R.id.pdf_container).childCount)
    }

    @Test
    fun aModelWithNoManualInTheCountryKeepsTheCountryPicker() {
        saveLogin()
        // AC2A gets the null findManual answer, which drives the screen into its no-manual case.
        val intent = Intent(app, DeviceProductManualActivity::class.java).putExtra(DeviceProductManualActivity.MODEL, "AC2A")
        val manual = Robolectric.buildActivity(DeviceProductManualActivity::class.java, intent).setup().get()
        awaitAnswers()
        // Another country may have one, so the country can still be changed.
        assertEquals(View.VISIBLE, manual.findViewById<View>(R.id.edt_country).visibility)
    }

    @Test
    fun aSearchFindsManualsInTheChosenCountry() {
        saveLogin()
        val activity = Robolectric.buildActivity(DeviceProductCategoryActivity::class.java).setup().get()
        awaitAnswers()
        // Clicking imgRight must start ManualSearchActivity. That intent is then used to build the
        // search screen itself.
        activity.findViewById<View>(R.id.imgRight).performClick()
        val searchIntent = shadowOf(app).nextStartedActivity
        assertEquals(ManualSearchActivity::class.java.name, searchIntent.component?.className)

        val search = Robolectric.buildActivity(ManualSearchActivity::class.java, searchIntent).setup().get()
        awaitAnswers()
        search.findViewById<EditText>(R.id.edt_search).setText("AC300")
        search.findViewById<View>(R.id.search).performClick()
        awaitAnswers()
        val log = requests.toString()
        // US is the only country findCountries offers, so the search must send it as countryId.
        // The exact query text also fixes the parameter names and their order.
        assertTrue(log, log.contains("/api/blusmartprod/leafletContent/v1/getManualList?countryId=US&searchText=AC300"))
        // Layout runs only after the answer has arrived, so the result rows exist when findText
        // looks for AC300.
        search.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        assertNotNull(search.findText("AC300"))
    }
}
