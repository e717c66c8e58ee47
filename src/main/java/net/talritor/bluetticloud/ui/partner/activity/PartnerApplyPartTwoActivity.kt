/*
 * Runs the second step of a partner application. It shows a clickable notice that opens the
 * partner agreement, a popup that must be confirmed to tick the agreement, and a grid for licence
 * photos. When Submit is pressed, the form is checked first. Any queued image uploads then run one
 * at a time against the application's preUploadId, and the application is sent only once the queue
 * is empty. The back key and the header's left view both ask before closing the screen.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.tools.PictureFileUtils
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.AgreementType
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.data.api.AgreementUrl
import net.talritor.bluetticloud.data.model.FileUploadReq
import net.talritor.bluetticloud.databinding.PartnerApplySecondActivityBinding
import net.talritor.bluetticloud.databinding.PartnerPopupAgreementBinding
import net.talritor.bluetticloud.ui.common.ShowWebViewActivity
import net.talritor.bluetticloud.ui.common.viewmodel.FileViewModel
import net.talritor.bluetticloud.ui.partner.data.bean.ImageShowBean
import net.talritor.bluetticloud.ui.partner.data.bean.OptionsBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInfoDetailsBean
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.service.adapter.GridImageUploadAdapterV2
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_base.utils.toast
import net.talritor.lib_common_ui.textview.OnSpanClickCallback
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.concurrent.LinkedBlockingQueue

/**
 * Shared state: applyBean comes from the launching intent, and imageUploadQueue and
 * proLicensePhotoIds link the submit click, the upload chain and onSubmit.
 */
class PartnerApplyPartTwoActivity : BaseFullActivity(), View.OnClickListener {
    private val partnerViewModel by viewModel<PartnerViewModel>()
    private val fileViewModel by viewModel<FileViewModel>()

    /**
     * Assigned only in initView from the "partner_info" extra, and read by the upload methods and
     * onSubmit, so that extra must be present before Submit is pressed.
     */
    private lateinit var applyBean: PartnerInfoDetailsBean

    /**
     * Filled by imageUploadQueueExecute with one server id per successful upload, in queue order.
     */
    private var proLicensePhotoIds = mutableListOf<String>()


    /**
     * Passed to the licence photo adapter through setList.
     */
    var proLicensePhotos = ArrayList<ImageShowBean>()
    private lateinit var proLicensePhotosAdapter: GridImageUploadAdapterV2

    private var yearRevenueOptions :List<OptionsBean> = arrayListOf()
    private var employeeNumOptions :List<OptionsBean> = arrayListOf()

    private var selectedYearRevenue: OptionsBean? = null
    private var selectedEmployeeNum: OptionsBean? = null

    var businessPhotos = arrayListOf<ImageShowBean>()
    private var businessPhotosAdapter: GridImageUploadAdapterV2? = null
    private var businessPhotoIds = mutableListOf<String>()

    /**
     * Created on first use. It is shown before the first queued upload and closed on the last
     * success, on any upload error, or when preUploadId is null.
     */
    private val loading by lazy {
        LoadingDialog(this).setLoadingText(getString(R.string.prompt_loading))
            .setInterceptBack(false)
    }

    /**
     * A FIFO of pending uploads. The head is removed only after its upload succeeds, so a failed
     * request stays first in line for the next Submit.
     */
    val imageUploadQueue by lazy { LinkedBlockingQueue<FileUploadReq>() }

    /**
     * Tapping the add tile in the licence grid starts the storage permission request.
     */
    private val onProLicensePicAddListener = object : GridImageUploadAdapterV2.onAddPicClickListener {
        override fun onAddPicClick() {
            requestPermissions()
        }

        override fun onPictureRemove(index: Int) {
        }
    }


    private lateinit var binding: PartnerApplySecondActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before the content view, so the soft keyboard pans the window instead of resizing
        // the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // initView dereferences binding, so binding must be assigned before anything that runs
        // initView, which here means before super.onCreate.
        binding = PartnerApplySecondActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        // Turns the notes text into a string with a clickable span; tapping the span opens the
        // partner agreement URL in ShowWebViewActivity.
        binding.tvPartnerWorkTips.apply {
            text = TextViewUtils.newClickableSpan(
                getString(R.string.partner_apply_notes),
                getString(R.string.privacy_policy_click),
                spanCallback = object : OnSpanClickCallback {
                    override fun onSpanClick() {
                        ShowWebViewActivity.start(
                            this@PartnerApplyPartTwoActivity,
                            AgreementUrl.getAgreementUrl(AgreementType.PARTNER_AGREEMENT)
                        )
                    }
                }
            )
            // Span clicks are only delivered with LinkMovementMethod, and the transparent
            // highlight hides the press background.
            this.movementMethod = LinkMovementMethod()
            this.highlightColor = Color.TRANSPARENT
        }
        binding.btnSubmit.setOnClickListener(this)
        binding.headTopView.leftView.setOnClickListener { showCancelEditDialog() }
        binding.properTrainingFlag.setOnClickListener(this)
        binding.warehouseFlag.setOnClickListener(this)
        binding.agreement.setOnClickListener(this)
        initImageRecyclerView()
        (intent.getParcelableExtra<PartnerInfoDetailsBean>("partner_info"))?.let {
            applyBean = it
            updateView()
        }
    }

    private fun initImageRecyclerView() {
        binding.rvProLicensePhoto.apply {
            // Three vertical columns; with setSelectMax(3) the grid holds at most one row of three
            // pictures.
            layoutManager = GridLayoutManager(this@PartnerApplyPartTwoActivity,3,RecyclerView.VERTICAL,false)
            proLicensePhotosAdapter = GridImageUploadAdapterV2(
                this@PartnerApplyPartTwoActivity,
                onProLicensePicAddListener
            ).apply {
                setSelectMax(3)
                setList(proLicensePhotos)
            }
            adapter = proLicensePhotosAdapter
        }
    }



    private fun updateView() {
    }



    override fun onClick(v: View) {
        // The keyboard is hidden first so dialogs and popups are not drawn under it.
        hideKeyboard()
        when (v.id) {
            binding.properTrainingFlag.id -> showProperTrainingFlagDialog()
            binding.warehouseFlag.id -> showWarehouseFlagDialog()
            binding.agreement.id -> showAgreementPopup()

            binding.btnSubmit.id -> {
                //check form
                if (formValidate().not()) return
                // With nothing queued, the form is sent at once. Otherwise the upload chain sends
                // it after the last upload succeeds.
                if(imageUploadQueue.isEmpty()) {
                    onSubmit()
                }else {
                    loading.show()
                    imageUploadQueueExecute()
                }

            }

        }
    }

    private fun onSubmit() {
        // The LiveData observer is bound to this activity's lifecycle. On success, this screen and
        // PartnerApplyPartOneActivity are both closed, and the pending-approval screen is opened.
        // On error, the server message is shown.
        partnerViewModel.partnerApply(applyBean).observe(this) {

            if(it is ApiResult.Success){
                toast(R.string.submit_success)
                finish()
                AppManager.getInstance().finishActivity(PartnerApplyPartOneActivity::class.java)
                startActivity(Intent(this, PartnerPendingApprovalActivity::class.java))
            }else if(it is ApiResult.Error){
                toast(it.exception.msg.toString())
            }
        }
    }

    /**
     * Only the agreement is checked, and its selected state is set only by the popup's confirm
     * button.
     */
    private fun formValidate(): Boolean = binding.run {
        // agreement
        if (!agreement.isSelected) {
            toast(R.string.prompt_partner_apply_agreement)
            return false
        }

        return true
    }

    private fun singleImageUpload(
        imgKey: String,
        file: File,
        callback: String?.() -> Unit,
    ) {
        // With a null preUploadId nothing is sent and the callback never runs. The callback also
        // runs only on success, receiving the returned id, which may be null, as its receiver.
        applyBean.preUploadId?.let {
            fileViewModel.preUpload(imgKey, it, file)
                .observe(this) { result ->
                    if (result is ApiResult.Success) {
                        callback(result.data?.id)
                    }
                }
        }
    }

    /**
     * Uploads the head of the queue, then calls itself after each success. Example with queue [A,
     * B]: A succeeds, so it is polled and its id stored; B is then uploaded, succeeds and is
     * polled; the queue is now empty, so loading closes and onSubmit runs. If B fails instead,
     * loading closes, a toast shows, and B stays queued.
     */
    private fun imageUploadQueueExecute() {
        // peek, not poll: the request leaves the queue only after the server accepts it.
        val fileUploadReq = imageUploadQueue.peek() ?: return
        // Without a preUploadId nothing can be uploaded, so the dialog is closed and the form is
        // not sent.
        if (applyBean.preUploadId == null) {
            loading.close()
            return
        }
        applyBean.preUploadId?.let {
            fileViewModel.preUpload(
                fileUploadReq.fileKey,
                it,
                fileUploadReq.file
            ).observe(this){
                if(it is ApiResult.Success){
                    imageUploadQueue.poll()
                    it.data?.let { uploadResp ->
                        proLicensePhotoIds.add(uploadResp.id)
                    }
                    if(imageUploadQueue.isEmpty()){
                        loading.close()
                        onSubmit()
                    }else{
                        imageUploadQueueExecute()
                    }
                }else if(it is ApiResult.Error){
                    loading.close()
                    toast(it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * function that show agreement popup window
     */
    private fun showAgreementPopup() {
        val view =
            View.inflate(this, R.layout.partner_popup_agreement,null)
        val popup =
            ShowDialogUtils.createCommonPopupWindow(this, view, width = MATCH_PARENT)
        val popupAgreementBinding = PartnerPopupAgreementBinding.bind(view)

        popupAgreementBinding.apply {
            btnConfirm.setOnClickListener {
                // This is the only place the agreement gets marked as accepted.
                binding.agreement.isSelected = true
                popup.dismiss()
            }
            ivClose.setOnClickListener { popup.dismiss() }

            // Anchored to the window's decor view at the bottom, across the full width.
            popup.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)

            // Makes sure the hiding script below runs only once per popup, even if onPageFinished
            // is called more than once.
            var progress = false
            // The page is requested with the user's token in the Authorization header.
            webView.loadUrl(
                AgreementUrl.getAgreementUrl(AgreementType.PARTNER_AGREEMENT),
                mutableMapOf("Authorization" to BluettiUtils.getToken(this@PartnerApplyPartTwoActivity))
            )
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    if (progress) {
                        return
                    }
                    progress = true
                    webView.evaluateJavascript("javascript:" + "document.getElementById('copyright').style.display='none'", null)
                }
            }
        }

    }

    private fun showProperTrainingFlagDialog() {
    }

    private fun showWarehouseFlagDialog() {
    }

    /**
     * function that show cancel edit information dialog
     */
    private fun showCancelEditDialog() {
        // Confirming the dialog closes the screen, dropping any entered data.
        ShowDialogUtils.showCommonDialog(
            context = this@PartnerApplyPartTwoActivity,
            title = getString(R.string.partner_apply_cancel_edit_tips)) { finish() }
    }

    /**
     * function that request external storage permission to use system photo album
     */
    fun requestPermissions() {
        // Request code 1 is the value matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            1
        )
    }

    /**
     * check system permission result for external storage
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // Each result is handled on its own. A granted one clears the picture library's image
            // cache directory, and a denied one shows a short toast.
            for (grant in grantResults) {
                if (grant == PackageManager.PERMISSION_GRANTED) {
                    PictureFileUtils.deleteCacheDirFile(this, SelectMimeType.ofImage())
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.picture_jurisdiction),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * when click back button show cancel edit information dialog
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // repeatCount 0 means holding the key opens the dialog only once. Returning true consumes
        // the event, so back does not close the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            showCancelEditDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
