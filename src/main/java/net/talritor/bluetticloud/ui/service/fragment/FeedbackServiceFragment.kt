/*
 * Validates and submits a customer-service feedback form, and builds the list of form fields it
 * shows. initData rebuilds feedbackItems from the feedback dictionary each time the view model's
 * LiveData emits, prefilling name and email from userInfo. submit checks the entered values in a
 * fixed order and stops at the first failure with a single toast. Otherwise it passes a copy,
 * tagged with the feedback type, to the base class submit. The keys "name", "email" and "content"
 * checked in submit are the keys of the fields created here.
 */
package net.talritor.bluetticloud.ui.service.fragment

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.service.data.bean.FeedbackItem
import net.talritor.bluetticloud.ui.service.data.bean.FeedbackItemData
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr

/**
 * 反馈类型（客户服务）FeedbackServiceFragment
 */
class FeedbackServiceFragment : FeedbackBaseFragment() {


    override fun getSubTitle(): String = getString(R.string.feedback_customer_service)

    override fun getSubIcon(): Int = requireContext().getThemeAttr(R.attr.navi_service_phone).resourceId

    override fun submit(params: Map<String, Any?>) {
        // A missing key, a null value and an empty string all fail here; the name is not trimmed,
        // so a value made only of spaces passes.
        if (params["name"]?.toString().isNullOrEmpty()) {
            activity?.run { XToastUtils.show(this, getString(R.string.service_contacts_hint)) }
            return
        }

        if (params["email"]?.toString().isNullOrEmpty()) {
            activity?.run { XToastUtils.show(this, getString(R.string.common_email_tips)) }
            return
        } else {
            // The format check runs on the trimmed email, so leading or trailing spaces alone do
            // not make an otherwise valid address fail.
            if (!RegexUtils.validate(
                    "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*",
                    params["email"].toString().trim())
            ) {
                activity?.run { XToastUtils.show(this, getString(R.string.user_email_input_error_tips)) }
                return
            }
        }

        // Only space characters are removed before the empty check, so content such as "   "
        // becomes "" and is rejected, while the value sent on still keeps its spaces.
        params["content"]?.toString()?.replace(" ", "").let {
            if (it.isNullOrEmpty()) {
                activity?.run {
                    XToastUtils.show(this, getString(R.string.feedback_question_desc_hint))
                }
                return
            }
        }
        // Works on a copy, leaving the caller's map unchanged, and replaces the email with its
        // trimmed form so the value sent matches the one that was validated.
        params.toMutableMap().apply {
            put("feedbackType", "customer_service")
            put("email", params["email"].toString().trim())
        }.let { super.submit(it) }
    }

    override fun initData() {
        super.initData()

        // Every emission replaces feedbackItems with a new list whose options all start
        // unselected, so earlier selections are not carried over.
        viewModel.feedbackDictionaryLiveData.observe(viewLifecycleOwner, { data ->

            feedbackItems = mutableListOf<FeedbackItem>().apply {
                // Name and email are prefilled from userInfo and marked required, matching the
                // checks done in submit.
                add(
                    FeedbackItem(
                        1,
                        getString(R.string.contacts_name),
                        getString(R.string.service_contacts_hint),
                        "name",
                        userInfo.nickname,
                        userInfo.nickname,
                        require = true,
                        maxLength = 50
                    )
                )

                add(
                    FeedbackItem(
                        1,
                        getString(R.string.common_email_2),
                        getString(R.string.common_email_hint),
                        "email",
                        userInfo.email,
                        userInfo.email,
                        require = true,
                        maxLength = 100
                    )
                )

                add(
                    FeedbackItem(
                        1,
                        getString(R.string.service_order_no),
                        getString(R.string.service_order_no_input_hint),
                        "orderNumber",
                        maxLength = 50,
                        value = ""

                    )
                )
                // Dictionary entries become unselected options; if the dictionary has no
                // purchasePlatform list, datas is null.
                add(
                    FeedbackItem(
                        1,
                        getString(R.string.feedback_buy_channel),
                        getString(R.string.common_select),
                        "purchasePlatform",
                        datas = data.purchasePlatform?.map {
                            FeedbackItemData(
                                name = it.name,
                                value = it.value,
                                isSel = false
                            )
                        },
                        value = ""

                    )
                )

                // Unlike the personFeedback group below, this group sets multi to true.
                add(
                    FeedbackItem(
                        3,
                        title = getString(R.string.feedback_customer_service_title),
                        hint = "",
                        key = "customerServiceFeedback",
                        datas = data.customerServiceFeedback?.map {
                            FeedbackItemData(
                                name = it.name,
                                value = it.value,
                                isSel = false
                            )
                        },
                        multi = true,
                        value = ""

                    )
                )
                add(
                    FeedbackItem(
                        3,
                        title = getString(R.string.feedback_person_title),
                        hint = "",
                        key = "personFeedback",
                        datas = data.personFeedback?.map {
                            FeedbackItemData(
                                name = it.name,
                                value = it.value,
                                isSel = false
                            )
                        },
                        value = ""

                    )
                )
                // The description field is required, and submit enforces this by rejecting content
                // that is empty once spaces are removed.
                add(
                    FeedbackItem(
                        2,
                        title = getString(R.string.feedback_question_title),
                        hint = getString(R.string.feedback_question_desc_hint),
                        key = "content",
                        tips = getString(R.string.ContactUs_tips_upload),
                        require = true,
                        value = ""
                    )
                )
            }
        })
    }
}
