/*
 * Base for feedback form screens: subclasses give a subtitle and icon, and assigning feedbackItems
 * fills the shared adapter with a header view and the form rows. initData reads the order id from
 * the host activity's intent, and the feedbackItems setter copies it into the "orderNumber" row,
 * so the id must be read before the items are assigned. Tapping the "country" row opens
 * CountryListActivity, and the picked country is written back into that row. The submit button
 * sends adapter.getValues() through viewModel.contactUs, then shows a toast and, on success,
 * leaves the screen.
 */
package net.talritor.bluetticloud.ui.service.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.Navigation
import com.youth.banner.util.BannerUtils
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.UserFeedbackFragmentBinding
import net.talritor.bluetticloud.ui.service.data.bean.FeedbackItem
import net.talritor.bluetticloud.ui.service.data.bean.FeedbackItemAdapter
import net.talritor.bluetticloud.ui.service.data.bean.FeedbackItemData
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesTop
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.AnalyticsUtils

abstract class FeedbackBaseFragment : BaseFragment() {

    protected lateinit var binding: UserFeedbackFragmentBinding
    /**
     * sharedViewModel scopes the instance to the host activity, so fragments in the same activity
     * get the same AfterSaleViewModel.
     */
    protected val viewModel: AfterSaleViewModel by sharedViewModel()

    /**
     * Evaluated once on first access; if the fragment has no context then, it stays null and every
     * show or close call is skipped.
     */
    protected val loadingDialog: BluettiLoadingDialog? by lazy { context?.let { BluettiLoadingDialog(it, true) } }

    protected val userInfo by lazy { BluettiUtils.getUserInfo() }
    var afterSaleOrderId: String? = null

    override fun onResume() {
        super.onResume()
        AnalyticsUtils.fragmentScreenView(this::class.java.simpleName)
    }

    override fun getLayoutResId(): Int {
        return R.layout.user_feedback_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = UserFeedbackFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initData() {
        afterSaleOrderId = activity?.intent?.getStringExtra("order_id")
    }

    abstract fun getSubTitle(): String

    abstract fun getSubIcon(): Int

    /**
     * Each assignment builds a new header from getSubTitle and getSubIcon and replaces the
     * adapter's header; requireContext throws if the fragment is not attached.
     */
    var feedbackItems: List<FeedbackItem> = emptyList()
        set(list) {
        field = list
        val headView = TextView(requireContext()).apply {
            textSize = 16f
            setTextColor(context.getThemeAttr(R.attr.app_textColor_primary).data)
            gravity = Gravity.CENTER
            compoundDrawablePadding = BannerUtils.dp2px(12f)
            setCompoundDrawablesTop(getSubIcon())
            text = getSubTitle()
        }
        // Called for each row; only the row keyed "country" starts the country picker, and other
        // keys do nothing.
        adapter.setLateinitLoader { item, _ ->
            if (item.key == "country") {
                activityResult.launch(Intent(activity, CountryListActivity::class.java))
            }
        }
        // For an order id of "A1", the "orderNumber" row gets value and text "A1"; a null or empty
        // id leaves the list unchanged. The row is changed inside the passed list itself.
        if (!afterSaleOrderId.isNullOrEmpty()) {
            list.firstOrNull { it.key == "orderNumber" }?.apply {
                value = afterSaleOrderId
                text = afterSaleOrderId
            }
        }
        adapter.setHeaderView(headView)
        adapter.setList(list)
    }

    open fun submit(params: Map<String, Any?>) {
        loadingDialog?.show()
        // Observing with viewLifecycleOwner stops the callbacks once the view is destroyed; each
        // submit adds a new observer.
        viewModel.contactUs(params).observe(viewLifecycleOwner) {
            loadingDialog?.close()
            if (it is ApiResult.Success) {
                activity?.let { activity -> XToastUtils.show(activity, getString(R.string.submit_success)) }
                view?.let { it1 -> Navigation.findNavController(it1).popBackStack() }
            } else if (it is ApiResult.Error) {
                activity?.let { activity -> XToastUtils.show(activity, it.exception.msg.toString()) }
            }
        }
    }

    /**
     * Created with the fragment, so it exists before initView attaches it and before any
     * feedbackItems assignment.
     */
    private val adapter: FeedbackItemAdapter = FeedbackItemAdapter()

    override fun initView() {
        binding.rvFeedback.adapter = adapter
        binding.btnSubmit.setOnClickListener { submit(adapter.getValues()) }
    }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    private val activityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result->
            if (result.resultCode == CountryListActivity.COUNTRY_CODE) {
                val countryItemBean = result.data?.getParcelableExtra<CountryItemBean>("countryBean")
                countryItemBean?.let {
                    // Any result code other than COUNTRY_CODE never reaches this point; the
                    // country row's value gets the code, its text gets the name, and the whole
                    // list is redrawn.
                    val item = adapter.data.firstOrNull { it.key == "country" }
                    item?.apply {
                        value = it.countryCode
                        text = it.countryName
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

    /**
     * Maps each region to an unselected FeedbackItemData from its name and id, stores the list in
     * item.datas, then runs callback; on failure only the dialog closes and callback is not
     * called.
     */
    private fun getRegionList(item: FeedbackItem, callback: () -> Unit) {
        loadingDialog?.show()
        viewModel.regionList().observe(this) {
            loadingDialog?.close()
            if (it is ApiResult.Success) {
                item.datas = it.data?.map { FeedbackItemData(it.name, it.id, false) }
                callback()
            }
        }
    }
}
