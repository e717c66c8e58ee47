/*
 * Lets a partner either close a service order as completed or ask for help on it, chosen by the
 * type extra, with up to three attached photos. Picking photos turns each one into a FileUploadReq
 * in imgUploadQueue. Submit checks the form, then drains that queue one file at a time through
 * fileViewModel, under preUploadId, collecting the returned ids in imgIds. After the last upload
 * it sends either orderComplete or requestSupport with the joined ids. On success it sets the
 * result code and finishes. preUploadId comes from the request made in initData, or is asked for
 * again by imgUpload if it is not there yet.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.data.model.FileUploadReq
import net.talritor.bluetticloud.databinding.PartnerServiceOrderProcessingActivityBinding
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.helper.OnPictureSelectorListener
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.common.viewmodel.FileViewModel
import net.talritor.bluetticloud.ui.partner.data.bean.PNRequestSupportReq
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.service.adapter.GridImageUploadAdapter
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.listener.OnItemClickListener
import net.talritor.lib_base.utils.CalendarUtil
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerServiceOrderProcessingActivity : BaseFullActivity(), View.OnClickListener {
    private val partnerViewModel by viewModel<PartnerViewModel>()
    private val fileViewModel by viewModel<FileViewModel>()
    private lateinit var binding: PartnerServiceOrderProcessingActivityBinding
    /**
     * Taken from the "order_id" extra in initView; a missing extra leaves it empty, and it is sent
     * as is.
     */
    private lateinit var orderId: String
    private lateinit var mImageAdapter: GridImageUploadAdapter
    private var preUploadId: String? = null
    /**
     * True while an upload chain or a business-id request is in flight, so a repeated submit does
     * not start a second chain on the same queue head.
     */
    private var isUploading = false

    //图片上传成功之后服务器返回的id集合
    var imgIds = mutableListOf<String>()

    // 1 完成 2 寻求帮助
    private var type: Int = TYPE_ACCOMPLISHED

    override fun initView() {
        super.initView()
        binding = PartnerServiceOrderProcessingActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        orderId = intent.getStringExtra("order_id") ?: ""

        // Any value other than TYPE_ACCOMPLISHED takes the request-help branches here and in
        // submit and imgUpload.
        type = intent.getIntExtra(EXTRA_TYPE, TYPE_ACCOMPLISHED)

        if (type == TYPE_ACCOMPLISHED) {
            binding.dateOfService.visibility = View.VISIBLE
        } else {
            binding.dateOfService.visibility = View.GONE
            binding.titleBar.setTitle(R.string.partner_request_help)
            // The hint doubles as the validation message in submit, so changing it changes that
            // toast too.
            binding.edtDesc.hint = getString(R.string.partner_request_help_tips)
            binding.tvUploadTips.setText(R.string.partner_request_help_upload_tips)
            binding.tvUploadTips.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.textColorWarn
                )
            )
        }

        binding.btnSubmit.setOnClickListener(this)
        binding.dateOfService.setOnClickListener(this)

        mImageAdapter = GridImageUploadAdapter(this, onAddPicClickListener).apply {
            setSelectMax(3)
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Tapping a thumbnail previews the whole selection, opened at the tapped
                    // position.
                    if (mImageAdapter.getData().isNotEmpty()) {
                        val media = mImageAdapter.getData()[position]
                        //预览照片
                        PictureSelectorHelper.openPreview(
                            this@PartnerServiceOrderProcessingActivity,
                            mImageAdapter.getData(),
                            position
                        )
                    }
                }
            })
        }
        binding.rvImages.let {
            // Three columns match the three-photo limit given to the adapter and to the picker.
            it.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
            it.addItemDecoration(GridSpacingItemDecoration(3, dp2px(this, 12f), false))
            it.adapter = mImageAdapter
        }
    }

    override fun initData() {
        super.initData()
        // Only a successful reply sets preUploadId. Uploads wait on it; a submit made before it
        // came asks for its own id, which this late reply then leaves in place.
        fileViewModel.getApplyBusinessId().observe(this) {
            if (it is ApiResult.Success) {
                preUploadId = preUploadId ?: it.data
            }
        }
    }

    override fun onClick(v: View) {
        // Returns early when CommonUtils.isFastClicked reports a repeat within 500 ms, so double
        // taps do not submit twice.
        if (CommonUtils.isFastClicked(500L))
            return
        when (v.id) {
            binding.btnSubmit.id -> {
                submit()
            }
            binding.dateOfService.id -> {
                showDatePickerDialog()
            }
        }
    }

    private fun submit() {
        // Completion needs a date, a description and at least one photo; a help request needs only
        // a description.
        if (type == TYPE_ACCOMPLISHED) {
            val dateOfService = binding.dateOfService.getEndText()
            if (dateOfService.isNullOrBlank()) {
                XToastUtils.show(this, getString(R.string.partner_date_of_service_tips))
                return
            }
            if (binding.edtDesc.text.toString().trim().isBlank()) {
                XToastUtils.show(this, binding.edtDesc.hint.toString())
                return
            }
            // Checks the selection rather than the queue, because the queue is already empty once
            // every photo has uploaded.
            if (selectedPics.isEmpty()) {
                XToastUtils.show(this, getString(R.string.partner_accomplished_upload_photo_tips))
                return
            }
            // Pending files are uploaded first; imgUpload submits by itself after the last one, so
            // this branch does not submit.
            if (imgUploadQueue.isNotEmpty()) {
                // When a chain is already running, this tap does nothing and the running chain
                // submits when it ends.
                if (!isUploading) imgUpload()
            } else {
                orderComplete()
            }
        } else {
            if (binding.edtDesc.text.toString().trim().isBlank()) {
                XToastUtils.show(this, binding.edtDesc.hint.toString())
                return
            }
            if (imgUploadQueue.isNotEmpty()) {
                if (!isUploading) imgUpload()
            } else {
                requestSupport()
            }
        }
    }

    private fun orderComplete() {
        val helpContent = binding.edtDesc.text.toString().trim()
        // A null date stops here without a message; submit has already rejected a blank one.
        val dateOfService = binding.dateOfService.getEndText() ?: return
        // The ids are sent comma-joined, so ["a","b"] becomes "a,b".
        partnerViewModel.orderComplete(
            orderId,
            helpContent,
            dateOfService,
            imgIds.joinToString(",") { it },
            preUploadId
        ).observe(this) { result ->
            if (result is ApiResult.Success) {
                XToastUtils.showSuccess(this, getString(R.string.done))
                // CODE_ACCOMPLISHED lets a caller that started this through startIntent tell a
                // completion apart from a help request.
                setResult(CODE_ACCOMPLISHED)
                finish()
            } else if (result is ApiResult.Error) {
                XToastUtils.showError(this, result.exception.msg.toString())
            }
        }
    }

    private fun requestSupport() {
        val helpContent = binding.edtDesc.text.toString().trim()
        partnerViewModel.requestSupport(PNRequestSupportReq(orderId, helpContent).apply {
            fileIds = imgIds.joinToString(",") { it }
            this.preUploadId = this@PartnerServiceOrderProcessingActivity.preUploadId
        }).observe(this) { result ->
            if (result is ApiResult.Success) {
                XToastUtils.showSuccess(this, getString(R.string.done))
                setResult(CODE_REQUEST_HELP)
                finish()
            } else if (result is ApiResult.Error) {
                XToastUtils.showError(this, result.exception.msg.toString())
            }
        }
    }

    private fun showDatePickerDialog() {
        hideKeyboard(this)
        val datePickerDialog = DatePickerDialog(
            this,
            R.style.MyDatePickerDialogTheme,
            { view, year, month, dayOfMonth ->
                binding.dateOfService.setEndText("%d-%02d-%02d".format(year, month + 1, dayOfMonth))
            },
            CalendarUtil.getYear(),
            CalendarUtil.getMonth(),
            CalendarUtil.getDayOfMonth()
        )
        datePickerDialog.show()
    }

    /**
     * Kept in step with the adapter list; submit reads it to require a photo when completing.
     */
    var selectedPics = arrayListOf<BluettiMedia>()
    private val onAddPicClickListener = object : GridImageUploadAdapter.onAddPicClickListener {
        override fun onAddPicClick() {
            PictureSelectorHelper.create(
                this@PartnerServiceOrderProcessingActivity,
                3,
                mImageAdapter.data,
                MyResultCallback { list ->
                    selectedPics.clear()
                    selectedPics.addAll(list)
                    mImageAdapter.setList(list)
                    mImageAdapter.notifyDataSetChanged()
                    imgUploadQueue.clear()
                    imgIds.clear()
                    list.forEachIndexed { index, media ->
                        imgUploadQueue.add(
                            FileUploadReq(
                                "${binding.rvImages.id}${index}",
                                File(if (media.isOriginal) media.originalPath else media.compressPath)
                            )
                        )
                    }
                }
            )
        }

        override fun onPictureRemove(position: Int, list: MutableList<BluettiMedia>?) {
            // Queue entries are matched by File equality, so the entry with the same path goes; if
            // that photo has already uploaded, the queue does not change.
            val removed = selectedPics.removeAt(position)
            val removedFile = File(if (removed.isOriginal) removed.originalPath else removed.compressPath)
            imgUploadQueue.removeAll { it.file == removedFile }
        }
    }

    private inner class MyResultCallback(val resultCallback: (List<BluettiMedia>) -> Unit) :
        OnPictureSelectorListener<BluettiMedia> {
        override fun onResult(result: ArrayList<BluettiMedia>) {
            resultCallback.invoke(result)
        }

        /**
         * Cancelling the picker leaves the previous selection and queue as they were.
         */
        override fun onCancel() {}
    }

    /**
     * Holds the files still to upload in selection order; an entry leaves only when its upload
     * succeeds or its photo is removed.
     */
    private val imgUploadQueue by lazy { LinkedBlockingQueue<FileUploadReq>() }


    /**
     * Uploads run one at a time. The head is only peeked here and is removed after the server
     * reports success, so a failed upload stays at the head and the next submit starts again from
     * it. If the upload business id has not arrived (its request failed or is still on its way),
     * it is asked for again and the uploads go on once it comes; a failure of that request is
     * shown.
     */
    private fun imgUpload() {
        if (preUploadId == null) {
            // Marks the id request as busy so further submits wait for it instead of asking again.
            isUploading = true
            fileViewModel.getApplyBusinessId().observe(this) {
                // A success with null data ends the wait without any message; the next submit asks
                // for the id again.
                isUploading = false
                if (it is ApiResult.Success && it.data != null) {
                    preUploadId = it.data
                    imgUpload()
                } else if (it is ApiResult.Error) {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
            return
        }
        // The head is read without removing it, so the same file is retried if this upload fails.
        imgUploadQueue.peek()?.also {
            fileViewModel.preUpload(
                it.fileKey,
                preUploadId ?: return,
                it.file,
            ).observe(this) { result ->
                if (result is ApiResult.Success) {
                    imgUploadQueue.poll()
                    // A success without data still advances the queue but adds no id.
                    result.data?.also { id ->
                        imgIds.add(id.id)
                    }
                    // 全部上传完成后提交
                    if (imgUploadQueue.isEmpty()) {
                        // Cleared before the final request, so a submit after a failed final
                        // request goes straight to that request again.
                        isUploading = false
                        if (type == TYPE_ACCOMPLISHED) {
                            orderComplete()
                        } else {
                            requestSupport()
                        }
                    } else {
                        imgUpload()
                    }
                } else if (result is ApiResult.Error) {
                    // The failed file stays at the head and is retried first on the next submit.
                    isUploading = false
                    XToastUtils.showError(this, result.exception.msg.toString())
                }
            }
            // Set after the observer is attached and kept true until the last file succeeds or an
            // upload fails.
            isUploading = true
        }
    }

    companion object {
        /**
         * TYPE values are passed in the type extra; CODE values are the result codes given to
         * setResult.
         */
        const val TYPE_ACCOMPLISHED = 1
        const val TYPE_REQUEST_HELP = 2
        private const val EXTRA_TYPE = "type"
        const val CODE_ACCOMPLISHED = 1
        const val CODE_REQUEST_HELP = 2
        private const val EXTRA_TAKE_ORDER_TIME = "takeOrderTime"

        fun start(
            context: Context,
            orderId: String,
            type: Int,
            takeOrderTime: String? = null
        ) {
            // Plain start needs no result; use startIntent when the caller wants to read the
            // result code.
            context.startActivity(startIntent(context, orderId, type, takeOrderTime))
        }

        fun startIntent(
            context: Context,
            orderId: String,
            type: Int,
            takeOrderTime: String? = null
        ) = Intent(context, PartnerServiceOrderProcessingActivity::class.java)
            .putExtra("order_id", orderId)
            .putExtra(EXTRA_TAKE_ORDER_TIME, takeOrderTime)
            .putExtra(EXTRA_TYPE, type)
    }
}
