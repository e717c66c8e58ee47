/*
 * Lets a partner apply for after-sales on an order, or view a fixed application, by choosing which
 * returnable goods to include, entering a description and attaching up to five pictures. The goods
 * list and order number arrive as intent extras built by the companion's go. On submit, the chosen
 * pictures are put in a queue and uploaded one at a time. Each upload success adds an ImgFileBean
 * and starts the next upload. When the queue is empty, applyRefund sends the goods, description
 * and image records together.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.data.model.FileUploadReq
import net.talritor.bluetticloud.databinding.PatnerApplyRefundActivityBinding
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.helper.OnPictureSelectorListener
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.common.viewmodel.FileViewModel
import net.talritor.bluetticloud.ui.partner.data.bean.AllowReturnGoods
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.service.adapter.GridImageUploadAdapter
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.listener.OnItemClickListener
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 合作商申请售后页面
 * 申请或编辑申请售后
 */
class PatnerApplyRefundActivity : BaseFullActivity() {

    private lateinit var binding: PatnerApplyRefundActivityBinding
    private val fileViewModel: FileViewModel by viewModel()
    private val partnerViewModel: PartnerViewModel by viewModel()
    private lateinit var refundAdapter: RefundGoodsAdapter
    /**
     * Assigned in initView from the intent, so initView must run before initData reads it.
     */
    private lateinit var list: MutableList<AllowReturnGoods>
    /**
     * Uploaded picture records, in upload order, sent with the refund request; cleared on every
     * submit.
     */
    var img = mutableListOf<ImgFileBean>()

    /**
     * Mirrors the select-all checkbox; true only when every goods item is selected.
     */
    private var allStatus = false

    lateinit var mImageAdapter: GridImageUploadAdapter
    /**
     * Kept in step with the image adapter: replaced on each selector result and shrunk on each
     * remove, so its indexes match the upload order.
     */
    var selectedPics: ArrayList<BluettiMedia> = arrayListOf() //已经选择的图片列表

    private var goodsSkuList = mutableListOf<GoodsSku>()

    /**
     * Passed as the type of every ImgFileBean built here.
     */
    private val FILETYPE = 41 //文件类型
    /**
     * The head is the file being uploaded; it is removed only after that upload succeeds, so the
     * queue size tells how many remain.
     */
    private val imgUploadQueue: LinkedBlockingQueue<FileUploadReq> by lazy { LinkedBlockingQueue() }

    /**
     * Shown on submit and closed on the final success or on any error, with outside touches
     * ignored.
     */
    private val loadingDialog by lazy { BluettiLoadingDialog(this) }

    private val onAddPicClickListener = object : GridImageUploadAdapter.onAddPicClickListener {
        override fun onPictureRemove(pos: Int, list: MutableList<BluettiMedia>) {
            selectedPics.removeAt(pos)
        }

        override fun onAddPicClick() {
            // The limit of 5 matches setSelectMax(5), and the adapter's current pictures are
            // passed in so the selector starts from them.
            PictureSelectorHelper.create(
                this@PatnerApplyRefundActivity,
                5,
                mImageAdapter.data,
                MyResultCallback { list ->
                    selectedPics.clear()
                    selectedPics.addAll(list)
                    mImageAdapter.setList(list)
                    mImageAdapter.notifyDataSetChanged()
                }
            )
        }
    }

    /**
     * Uploads the head of the queue and on success calls itself again, so uploads run one after
     * another and never in parallel.
     */
    private fun fileUpload() {
        imgUploadQueue.peek()?.let {
            val observe =
                fileViewModel.upload(it.file, "blu-dist-center", (intent.getStringExtra(NO) as String?).toString())
            observe.observe(this) { apiResult ->
                if (apiResult is ApiResult.Success) {
                    // Removed only now, so a failed upload stays at the head until the next submit
                    // clears the queue.
                    imgUploadQueue.poll()
                    val response = apiResult.data
                    response?.let {
                        // Finds the picture just uploaded: with 3 pictures, after the first poll
                        // the queue holds 2, giving index 3-2-1=0. The extension comes from the
                        // MIME subtype and falls back to jpg.
                        val imgType = selectedPics[selectedPics.size - imgUploadQueue.size - 1].mimeType?.split('/')?.get(1)?:"jpg"
                        response.fileUploadDetails?.let { detailList ->
                            if (detailList.isNotEmpty()) {
                                img.add(
                                    ImgFileBean(
                                        FILETYPE, "${detailList[0].fileServer}/blu-dist-center/${detailList[0].id}.${imgType}",
                                        detailList[0].id, imgType,
                                        (selectedPics.size - imgUploadQueue.size)
                                    )
                                )
                            }
                        }
                    }
                    if (imgUploadQueue.isEmpty()) {
                        applyRefund()
                    } else {
                        fileUpload()
                    }
                } else if (apiResult is ApiResult.Error) {
                    loadingDialog.close()
                    XToastUtils.showError(this, apiResult.exception.msg.toString())
                }
            }
        }
    }

    /**
     * Sends only the selected goods, each with its current quantity, plus the description, order
     * number and collected image records.
     */
    private fun applyRefund() {
        goodsSkuList.clear()
        list.filter { it.isSelected }.forEach {
            goodsSkuList.add(GoodsSku(
                goodsNo = it.goodsNo,
                goodsSku = it.goodsSku,
                id = it.id,
                quantity = it.quantity
            ))
        }
        partnerViewModel.refundAdd(
            binding.edtDesc.text.toString(), (intent.getStringExtra(NO) as String?).toString(), img,
            goodsSkuList
        )
            .observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        val data = it.data
                        loadingDialog.close()
                        // This screen closes first, then the details screen opens with the
                        // returned data as its argument.
                        finish()
                        PartnerRefundOrderDetailsActivity.start(this,data.toString())
                        XToastUtils.showSuccess(this, getString(R.string.submit_success))
                    }
                    is ApiResult.Error -> {
                        val err = it.exception.msg.toString()
                        loadingDialog.close()
                        XToastUtils.showError(this, err)
                    }
                }
            }
    }

    override fun initView() {
        super.initView()
        binding = PatnerApplyRefundActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingDialog.setCanceledOnTouchOutside(false)

        // Turns off the change animation so notifyItemChanged on a toggle redraws the row without
        // a cross-fade.
        binding.rvRefund.itemAnimator?.changeDuration = 0

        binding.btnSubmit.setOnClickListener {
            if (CommonUtils.isFastClicked()) return@setOnClickListener
            loadingDialog.show()
            // Resets all upload state so a retry after an error starts from the first picture
            // again.
            img.clear()
            imgUploadQueue.clear()
            selectedPics.forEachIndexed { index, media ->
                val timestamp = System.currentTimeMillis().toString() + index
                // Uses the real path on HUAWEI or OPPO devices with Android 10 or later, and the
                // compressed path on all others.
                var file = File(
                    (if (((Build.MANUFACTURER.equals(
                            "HUAWEI",
                            ignoreCase = true
                        ) || Build.MANUFACTURER.equals(
                            "OPPO",
                            ignoreCase = true
                        )) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    )
                        media.realPath
                    else
                        media.compressPath)
                        .toString()
                )
                imgUploadQueue.add(
                    FileUploadReq(
                        timestamp,
                        file
                    )
                )
            }
            // With no pictures the request goes straight to applyRefund.
            if (selectedPics.size > 0)
                fileUpload()
            else
                applyRefund()
        }

        list = intent.getParcelableArrayListExtra<AllowReturnGoods>(LIST)?.toMutableList() ?: ArrayList()

        // Edit mode is the default when the extra is missing; only then can goods be selected or
        // cleared.
        if (intent.getBooleanExtra(ISEDIT, true)) {
            binding.clAll.setOnClickListener {
                allStatus = !allStatus
                binding.ivAll.isSelected = allStatus
                list.forEach {
                    it.isSelected = allStatus
                }
                refundAdapter.notifyDataSetChanged()
                // With allowed quantities 3 and 2, select-all shows "5/5" and clearing shows
                // "0/5".
                binding.tvNum.text =
                    "%s/%s".format(if (allStatus) list.filter { it.isSelected }
                        .sumOf { it.quantity } else 0, list.sumOf { it.allowReturnQuantity })
            }
        } else {
            // In view mode every item is forced selected and the checkbox gets a different image.
            allStatus = true
            binding.ivAll.isSelected = allStatus
            list.forEach {
                it.isSelected = allStatus
            }
            binding.ivAll.setImageResource(R.mipmap.ic_check_n_2)
        }
        // In view mode the selected count uses allowReturnQuantity, because quantity is only set
        // in initData.
        binding.tvNum.text =
            "%s/%s".format(
                if (intent.getBooleanExtra(
                        ISEDIT,
                        true
                    )
                ) list.filter { it.isSelected }
                    .sumOf { it.quantity } else list.filter { it.isSelected }
                    .sumOf { it.allowReturnQuantity },
                list.sumOf { it.allowReturnQuantity })

        mImageAdapter = GridImageUploadAdapter(this, onAddPicClickListener).apply {
            setSelectMax(5)
        }
        // Tapping a picture opens a preview of all current pictures at that position.
        mImageAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                if (mImageAdapter.data.size > 0) {
                    PictureSelectorHelper.openPreview(this@PatnerApplyRefundActivity, mImageAdapter.data, position)
                }
            }
        })
        binding.rvImages.apply {
            // Three columns with 12dp gaps between cells and no outer edge spacing.
            layoutManager = GridLayoutManager(this@PatnerApplyRefundActivity, 3, RecyclerView.VERTICAL, false)
            addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount = 3, spacing = this@PatnerApplyRefundActivity.dp2px(12f),
                    includeEdge = false
                )
            )
            adapter = mImageAdapter
        }


    }

    override fun initData() {

        // Each item starts with its full allowed quantity to return.
        list.forEach { it.quantity = it.allowReturnQuantity }

        refundAdapter = RefundGoodsAdapter(intent.getBooleanExtra(ISEDIT, true), select = {
            if (intent.getBooleanExtra(ISEDIT, true)) {
                // The callback gives the position; toggling updates the select-all state by
                // comparing the selected count with the adapter size.
                list[it].isSelected = !list[it].isSelected
                val count = refundAdapter.data.count { it.isSelected }
                binding.ivAll.isSelected = count == refundAdapter.data.size
                allStatus = count == refundAdapter.data.size
                refundAdapter.notifyItemChanged(it)
                binding.tvNum.text = "%s/%s".format(list.filter { it.isSelected }
                    .sumOf { it.quantity }, list.sumOf { it.allowReturnQuantity })
            }
        }, countChange = {
            if (intent.getBooleanExtra(ISEDIT, true))
                binding.tvNum.text = "%s/%s".format(list.filter { it.isSelected }
                    .sumOf { it.quantity }, list.sumOf { it.allowReturnQuantity })
        })
            .apply {
                setList(list)
            }
        binding.rvRefund.adapter = refundAdapter
    }

    /**
     * Passes the selector's result to the lambda; cancelling leaves the current pictures
     * unchanged.
     */
    private inner class MyResultCallback(val resultCallback: (List<BluettiMedia>) -> Unit) : OnPictureSelectorListener<BluettiMedia> {
        override fun onResult(result: ArrayList<BluettiMedia>) {
            resultCallback(result)
        }

        override fun onCancel() {
        }
    }

    companion object {

        const val NO = "no"
        const val ISEDIT = "isEdit"
        /**
         * Same key as the "list" literal used in go.
         */
        const val LIST = "list"

        /**
         * Starts the screen with the order number, the returnable goods and whether they can be
         * edited.
         */
        fun go(
            context: Context,
            no: String,
            list: MutableList<AllowReturnGoods>,
            isEdit: Boolean
        ) {
            context.startActivity(
                Intent(
                    context,
                    PatnerApplyRefundActivity::class.java
                ).putExtra(NO, no).putParcelableArrayListExtra("list", list as ArrayList<AllowReturnGoods>).putExtra(
                    ISEDIT,
                    isEdit
                )
            )
        }

    }

}
