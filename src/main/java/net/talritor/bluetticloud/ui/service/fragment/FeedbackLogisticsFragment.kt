/*
 * Builds and checks the shipping feedback form. When the feedback dictionary arrives, initData
 * builds the field list from userInfo and the dictionary's shipping options. submit checks the
 * entered values, tags them as shipping feedback and hands them to the base fragment. The first
 * check that fails shows one toast and stops, so nothing is sent.
 */
package net.talritor.bluetticloud.ui.service.fragment

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.service.data.bean.FeedbackItem
import net.talritor.bluetticloud.ui.service.data.bean.FeedbackItemData
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr

class FeedbackLogisticsFragment: FeedbackBaseFragment() {

    override fun getSubTitle(): String {
        return getString(R.string.feedback_logistics)
    }

    override fun getSubIcon(): Int {
        // Resolves the theme attribute to its resource id, so the header icon follows the current
        // theme.
        return requireContext().getThemeAttr(R.attr.icon_feedback_type_logistics).resourceId
    }

    /**
     * Only name and email are checked here. orderNumber, country and shippingFeedback pass through
     * as entered, even when empty.
     */
    override fun submit(params: Map<String, Any?>) {
        val name = params["name"]?.toString()
        // A missing key and a null value both give null through the safe call, so they fail here
        // just like an empty string.
        if (name.isNullOrEmpty()){
            // With no attached activity the toast is skipped, but the return still blocks the
            // submit.
            activity?.let { ctx->
                XToastUtils.show(ctx, getString(R.string.service_contacts_hint))
            }
            return
        }
        val email = params["email"]?.toString()
        if (email.isNullOrEmpty()){
            activity?.let { ctx->
                XToastUtils.show(ctx, getString(R.string.common_email_tips))
            }
            return
        }
        if (!RegexUtils.validate("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", params["email"].toString().trim())){
            activity?.let { ctx->
                XToastUtils.show(ctx, getString(R.string.user_email_input_error_tips))
            }
            return
        }
        // Copies the values so the caller's map is left unchanged, then adds the type tag and
        // replaces email with its trimmed form.
        val feedbackItems = params.toMutableMap()
        feedbackItems["feedbackType"] = "shipping"
        feedbackItems["email"] = params["email"].toString().trim()
        super.submit(feedbackItems)
    }

    override fun initData() {
        super.initData()
        // The observer is tied to the view lifecycle and stops when the view is destroyed. Each
        // new dictionary value rebuilds the whole field list.
        viewModel.feedbackDictionaryLiveData.observe(viewLifecycleOwner){
            // Fields go in display order: name and email, both required and prefilled from
            // userInfo; order number up to 50 characters; country as a clickable entry; then a
            // single-choice list from the dictionary's shippingFeedback, whose datas stays null
            // when that list is null.
            val items = mutableListOf<FeedbackItem>()
            //联系人
            items.add(
                FeedbackItem(
                    itemType = 1,
                    title = getString(R.string.contacts_name),
                    hint = getString(R.string.service_contacts_hint),
                    key = "name",
                    value = userInfo.nickname,
                    text = userInfo.nickname,
                    require = true,
                    maxLength = 50
                )
            )
            //邮箱
            items.add(
                FeedbackItem(
                    itemType = 1,
                    title = getString(R.string.common_email_2),
                    hint = getString(R.string.common_email_hint),
                    key = "email",
                    value = userInfo.email,
                    text = userInfo.email,
                    require = true,
                    maxLength = 100
                )
            )
            //订单号
            items.add(
                FeedbackItem(
                    itemType = 1,
                    title = getString(R.string.service_order_no),
                    hint = getString(R.string.service_order_no_input_hint),
                    key = "orderNumber",
                    value = "",
                    maxLength = 50
                )
            )
            //国家
            items.add(
                FeedbackItem(
                    itemType = 1,
                    title = getString(R.string.address_country_region),
                    hint = getString(R.string.common_select_country_hint),
                    key = "country",
                    value = "",
                    clickable = true
                )
            )
            //问题类型
            items.add(
                FeedbackItem(
                    itemType = 3,
                    title = getString(R.string.feedback_logistics_title),
                    hint = "",
                    key = "shippingFeedback",
                    value = "",
                    datas = it.shippingFeedback?.map { item ->
                        FeedbackItemData(
                            item.name,
                            item.value,
                            false
                        )
                    },
                    multi = false
                )
            )
            // Sets feedbackItems in one assignment, only after every item has been built.
            feedbackItems = items
        }
    }
}
