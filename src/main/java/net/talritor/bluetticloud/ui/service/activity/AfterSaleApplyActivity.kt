/*
 * Collects an after-sale install or repair application: the user picks a device, a fault type for
 * repairs, an address, description pictures and one shopping voucher, then accepts the agreement
 * and submits. initData fetches a business id (preUploadId) and the device list. Every picture
 * upload and the final submission need that id. Pictures are pre-uploaded as soon as they are
 * chosen. Description pictures go one at a time through a queue, and a generation counter discards
 * results from older selections. On submit, checkForm gates callServiceApplication, which sends
 * the collected file ids and form fields in a ServiceApplyBean.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.AgreementType
import net.talritor.bluetticloud.common.formatContactName
import net.talritor.bluetticloud.common.formatUserAddress
import net.talritor.bluetticloud.data.api.AgreementUrl
import net.talritor.bluetticloud.data.model.FileUploadReq
import net.talritor.bluetticloud.databinding.AfterSaleApplyActivityBinding
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.helper.OnPictureSelectorListener
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.common.viewmodel.FileViewModel
import net.talritor.bluetticloud.ui.service.adapter.GridImageUploadAdapter
import net.talritor.bluetticloud.ui.service.data.AfterSaleType
import net.talritor.bluetticloud.ui.service.data.bean.DeviceModelFault
import net.talritor.bluetticloud.ui.service.data.bean.ServiceApplyBean
import net.talritor.bluetticloud.ui.service.data.bean.ServiceDeviceBean
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.bluetticloud.ui.service.view.ServiceDeviceSelectedDialog
import net.talritor.bluetticloud.ui.service.view.ServiceFaultTypeSelectedDialog
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.listener.OnItemClickListener
import net.talritor.lib_base.utils.EditTextUtils
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_common_ui.textview.OnSpanClickCallback
import net.talritor.lib_network.ApiResult

/**
 * Implements View.OnClickListener so the device, reason, address and submit views share one
 * onClick, which dispatches by view id.
 */
class AfterSaleApplyActivity : BaseFullActivity(), View.OnClickListener {

    private lateinit var binding: AfterSaleApplyActivityBinding

    private val afterSaleViewModel by viewModel<AfterSaleViewModel>()
    val fileViewModel by viewModel<FileViewModel>()


    /**
     * Only a default; initView overwrites it from the launching intent before anything reads it.
     */
    private var mAfterSaleType: AfterSaleType = AfterSaleType.INSTALL
    /**
     * Replaced wholesale by the device request; while empty, the device dialog does not open and
     * the empty view is shown.
     */
    private var deviceList = mutableListOf<ServiceDeviceBean>()
    private var selectedDevice: ServiceDeviceBean? = null
    private var selectedFault: DeviceModelFault? = null
    private var serviceDevice: ServiceDeviceBean? = null
    lateinit var mReasonImgAdapter: GridImageUploadAdapter
    lateinit var mVoucherImgAdapter: GridImageUploadAdapter
    private var mAddressBean: UserAddressBean? = null
    /**
     * Mirrors the reason grid, while descFileIds holds server ids for the pictures uploaded so
     * far, in queue order. The first descFileIds.size pictures are uploaded and the rest are still
     * waiting in descImgUploadQueue.
     */
    var reasonPictures = arrayListOf<BluettiMedia>()
    var descFileIds = mutableListOf<String>()
    var shoppingVoucherPics = arrayListOf<BluettiMedia>()
    /**
     * Holds at most the single voucher file id; checkForm treats an empty builder as "voucher not
     * uploaded yet".
     */
    var certificateFileIds = StringBuilder()
    /**
     * Null until fault types load for the chosen device, and reset to null whenever another device
     * is picked.
     */
    var faultTypeList: List<DeviceModelFault>? = null

    override fun initView() {
        super.initView()
        binding = AfterSaleApplyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The launching intent must carry "service_type", because the non-null cast throws when
        // the extra is missing.
        mAfterSaleType = intent.getSerializableExtra("service_type") as AfterSaleType
        binding.titleBar.setTitle(
            getString(
                when (mAfterSaleType) {
                    AfterSaleType.INSTALL -> R.string.service_install_apply
                    AfterSaleType.REPAIR -> R.string.service_repair_apply
                    else -> R.string.service_install_apply
                }
            )
        )
        // Only repairs show the reason section and need the nested-scroll handling for the
        // description box.
        if (mAfterSaleType == AfterSaleType.REPAIR) {
            binding.lyRepairReason.visibility = View.VISIBLE
            binding.edtDesc.setOnTouchListener { v, event ->
                // Enable scrolling inside EditText when content exceeds the visible area
                if (EditTextUtils.canVerticalScroll(binding.edtDesc)) {
                    v.parent.requestDisallowInterceptTouchEvent(true) // Disable parent scrolling
                    if (event.action == MotionEvent.ACTION_UP) {
                        v.parent.requestDisallowInterceptTouchEvent(false) // Re-enable parent scrolling
                    }
                }
                false // Let EditText handle the touch event normally
            }
        }
        // Builds the tip text with a clickable span in the theme's primary color; tapping the span
        // opens the after-sale agreement page in H5Activity.
        binding.serviceAgreement.text = TextViewUtils.newClickableSpan(
            getString(R.string.service_after_sale_agreement_tips1),
            getString(R.string.after_sale_agreement), this.getThemeAttr(R.attr.app_color_primary).data,
            false,
            object : OnSpanClickCallback {
                override fun onSpanClick() {
                    H5Activity.startAct(
                        AgreementUrl.getAgreementUrl(AgreementType.AFTER_SALE_AGREEMENT),
                        this@AfterSaleApplyActivity
                    )
                }

            })
        // Span clicks only fire with a LinkMovementMethod, and the transparent highlight stops the
        // tapped span from being tinted.
        binding.serviceAgreement.movementMethod = LinkMovementMethod()
        binding.serviceAgreement.highlightColor = Color.TRANSPARENT

        // The view's selected state serves as the agreement checkbox; checkForm reads isSelected.
        binding.serviceAgreement.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        binding.selectApplyReason.setOnClickListener(this)
        binding.clAddress.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.itemDevice.setOnClickListener(this)
        initImageRecyclerView()
    }

    /**
     * On success the list is replaced, and null content becomes an empty list. On error a toast is
     * shown and the old list is kept. The scroll area and empty view are toggled in both cases.
     */
    private fun deviceList() {
        afterSaleViewModel.getAfterSaleApplyDevice().observe(this) {
            if (it is ApiResult.Success) {
                it.data?.let { data ->
                    this.deviceList = data.content?.toMutableList() ?: mutableListOf()
                }
            } else if (it is ApiResult.Error) {
                XToastUtils.showError(this, "${it.exception.msg}")
            }
            binding.scrollView.visibility = if (deviceList.isNotEmpty()) View.VISIBLE else View.GONE
            binding.viewEmpty.visibility = if (deviceList.isNotEmpty()) View.GONE else View.VISIBLE
        }
    }


    /**
     * Reason-picture listener, allowing up to 4 pictures with the adapter's current data passed as
     * the existing selection.
     */
    val onReasonPicAddClickListener = object : GridImageUploadAdapter.onAddPicClickListener {
        override fun onAddPicClick() {
            PictureSelectorHelper.create(
                this@AfterSaleApplyActivity,
                4,
                mReasonImgAdapter.data,
                MyResultCallback { result ->
                    reasonPictures.clear()
                    // A new result replaces the whole selection, so all earlier ids, queued
                    // uploads and in-flight results are discarded and every picture is uploaded
                    // again.
                    reasonPictures.addAll(result)
                    mReasonImgAdapter.setList(result)
                    mReasonImgAdapter.notifyDataSetChanged()
                    descFileIds.clear()
                    // When the image selection is completed in real time, pre uploading will start
                    descImgUploadQueue.clear()
                    // Bumping the generation makes descImgUpload ignore any upload still in flight
                    // for the previous selection.
                    descUploadGeneration++
                    result.forEachIndexed { index, media ->
                        val file = if (media.isOriginal) media.originalPath else media.compressPath
                        // The file key is the view id followed by the index, so the picture at
                        // index 2 gets the id string with "2" appended.
                        descImgUploadQueue.add(
                            FileUploadReq(
                                binding.rvShoppingVoucher.id.toString() + index,
                                File(file)
                            )
                        )
                    }
                    // Starts the chain; if preUploadId has not arrived yet, nothing is sent until
                    // initData calls descImgUpload again.
                    descImgUpload()
                })
        }

        // Maps the grid index onto either the uploaded ids or the pending queue. With 4 pictures
        // and 2 ids, removing index 3 drops queue element 3 - 2 = 1. If the index is in neither
        // range, only reasonPictures shrinks.
        override fun onPictureRemove(index: Int, list: List<BluettiMedia>?) {
            reasonPictures.removeAt(index)
            if (index < descFileIds.size) {
                descFileIds.removeAt(index)
            } else if (index - descFileIds.size < descImgUploadQueue.size) {
                descImgUploadQueue.remove(descImgUploadQueue.elementAt(index - descFileIds.size))
                // The generation bump discards the in-flight head result, and descImgUpload
                // re-sends the current head, so the ids stay aligned with the remaining pictures.
                descUploadGeneration++
                descImgUpload()
            }
        }
    }
    /**
     * Voucher listener: a single picture, uploaded directly without the queue.
     */
    val onShoppingVoucherPicAddListener = object : GridImageUploadAdapter.onAddPicClickListener {
        override fun onAddPicClick() {
            PictureSelectorHelper.create(
                this@AfterSaleApplyActivity,
                1,
                mVoucherImgAdapter.data,
                MyResultCallback { result ->
                    shoppingVoucherPics.clear()
                    shoppingVoucherPics.addAll(result)
                    mVoucherImgAdapter.setList(result)
                    mVoucherImgAdapter.notifyDataSetChanged()
                    certificateFileIds.clear()
                    // If preUploadId is still null, the callback returns before uploading, so
                    // certificateFileIds stays empty and checkForm blocks submission until the
                    // voucher is picked again.
                    fileViewModel.preUpload(
                        binding.rvShoppingVoucher.id.toString(),
                        preUploadId ?: return@MyResultCallback,
                        File(if (result[0].isOriginal) result[0].originalPath else result[0].compressPath)
                    ).observe(this@AfterSaleApplyActivity) {
                        if (it is ApiResult.Success) {
                            certificateFileIds.append(it.data?.id)
                        }
                    }
                })
        }

        // Only the media entry is dropped; the empty shoppingVoucherPics alone is enough for
        // checkForm to reject submission.
        override fun onPictureRemove(index: Int, list: List<BluettiMedia>?) {
            shoppingVoucherPics.removeAt(index)
        }
    }
    /**
     * Pending description uploads; the head is the one being uploaded, and it is removed only
     * after a successful, current-generation response.
     */
    val descImgUploadQueue: LinkedBlockingQueue<FileUploadReq> by lazy { LinkedBlockingQueue() }
    /**
     * Business id from getApplyBusinessId, passed to every pre-upload and to ServiceApplyBean.
     */
    var preUploadId: String? = null
    /**
     * Incremented whenever the description queue is rebuilt or edited, so responses tagged with an
     * older value are ignored.
     */
    private var descUploadGeneration = 0

    /**
     * Both grids use 4 columns; the caps are 4 reason pictures and 1 voucher, and tapping an item
     * opens a preview only when the adapter has data.
     */
    private fun initImageRecyclerView() {
        //--------------for apply reason pic--------------//
        binding.rvReasonImages.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        mReasonImgAdapter = GridImageUploadAdapter(this, onReasonPicAddClickListener)
        mReasonImgAdapter.setSelectMax(4)
        binding.rvReasonImages.adapter = mReasonImgAdapter
        mReasonImgAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                if (mReasonImgAdapter.data.size > 0) {
                    PictureSelectorHelper.openPreview(this@AfterSaleApplyActivity, mReasonImgAdapter.data, position)
                }
            }
        })

        //--------------for shopping voucher pic--------------//
        binding.rvShoppingVoucher.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        mVoucherImgAdapter = GridImageUploadAdapter(this, onShoppingVoucherPicAddListener)
        mVoucherImgAdapter.setSelectMax(1)
        binding.rvShoppingVoucher.adapter = mVoucherImgAdapter
        mVoucherImgAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                if (mVoucherImgAdapter.data.size > 0) {
                    PictureSelectorHelper.openPreview(this@AfterSaleApplyActivity, mVoucherImgAdapter.data, position)
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        // Pictures chosen before this id arrives stay queued, so the upload chain is restarted
        // once the id is known.
        fileViewModel.getApplyBusinessId().observe(this) {
            if (it is ApiResult.Success) {
                preUploadId = it.data
                descImgUpload()
            }
        }
        deviceList()
    }


    override fun onClick(v: View) {
        when (v.id) {
            // Picking a device clears the reason text and the previous fault type, so a fault from
            // another model cannot be submitted.
            binding.itemDevice.id -> {
                if (deviceList.isEmpty()) return
                ServiceDeviceSelectedDialog(this,
                    deviceList
                ) { position ->
                    selectedDevice = deviceList[position]
                    binding.itemDevice.setText(selectedDevice?.deviceName)
                    binding.selectApplyReason.setText("")
                    faultTypeList = null
                    selectedFault = null
                    // Fault types are loaded only for repairs and only when the device has a
                    // model; a failed request leaves faultTypeList null.
                    if (mAfterSaleType == AfterSaleType.REPAIR && !selectedDevice?.deviceModel.isNullOrEmpty() && selectedDevice != null) {
                        afterSaleViewModel.getFaultTypeList(selectedDevice?.deviceModel!!)
                            .observe(this@AfterSaleApplyActivity) {
                                if (it is ApiResult.Success) {
                                    binding.selectApplyReason.setText("")
                                    faultTypeList = it.data
                                }
                            }
                    }
                }.show()
            }

            binding.btnSubmit.id -> {
                if (checkForm()) {
                    callServiceApplication()
                }
            }

            // Fault types depend on the device, so a reason cannot be picked before a device.
            binding.selectApplyReason.id -> {
                if (selectedDevice != null) {
                    showSelectReasonPopup()
                } else XToastUtils.show(this, getString(R.string.service_select_model))
            }

            binding.clAddress.id -> {
                // Opens the address manager in selection mode; the result comes back through
                // activityLauncher.
                activityLauncher.launch(
                    Intent(
                        this,
                        AddressManagerActivity::class.java
                    ).putExtra("select_item", true)
                )
            }
        }
    }

    /**
     * Checks run in order (repair reason, address, voucher picture plus uploaded id, agreement),
     * and only the first failure shows a toast. Description pictures and remarks are not required.
     */
    private fun checkForm(): Boolean {
        if (mAfterSaleType == AfterSaleType.REPAIR && binding.selectApplyReason.text.isNullOrEmpty()) {
            XToastUtils.show(this, getString(R.string.service_apply_reason_select_tips))
            return false
        } else if (mAddressBean == null) {
            XToastUtils.show(this, getString(R.string.service_product_address_prompt))
            return false
        } else if (shoppingVoucherPics.isEmpty() || certificateFileIds.isEmpty()) {
            XToastUtils.show(this, getString(R.string.service_upload_shopping_voucher_prompt))
            return false
        } else if (!binding.serviceAgreement.isSelected) {
            XToastUtils.show(this, getString(R.string.service_after_sale_agreement_tips1))
            return false
        } else
            return true
    }


    private fun callServiceApplication() {
        val deviceSn = selectedDevice?.deviceSn
        val afterServiceType = mAfterSaleType.type
        // Install requests send an empty fault code.
        val faultTypeCode = if (mAfterSaleType == AfterSaleType.REPAIR) selectedFault?.code else ""
        val remark = binding.edtDesc.text.toString()
        // Returns silently when no address id or no business id is available, so nothing is
        // submitted.
        val addressId = mAddressBean?.id ?: return
        // Only ids already uploaded are joined, e.g. two ids become "idA,idB"; pictures still
        // queued are not included.
        val descPic = descFileIds.joinToString(",") { it }
        val shoppingVoucherPic = certificateFileIds.toString()
        afterSaleViewModel.afterSaleServiceApply(
            ServiceApplyBean(
                preUploadId ?: return,
                deviceSn,
                afterServiceType,
                faultTypeCode,
                remark,
                addressId,
                descPic,
                shoppingVoucherPic,
            )
        ).observe(this) {
            if (it is ApiResult.Success) {
                XToastUtils.showSuccess(this, getString(R.string.submit_success))
                // RESULT_OK lets the caller know an application was created before this screen
                // closes.
                setResult(RESULT_OK)
                finish()
            } else if (it is ApiResult.Error) {
                XToastUtils.showError(this, "${it.exception.msg}")
            }
        }
    }

    private fun showSelectReasonPopup() {
        // With no fault list (not yet loaded, or the request failed), the tap only logs.
        faultTypeList?.let {
            ServiceFaultTypeSelectedDialog(this, it) { position ->
                selectedFault = it[position]
                binding.selectApplyReason.setText(it[position].value)
            }.show()
        } ?: let {
            LogUtils.show("faultTypeList is null")
        }
    }


    /**
     * Registered as a property initializer, so it exists before the activity starts, as the result
     * API requires.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Success is signalled by AddressManagerActivity.SELECT_ADDRESS_CODE rather than
        // RESULT_OK; any other code leaves the address unchanged.
        if (it.resultCode == AddressManagerActivity.SELECT_ADDRESS_CODE) {
            updateAddress(it.data?.getParcelableExtra("address_bean"))
        }
    }

    /**
     * A null address clears both texts and hides the detail line, and checkForm then fails on the
     * address.
     */
    private fun updateAddress(address: UserAddressBean?) {
        mAddressBean = address
        binding.tvAddressContact.text = address?.let { formatContactName(it) } ?: ""
        binding.tvAddressDetail.text = address?.let { formatUserAddress(it) } ?: ""
        binding.tvAddressDetail.visibility = if (address == null) View.GONE else View.VISIBLE
    }


    /**
     * Adapts the picker's listener to a lambda; cancelling does nothing, so the previous selection
     * and uploads stay as they were.
     */
    private inner class MyResultCallback(val resultCallback: (result: List<BluettiMedia>) -> Unit) :
        OnPictureSelectorListener<BluettiMedia> {
        override fun onResult(result: ArrayList<BluettiMedia>) {
            resultCallback(result)
        }

        override fun onCancel() {}
    }


    //Pre upload pictures as soon as they are selected
    fun descImgUpload() {
        // peek leaves the item at the head until its upload succeeds. If the upload fails, the
        // chain stops there, and the item is sent again on the next call.
        var preUploadQueueItem = descImgUploadQueue.peek()
        // Captured now so the response can be compared with the generation current when it
        // arrives.
        val generation = descUploadGeneration
        preUploadQueueItem?.let {
            fileViewModel.preUpload(
                preUploadQueueItem.fileKey,
                preUploadId ?: return@descImgUpload,
                preUploadQueueItem.file
            ).observe(this) {
                // For example, if a new selection raised the generation from 1 to 2 while an
                // upload tagged 1 was running, its success is ignored and the new queue is left
                // intact.
                if (it is ApiResult.Success && generation == descUploadGeneration) {
                    //Successful pre upload, remove this task
                    descImgUploadQueue.poll()
                    //Record the id of the uploaded file
                    it.data?.let {
                        // Appending in queue order keeps descFileIds index-aligned with
                        // reasonPictures, which onPictureRemove relies on.
                        descFileIds.add(it.id)
                    }
                    //It's not over yet. Keep going
                    descImgUpload()
                }
            }
        }
    }


    private fun clearCache() {
        PictureSelectorHelper.clearPictureCache(this)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
