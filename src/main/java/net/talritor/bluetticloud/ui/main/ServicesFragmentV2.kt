/*
 * Builds the service tab as a grid of function cards, each pairing an icon and title with a click
 * action that opens a screen or web page and logs an analytics event. initFuncItems assembles the
 * base list, adding policy cards unless the stored app language is uk-UA, puts it in the adapter
 * and then requests user info, which may prepend a warehouse card for users with that role.
 * getFuncItemsLink later swaps in server-supplied links for matching cards, and onResume marks the
 * contact card with a tag icon when live chat reports support. The adapter's list is the shared
 * state all these steps read and change, and they find cards by their localized titles.
 */
package net.talritor.bluetticloud.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.UserRole
import net.talritor.bluetticloud.databinding.TabFragmentServiceV2Binding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.common.adapter.CardSettingItemBean
import net.talritor.bluetticloud.ui.common.adapter.CommonCardSettingItemViewAdapter
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.service.activity.AfterSaleApplyActivity
import net.talritor.bluetticloud.ui.service.activity.AfterSaleListActivity
import net.talritor.bluetticloud.ui.service.activity.ServiceContactUsActivity
import net.talritor.bluetticloud.ui.service.activity.ServiceUserGuideActivity
import net.talritor.bluetticloud.ui.service.activity.UserFeedbackActivity
import net.talritor.bluetticloud.ui.service.activity.WikiIndexActivity
import net.talritor.bluetticloud.ui.service.data.AfterSaleType
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.sop.ui.activity.ServiceApplyInstallActivity
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInHomeActivity
import net.talritor.bluetticloud.ui.trade_in.data.viewmodel.TradeInViewModel
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppHomeActivity
import net.talritor.bluetticloud.ui.vpp.ui.activity.VppStationListActivity
import net.talritor.bluetticloud.ui.vpp.viewmodel.VppViewModel
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.Jutils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsUtils

/**
 * Fragment whose layout and lifecycle come from BaseFragment; it supplies the layout id, the view
 * setup in initView and the data wiring in initData.
 */
class ServicesFragmentV2 : BaseFragment() {
    
    /**
     * View binding for the service tab layout, assigned in onViewCreated; reading it before then
     * throws because it is lateinit.
     */
    private lateinit var binding : TabFragmentServiceV2Binding
    /**
     * Its data list is the one list of function cards; getUserInfo inserts into it,
     * getFuncItemsLink rewrites click actions on it and onResume sets tag icons on it, so each
     * needs initFuncItems to have created it first.
     */
    private lateinit var funcItemsAdapter: CommonCardSettingItemViewAdapter

    /**
     * Koin view models scoped to this fragment; userViewModel serves user info and function links,
     * vppViewModel serves the sites data observed in initData.
     */
    private val userViewModel: UserViewModel by viewModel()
    private val vppViewModel: VppViewModel by viewModel()
    

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated so binding is already set if the base class runs
        // initView or initData from there.
        binding = TabFragmentServiceV2Binding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.tab_fragment_service_v2
    }

    override fun initView() {
        // Runs once after the first layout pass and pushes the scroll view below the status bar by
        // setting its top margin to the status bar height.
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.scrollView.apply {
                    val lp = layoutParams as ConstraintLayout.LayoutParams
                    lp.topMargin = Jutils.getStatusBarHeight(context)
                    layoutParams = lp
                }
                // Removed at once: assigning layoutParams requests another layout, so a listener
                // left attached would fire again on each later pass.
                binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        initFuncItems()
    }

    /**
     * Fetches user info and saves it; if the saved roles include the after-sale warehouse role, a
     * card opening the after-sale H5 page is added. Non-success results, null data or null roles
     * change nothing.
     */
    fun getUserInfo() {
        userViewModel.getUserInfo().observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.Success) {
                result.data?.let {
                    BluettiUtils.saveUserInfo(it)
                    // Roles are read back from the saved user info after saving, not from the
                    // response object.
                    BluettiUtils.getUserInfo().roles?.let { roles ->
                        if (roles.contains(UserRole.APP_AFTERSALE_WAREHOUSE.value)) {
                            // Index 0 puts the warehouse card ahead of the FAQ card;
                            // notifyDataSetChanged is needed because the list is changed directly
                            // behind the adapter.
                            funcItemsAdapter.data.add(0, CardSettingItemBean(
                                R.mipmap.icon_partner_warehouse,
                                getString(R.string.partner_warehose),
                                onClicked = {
                                    startActivity(H5Activity.startIntent(requireContext(), EnvManager.H5_AFTER_SALE + "/app.html#/"))
                                }
                            ))
                            funcItemsAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the ten base cards in display order, optionally adds the policy cards, attaches the
     * list to the grid and then starts the user info request, which may add one more card.
     */
    private fun initFuncItems() {
        val context = requireContext()
        // Titles act as keys: getFuncItemsLink and onResume find cards by comparing against these
        // same string resources, so a title change must be matched there.
        val listFuncItems: MutableList<CardSettingItemBean> = mutableListOf(
            CardSettingItemBean(
                icon = context.getThemeAttr(R.attr.navi_service_faq).resourceId,
                title = getString(R.string.faq),
                onClicked = {
                    WikiIndexActivity.start(requireContext(), WikiIndexActivity.SCENE_PRODUCE_FAQ)
                    addClickEvent("faq")
               }
            ),
            CardSettingItemBean(
                icon = context.getThemeAttr(R.attr.navi_service_feedback).resourceId,
                title = getString(R.string.service_feedback),
                onClicked = {
                    startActivity(Intent(requireContext(), UserFeedbackActivity::class.java))
                    addClickEvent("feedback")
                }
            ),
            CardSettingItemBean(
                icon = R.mipmap.navi_user_guide,
                title = getString(R.string.service_user_guide),
                onClicked = {
                    startActivity(Intent(requireContext(), ServiceUserGuideActivity::class.java))
                    addClickEvent("guidelines")
                }
            ),
            CardSettingItemBean(
                icon = context.getThemeAttr(R.attr.navi_service_trouble_shooting).resourceId,
                title = getString(R.string.trouble_shooting),
                onClicked = {
                    WikiIndexActivity.start(requireContext(), WikiIndexActivity.SCENE_PRODUCE_TROUBLE_SHOOTING)
                    addClickEvent("trouble-shooting")

                }
            ),
            CardSettingItemBean(
                icon = context.getThemeAttr(R.attr.navi_service_contact_us).resourceId,
                title = getString(R.string.contact_us),
                onClicked = {
                    startActivity(Intent(requireContext(), ServiceContactUsActivity::class.java))
                    addClickEvent("contact_us")
                }
            ),
            CardSettingItemBean(
                icon = R.mipmap.navi_service_trade_in,
                title = getString(R.string.service_trade_in),
                onClicked = {
                    getTradeInActivity("https://www.vendor.example/pages/trade-in")
                    addClickEvent("trade_in")
                }
            ),
            CardSettingItemBean(
                icon = context.getThemeAttr(R.attr.navi_service_install).resourceId,
                title = getString(R.string.after_sale_install),
                onClicked = {
                    startActivity(Intent(requireContext(), ServiceApplyInstallActivity::class.java))
                    addClickEvent("installation")
                }
            ),
            CardSettingItemBean(
                icon = context.getThemeAttr(R.attr.navi_service_repair).resourceId,
                title = getString(R.string.after_sale_repair),
                onClicked = {
                    startActivity(
                        Intent(requireContext(), AfterSaleApplyActivity::class.java)
                            .putExtra("service_type", AfterSaleType.REPAIR)
                    )
                    addClickEvent("maintenance")
                }
            ),
            CardSettingItemBean(
                icon = context.getThemeAttr(R.attr.navi_service_process).resourceId,
                title = getString(R.string.service_progress_query),
                onClicked = {
                    startActivity(
                        Intent(requireContext(), AfterSaleListActivity::class.java)
                    )
                    addClickEvent("progress")
                }
            ),
            CardSettingItemBean(
                icon = R.mipmap.navi_service_register_product,
                title = getString(R.string.service_register_product),
                onClicked = {
                    startActivity(H5Activity.startIntent(context, "https://www.vendor.example/pages/register-product"))
                    addClickEvent("register_product")
                }
            )
        )
        // Reads the stored app language, defaulting to "system" when none is saved; only the exact
        // value uk-UA hides the three policy cards.
        val language = requireContext().getSpValue("app_language", "system")
        if (language != "uk-UA") {
            // Inserting at size - 1 places each policy card just before register product: with ten
            // base cards the warranty card lands at index 9, the refund card at index 10, register
            // product moves to 11, and the extension card is appended at 12, giving thirteen
            // cards.
            listFuncItems.add(listFuncItems.size - 1, CardSettingItemBean(
                icon = R.mipmap.navi_service_warranty_policy,
                title = getString(R.string.service_warranty_policy),
                onClicked = {
                    startActivity(
                        H5Activity.startIntent(
                            context,
                            "https://www.vendor.example/pages/warranty-return",
                            getString(R.string.service_warranty_policy)
                        )
                    )
                    addClickEvent("warranty")
                }
            ))
            listFuncItems.add(listFuncItems.size - 1, CardSettingItemBean(
                icon = R.mipmap.navi_service_refund_policy,
                title = getString(R.string.service_refund_policy),
                onClicked = {
                    startActivity(
                        H5Activity.startIntent(
                            context,
                            "https://www.vendor.example/policies/refund-policy"
                        )
                    )
                    addClickEvent("refund")
                }
            ))
            listFuncItems.add(CardSettingItemBean(
                icon = R.mipmap.navi_service_warranty_extension,
                title = getString(R.string.service_warranty_extension),
                onClicked = {
                    startActivity(
                        H5Activity.startIntent(
                            context,
                            "https://www.vendor.example/pages/warranty-extend"
                        )
                    )
                    addClickEvent("extend_warranty")
                }
            ))
        }

        // Spacing comes from the grid_item_space_span dimension, truncated from float pixels to
        // Int.
        binding.rvSettingItems.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                resources.getDimension(R.dimen.grid_item_space_span).toInt(),
                false
            )
        )
        
        funcItemsAdapter = CommonCardSettingItemViewAdapter()
        funcItemsAdapter.setList(listFuncItems)
        binding.rvSettingItems.adapter = funcItemsAdapter
        // Requested only after the adapter holds the list, since its callback inserts into
        // funcItemsAdapter.data.
        getUserInfo()
    }

    override fun initData() {
        // Its callback rewrites click actions on cards that already exist, so the adapter from
        // initFuncItems must be in place by then.
        getFuncItemsLink()
        // Only a Success result navigates. A non-empty site list opens the station list, and a
        // null or empty list opens the VPP home. Other results are ignored.
        // A value already held when the view is created belongs to an earlier view and is skipped.
        val heldSites = vppViewModel.sitesLiveData.value
        vppViewModel.sitesLiveData.observe(viewLifecycleOwner) {
            if (it === heldSites) return@observe
            if (it is ApiResult.Success){
                if (!it.data.isNullOrEmpty()) {
                    startActivity(Intent(requireContext(), VppStationListActivity::class.java))
                }else{
                    startActivity(Intent(requireContext(), VppHomeActivity::class.java))
                }
            }
        }
    }
    
    /**
     * Only delegates to the view model; any navigation for the result comes from the sitesLiveData
     * observer set up in initData.
     */
    fun getSites() = vppViewModel.getSites()

    override fun onResume() {
        super.onResume()
        // Logs a screen view named after this fragment class on every resume.
        AnalyticsUtils.fragmentScreenView(this::class.java.simpleName)
        val commonViewModel: CommonViewModel by viewModel()
        // Observed with the fragment as owner. The contact card gets the AI tag icon only when the
        // result is a success, reports support, carries a non-empty URL and has tagIconVisible
        // set; otherwise the card is left as it is.
        commonViewModel.liveChatSupport().observe(this) {
            if (it is ApiResult.Success && it.data?.isSupport == true) {
                if (!it.data?.url.isNullOrEmpty() && it.data!!.tagIconVisible) {
                    // Finds the card by its localized title; if no card matches, find returns null
                    // and nothing updates. notifyItemChanged then redraws just that position.
                    val contactUsBean = funcItemsAdapter.data.find { item ->
                        item.title == getString(R.string.contact_us)
                    }
                    contactUsBean?.let {
                        it.tagRes = requireContext().getThemeAttr(R.attr.navi_item_tag_ic_ai).resourceId
                        funcItemsAdapter.notifyItemChanged(funcItemsAdapter.data.indexOf(it))
                    }
                }
            }
        }
    }
    
    /**
     * Replaces the click actions of known cards with links from the server, falling back to the
     * built-in link for each field that is null.
     */
    private fun getFuncItemsLink() {
        userViewModel.getFuncItemLink().observe(this) {
            if (it is ApiResult.Success) {
                val data = it.data
                // Runs over every card, including a warehouse card getUserInfo may have added;
                // cards whose titles match no branch yield null and keep their current action.
                funcItemsAdapter.data.forEach { item ->
                    var eventName = ""
                    // 使用 when 语句处理不同的 item title
                    val warrantyPolicyUrl = when (item.title) {
                        // Each branch records the analytics name and takes the server field, or
                        // the built-in link when data or that field is null. For example, with
                        // null data the refund card gets the fallback refund link; with an empty
                        // refundPolicy string the takeIf below drops it and the card keeps its
                        // action from initFuncItems.
                        getString(R.string.service_warranty_policy) -> {
                            eventName = "warranty"
                            data?.warrantyPolicy ?: "https://www.vendor.example/pages/warranty-return"
                        }
                        getString(R.string.service_refund_policy) -> {
                            eventName = "refund"
                            data?.refundPolicy ?: "https://www.vendor.example/policies/refund-policy"
                        }
                        getString(R.string.service_trade_in) -> {
                            eventName = "trade_in"
                            data?.tradeIn ?: "https://www.vendor.example/pages/trade-in"
                        }
                        getString(R.string.service_register_product) -> {
                            eventName = "register_product"
                            data?.registerProduct ?: "https://www.vendor.example/pages/register-product"
                        }
                        getString(R.string.service_warranty_extension) -> {
                            eventName = "extend_warranty"
                            data?.warrantyExtension ?: "https://www.vendor.example/pages/warranty-extend"
                        }
                        getString(R.string.service_user_community) -> {
                            data?.community ?: "https://community.example/groups/1000000000000000"
                        }
                        else -> null
                    }
                    // warrantyPolicyUrl 非空且不为空字符串时，给 onClicked 赋值
                    warrantyPolicyUrl?.takeIf { it.isNotEmpty() }?.let {
                        // The new action captures this card's URL and event name; trade-in still
                        // goes through getTradeInActivity so it can open the native trade-in
                        // screen, while other cards open the URL in H5Activity with the card
                        // title.
                        item.onClicked = {
                            addClickEvent(eventName)
                            if (item.title == getString(R.string.service_trade_in)) {
                                getTradeInActivity(it)
                            } else {
                                startActivity(H5Activity.startIntent(requireContext(), it, item.title))
                            }
                        }
                    }
                }
                // One full refresh after the loop; the cards shown stay the same, only their click
                // actions change.
                funcItemsAdapter.notifyDataSetChanged()
            }
        }
    }
    
    /**
     * Without a saved shop id the H5 page opens directly. With one, a loading dialog shows while
     * trade-in activity info is requested for the shop's country id, or an empty string when no
     * shop info is stored.
     */
    private fun getTradeInActivity(h5Url:String) {
        if (!ShopHelper.getShopId().isNullOrEmpty()) {
            val loadingDialog = BluettiLoadingDialog(requireContext()).apply { show() }
            val tradeInViewModel: TradeInViewModel by viewModel()
            tradeInViewModel.tradeInActivityInfo(
                ShopHelper.getShopInfo()?.countryId ?: ""
            ).observe(this) {
                // Closed for every emitted result, so a result other than Success or Error closes
                // the dialog without navigating.
                loadingDialog.close()
                if (it is ApiResult.Success) {
                    val tradeInActivityInfo = it.data
                    val shopViewModel: ShopViewModelV2 by viewModel()
                    // Called on every success, before the destination is chosen.
                    shopViewModel.customerAdd()
                    val intent: Intent
                    // The native trade-in home opens only when the info and its
                    // recoveryCountryInfoVO are both present, with the info passed as an extra;
                    // otherwise the given H5 URL opens.
                    if (tradeInActivityInfo != null && tradeInActivityInfo.recoveryCountryInfoVO != null) {
                        intent = Intent(requireContext(), TradeInHomeActivity::class.java)
                            .putExtra("tradeInActivityInfo", tradeInActivityInfo)
                    } else {
                        intent = H5Activity.startIntent(requireContext(), h5Url)
                    }
                    startActivity(intent)
                } else if (it is ApiResult.Error) {
                    it.exception.msg
                    // An error falls back to the same H5 URL.
                    startActivity(H5Activity.startIntent(requireContext(), h5Url))
                }
            }
        }else {
            startActivity(H5Activity.startIntent(requireContext(), h5Url))
        }
    }

    /**
     * Logs a click_function event tagged with the service tab and the function name each card
     * passes.
     */
    private fun addClickEvent(funcName:String) {
        AnalyticsUtils.logEvent("click_function") {
            putString("tab", "service")
            putString("function", funcName)
        }
    }
}
