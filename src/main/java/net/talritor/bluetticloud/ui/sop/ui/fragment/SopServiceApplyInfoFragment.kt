/*
 * Runs the questionnaire step of a service application: it loads the questions for the passed
 * address and model, collects answers, uploads attached media, then hands everything to the next
 * screen. initPageData fetches the questions into questionnaireList and hands them to the adapter.
 * The adapter's listeners write each edited QuestionBean back into questionnaireList at its index.
 * The Next button validates required and email answers, then runs uploadImages. Once every media
 * question has been counted as finished, performNextSteps serializes questionnaireList to JSON,
 * navigates on and sets the activity to step 3.
 */
package net.talritor.bluetticloud.ui.sop.ui.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import java.io.File
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonFragment
import net.talritor.bluetticloud.databinding.FragmentSopServiceApplyInfoBinding
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.sop.data.QuestionBean
import net.talritor.bluetticloud.ui.sop.ui.activity.ServiceApplyInstallActivity
import net.talritor.bluetticloud.ui.sop.ui.adapter.SopQuestionAnswerAdapter
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

class SopServiceApplyInfoFragment :
        BaseCommonFragment<SopViewModel, FragmentSopServiceApplyInfoBinding>() {

    private var addressBean: UserAddressBean? = null
    private var questionAnswerAdapter: SopQuestionAnswerAdapter? = null
    private var model: String = ""
    private val questionnaireList = mutableListOf<QuestionBean>()
    private val tempDeleteFileIds: MutableList<String> = mutableListOf()

    /**
     * Scratch buffer used only inside uploadFiles to merge the old and new file ids; it is cleared
     * on each successful upload.
     */
    private val tempFileIds: MutableList<String> = mutableListOf()



    override fun initView() {

    }

    override fun initData() {
    }

    override fun initPageData() {
        addressBean = arguments?.getParcelable<UserAddressBean>("address")
        // If the argument is missing, toString on the null result yields the text "null", not an
        // empty string.
        model = arguments?.getString("model").toString()
        // countryId goes through toString as well, so a missing address sends "null" as the
        // country.
        mViewModel.getQuestionList(addressBean?.countryId.toString(), model, "01").observe(viewLifecycleOwner){
            when(it){
                is ApiResult.Success -> {
                    // Clearing first means a repeated Success emission replaces the questions
                    // instead of appending duplicates.
                    if (questionnaireList.isNotEmpty()) {
                        questionnaireList.clear()
                    }
                    it.data?.let { it1 -> questionnaireList.addAll(it1) }

                    // The safe call does nothing if initPageView has not created the adapter yet.
                    questionAnswerAdapter?.setList(questionnaireList)
                }
                is ApiResult.Error -> {
                    XToastUtils.showError(requireActivity(), it.exception.message.toString())
                }
                else -> {}
            }
        }
    }

    override fun initPageView() {
        mViewBinding.apply {
            rvQuestion.apply {
                questionAnswerAdapter = SopQuestionAnswerAdapter()
                adapter = questionAnswerAdapter
                layoutManager = LinearLayoutManager(requireContext())
            }
            // Each answer listener replaces the list entry at the adapter's index with the edited
            // bean, so questionnaireList always holds the latest answers.
            questionAnswerAdapter?.singleChoiceListener = { index, it ->
                // 单选题答案
                addParam(index, it)
            }
            questionAnswerAdapter?.multiChoiceListener = { index, it -> // 多选题答案
                addParam(index, it)
            }
            questionAnswerAdapter?.inputSingleListener = { index, it ->  // 单行输入题
                addParam(index, it)
            }

            questionAnswerAdapter?.inputMultiListener = { index, it ->  // 多行输入题
                addParam(index, it)
            }

            // The bean's values list is refilled in place with the adapter's current image list.
            questionAnswerAdapter?.imageUploadListener = { index, data, imageList ->
                // 添加图片
                if (data.values == null) {
                    data.values = mutableListOf()
                }
                data.values!!.clear()
                data.values!!.addAll(imageList)
                questionnaireList[index] = data
            }
            // After an upload, values and fileIds are the same list object (see uploadFiles).
            // Removing from values has then already removed from fileIds, so the identity check
            // avoids removing a second element.
            questionAnswerAdapter?.imageDeleteListener = { index, position, data ->
                data.values!!.removeAt(position)
                if (data.fileIds != null && data.fileIds !== data.values && data.fileIds!!.isNotEmpty()) {
                    data.fileIds!!.removeAt(position)
                }
                questionnaireList[index] = data
            }

            questionAnswerAdapter?.emailListener = { index, it ->
                addParam(index, it)
            }

            questionAnswerAdapter?.dropdownSingleListener = { i, data ->
                addParam(i, data)
            }

            mViewBinding.btnNext.setOnClickListener {


                // Stops at the first failing question. For example, if the third question is
                // required and unanswered, the warning shows "3" and no upload starts.
                questionnaireList.forEach {
                    if (it.required == 1 && it.values.isNullOrEmpty()) {
                        XToastUtils.showWarn(
                            requireActivity(),
                            getString(
                                R.string.sop_user_answer_question_text,
                                (questionnaireList.indexOf(it) + 1).toString()
                            )
                        )
                        return@setOnClickListener
                    }
                    // 类型为7  进行邮箱效验
                    if (it.questionType == SopQuestionAnswerAdapter.INPUT_EMAIL && !it.values.isNullOrEmpty()) {
                        // An empty first value fails the pattern, so the email check
                        // blocks as well.
                        val value = it.values!!.firstOrNull() ?: ""
                        // Requires word characters, an "@", and a domain containing at least one
                        // dot-separated part.
                        if (!RegexUtils.validate("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", value)){
                            XToastUtils.show(requireActivity(), getString(R.string.user_email_input_error_tips))
                            return@setOnClickListener
                        }
                    }

                }

                // 筛选 questionnaireList 中的数据，知道哪些是 questionType == 5 的
                val uploadMediaQuestions = questionnaireList.filter { it.questionType == SopQuestionAnswerAdapter.UPLOAD_MEDIA }
                // With no media questions, the flow goes straight to navigation without any
                // upload.
                if (uploadMediaQuestions.isEmpty()){
                    performNextSteps()
                } else{
                    // 开始多文件上传
                    uploadImages(uploadMediaQuestions)
                }

            }
        }
    }

    /**
     * Counts finished media questions and calls performNextSteps once the count equals the total.
     * For example, with one optional question without values and one question with files, the
     * first is counted at once and navigation waits for the second upload's callback. A failed
     * upload never calls its callback, so navigation does not happen.
     */
    fun uploadImages(uploadMediaQuestions: List<QuestionBean>){
        var uploadCount = 0
        val totalUpload = uploadMediaQuestions.size
        uploadMediaQuestions.forEach { data ->
            if (data.required == 1){
                //必须要进行上传文件
                var fileList = data.values!!.filter { !CommonUtils.isValidPath(it) }.map { File(it) }
                // Unlike the optional branch, a required question is uploaded even when its
                // filtered fileList is empty.
                uploadFiles(fileList,data){
                    uploadCount++
                    if (uploadCount == totalUpload) {
                        performNextSteps()
                    }
                }

            } else {
                if (data.values != null && data.values!!.isNotEmpty()) {
                    var fileList = data.values!!.filter { !CommonUtils.isValidPath(it) }.map { File(it) }
                    // An optional question whose entries are all filtered out counts as finished
                    // without a request.
                    if (fileList.isEmpty()) {
                        uploadCount++
                        if (uploadCount == totalUpload) {
                            performNextSteps()
                        }
                        return@forEach
                    }

                    uploadFiles(fileList, data) {
                       uploadCount++
                       if (uploadCount == totalUpload) {
                           performNextSteps()
                       }
                    }

                } else {
                    // 不需要进行上传的
                    uploadCount++
                    if (uploadCount == totalUpload) {
                        performNextSteps()
                    }
                }

            }
        }

    }

    /**
     * The observer is bound to the fragment view's lifecycle.
     */
    private fun uploadFiles(fileList: List<File>, data: QuestionBean, onUploadComplete: () -> Unit) {
        // Each call registers its own observer, which runs the completion callback only on
        // Success.
        mViewModel.multiUploadImage(fileList).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    // 上传成功，收集 fileIds
                    val fileIds = it.data?.fileUploadDetails?.mapNotNull { it.id } ?: emptyList()

                    if (tempFileIds.isNotEmpty()) {
                        tempFileIds.clear()
                    }
                    if (data.values.isNullOrEmpty()) {
                        data.values = mutableListOf()
                    }
                    if (data.fileIds.isNullOrEmpty()) {
                        data.fileIds = mutableListOf()
                    }
                    // Existing ids come first, followed by the new ones. For example, fileIds [a]
                    // plus an upload returning [b, c] gives [a, b, c], written back into the same
                    // fileIds list.
                    tempFileIds.addAll(data.fileIds!!)
                    tempFileIds.addAll(fileIds)
                    data.fileIds!!.clear()
                    data.fileIds!!.addAll(tempFileIds)
                    // From here, values holds ids instead of paths and shares its list object with
                    // fileIds.
                    data.values = data.fileIds
                    // indexOf matches by equals and replaces the first matching entry with the
                    // updated bean.
                    questionnaireList[questionnaireList.indexOf(data!!)] = data!!

                    // 调用回调，表示当前上传完成
                    onUploadComplete()
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(requireActivity(), it.exception.message.toString())
                }

                else -> {}
            }
        }
    }

    fun performNextSteps() {
        // 处理所有上传完成后的逻辑
        if (questionnaireList.isEmpty()) {
            // An empty questionnaire shows an error and stays on this screen.
            XToastUtils.showError(
                requireActivity(),
                getString(R.string.sop_user_no_input_text)
            )

        } else {
            // 获取组件的使用地址信息，所以的数据
            val bundle = Bundle().apply {
                putParcelable("address", addressBean)
                putString("model",model)
                // The whole list is passed as JSON, including values and fileIds.
                putString("questionnaireList", Gson().toJson(questionnaireList))
            }
            findNavController().navigate(
                R.id.action_to_select_installer, bundle
            )

            (requireActivity() as ServiceApplyInstallActivity).setStep(3)

        }
    }



    private fun addParam(
        index: Int, data: QuestionBean
    ) {
        // The index must lie within questionnaireList; otherwise the assignment throws
        // IndexOutOfBoundsException.
        questionnaireList[index] = data
    }
    override fun getLayoutResId(): Int {
        return R.layout.fragment_sop_service_apply_info
    }


}
