/*
 * Handles the app-issue variant of the feedback form on top of FeedbackBaseFragment, supplying its
 * title, icon, field list and submit checks. initData rebuilds the four form fields each time the
 * base view model's feedback dictionary emits, prefilling name and email from userInfo. submit
 * checks the fields in order and stops at the first failure with a toast. Only when every check
 * passes does it hand a copy of the values, tagged with the app feedback type and carrying the
 * trimmed email, to the base class.
 */
package net.talritor.bluetticloud.ui.service.fragment

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.service.data.bean.FeedbackItem
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr

class FeedbackAppFragment : FeedbackBaseFragment() {

    override fun getSubTitle(): String {
        return getString(R.string.feedback_app_issues)
    }

    override fun getSubIcon(): Int {
        return requireContext().getThemeAttr(R.attr.icon_feedback_type_app).resourceId
    }

    override fun submit(params: Map<String, Any?>) {
        // A missing key, a null value or an empty string all count as empty, but a name made only
        // of spaces is not rejected here.
        if (params["name"]?.toString().isNullOrEmpty()) {
            activity?.let { XToastUtils.show(it, getString(R.string.service_contacts_hint)) }
            return
        }

        if (params["email"]?.toString().isNullOrEmpty()) {
            activity?.let { XToastUtils.show(it, getString(R.string.common_email_tips)) }
            return
        }
        val emailTrim = params["email"].toString().trim()
        val pattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"
        val validate = RegexUtils.validate(pattern, emailTrim)
        if (!validate) {
            activity?.let {
                XToastUtils.show(it, getString(R.string.user_email_input_error_tips))
            }
            return
        }



        // Only plain space characters are stripped before the emptiness test, so a description
        // made only of spaces is rejected.
        if (params["content"]?.toString()?.replace(" ", "").isNullOrEmpty()) {
            activity?.let {
                XToastUtils.show(
                    it,
                    getString(R.string.feedback_question_desc_hint)
                )
            }
            return
        }

        if (params["yourFeedback"]?.toString()?.replace(" ", "").isNullOrEmpty()) {
            activity?.let {
                XToastUtils.show(
                    it,
                    getString(R.string.feedback_suggestion_hint)
                )
            }
            return
        }

        // The values are copied so the caller's map is left unchanged, and the untrimmed email is
        // replaced by the trimmed one.
        val map = params.toMutableMap()
        map["feedbackType"] = "bluetti_app"
        map["email"] = emailTrim
        super.submit(map)
    }


    override fun initData() {
        // The emitted dictionary value is not read, so each emission only triggers replacing
        // feedbackItems with a fresh list.
        viewModel.feedbackDictionaryLiveData.observe(viewLifecycleOwner) {
            feedbackItems = arrayListOf(
                //姓名
                FeedbackItem(
                    1,
                    getString(R.string.contacts_name),
                    getString(R.string.service_contacts_hint),
                    "name",
                    userInfo.nickname,
                    userInfo.nickname, null, false, false, null, true, maxLength = 50
                ),
                //邮箱
                FeedbackItem(
                    1,
                    getString(R.string.common_email_2),
                    getString(R.string.common_email_hint),
                    "email",
                    userInfo.email,
                    userInfo.email, null, false, false, null, true, maxLength = 100
                ),
                //问题描述
                FeedbackItem(
                    2,
                    getString(R.string.feedback_question_title),
                    getString(R.string.feedback_question_desc_hint),
                    "content",
                    "",
                    null,
                    getString(R.string.ContactUs_tips_upload), false, false, null, true
                ),
                //您的建议
                FeedbackItem(
                    1,
                    getString(R.string.feedback_suggestion_title),
                    getString(R.string.feedback_suggestion_hint),
                    "yourFeedback",
                    "",
                    null, null, tall = true, false, null, true
                )
            )
        }
    }
}
