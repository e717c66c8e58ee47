/*
 * Builds and checks the product feedback form. It follows the same flow as the shipping form, with
 * more fields and stricter checks. initData turns the dictionary's device models, purchase
 * platforms and problem types into selectable fields. submit checks five values in a fixed order,
 * adds the product type and a fixed work order type, and hands the result to the base fragment.
 * Each failed check shows the hint for that field and returns, so the user sees one message per
 * attempt.
 */
package net.talritor.bluetticloud.ui.service.fragment

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.service.data.bean.FeedbackItem
import net.talritor.bluetticloud.ui.service.data.bean.FeedbackItemData
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr

class FeedbackProductFragment: FeedbackBaseFragment() {

    override fun getSubTitle(): String {
        return getString(R.string.feedback_online_request)
    }

    /**
     * Resolves the theme attribute to its resource id, so the header icon follows the current
     * theme.
     */
    override fun getSubIcon(): Int {
        return requireContext().getThemeAttr(R.attr.icon_feedback_type_product).resourceId
    }

    /**
     * Checks name, email, orderNumber, deviceModel and content, in that order. deviceSn, country,
     * purchasePlatform and problemTypeList are marked required in the field list but are not
     * checked here.
     */
    override fun submit(params: Map<String, Any?>) {
        val name = params["name"]?.toString()
        // A missing key, a null value and an empty string all fail here, because the safe call
        // turns the first two into null.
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
        val orderNumber = params["orderNumber"]?.toString()
        // The order number is not trimmed, so a value of only spaces passes this check.
        if (orderNumber.isNullOrEmpty()){
            activity?.let { ctx->
                XToastUtils.show(ctx, getString(R.string.service_order_no_input_hint))
            }
            return
        }
        val deviceModel = params["deviceModel"]?.toString()
        // deviceModel holds whatever the clickable model field stored. An empty value means
        // nothing was chosen.
        if (deviceModel.isNullOrEmpty()){
            activity?.let { ctx->
                XToastUtils.show(ctx, getString(R.string.service_select_model_tips1))
            }
            return
        }
        // All spaces are removed before the check, so "   " counts as empty. The stripped text is
        // used only for this check; the original content is what gets submitted.
        val content = params["content"]?.toString()?.replace(" ", "")
        if (content.isNullOrEmpty()){
            activity?.let { ctx->
                XToastUtils.show(ctx, getString(R.string.feedback_question_desc_hint))
            }
            return
        }
        // Copies the values into a new map, so the caller's map stays unchanged while keys are
        // added.
        val submitParams = params.toMutableMap()
        submitParams["feedbackType"] = "product"
        // Every product submission carries this same fixed workOrderType value.
        submitParams["workOrderType"] = "19804891450137"
        // Replaces the raw email with the trimmed text that passed the pattern check.
        submitParams["email"] = params["email"].toString().trim()
        super.submit(submitParams)
    }

    override fun initData() {
        super.initData()
        // The observer is tied to the view lifecycle. Each dictionary emission rebuilds all nine
        // fields from scratch, so earlier edits to the list are not kept.
        viewModel.feedbackDictionaryLiveData.observe(viewLifecycleOwner){
            // The device model, purchase platform and problem type options come from the matching
            // dictionary lists. When a list is null, that field's datas stays null. Options start
            // unselected, and name and email are prefilled from userInfo.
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
            //设备型号
            items.add(
                FeedbackItem(
                    itemType = 1,
                    title = getString(R.string.service_model),
                    hint = getString(R.string.common_select),
                    key = "deviceModel",
                    value = "",
                    datas = it.deviceModel?.map { item ->
                        FeedbackItemData(
                            item.name,
                            item.value,
                            false
                        )
                    },
                    require = true,
                    clickable = true
                )
            )
            //设备SN
            items.add(
                FeedbackItem(
                    itemType = 1,
                    title = getString(R.string.device_sn_simple),
                    hint = getString(R.string.device_sn_input_hint),
                    key = "deviceSn",
                    value = "",
                    require = true,
                    maxLength = 30
                )
            )
            //国家
            items.add(
                FeedbackItem(
                    itemType = 1,
                    title = getString(R.string.common_title_country),
                    hint = getString(R.string.common_title_country),
                    key = "country",
                    value = "",
                    require = true,
                    clickable = true
                )
            )
            //渠道
            items.add(
                FeedbackItem(
                    itemType = 1,
                    title = getString(R.string.feedback_buy_channel),
                    hint = getString(R.string.common_select),
                    key = "purchasePlatform",
                    value = "",
                    datas = it.purchasePlatform?.map { item ->
                        FeedbackItemData(
                            item.name,
                            item.value,
                            false
                        )
                    },
                    require = true,
                    clickable = true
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
                    require = true,
                    maxLength = 50
                )
            )
            //问题类型
            items.add(
                FeedbackItem(
                    itemType = 3,
                    title = getString(R.string.feedback_product_issues),
                    key = "problemTypeList",
                    require = true,
                    datas = it.problemTypeList?.map { item ->
                        FeedbackItemData(
                            item.name,
                            item.value,
                            false
                        )
                    },
                    multi = false
                )
            )
            //内容描述
            items.add(
                FeedbackItem(
                    itemType = 2,
                    title = getString(R.string.feedback_question_title),
                    hint = getString(R.string.feedback_question_desc_hint),
                    key = "content",
                    value = "",
                    tips = getString(R.string.ContactUs_tips_upload),
                    require = true
                )
            )
            // Sets feedbackItems in one assignment, only after all nine items have been built.
            feedbackItems = items
        }
    }
}
