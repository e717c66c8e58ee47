/*
 * Runs one installation questionnaire screen whose mode comes from the integer status extra.
 * initPageData reads the extras and registers the observers, and initPageView branches on status,
 * so the adapter choice depends on initPageData having run first. Edits flow from adapter
 * callbacks into questionnaireList by row position. The three action buttons validate answers
 * before moving on: two open the signature screen, and finished uploads new media files, then the
 * signature image, then submits. Saving a draft uploads media and stores the list, and both the
 * submit and the draft-save success paths close the page after one second.
 */
package net.talritor.bluetticloud.ui.sop.ui.activity

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import kotlin.concurrent.thread
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.ActivityInstallProcessBinding
import net.talritor.bluetticloud.helper.engine.GlideEngine
import net.talritor.bluetticloud.ui.partner.activity.PartnerSignedActivity
import net.talritor.bluetticloud.ui.sop.data.QuestionBean
import net.talritor.bluetticloud.ui.sop.data.SopInstallerAddParam
import net.talritor.bluetticloud.ui.sop.ui.adapter.SopQuestionAnswerAdapter
import net.talritor.bluetticloud.ui.sop.ui.adapter.SopQuestionHasAnswerAdapter
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.bluetticloud.utils.RegexUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

class InstallProcessActivity : BaseCommonActivity<SopViewModel, ActivityInstallProcessBinding>() {

    /**
     * Assigned only when status is neither 4 nor 6; every listener below is attached through ?. so
     * none is registered in the read-only modes.
     */
    var questionAnswerAdapter: SopQuestionAnswerAdapter? = null

    /**
     * Read-only adapter, created only for status 4 or 6 and fed from doneList.
     */
    private var doneAdapter: SopQuestionHasAnswerAdapter? = null
    /**
     * Filled from the "status" extra with default 0; code branches on 2, 3, 4, 5 and 6, and any
     * other value takes the else paths (start bar, detail request).
     */
    private var status = 0

    //问题列表
    var questionnaireList = mutableListOf<QuestionBean>()
    /**
     * Backing list for doneAdapter, filled from the detail record when status is not 5.
     */
    private val doneList = mutableListOf<QuestionBean>()

    var modelName = ""
    var countryId = ""
    /**
     * Order id sent with the draft request, the detail request and both submit paths.
     */
    private var installOrderId = ""
    /**
     * Signature image address from the detail record; uploadSignPicture overwrites it with the new
     * file id.
     */
    private var userSign = ""
    /**
     * Signature file id from the detail record; submit sends it when no new signature was drawn.
     */
    private var userSignFileId = ""

    //临时文件ID
    private val tempFileIds = mutableListOf<String>()
    private var addressId = ""
    /**
     * Text of the first approval entry with code 7, shown in the reason row and in the header-icon
     * dialog.
     */
    private var returnReason: String? = ""

    //待发送文件
    private val fileTempList = mutableListOf<File>()
    /**
     * Local path of the signature image returned by the signing screen; when non-empty, submission
     * uploads it before submitting, and it is deleted after a successful submit.
     */
    var localPicUrl = ""

    /**
     * Sets up the list, answer callbacks, buttons and visibility by status, then requests the data
     * that matches status.
     */
    override fun initPageView() {
        mViewBinding.apply {
            //设置recyclerview
            rvQuestion.run {
                // Statuses 4 and 6 show answers only, so no editing listeners get attached.
                if (status == 4 || status == 6) {
                    doneAdapter = SopQuestionHasAnswerAdapter()
                    adapter = doneAdapter
                } else {
                    questionAnswerAdapter = SopQuestionAnswerAdapter()
                    adapter = questionAnswerAdapter
                }
                layoutManager = LinearLayoutManager(this@InstallProcessActivity)
            }
            //单选
            questionAnswerAdapter?.singleChoiceListener = { pos, data ->
                addParam(pos, data)
            }
            //多选
            questionAnswerAdapter?.multiChoiceListener = { pos, data ->
                addParam(pos, data)
            }
            //输入框单选
            questionAnswerAdapter?.inputSingleListener = { pos, data ->
                addParam(pos, data)
            }
            //输入框多选
            questionAnswerAdapter?.inputMultiListener = { pos, data ->
                addParam(pos, data)
            }
            //文件
            questionAnswerAdapter?.imageUploadListener = { pos, data, dataList ->
                if (data.values == null){
                    // values may arrive null from the server, so a list is created before the
                    // picked items are copied in.
                    data.values = mutableListOf()
                }
                data.values?.clear()
                data.values?.addAll(dataList)
                questionnaireList[pos] = data
            }
            // values and fileIds are kept at matching indexes, so the same index is removed from
            // fileIds too when it is a separate list that holds that index.
            questionAnswerAdapter?.imageDeleteListener = { pos, index, rowData ->
                rowData.values!!.removeAt(index)
                if (rowData.fileIds != null && rowData.fileIds !== rowData.values && index < rowData.fileIds!!.size){
                    // values and fileIds are often the same list object (see uploadFiles), so
                    // removing from values already removed it; the !== check prevents deleting a
                    // second entry.
                    rowData.fileIds!!.removeAt(index)
                }
                questionnaireList[pos] = rowData
            }
            //邮箱
            questionAnswerAdapter?.emailListener = { pos, data ->
                addParam(pos, data)
            }
            //下拉
            questionAnswerAdapter?.dropdownSingleListener = { pos, data ->
                addParam(pos, data)
            }
            saveTemp.setOnClickListener {
                // Only UPLOAD_MEDIA questions need file uploads; other answers are already in
                // questionnaireList through the callbacks.
                uploadTempImages(questionnaireList.filter { it.questionType == SopQuestionAnswerAdapter.UPLOAD_MEDIA })
            }

            // Stops at the first required question with no value or the first malformed email, in
            // list order, and only opens the signature screen when every question passes.
            customerSign.setOnClickListener {
                for (data in questionnaireList) {
                    if (data.required == 1 && data.values.isNullOrEmpty()) {
                        // The number shown is one-based: an empty required third question gives
                        // "3".
                        val tips =
                            getString(
                                R.string.sop_user_answer_question_text,
                                (questionnaireList.indexOf(data) + 1).toString()
                            )
                        XToastUtils.showWarn(
                            this@InstallProcessActivity,
                            tips
                        )
                        return@setOnClickListener
                    }
                    //判断邮箱格式是否正确
                    if (data.questionType == SopQuestionAnswerAdapter.INPUT_EMAIL && !data.values.isNullOrEmpty()) {
                        // Only the first value of an email question is checked.
                        val email = data.values?.firstOrNull() ?: ""
                        val emailPattern =
                            "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"
                        if (!RegexUtils.validate(emailPattern, email)) {
                            val tips = getString(R.string.user_email_input_error_tips)
                            XToastUtils.show(
                                this@InstallProcessActivity,
                                tips
                            )
                            return@setOnClickListener
                        }
                    }
                }

                // Opens the signature screen; its result arrives in onActivityResult.
                performNextSteps()
            }

            // Same checks as customerSign, then the signature screen again so a new signature can
            // replace the old one.
            resign.setOnClickListener {
                for (data in questionnaireList) {
                    if (data.required == 1 && data.values.isNullOrEmpty()) {
                        val tips =
                            getString(
                                R.string.sop_user_answer_question_text,
                                (questionnaireList.indexOf(data) + 1).toString()
                            )
                        XToastUtils.showWarn(
                            this@InstallProcessActivity,
                            tips
                        )
                        return@setOnClickListener
                    }
                    //判断邮箱格式是否正确
                    if (data.questionType == SopQuestionAnswerAdapter.INPUT_EMAIL && !data.values.isNullOrEmpty()) {
                        val email = data.values?.firstOrNull() ?: ""
                        val emailPattern =
                            "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"
                        if (!RegexUtils.validate(emailPattern, email)) {
                            val tips = getString(R.string.user_email_input_error_tips)
                            XToastUtils.show(
                                this@InstallProcessActivity,
                                tips
                            )
                            return@setOnClickListener
                        }
                    }
                }

                performNextSteps()
            }
            // Same checks as the sign buttons, then a confirmation dialog whose positive action
            // starts the upload-and-submit chain.
            finished.setOnClickListener {
                for (data in questionnaireList) {
                    if (data.required == 1 && data.values.isNullOrEmpty()) {
                        val tips =
                            getString(
                                R.string.sop_user_answer_question_text,
                                (questionnaireList.indexOf(data) + 1).toString()
                            )
                        XToastUtils.showWarn(
                            this@InstallProcessActivity,
                            tips
                        )
                        return@setOnClickListener
                    }
                    //判断邮箱格式是否正确
                    if (data.questionType == SopQuestionAnswerAdapter.INPUT_EMAIL && !data.values.isNullOrEmpty()) {
                        val email = data.values?.firstOrNull() ?: ""
                        val emailPattern =
                            "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"
                        if (!RegexUtils.validate(emailPattern, email)) {
                            val tips = getString(R.string.user_email_input_error_tips)
                            XToastUtils.show(
                                this@InstallProcessActivity,
                                tips
                            )
                            return@setOnClickListener
                        }
                    }

                }

                val talkTxt = getString(R.string.submit)
                val contentTxt = getString(R.string.sop_installer_done_to_check_text)
                ShowDialogUtils.showCommonDialog(
                    this@InstallProcessActivity,
                    contentTxt,
                    positiveText = talkTxt,
                ) {
                    //是否需要上传图片
                    //为空时直接提交
                    val uploadList = mutableListOf<QuestionBean>()
                    // Collects every media question, answered or not; uploadImages counts each one
                    // toward its total.
                    for (data in questionnaireList) {
                        if (data.questionType == SopQuestionAnswerAdapter.UPLOAD_MEDIA) {
                            uploadList.add(data)
                        }
                    }

                    // With no media questions there is nothing to wait for, so the chain goes
                    // straight to the signature upload or to submit.
                    if (uploadList.isEmpty()) {
                        if (localPicUrl.isNotEmpty()) {
                            uploadSignPicture()
                        } else {
                            submit()
                        }
                    } else {
                        uploadImages(uploadList)
                    }
                }
            }

            // The header icon is only set up in status 5, where it reopens the return reason in a
            // dialog.
            headTopView.rightView.setOnClickListener {
                val talkTxt = getString(R.string.sop_installer_rejected_reason_text)
                val contentTxt = returnReason.toString()
                val rightTxt = getString(R.string.sop_installer_continue_modify_text)
                ShowDialogUtils.showCommonDialog(
                    this@InstallProcessActivity,
                    contentTxt,
                    title = talkTxt,
                    positiveText = rightTxt
                ) {
                    //关闭弹窗
                }
            }
            // Statuses 4 and 6 hide both bars, 5 shows the end bar, and all others show the start
            // bar; a returned signature later switches to the end bar.
            if (status == 4 || status == 6) {
                llBottomStart.visibility = View.GONE
                llBottomEnd.visibility = View.GONE
            } else if (status == 5){
                llBottomStart.visibility = View.GONE
                llBottomEnd.visibility = View.VISIBLE
            } else {
                llBottomStart.visibility = View.VISIBLE
                llBottomEnd.visibility = View.GONE
            }

            // The reason row and header icon exist only for a returned record (status 5).
            if (status == 5) {
                llReturnReason.visibility = View.VISIBLE
                headTopView.showRightIcon(true)
                headTopView.setRightIcon(R.mipmap.icon_explain_light)
            } else {
                llReturnReason.visibility = View.GONE
            }
        }
        // Status 2 loads a fresh questionnaire with type "02", status 3 loads the stored draft,
        // and every other status loads the full record.
        when (status) {
            2 -> {
                mViewModel.getSopQuestionList(countryId, modelName, "02")
            }

            3 -> {
                mViewModel.getTemporaryStorage(installOrderId)
            }

            else -> {
                mViewModel.installApplyDetail(installOrderId)
            }
        }

    }

    /**
     * Builds the final request from the current list. In status 5, each value that
     * CommonUtils.isValidPath accepts is replaced by the fileIds entry at the same index, so
     * values and fileIds must stay index-aligned.
     */
    fun submit() {
        var questionParam = SopInstallerAddParam().apply {
            installationOrderId = this@InstallProcessActivity.installOrderId
            if (status == 5) {
                for (data in this@InstallProcessActivity.questionnaireList) {
                    for (file in data.values.orEmpty()) {
                        if (CommonUtils.isValidPath(file)) {
                            data.values!![data.values!!.indexOf(file)] =
                                data.fileIds!![data.values!!.indexOf(file)]
                        }
                    }
                }
            }
            // The activity's own list object is sent, including the replacements made just above.
            questionnaireList = this@InstallProcessActivity.questionnaireList
            userSignFileId = this@InstallProcessActivity.userSignFileId
            userSign = this@InstallProcessActivity.userSignFileId
        }
        // The outcome arrives in the vendorSubmitLiveData observer registered in initPageData.
        mViewModel.installationVendorSubmit(questionParam)
    }

    /**
     * Uploads the drawn signature, then submits with the id of the first returned file detail; on
     * error only a toast is shown and nothing is submitted.
     */
    fun uploadSignPicture() {
        var liveData = mViewModel.upload(File(localPicUrl))
        // Each call observes a new LiveData returned by upload, tied to this activity's lifecycle.
        liveData.observe(this) { result ->
            if (result is ApiResult.Success) {
                val fileId = result.data?.fileUploadDetails?.get(0)?.id.toString()

                var questionParam = SopInstallerAddParam().apply {
                    installationOrderId = this@InstallProcessActivity.installOrderId
                    questionnaireList = this@InstallProcessActivity.questionnaireList
                    // Writes the activity field first, so the two param fields below both get the
                    // new file id.
                    this@InstallProcessActivity.userSign = fileId
                    userSignFileId = this@InstallProcessActivity.userSign
                    userSign = this@InstallProcessActivity.userSign
                }
                mViewModel.installationVendorSubmit(questionParam)
            } else if (result is ApiResult.Error) {
                XToastUtils.showError(this@InstallProcessActivity, result.exception.msg.toString())
            }
        }
    }

    /**
     * Each question counts once, and tempSave fires when the count equals the list size. With an
     * empty list tempSave runs at once.
     */
    fun uploadTempImages(questionList: List<QuestionBean>) {
        if (questionList.isEmpty()) {
            tempSave()
            return
        }
        var totalQuestionCount = questionList.size
        var uploadCount = 0
        // Each question adds exactly one to uploadCount, either at once or inside the upload
        // callback, so tempSave runs when the last one finishes.
        for (data in questionList) {
            //先处理问题值是文件的情况
            val uploadImages = mutableListOf<File>()
            // Values that are empty are skipped, and values that CommonUtils.isValidPath rejects
            // become files to upload.
            if (!data.values.isNullOrEmpty()) {
                for (value in data.values!!) {
                    if (value.isEmpty()) {
                        continue
                    }
                    val path = value
                    if (!CommonUtils.isValidPath(path)) {
                        uploadImages.add(File(value))
                    }
                }
                if (uploadImages.isNotEmpty()) {
                    // Counted only when the upload succeeds; an upload error shows a toast and
                    // never calls back, so the total is not reached and no draft is saved.
                    uploadFiles(uploadImages, data) {
                        uploadCount++
                        if (uploadCount == totalQuestionCount) {
                            tempSave()
                        }
                    }
                } else {
                    uploadCount++
                    data.values = data.fileIds
                    questionnaireList[questionnaireList.indexOf(data)] = data
                    if (uploadCount == totalQuestionCount) {
                        tempSave()
                        // Reaching the total here means every earlier question was already
                        // counted.
                        break
                    }
                }
            } else {
                uploadCount++
                if (data.fileIds.isNullOrEmpty()) {
                    // A question with no values still gets an empty fileIds list, which values
                    // then shares.
                    data.fileIds = mutableListOf()
                }
                data.values = data.fileIds
                questionnaireList[questionnaireList.indexOf(data)] = data
                if (uploadCount == totalQuestionCount) {
                    tempSave()
                    break
                }
            }
        }
    }

    /**
     * Sends the order id and the whole current list; the installTempLiveData observer shows
     * success and closes the page.
     */
    fun tempSave() {
        val questionParam = SopInstallerAddParam().apply {
            installationOrderId = this@InstallProcessActivity.installOrderId
            questionnaireList = this@InstallProcessActivity.questionnaireList
        }
        //存储临时数据
        mViewModel.installationTemporaryStorage(questionParam)
    }

    /**
     * Uploads the new files of each media question, counting one per question; when the count hits
     * the size of the list, it runs the signature upload or submit exactly once. With three
     * questions where only one has new files, two count at once and that upload's callback makes
     * 3.
     */
    fun uploadImages(uploadMediaQuestions: List<QuestionBean>) {
        var totalUpload = uploadMediaQuestions.size
        var uploadCount = 0
        for (data in uploadMediaQuestions) {
            //必填项
            if (data.required == 1) {
                val uploadImages = mutableListOf<File>()
                // In status 5, values that CommonUtils.isValidPath accepts are replaced in place
                // by the fileIds entry at the same index, and the others are queued for upload.
                if (status == 5) {
                    for (value in data.values!!) {
                        val path = value
                        if (CommonUtils.isValidPath(path)) {
                            data.values!![data.values!!.indexOf(value)] =
                                data.fileIds!![data.values!!.indexOf(value)]
                        } else {
                            uploadImages.add(File(value))
                        }
                    }
                } else {
                    // Outside status 5, only the values that CommonUtils.isValidPath rejects are
                    // uploaded, and the rest are left as they are.
                    uploadImages.addAll(data.values!!.filter {
                        !CommonUtils.isValidPath(
                            it
                        )
                    }.map { value -> File(value) })
                }
                if (uploadImages.isNotEmpty()) {
                    uploadFiles(uploadImages, data) {
                        uploadCount++
                        if (uploadCount == totalUpload) {
                            //上传完成后,进行签名文件上传，如果有签名文件则先进行签名文件，后进行提交上传
                            if (localPicUrl.isNotEmpty()) {
                                uploadSignPicture()
                            } else {
                                submit()
                            }
                        }
                    }
                } else {
                    // No new files for this required question, so it counts at once.
                    uploadCount++
                    if (uploadCount == totalUpload) {
                        if (localPicUrl.isNotEmpty()) {
                            uploadSignPicture()
                        } else {
                            submit()
                        }
                    }
                }
            } else {
                //非必填项且有值
                if (!data.values.isNullOrEmpty()) {
                    val uploadImages = mutableListOf<File>()
                    if (status == 5) {
                        for (value in data.values!!) {
                            val path = value
                            if (CommonUtils.isValidPath(path)) {
                                data.values!![data.values!!.indexOf(value)] =
                                    data.fileIds!![data.values!!.indexOf(value)]
                            } else {
                                uploadImages.add(File(value))
                            }
                        }
                    } else {
                        uploadImages.addAll(data.values!!.filter {
                            !CommonUtils.isValidPath(
                                it
                            )
                        }.map { value -> File(value) })
                    }
                    if (uploadImages.isNotEmpty()) {
                        uploadFiles(uploadImages, data) {
                            uploadCount++
                            if (uploadCount == totalUpload) {
                                if (localPicUrl.isNotEmpty()) {
                                    uploadSignPicture()
                                } else {
                                    submit()
                                }
                            }
                        }
                    } else {
                        uploadCount++
                        if (uploadCount == totalUpload) {
                            if (localPicUrl.isNotEmpty()) {
                                uploadSignPicture()
                            } else {
                                submit()
                            }
                        }
                    }
                } else {
                    //非必填项且无值
                    uploadCount++
                    if (uploadCount == totalUpload) {
                        if (localPicUrl.isNotEmpty()) {
                            uploadSignPicture()
                        } else {
                            submit()
                        }
                    }
                }
            }
        }
    }

    /**
     * Uploads a batch of files for one question and, on success, merges the new ids after the ones
     * it already had. For example, fileIds [a] plus returned [b, c] gives [a, b, c], which then
     * serves as both fileIds and values.
     */
    private fun uploadFiles(
        fileList: List<File>,
        data: QuestionBean,
        onUploadComplete: () -> Unit
    ) {
        val liveData = mViewModel.multiUploadImage(fileList)
        liveData.observe(this@InstallProcessActivity) { result ->
            if (result is ApiResult.Success) {
                // Entries without an id are dropped.
                val fileIds = result.data?.fileUploadDetails?.mapNotNull { it.id } ?: emptyList()
                // tempFileIds is scratch space: the old ids are copied out before fileIds is
                // cleared, otherwise clearing would lose them.
                if (tempFileIds.isNotEmpty()) {
                    tempFileIds.clear()
                }
                if (data.values.isNullOrEmpty()) {
                    data.values = mutableListOf()
                }
                if (data.fileIds.isNullOrEmpty()) {
                    data.fileIds = mutableListOf()
                }
                tempFileIds.addAll(data.fileIds!!)
                tempFileIds.addAll(fileIds)
                data.fileIds?.clear()
                data.fileIds?.addAll(tempFileIds)
                // From here on values and fileIds name the same list object.
                data.values = data.fileIds
                // Puts the updated bean back at its own position in the list.
                questionnaireList[questionnaireList.indexOf(data)] = data
                // 上传完成后回调
                onUploadComplete()
            } else if (result is ApiResult.Error) {
                // On error the callback is not run, so the caller's count stays short.
                XToastUtils.showError(
                    this@InstallProcessActivity,
                    result.exception.message.toString()
                )
            }
        }
    }

    // 跳转到签名页面
    private fun performNextSteps() {
        // 创建一个Intent来跳转到下一个Activity
        val intent = Intent(this@InstallProcessActivity, PartnerSignedActivity::class.java)
        // Request code 1 is the one checked in onActivityResult.
        intent.putExtra("userConfirm", "sop")
        // 启动下一个Activity
        startActivityForResult(intent, 1)
    }

    // 接收来自PartnerSignedActivity的返回结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed result from request 1 shows the signature preview and swaps to the end
        // bar.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                mViewBinding.llSigned.visibility = View.VISIBLE
                mViewBinding.llBottomStart.visibility = View.GONE
                mViewBinding.llBottomEnd.visibility = View.VISIBLE
                // 处理返回的数据
                localPicUrl = data?.getStringExtra("fileUrl").toString()
                // Caching is skipped in memory and on disk so that a new signature saved at the
                // same path is read fresh.
                Glide.with(this)
                    .load(localPicUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mViewBinding.ivSigned)
            }
        }
    }

    /**
     * Adapter callbacks hand back the edited bean for a row, which is stored at that row's
     * position.
     */
    private fun addParam(pos: Int, data: QuestionBean) {
        questionnaireList[pos] = data
    }

    /**
     * Reads the intent extras and registers one observer per request result; initPageView later
     * triggers the requests.
     */
    override fun initPageData() {
        modelName = (intent.getStringExtra("modelName") as String?).toString()
        installOrderId = (intent.getStringExtra("installOrderId") as String?).toString()
        countryId = (intent.getStringExtra("countryId") as String?).toString()
        status = intent.getIntExtra("status",0)
        mViewModel.apply {
            sopQuestionListLiveData.observe(this@InstallProcessActivity) { result ->
                if (result is ApiResult.Success) {
                    // The contents are replaced in place, so the field keeps the same list object
                    // that the callbacks and uploads write into.
                    if (questionnaireList.isNotEmpty()) {
                        questionnaireList.clear()
                    }
                    result.data?.let { questionnaireList.addAll(it) }
                    questionAnswerAdapter?.setList(questionnaireList)
                } else if (result is ApiResult.Error) {
                    XToastUtils.showError(this@InstallProcessActivity, result.exception.msg.toString())
                }
            }

            tempDetailLiveData.observe(this@InstallProcessActivity){ result ->
                if (result is ApiResult.Success) {
                    // An empty draft falls back to the fresh question list, whose result comes
                    // through sopQuestionListLiveData.
                    if (result.data?.isEmpty() == true) {
                        //存储为空时，请求问题列表数据
                        mViewModel.getSopQuestionList(countryId, modelName, "02")
                    } else {
                        if (questionnaireList.isNotEmpty()) {
                            questionnaireList.clear()
                        }
                        result.data?.let { questionnaireList.addAll(it) }
                        questionAnswerAdapter?.setList(questionnaireList)
                    }
                } else if (result is ApiResult.Error) {
                    XToastUtils.showError(this@InstallProcessActivity,
                        result.exception.msg.toString()
                    )
                }
            }
            installerDetailLiveData.observe(this@InstallProcessActivity){ result ->
                if (result is ApiResult.Success) {
                    // Missing record fields become empty strings, which hide the signature row
                    // below.
                    userSign = result.data?.installationRecord?.userSign ?: ""
                    userSignFileId = result.data?.installationRecord?.userSignFileId ?: ""

                    // An existing signature is shown from its stored address through GlideEngine.
                    if (userSign.isNotEmpty()) {
                        mViewBinding.llSigned.visibility = View.VISIBLE
                        val glideEngine = GlideEngine.createGlideEngine()
                        glideEngine.loadImage(
                            this@InstallProcessActivity,
                            userSign,
                            mViewBinding.ivSigned
                        )
                    } else {
                        mViewBinding.llSigned.visibility = View.GONE
                    }

                    // Status 5 reloads the record into the editable list; any other status fills
                    // the read-only list instead.
                    if (status == 5){
                        if (!result.data?.approvalList.isNullOrEmpty()) {
                            val approvalList = result.data?.approvalList
                            // Only approval entries with code 7 supply the return reason; when
                            // there are none, returnReason keeps its previous value.
                            val filteredItems = approvalList?.filter { it.code == 7 } ?: emptyList()
                            val firstItem = filteredItems.firstOrNull()
                            if (firstItem != null) {
                                returnReason = firstItem.approvalInfo
                                mViewBinding.tvReasonTips.text = firstItem.approvalInfo
                            }

                        }

                        if (questionnaireList.isNotEmpty()) {
                            questionnaireList.clear()
                        }
                        result.data?.installationRecord?.questionnaireList?.let {
                            questionnaireList.addAll(
                                it
                            )
                        }

                        questionAnswerAdapter?.setList(questionnaireList)
                    }else{
                        if (doneList.isNotEmpty()) {
                            doneList.clear()
                        }
                        result.data?.installationRecord?.questionnaireList?.let { doneList.addAll(it) }
                        doneAdapter?.setList(doneList)
                    }
                } else if (result is ApiResult.Error) {
                    XToastUtils.showError(
                        this@InstallProcessActivity,
                        result.exception.msg.toString()
                    )
                }
            }
            // After a draft is saved, a success toast shows, a background thread waits one second,
            // and the page closes on the UI thread.
            installTempLiveData.observe(this@InstallProcessActivity) { result ->
                if (result is ApiResult.Success) {
                    val tips = resources.getString(R.string.saved_success_text)
                    XToastUtils.showSuccess(this@InstallProcessActivity, tips)
                    thread {
                        // 延迟1秒后关闭页面
                        Thread.sleep(1000)
                        runOnUiThread {
                            finish()
                        }
                    }
                } else if (result is ApiResult.Error) {
                    XToastUtils.showError(
                        this@InstallProcessActivity,
                        result.exception.msg.toString()
                    )
                }
            }
            vendorSubmitLiveData.observe(this@InstallProcessActivity){ result ->
                if (result is ApiResult.Success) {
                    // After a successful submit, the local signature file is removed and the page
                    // closes one second later, with no success toast.
                    FileUtils.delete(localPicUrl)
                    thread {
                        // 延迟1秒后关闭页面
                        Thread.sleep(1000)
                        runOnUiThread {
                            finish()
                        }
                    }
                } else if (result is ApiResult.Error) {
                    XToastUtils.showError(this@InstallProcessActivity, result.exception.msg.toString())
                }
            }
        }
    }

    /**
     * Supplies the layout inflated for this screen.
     */
    override fun getLayoutResId(): Int = R.layout.activity_install_process
}
