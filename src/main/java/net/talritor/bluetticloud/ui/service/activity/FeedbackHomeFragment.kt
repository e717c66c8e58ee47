/*
 * Shows the feedback categories from the shared after-sale view model as a two-column grid and
 * opens the matching feedback screen when one is tapped. Each item's value string is the key into
 * three lookup tables: one for the icon theme attribute, one for the navigation action and one for
 * the label string. initData observes the dictionary and pushes its feedback types into the
 * adapter. initView attaches that adapter, a placeholder for the empty state and the grid spacing
 * to the recycler view.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.os.Bundle
import android.view.View

import androidx.navigation.NavOptions
import androidx.navigation.Navigation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.util.BannerUtils

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.UserFeedbackHomeFragmentBinding
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.bluetticloud.ui.settings.bean.FeedbackDictionaryItem
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.getThemeAttr

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import unnamed.AnalyticsUtils

class FeedbackHomeFragment : BaseFragment() {
    private lateinit var binding: UserFeedbackHomeFragmentBinding

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so other fragments in the
     * same activity see the same dictionary data.
     */
    private val viewModel: AfterSaleViewModel by sharedViewModel()

    /**
     * Values are theme attributes, not drawables; they are resolved against the item's context at
     * bind time.
     */
    private val icons = hashMapOf<String, Int>(
        "product" to R.attr.icon_feedback_type_product,
        "shipping" to R.attr.icon_feedback_type_logistics,
        "customer_service" to R.attr.navi_service_phone,
        "bluetti_app" to R.attr.icon_feedback_type_app
    )

    /**
     * A category whose value has no entry here is shown but does nothing when tapped.
     */
    private val actions = hashMapOf<String, Int>(
        "product" to R.id.action_feedback_home_product,
        "shipping" to R.id.action_feedback_home_logistics,
        "customer_service" to R.id.action_feedback_home_service,
        "bluetti_app" to R.id.action_feedback_home_app
    )

    /**
     * A value missing here falls back to the server-supplied item name as the label.
     */
    private val showNameIds = hashMapOf<String, Int>(
        "product" to R.string.feedback_online_request,
        "shipping" to R.string.feedback_logistics,
        "customer_service" to R.string.feedback_customer_service,
        "bluetti_app" to R.string.feedback_app_issues
    )

    override fun getLayoutResId(): Int {
        return R.layout.user_feedback_home_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before the base call, so it is ready before anything after that
        // point reads it.
        binding = UserFeedbackHomeFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtils.fragmentScreenView(this::class.java.simpleName)
    }

    override fun initData() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. A null
        // feedbackType leaves the current list untouched.
        viewModel.feedbackDictionaryLiveData.observe(viewLifecycleOwner) {
            it.feedbackType?.let { it1 -> feedbackTypeAdapter.setList(it1) }
        }
    }

    override fun initView() {
        binding.run {
            feedbackTypeAdapter.setEmptyView(R.layout.layout_place_holder_view)
            rvFeedbackType.adapter = feedbackTypeAdapter
            // The 12dp spacing is converted to pixels; because includeEdge is false, gaps appear
            // only between cells, not at the outer edges.
            rvFeedbackType.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount = 2,
                    spacing = BannerUtils.dp2px(12f),
                    includeEdge = false
                )
            )
        }
    }

    /**
     * The adapter is built with the fragment, before any view exists, and is attached to the
     * recycler view in initView.
     */
    private val feedbackTypeAdapter =
        object :
            BaseQuickAdapter<FeedbackDictionaryItem, BaseViewHolder>(R.layout.user_feedback_type_item) {
            override fun convert(holder: BaseViewHolder, item: FeedbackDictionaryItem) {
                holder.setText(
                    R.id.tv_feedback_type,
                    showNameIds[item.value]?.let { getString(it) } ?: item.name
                )
                holder.setImageResource(
                    R.id.iv_feedback_type,
                    context.getThemeAttr(icons[item.value] ?: 0).resourceId
                )
            }
        }.apply {
            //点击进入对应类型的反馈列表
            setOnItemClickListener { adapter, view, position ->
                this@FeedbackHomeFragment.view?.let {
                    val feedbackDictionary = adapter.getItem(position) as FeedbackDictionaryItem
                    val actionId = actions[feedbackDictionary.value]
                    if (actionId != null) {
                        // The screen slides in from the right, and slides out to the right when
                        // popped.
                        Navigation.findNavController(it).navigate(
                            actionId, null,
                            NavOptions.Builder()
                                .setEnterAnim(R.anim.popup_from_right_in)
                                .setPopExitAnim(R.anim.popup_from_right_out).build()
                        )
                    }
                }
            }
        }
}
