/*
 * Collects the first page of a partner application (business, personal and bank details plus three
 * photos) and passes it to PartnerApplyPartTwoActivity as a PartnerInfoDetailsBean extra. initView
 * wires the three photo upload views and fills the form from an incoming bean. initData fetches
 * preUploadId, which every image upload needs before it can send anything. Each picked photo is
 * previewed with Glide and uploaded through FileViewModel.preUpload, and the returned server id is
 * kept in a field; deleting the photo clears that field. On submit, formValidate checks fields in
 * a fixed order and stops at the first gap, then onSubmit copies the form and the stored ids into
 * the bean.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.tools.PictureFileUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.data.model.FileUploadReq
import net.talritor.bluetticloud.databinding.PartnerApplyFirstActivityV2Binding
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.common.viewmodel.FileViewModel
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInfoDetailsBean
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *
 * 申请合作伙伴第一步
 */
class PartnerApplyPartOneActivity : BaseFullActivity(), View.OnClickListener {

    companion object {
        /**
         * onSubmit writes this same key as a literal string when it starts
         * PartnerApplyPartTwoActivity.
         */
        const val EXTRA_PARTNER_INFO = "partner_info"

        /**
         * A null bean still goes in as the extra; in that case initView skips updateView and starts
         * from an empty bean.
         */
        fun start(context: Context, applyBean: PartnerInfoDetailsBean? = null) {
            context.startActivity(
                Intent(context, PartnerApplyPartOneActivity::class.java)
                    .putExtra(EXTRA_PARTNER_INFO, applyBean)
            )
        }
    }


    //授权证书、logo text key
    private var businessLogoId: String? = null

    // 身份证照片
    private var photoIdFrontId: String? = null
    /**
     * These photo values are server ids, not file paths: they come from the incoming bean in
     * updateView or from a successful upload. formValidate rejects blank ones, and each view's
     * delCallback sets its own back to null.
     */
    private var photoIdBackId: String? = null

    // 证件照片
    private var businessLicensePhotoId: String? = null

    //国家
    private var selectedCountry: CountryItemBean? = null

    /**
     * Stays null until getApplyBusinessId succeeds in initData. While it is null,
     * singleImageUpload sends nothing, so a photo chosen that early is previewed but never gets an
     * id.
     */
    private var preUploadId: String? = null

    private val partnerViewModel by viewModel<PartnerViewModel>()
    private val fileViewModel by viewModel<FileViewModel>()

    private lateinit var binding: PartnerApplyFirstActivityV2Binding

    private var applyBean: PartnerInfoDetailsBean? = null

    private var isEditable = true


    /**
     * Created lazily on first access; businessPhotoUpload is the only code here that touches it,
     * closing it once its queue is empty.
     */
    private val loading: LoadingDialog by lazy {
        LoadingDialog(this)
            .setLoadingText(getString(R.string.prompt_loading))
            .setInterceptBack(false)
    }

    /**
     * The layout is inflated and set as content before super.onCreate, so the lateinit binding is
     * already assigned if the base class runs initView or initData from its onCreate; reading it
     * any earlier would throw UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //解决输入法会挡住编辑框的问题
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = PartnerApplyFirstActivityV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    /**
     * Order matters here: listeners and photo callbacks are set first, the email is prefilled from
     * the signed-in user, and only then is the incoming bean applied, so a bean's email replaces
     * the prefilled one.
     */
    override fun initView() {
        super.initView()
        binding.apply {
            titleBar.leftView.setOnClickListener(this@PartnerApplyPartOneActivity)

            businessCountry.setOnClickListener(this@PartnerApplyPartOneActivity)
            btnSubmit.setOnClickListener(this@PartnerApplyPartOneActivity)

        }
        initEditView()

        // All three upload views share one flow. Without WRITE_EXTERNAL_STORAGE a tap only
        // requests the permission and the picker does not open, so the user must tap again after
        // granting. With it, one image is picked, previewed from its path and uploaded from its
        // compressPath.
        binding.photoIdFront.apply {
            addImageCallback = {
                if (!PermissionChecker.checkSelfPermission(
                        this@PartnerApplyPartOneActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    )
                ) {
                    requestPermissions()
                } else {
                    PictureSelectorHelper.create(this@PartnerApplyPartOneActivity, maxSelectNum = 1) { result ->
                        addViewShow(false)
                        if (!result.isNullOrEmpty()) {
                            Glide.with(uploadViewBinding.imageView).load(result[0].path)
                                .into(uploadViewBinding.imageView)
                            // The view id as text is the upload key. The callback may receive null
                            // when the response carries no data, which leaves the id null, so
                            // formValidate stops at this photo.
                            singleImageUpload(this.id.toString(), File(result[0].compressPath)) {
                                photoIdFrontId = it
                            }
                        }
                    }
                }
            }

            // Dropping the id means formValidate asks for this photo again even if a preview was
            // shown earlier.
            delCallback = {
                photoIdFrontId = null
            }
        }
        binding.photoIdBack.apply {
            addImageCallback = {
                if (!PermissionChecker.checkSelfPermission(
                        this@PartnerApplyPartOneActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    )
                ) {
                    requestPermissions()
                } else {
                    PictureSelectorHelper.create(this@PartnerApplyPartOneActivity, maxSelectNum = 1) { result ->
                        addViewShow(false)
                        if (!result.isNullOrEmpty()) {
                            Glide.with(uploadViewBinding.imageView).load(result[0].path)
                                .into(uploadViewBinding.imageView)
                            singleImageUpload(this.id.toString(), File(result[0].compressPath)) {
                                photoIdBackId = it
                            }
                        }
                    }
                }
            }
            delCallback = {
                photoIdBackId = null
            }
        }

        // This block uses also instead of apply, so inside the upload callback the lambda's own it
        // (the returned id) shadows the view, and businessLicensePhotoId receives the id, not the
        // view.
        binding.licensePhotoUpload.also {
            it.addImageCallback = {
                if (!PermissionChecker.checkSelfPermission(
                        this@PartnerApplyPartOneActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    )
                ) {
                    requestPermissions()
                } else {
                    PictureSelectorHelper.create(this@PartnerApplyPartOneActivity, maxSelectNum = 1) { result ->
                        it.addViewShow(false)
                        if (!result.isNullOrEmpty()) {
                            Glide.with(it.uploadViewBinding.imageView).load(result[0].path)
                                .into(it.uploadViewBinding.imageView)
                            singleImageUpload(it.id.toString(), File(result[0].compressPath)) {
                                businessLicensePhotoId = it
                            }
                        }
                    }
                }
            }
            it.delCallback = {
                businessLicensePhotoId = null
            }
        }
        binding.edtEmail.setText(BluettiUtils.userInfo.email)

        applyBean = intent.getParcelableExtra(EXTRA_PARTNER_INFO)
        isEditable = true
        // A new application comes without a bean and starts from an empty one, which onSubmit fills.
        if (applyBean != null) updateView() else applyBean = PartnerInfoDetailsBean()
    }

    /**
     * Copies a saved application into the form and the id fields. A photo id present in the bean
     * is kept as is and its view switched with addViewShow(false), so formValidate accepts it
     * without a new upload.
     */
    private fun updateView() {
        applyBean?.let {
            // businessLogoId has no upload view on this page; it is only carried from the bean
            // back into it on submit.
            businessLogoId = it.businessLogo

            if (it.photoIdFront != null) {
                photoIdFrontId = it.photoIdFront
                binding.photoIdFront.addViewShow(false)
            }

            if (it.photoIdBack != null) {
                photoIdBackId = it.photoIdBack
                binding.photoIdBack.addViewShow(false)
            }
            if (it.businessLicensePhoto != null) {
                businessLicensePhotoId = it.businessLicensePhoto
                binding.licensePhotoUpload.addViewShow(false)
            }
            binding.also { binding ->
                binding.edtFirstName.setText(it.name)
                // A blank middle name is shown as "--", while null is passed through as is. For
                // example, a bean with middleName "" shows "--", and onSubmit later reads that
                // displayed text back.
                binding.edtMiddleName.setText(if (it.middleName?.isBlank() == true) "--" else it.middleName)
                binding.edtSurName.setText(it.surName)
                binding.edtPhone.setText(it.phone)
                binding.edtEmail.setText(it.email)

                binding.edtBusinessName.setText(it.businessName)
                binding.edtBusinessRegistrationNumber.setText(it.businessLicense)
                binding.businessCountry.setEndText(it.countryName)
                // The country view only displays the name, so the code is kept on its tag; the
                // country picker result writes the tag the same way, and onSubmit reads it back.
                binding.businessCountry.tag = it.countryCode
                binding.edtBusinessCity.setText(it.city)
                binding.edtBusinessAddress.setText(it.businessAddress)

                binding.edtBankName.setText(it.bankName)
                binding.edtBankAddress.setText(it.bankAddress)
                binding.edtBankAccountNumber.setText(it.accountNumber)
                binding.edtBankCode.setText(it.swiftCode)

            }
        }
    }

    /**
     * The business id is requested once here. Only a Success result is stored; any other result is
     * ignored and leaves preUploadId null.
     */
    override fun initData() {
        super.initData()
        fileViewModel.getApplyBusinessId().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    preUploadId = it.data
                }
                else -> {}
            }
        }
    }

    private fun initEditView() {

    }

    private fun showBigImageSingle(imageView: ImageView, imgUrl: String) {
        XPopup.Builder(this)
            .asImageViewer(imageView, imgUrl, SmartGlideImageLoader()).show()
    }

    /**
     * The keyboard is hidden on every click, before dispatching by view id.
     */
    override fun onClick(v: View) {
        hideKeyboard(this)
        when (v.id) {
            binding.titleBar.leftView.id -> {
                showCancelEditDialog()
            }
            binding.businessCountry.id -> {
                // The chosen country comes back through startActLauncher, not through
                // onActivityResult.
                startActLauncher.launch(Intent(this, CountryListActivity::class.java))
            }
            binding.btnSubmit.id -> {
                // Nothing is copied when validation fails; formValidate has already shown a toast
                // for the first missing field.
                if (!formValidate()) return
                onSubmit()
            }
        }
    }

    private fun onSubmit() {
        // The form is written into the bean that came in with the intent, or into the empty one
        // that initView made for a new application.
        if (applyBean != null) {
            applyBean!!.preUploadId = preUploadId
            //Basic Information
            applyBean!!.name = binding.edtFirstName.text.toString()
            applyBean!!.middleName = binding.edtMiddleName.text.toString()
            applyBean!!.surName = binding.edtSurName.text.toString()
            applyBean!!.phone = binding.edtPhone.text.toString()
            applyBean!!.email = binding.edtEmail.text.toString()

            //Business Information
            applyBean!!.businessName = binding.edtBusinessName.text.toString()
            applyBean!!.countryName = binding.businessCountry.getEndText().toString()
            // The tag must hold a String here; it is set by updateView or by the country picker
            // result.
            applyBean!!.countryCode = binding.businessCountry.tag as String
            applyBean!!.city = binding.edtBusinessCity.text.toString()
            applyBean!!.businessAddress = binding.edtBusinessAddress.text.toString()


            // Bank Information
            applyBean!!.bankName = binding.edtBankName.text.toString()
            applyBean!!.bankAddress = binding.edtBankAddress.text.toString()
            applyBean!!.accountNumber = binding.edtBankAccountNumber.text.toString()
            applyBean!!.swiftCode = binding.edtBankCode.text.toString()

            //upload info
            applyBean!!.businessLogo = businessLogoId
            applyBean!!.photoIdFront = photoIdFrontId
            applyBean!!.photoIdBack = photoIdBackId
            // businessLicense receives the registration number text, while the license photo id
            // goes to businessLicensePhoto.
            applyBean!!.businessLicense = binding.edtBusinessRegistrationNumber.text.toString()
            applyBean!!.businessLicensePhoto = businessLicensePhotoId
            // This activity is not finished, so going back from step two shows the form as it was
            // left.
            startActivity(
                Intent(this@PartnerApplyPartOneActivity, PartnerApplyPartTwoActivity::class.java)
                    .putExtra("partner_info", applyBean)
            )

        }
    }

    /**
     * Checks run in a fixed order and return at the first failure with a single toast, usually the
     * field's hint. For example, with both business name and city empty, only the business name
     * hint appears. Blank checks ignore whitespace, so "  " fails. Middle name and bank code are
     * never checked.
     */
    private fun formValidate(): Boolean {


        //Business Information
        if (binding.edtBusinessName.text.toString().isBlank()) {
            toast(this, binding.edtBusinessName.getHint())
            return false
        }
        if (binding.edtBusinessRegistrationNumber.text.trim().isBlank()) {
            toast(this, binding.edtBusinessRegistrationNumber.getHint())
            return false
        }
        // Photo checks look at the stored id, not the preview, so an image whose upload has not
        // returned yet fails here.
        if (businessLicensePhotoId.isNullOrBlank()) {
            toast(this, R.string.partner_business_license_photo_tips)
            return false
        }

        // The also block is chained onto the toast call inside the if, so false is returned only
        // when the country name is blank.
        if (binding.businessCountry.getEndText().isNullOrBlank()) toast(
            this,
            R.string.partner_business_country_prompt
        )
            .also { return false }

        if (binding.edtBusinessCity.text.toString().isBlank()) {
            toast(this, binding.edtBusinessCity.getHint())
            return false
        }
        if (binding.edtBusinessAddress.text.toString().isBlank()) {
            toast(this, binding.edtBusinessAddress.getHint())
            return false
        }

        //personalInfo firstName
        if (binding.edtFirstName.text.toString().isBlank()) {
            toast(this, binding.edtFirstName.getHint())
            return false
        }
        if (binding.edtSurName.text.toString().isBlank()) {
            toast(this, binding.edtSurName.getHint())
            return false
        }
        if (photoIdFrontId.isNullOrBlank()) {
            toast(this, R.string.partner_photo_id_front_tips)
            return false
        }
        if (photoIdBackId.isNullOrBlank()) {
            toast(this, R.string.partner_photo_id_back_tips)
            return false
        }
        if (binding.edtEmail.text.toString().isBlank()) {
            toast(this, binding.edtEmail.getHint())
            return false
        }
        if (binding.edtPhone.text.toString().isBlank()) {
            toast(this, binding.edtPhone.getHint())
            return false
        }

        // Bank Information bank name
        if (binding.edtBankName.text.isBlank()) {
            toast(this, binding.edtBankName.getHint())
            return false
        }
        // bank address
        if (binding.edtBankAddress.text.isBlank()) {
            toast(this, binding.edtBankAddress.getHint())
            return false
        }
        // account number
        if (binding.edtBankAccountNumber.text.isBlank()) {
            toast(this, binding.edtBankAccountNumber.getHint())
            return false
        }
        return true
    }


    /**
     * Registered as a property initializer, so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    private val startActLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            // 111: country selected in CountryListActivity
            if (result.resultCode == CountryListActivity.COUNTRY_CODE) {
                val beanParcel: CountryItemBean? = result.data?.getParcelableExtra("countryBean")
                // A missing bean sets both the shown name and the tag to null, clearing any
                // earlier choice.
                binding.businessCountry.setEndText(beanParcel?.countryName)
                binding.businessCountry.tag = beanParcel?.countryCode
            }
        }


    // 取消编辑
    private fun showCancelEditDialog() {
        // finish is only inside the lambda handed to the dialog. Nothing from the form is saved
        // before the activity closes.
        ShowDialogUtils.showCommonDialog(
            this@PartnerApplyPartOneActivity,
            getString(R.string.partner_apply_cancel_edit_tips)
        ) {
            finish()
        }
    }

    // 单个图片上传
    private fun singleImageUpload(imgKey: String, file: File, callback: (String?) -> Unit) {
        // Without preUploadId nothing is sent and the callback is never called, so the field keeps
        // its previous value.
        preUploadId?.let {
            fileViewModel.preUpload(imgKey, it, file).observe(this) { res ->
                when (res) {
                    is ApiResult.Success -> {

                        // Only Success reaches the callback; failures and other states are dropped
                        // without a message.
                        callback(res.data?.id)
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * 商用图片
     */
    private val businessPhotoUploadQueue by lazy { LinkedBlockingQueue<FileUploadReq>() }
    /**
     * Works through the queue one file at a time. It uploads the head found with peek, removes it
     * with poll only after Success, and then recurses. When the queue is empty it closes loading
     * and calls onSubmit. A non-success result leaves the head in place, and nothing retries it.
     */
    private fun businessPhotoUpload() {

        businessPhotoUploadQueue.peek()?.let { photoReq ->
            preUploadId?.let {
                fileViewModel.preUpload(photoReq.fileKey, it, photoReq.file).observe(this) { res ->
                    when (res) {
                        is ApiResult.Success -> {
                            businessPhotoUploadQueue.poll()
                            businessPhotoUploadQueue.isEmpty().let { isEmpty ->
                                if (isEmpty) {
                                    loading.close()
                                    onSubmit()
                                } else {
                                    businessPhotoUpload()
                                }

                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * 请求权限
     */
    private fun requestPermissions() {
        // Request code 1 is the value onRequestPermissionsResult matches on.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                // Runs once per result entry. A grant clears the picture selector's image cache
                // directory and a denial shows the permission toast; neither case reopens the
                // picker.
                for (i in grantResults) {
                    if (i == PackageManager.PERMISSION_GRANTED) {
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
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first key-down event of a press opens the dialog, so holding back does not
        // stack dialogs. Returning true stops the default back handling, so the activity closes
        // only through the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            showCancelEditDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
