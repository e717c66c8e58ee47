/*
 * Drives the Services screens under Robolectric against LoginStandIn. Each test opens an activity
 * through open and waits with LoginStandIn.waitFor until the page has loaded what the server
 * answered. It then checks the requests LoginStandIn recorded and the intent the activity started
 * next. LoginStandIn is started once for the class, reset with a login saved before each test, and
 * reset again after. Tests that need other data register their own answers with
 * LoginStandIn.answer before opening the page, so its first load reads them. The helpers lay
 * windows out at 1080 by 1920 so RecyclerView rows exist, and tap list or pop-up rows the way a
 * user would.
 */
package net.talritor.bluetticloud.ui.service

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.LearnVideoBean
import net.talritor.bluetticloud.databinding.AfterSaleInstallActivityBinding
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.device.activity.DeviceProductCategoryActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceProductManualActivity
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.service.activity.AfterSaleApplyActivity
import net.talritor.bluetticloud.ui.service.activity.AfterSaleInstallActivity
import net.talritor.bluetticloud.ui.service.activity.AfterSaleInstallDetailsActivity
import net.talritor.bluetticloud.ui.service.activity.EmailServiceActivity
import net.talritor.bluetticloud.ui.service.activity.GuideVideoDetailActivity
import net.talritor.bluetticloud.ui.service.activity.ProductEncyclopediaActivity
import net.talritor.bluetticloud.ui.service.activity.ServiceContactUsActivity
import net.talritor.bluetticloud.ui.service.activity.ServiceUserGuideActivity
import net.talritor.bluetticloud.ui.service.activity.UserVideoGuideActivity
import net.talritor.bluetticloud.ui.service.activity.VideoGuideSearchActivity
import net.talritor.bluetticloud.ui.service.activity.WikiArticleActivity
import net.talritor.bluetticloud.ui.service.activity.WikiModelCategoryActivity
import net.talritor.bluetticloud.ui.service.data.AfterSaleType
import net.talritor.bluetticloud.ui.service.fragment.ProductServicesContentFragment
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.util.DataSource
import xyz.doikki.videoplayer.player.VideoView

/** The Services tab's guides, FAQ pages, contact page and repair and installation requests. */
@RunWith(RobolectricTestRunner::class)
class ServiceGuidesAndRequestsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() {
        // The reset runs before saveLogin, so the saved login is in place when each test opens its
        // first page; tearDown resets again without settleTaps.
        LoginStandIn.reset(settleTaps = true)
        saveLogin()
    }

    @After
    fun tearDown() = LoginStandIn.reset()

    /**
     * A is reified so A::class.java can be read inside the inline body. setup() runs the activity
     * through create, start and resume and returns the live instance. The default intent carries
     * no extras, so pages that read extras are given an intent by the caller.
     */
    private inline fun <reified A : Activity> open(intent: Intent = Intent(app, A::class.java)): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** Lays the window out as a phone screen would (the tests' looper draws no frames). */
    private fun Activity.layOut() = window.decorView.run {
        // EXACTLY specs force the full 1080 by 1920 pixel size whatever the content, so the later
        // layout gives every RecyclerView room to create its visible rows.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun RecyclerView.tapRow(position: Int) {
        // The cast throws if the list uses another adapter type, and the !! throws if no item
        // click listener was set. Calling the listener directly acts as a tap on row position
        // without needing that row's view to exist.
        val adapter = adapter as BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, this, position)
    }

    /**
     * nextStartedActivity takes the intent off the shadow's queue, so each call returns the next
     * started activity in order, and null once none is left.
     */
    private fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun contactUsOffersPhoneAndMailServiceAndTheLiveChatTheServerSupports() {
        val page = open<ServiceContactUsActivity>()
        val chat = page.findViewById<View>(R.id.cl_live_chat)
        // Both conditions are polled together because the chat entry and the FAQ request arrive
        // separately. The contact page asks for FAQ categories with businessType=2; the user guide
        // below asks with 3.
        LoginStandIn.waitFor("the live chat entry and the contact FAQ") {
            chat.visibility == View.VISIBLE && LoginStandIn.request("/api/bluas/faq/v1/faqCategoryList") != null
        }
        assertTrue(LoginStandIn.request("/api/bluas/faq/v1/faqCategoryList")!!.contains("businessType=2"))

        // Without this layout the function grid has no child views, and getChildAt(0) would be
        // null.
        page.layOut()
        // The first grid row is the phone entry. It opens EmailServiceActivity with the extra type
        // set to "phone".
        page.findViewById<RecyclerView>(R.id.rv_func_items).getChildAt(0).performClick()
        val phone = page.started()
        assertEquals(EmailServiceActivity::class.java.name, phone.component?.className)
        assertEquals("phone", phone.getStringExtra("type"))
        // The chat entry opens H5Activity at the chat page under LoginStandIn.url, the server the
        // app is pointed at.
        chat.performClick()
        assertEquals("${LoginStandIn.url}/chat/index.html", page.started().getStringExtra(H5Activity.EXTRA_URL))
    }

    @Test
    fun theUserGuideListsTheGuideCategoriesAndOpensTheProductCategories() {
        val page = open<ServiceUserGuideActivity>()
        val tabs = page.findViewById<TabLayout>(R.id.tab_layout)
        // Two tabs means both categories of the default answer arrived. The questions of the first
        // category, c-1, are then requested by its id.
        LoginStandIn.waitFor("the categories") { tabs.tabCount == 2 }
        assertTrue(LoginStandIn.request("/api/bluas/faq/v1/faqCategoryList")!!.contains("businessType=3"))
        LoginStandIn.waitFor("the questions of the first") { LoginStandIn.request("/api/bluas/faq/v1/findByCategoryId") != null }
        assertTrue(LoginStandIn.request("/api/bluas/faq/v1/findByCategoryId")!!.contains("c-1"))

        // getIntExtra falls back to 0, so the check fails if the product entry sends no scene
        // rather than scene 1.
        page.findViewById<View>(R.id.rl_product).performClick()
        val products = page.started()
        assertEquals(DeviceProductCategoryActivity::class.java.name, products.component?.className)
        assertEquals(1, products.getIntExtra(DeviceProductCategoryActivity.EXTRA_SCENE, 0))
    }

    @Test
    fun aGuideCategoryWithAnEmptyTypeListLoadsItsOwnQuestions() {
        // In this answer c-1 has an empty children list and c-2 has no children field at all. The
        // test checks that the first category still requests its questions by its own id, c-1.
        LoginStandIn.answer("api/bluas/faq/v1/faqCategoryList/3",
            """{"code":0,"msgId":"","message":"success","data":[{"businessType":3,"creBy":"","creTime":"","id":"c-1","locale":"en","modBy":"","modTime":"","name":"Getting started","path":"","children":[]},{"businessType":3,"creBy":"","creTime":"","id":"c-2","locale":"en","modBy":"","modTime":"","name":"Charging","path":""}]}""")
        val page = open<ServiceUserGuideActivity>()
        val tabs = page.findViewById<TabLayout>(R.id.tab_layout)
        LoginStandIn.waitFor("the categories") { tabs.tabCount == 2 }
        LoginStandIn.waitFor("the questions of the first") { LoginStandIn.request("/api/bluas/faq/v1/findByCategoryId") != null }
        assertTrue(LoginStandIn.request("/api/bluas/faq/v1/findByCategoryId")!!.contains("c-1"))
    }

    @Test
    fun theProductEncyclopediaOpensTheModelsManual() {
        // The model comes only from the "model" extra. The four rows are checked without waitFor,
        // so they exist right after setup. Row 1 opens the manual for the same model.
        val page = open<ProductEncyclopediaActivity>(Intent(app, ProductEncyclopediaActivity::class.java).putExtra("model", "AC180"))
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(4, list.adapter!!.itemCount)
        list.tapRow(1)
        val manual = page.started()
        assertEquals(DeviceProductManualActivity::class.java.name, manual.component?.className)
        assertEquals("AC180", manual.getStringExtra("model"))
    }

    @Test
    fun troubleshootingOfAModelShowsItsCategoriesAndAnArticleOpensItsPage() {
        val intent = Intent(app, WikiModelCategoryActivity::class.java)
            .putExtra(WikiModelCategoryActivity.EXTRA_SCENE, WikiModelCategoryActivity.SCENE_PRODUCE_TROUBLE_SHOOTING)
            .putExtra(WikiModelCategoryActivity.WIKI_ID, "m-1")
            .putExtra(WikiModelCategoryActivity.COUNTRY_CODE, "US")
        // The wiki id from the intent reaches the home request as modelId=m-1, and the country
        // code US later ends up in the article's address.
        val page = open<WikiModelCategoryActivity>(intent)
        val tabs = page.findViewById<TabLayout>(R.id.tab_layout)
        LoginStandIn.waitFor("the categories") { tabs.tabCount == 2 }
        assertTrue(LoginStandIn.request("/api/blumktc/wiki/model/v1/home")!!.contains("modelId=m-1"))
        assertEquals("Charging", tabs.getTabAt(0)!!.text)

        // The first layout lets the pager create its page. The second layout, once that fragment
        // has a view, sizes the fragment's question list so its rows bind.
        page.layOut()
        LoginStandIn.waitFor("the first page") {
            page.supportFragmentManager.fragments.any { it is ProductServicesContentFragment && it.view != null }
        }
        page.layOut()
        val articles = page.supportFragmentManager.fragments.filterIsInstance<ProductServicesContentFragment>()
            .first().requireView().findViewById<RecyclerView>(R.id.rv_question)
        assertEquals(1, articles.adapter!!.itemCount)
        articles.tapRow(0)
        // The article address joins the article id a-1 with the country code US taken from the
        // intent.
        assertEquals("${LoginStandIn.url}/wiki/detail?id=a-1&countryCode=US", page.started().getStringExtra(H5Activity.EXTRA_URL))
    }

    @Test
    fun aWikiArticleShowsItsTitleAndTakesTheUsefulVote() {
        // Both answers are registered before the page opens, so the article's first load reads
        // this title. The vote endpoint answers with null data.
        LoginStandIn.answer("api/blumktc/wiki/v1/article",
            """{"code":0,"msgId":"","message":"success","data":{"title":"It does not charge","content":"<p>Check the cable.</p>","modelWikiId":"w-1","productModel":"AC180","sort":1,"useless":0,"useful":3,"extensionData":[]}}""")
        LoginStandIn.answer("api/blumktc/wiki/v1/useful", """{"code":0,"msgId":"","message":"success","data":null}""")
        val intent = Intent(app, WikiArticleActivity::class.java)
            .putExtra(WikiArticleActivity.ARTICLES_ID, "a-1").putExtra(WikiArticleActivity.COUNTRY_CODE, "US")
        val page = open<WikiArticleActivity>(intent)
        val title = page.findViewById<android.widget.TextView>(R.id.tv_question)
        LoginStandIn.waitFor("the article") { title.text.toString() == "It does not charge" }
        assertTrue(LoginStandIn.request("/api/blumktc/wiki/v1/article")!!.contains("id=a-1"))

        page.findViewById<View>(R.id.tv_resolved).performClick()
        LoginStandIn.waitFor("the vote") { LoginStandIn.request("/api/blumktc/wiki/v1/useful") != null }
        // startsWith checks the method, path and article id together, so the vote must go out as a
        // POST carrying id=a-1 in its query.
        assertTrue(LoginStandIn.request("/api/blumktc/wiki/v1/useful")!!.startsWith("POST /api/blumktc/wiki/v1/useful?id=a-1"))
    }

    @Test
    fun aVideoCategoryListsItsModelsAndTheFirstModelsVideosOneOpensThePlayer() {
        val page = open<UserVideoGuideActivity>(Intent(app, UserVideoGuideActivity::class.java).putExtra("classifyId", "vc-1"))
        val videos = page.findViewById<RecyclerView>(R.id.rv_videos)
        // The wait polls the videos list because it fills last. The models arrive first, then the
        // videos of the first model, vm-1, as the appVideos request shows.
        LoginStandIn.waitFor("the videos of the first model") { videos.adapter?.itemCount == 2 }
        assertEquals(2, page.findViewById<RecyclerView>(R.id.rv_models).adapter!!.itemCount)
        assertTrue(LoginStandIn.request("/api/bluelearn/app/videoClassify/v1/getSecondClass")!!.contains("parentId=vc-1"))
        assertTrue(LoginStandIn.request("/api/bluelearn/app/videoClassify/v1/appVideos")!!.contains("vm-1"))

        page.layOut()
        // The layout above gives the videos list child views. Clicking the first one starts the
        // player with that video passed as a Serializable LearnVideoBean under "videoBean".
        videos.getChildAt(0).performClick()
        val player = page.started()
        assertEquals(GuideVideoDetailActivity::class.java.name, player.component?.className)
        assertEquals("First charge of the AC180", (player.getSerializableExtra("videoBean") as LearnVideoBean).videoName)
    }

    @Test
    fun aVideoSearchListsTheFoundVideos() {
        // One video in one page of results, so the result list should end up with exactly one row.
        LoginStandIn.answer("api/bluelearn/app/videoClassify/v1/getAppVideos",
            """{"code":0,"msgId":"","message":"success","data":{"totalElements":1,"totalPages":1,"content":[""" +
                """{"id":"v-1","videoName":"First charge","videoDetails":"How to charge","videoAttachment":"att-1","videoUploadMethod":"1","productList":[]}]}}""")
        val page = open<VideoGuideSearchActivity>(Intent(app, VideoGuideSearchActivity::class.java).putExtra("classifyId", "vc-2"))
        val search = page.findViewById<android.widget.EditText>(R.id.et_search)
        search.setText("charge")
        // Acts like the keyboard's search key after the text is set; the search is expected to
        // start from this action.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val found = page.findViewById<RecyclerView>(R.id.rv_search_video)
        LoginStandIn.waitFor("the found videos") { found.adapter?.itemCount == 1 }
        val query = LoginStandIn.request("/api/bluelearn/app/videoClassify/v1/getAppVideos")!!
        // The query must carry both the typed keyword and the category vc-2 from the intent. The
        // query text is the failure message, so a mismatch shows what was actually sent.
        assertTrue(query, query.contains("charge") && query.contains("vc-2"))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_search_result).visibility)
    }

    @Test
    fun aGuideVideoPlaysTheAddressTheServerResolves() {
        val url = "${LoginStandIn.url}/video/v-1.mp4"
        // The play address the server resolves points back at LoginStandIn, so the player loads a
        // URL the test controls.
        LoginStandIn.answer("api/midpfilec/vod/v1/play-url", """{"code":0,"msgId":"","message":"success","data":"$url"}""")
        // on Wi-Fi the player starts without the mobile-data warning
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // ShadowMediaPlayer only prepares data sources registered with it. This one has a 60000 ms
        // duration and 0 ms preparation delay, so the player can reach the playing state.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        // Gson builds the bean from the same JSON shape the server sends, so the activity receives
        // it as it would from a video list.
        val video = Gson().fromJson(
            """{"id":"v-1","videoName":"First charge","videoDetails":"How to charge","videoAttachment":"att-1","videoUploadMethod":"1","productList":[]}""",
            LearnVideoBean::class.java)
        val page = open<GuideVideoDetailActivity>(Intent(app, GuideVideoDetailActivity::class.java).putExtra("videoBean", video))
        val player = page.findViewById<VideoView>(R.id.player)
        // Waits until the player is playing, which is only reached once the address from play-url
        // has been set on it.
        LoginStandIn.waitFor("the video to play") { player.isPlaying }
        assertTrue(LoginStandIn.request("/api/midpfilec/vod/v1/play-url") != null)
        assertEquals("First charge", page.findViewById<android.widget.TextView>(R.id.tv_video_title).text.toString())
    }

    @Test
    fun aRepairRequestTakesTheDeviceAndAFaultOfItsModel() {
        LoginStandIn.answer("api/bluas/afterSaleOrder/v1/applyDevicesPage",
            """{"code":0,"msgId":"","message":"success","data":{"total":1,"pages":1,"content":[{"deviceId":"d-1","deviceSn":"AC1802235000001","deviceModel":"AC180","devicePic":"","deviceName":"My AC180"}]}}""")
        LoginStandIn.answer("api/bluas/deviceModelFault/v1/getFaultsByModel/AC180",
            """{"code":0,"msgId":"","message":"success","data":[{"code":"F01","value":"Does not charge"},{"code":"F02","value":"No AC output"}]}""")
        // AfterSaleType.REPAIR in "service_type" opens the apply page as a repair request.
        val page = open<AfterSaleApplyActivity>(Intent(app, AfterSaleApplyActivity::class.java).putExtra("service_type", AfterSaleType.REPAIR))
        // binding is private, so reflection reads it. getDeclaredField looks only at the
        // activity's own class and throws if the field is not declared there.
        val binding = page.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(page)
            as net.talritor.bluetticloud.databinding.AfterSaleApplyActivityBinding
        // The empty view goes away once the device page has arrived.
        LoginStandIn.waitFor("the devices") { binding.viewEmpty.visibility == View.GONE }

        binding.itemDevice.performClick()
        // Row 0 of the device pop-up is My AC180, and picking it sets the field to the device's
        // name.
        tapPopupListRow(0)
        assertEquals("My AC180", binding.itemDevice.text)
        // The faults are fetched by the picked device's model, AC180. The page's faultTypeList is
        // read directly and holds the two faults of the answer.
        LoginStandIn.waitFor("the faults of the model") { page.faultTypeList?.size == 2 }
        binding.selectApplyReason.performClick()
        // Row 1 is F02, "No AC output". The pick only reaches the field after the pop-up's
        // positive button is pressed.
        tapPopupListRow(1)
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btn_positive).performClick()
        assertEquals("No AC output", binding.selectApplyReason.text)

        // the address is asked for before the request is sent
        binding.btnSubmit.performClick()
        // The wait ends once the page shows the address prompt's text.
        LoginStandIn.waitFor("the tip") { LoginStandIn.shows(page, page.getString(R.string.service_product_address_prompt)) }
    }

    @Test
    fun aRepairRequestDropsTheFaultOfTheDeviceItSwitchesFrom() {
        // The second device has an empty deviceModel, so it has no model to fetch faults by.
        LoginStandIn.answer("api/bluas/afterSaleOrder/v1/applyDevicesPage",
            """{"code":0,"msgId":"","message":"success","data":{"total":2,"pages":1,"content":[{"deviceId":"d-1","deviceSn":"AC1802235000001","deviceModel":"AC180","devicePic":"","deviceName":"My AC180"},""" +
                """{"deviceId":"d-2","deviceSn":"SN0002235000002","deviceModel":"","devicePic":"","deviceName":"My old unit"}]}}""")
        LoginStandIn.answer("api/bluas/deviceModelFault/v1/getFaultsByModel/AC180",
            """{"code":0,"msgId":"","message":"success","data":[{"code":"F01","value":"Does not charge"},{"code":"F02","value":"No AC output"}]}""")
        val page = open<AfterSaleApplyActivity>(Intent(app, AfterSaleApplyActivity::class.java).putExtra("service_type", AfterSaleType.REPAIR))
        val binding = page.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(page)
            as net.talritor.bluetticloud.databinding.AfterSaleApplyActivityBinding
        LoginStandIn.waitFor("the devices") { binding.viewEmpty.visibility == View.GONE }

        binding.itemDevice.performClick()
        tapPopupListRow(0)
        LoginStandIn.waitFor("the faults of the model") { page.faultTypeList?.size == 2 }
        binding.selectApplyReason.performClick()
        tapPopupListRow(1)
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btn_positive).performClick()
        assertEquals("No AC output", binding.selectApplyReason.text)

        // the device without a model keeps no fault of the first one
        binding.itemDevice.performClick()
        tapPopupListRow(1)
        assertEquals("My old unit", binding.itemDevice.text)
        // The reason field is emptied, not left with the first device's fault.
        assertEquals("", binding.selectApplyReason.text)
    }

    @Test
    fun anInstallationRequestFindsTheShopOrderAndIsSubmittedFromItsDetails() {
        // openOrderDetails has already searched for the order and opened its details page.
        val details = openOrderDetails()
        val find = LoginStandIn.request("/api/bluas/afterSaleInstall/v1/findOrder")!!
        // The findOrder request carries the picked platform name and the typed order number. The
        // request is the failure message.
        assertTrue(find, find.contains("Web shop") && find.contains("SO-1001"))
        details.findViewById<View>(R.id.btn_next).performClick()
        // The details page finishes once the apply request is sent, and the wait polls for that.
        LoginStandIn.waitFor("the request") { details.isFinishing }
        val sent = LoginStandIn.request("/api/bluas/afterSaleOrder/v1/apply")!!
        // The order number and the province Texas come from the found order.
        assertTrue(sent, sent.contains("\"orderNumber\":\"SO-1001\"") && sent.contains("\"provinceName\":\"Texas\""))
        // the order holds no country code: its country goes by its id, not by its name as a code
        assertTrue(sent, sent.contains("\"countryCode\":\"\"") && sent.contains("\"countryId\":6252001"))
    }

    @Test
    fun anInstallationRequestSendsTheCountryPickedFromTheList() {
        val details = openOrderDetails()
        details.findViewById<View>(R.id.cl_country).performClick()
        // The country field starts the country list for a result. receiveResult answers that
        // intent with request code 111 and a picked country, as the list would.
        val countries = shadowOf(details).nextStartedActivityForResult.intent
        shadowOf(details).receiveResult(countries, 111, Intent().putExtra("countryBean",
            net.talritor.bluetticloud.data.model.CountryItemBean(countryName = "Canada", countryCode = "CA", geoNameId = "6251999")))
        details.findViewById<View>(R.id.btn_next).performClick()
        LoginStandIn.waitFor("the request") { details.isFinishing }
        val sent = LoginStandIn.request("/api/bluas/afterSaleOrder/v1/apply")!!
        // The picked country's code and geoNameId are sent instead of the order's own country.
        assertTrue(sent, sent.contains("\"countryCode\":\"CA\"") && sent.contains("\"countryId\":6251999"))
    }

    @Test
    fun aPickedAddressGivesTheProvincePickerAndTheRequestItsCountry() {
        val details = openOrderDetails()
        details.findViewById<View>(R.id.tv_harvest).performClick()
        // The harvest field starts the address list for a result. Code 200 returns a saved address
        // whose country is Canada.
        val addresses = shadowOf(details).nextStartedActivityForResult.intent
        shadowOf(details).receiveResult(addresses, 200, Intent().putExtra("address_bean",
            UserAddressBean(countryId = "6251999", countryCode = "CA", countryName = "Canada", firstName = "Ann", lastName = "Lee",
                phone = "5550133", phoneCallCode = "1", email = "ann.lee@example.com")))
        // The province picker asks for the divisions of the picked address's country, geoNameId
        // 6251999.
        details.findViewById<View>(R.id.cl_province).performClick()
        val path = "/api/midpmdata/iso/country/v1/localized/administrative-divisions"
        LoginStandIn.waitFor("the provinces") { LoginStandIn.request(path) != null }
        assertTrue(LoginStandIn.request(path)!!, LoginStandIn.request(path)!!.contains("geoNameId=6251999"))
        details.findViewById<View>(R.id.btn_next).performClick()
        LoginStandIn.waitFor("the request") { details.isFinishing }
        val sent = LoginStandIn.request("/api/bluas/afterSaleOrder/v1/apply")!!
        // The apply request takes its country from the picked address as well.
        assertTrue(sent, sent.contains("\"countryCode\":\"CA\"") && sent.contains("\"countryId\":6251999"))
    }

    /** Finds the stand-in's order SO-1001 of the web shop and opens its details. */
    private fun openOrderDetails(): AfterSaleInstallDetailsActivity {
        // The install page is opened with no extras; its binding is read by reflection because it
        // is private.
        val page = open<AfterSaleInstallActivity>()
        val binding = page.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(page) as AfterSaleInstallActivityBinding
        // the platform field opens its list once the server's platforms have arrived
        LoginStandIn.waitFor("the shop platforms") {
            binding.edtPlatform.performClick()
            shadowOf(app).latestPopupWindow?.isShowing == true
        }
        tapPopupRow("Web shop")
        binding.edtNumber.setText("SO-1001")
        binding.confirmBtn.performClick()
        // peek leaves the intent in the queue, so page.started() can then take it.
        LoginStandIn.waitFor("the order details") { shadowOf(page).peekNextStartedActivity() != null }
        // The details page is opened with the very intent the install page started, so it receives
        // the found order's extras.
        return open<AfterSaleInstallDetailsActivity>(page.started())
    }

    /** Lays the latest pop-up window out and taps row [position] of its list. */
    private fun tapPopupListRow(position: Int) {
        // A pop-up's content is not part of the activity window, so its root is measured and laid
        // out on its own. findViewHolderForAdapterPosition returns null for rows that were not
        // bound, and the !! then fails.
        val root = shadowOf(app).latestPopupWindow.contentView.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        root.findViewById<RecyclerView>(R.id.rv_content).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Lays the latest pop-up window out and taps its row showing [text]. */
    private fun tapPopupRow(text: String) {
        val root = shadowOf(app).latestPopupWindow.contentView.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // Depth-first search that returns the first TextView whose text equals the wanted text
        // exactly.
        fun View.find(): View? = when {
            this is android.widget.TextView && this.text.toString() == text -> this
            this is android.view.ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).find() }.firstOrNull()
            else -> null
        }
        var view = root.find() ?: error("no row shows \"$text\"")
        // Walks up from the label to the first ancestor with a click listener, since the listener
        // may sit on the row rather than its text. It stops at the root, where the parent is no
        // longer a View.
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
    }
}
