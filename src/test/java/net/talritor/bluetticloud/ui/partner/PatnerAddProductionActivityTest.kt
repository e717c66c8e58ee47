/*
 * Covers the add-products screen, whose pager holds PartnerAddProductionFragment pages told apart
 * by type. The first test sets the reply to the goods list request. It then picks the one stock
 * item on the PRODUCTSTORAGE page, confirms, and expects the pager to move to the SELECTEDPRODUCT
 * page showing that item and its total row. The second test recreates the activity and checks that
 * the restored fragments still report their types.
 */
package net.talritor.bluetticloud.ui.partner

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.partner.activity.PartnerAddProductionFragment
import net.talritor.bluetticloud.ui.partner.activity.PatnerAddProductionActivity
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
class PatnerAddProductionActivityTest {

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
    fun aStockProductIsPickedForTheNewOrder() {
        // The reply is set before the activity is built, so it is already in place when the stock
        // page asks for the goods list.
        LoginStandIn.answer(
            "api/bluwmsc/app/wms/goods/v1/list",
            ok("""{"content":[{"actualPrice":900.0,"goodsName":"AC300","goodsNo":"AC300-US","hasPromo":false,"image":"","inventory":12,"items":[],"salesPrice":1000.0}],"totalElements":1}""")
        )
        val add = Robolectric.buildActivity(PatnerAddProductionActivity::class.java).setup().get()
        // The fragments are read once, right after setup. Both page types must be attached by
        // then, or the later first { } calls throw NoSuchElementException.
        val pages = add.supportFragmentManager.fragments.filterIsInstance<PartnerAddProductionFragment>()
        val library = pages.first { it.type == PartnerAddProductionFragment.Type.PRODUCTSTORAGE }
        val list = library.requireView().findViewById<RecyclerView>(R.id.rv_products)
        LoginStandIn.waitFor("the stock") { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        // Tapping the row's tv_check selects the item; btn_confirm then passes the selection on.
        list.getChildAt(0).findViewById<View>(R.id.tv_check).performClick()
        library.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        // Page index 1 is where the pager is expected to land after the confirm.
        LoginStandIn.waitFor("the chosen products") { add.findViewById<ViewPager2>(R.id.view_pager).currentItem == 1 }
        val chosen = pages.first { it.type == PartnerAddProductionFragment.Type.SELECTEDPRODUCT }.requireView()
        LoginStandIn.waitFor("the chosen list") { chosen.findViewById<RecyclerView>(R.id.rv_products).adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, chosen.findViewById<View>(R.id.ll_total).visibility)
        assertTrue(LoginStandIn.request("/api/bluwmsc/app/wms/goods/v1/list") != null)
    }

    @Test
    fun theProductPagesAreRestoredWithTheirTypesWhenTheScreenIsRecreated() {
        // recreate() destroys the activity and builds it again, so the fragments come back through
        // the FragmentManager's restore path rather than fresh construction. The type list is used
        // as the failure message.
        val add = Robolectric.buildActivity(PatnerAddProductionActivity::class.java).setup().recreate().get()
        val types = add.supportFragmentManager.fragments.filterIsInstance<PartnerAddProductionFragment>().map { it.type }
        assertTrue(types.toString(), PartnerAddProductionFragment.Type.PRODUCTSTORAGE in types)
    }
}
