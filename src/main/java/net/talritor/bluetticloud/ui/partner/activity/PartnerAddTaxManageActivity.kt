/*
 * Collects a set of tax records, namely a country, an optional list of provinces, and up to three
 * rows that each hold a tax number, a validity date range and an optional image, and then submits
 * them. The country picker and the province picker both reply through one activity-result
 * launcher, `start`, which tells the two replies apart by result code and rebuilds `provinceList`.
 * Each row is a FileBean in `taxList` paired with a view inflated into `llTax`, and that view's
 * tag holds the row's `now` timestamp so listeners find their row by tag rather than by position.
 * On submit, the rows and the location are checked first. Rows with images are then queued in
 * `imgUploadQueue` and uploaded one at a time, and each success writes its file id into that row's
 * TaxFileBean. Once the queue is empty, `taxAdd` sends everything and closes the screen.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.get
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.luck.picture.lib.config.SelectMimeType
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.data.model.AdministrativeDivisionsBean
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.data.model.FilePreUploadResp
import net.talritor.bluetticloud.data.model.FileUploadReq
import net.talritor.bluetticloud.databinding.PartnerAddTaxManageActivityBinding
import net.talritor.bluetticloud.databinding.PartnerRvItemFileBinding
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.common.viewmodel.FileViewModel
import net.talritor.bluetticloud.ui.partner.data.bean.KeyValueBean
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.partner.view.TimeDialogUtils
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.afterTextChanged
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerAddTaxManageActivity : BaseFullActivity(), View.OnClickListener {
    private lateinit var binding: PartnerAddTaxManageActivityBinding
    /**
     * geoNameId of the currently chosen country; a new pick is compared with it to decide whether
     * the province state must be reset.
     */
    private var countryGeoId: String? = null
    private var selectedCountry: CountryItemBean? = null
    private var selectedProvince: AdministrativeDivisionsBean? = null
    private val commonViewModel: CommonViewModel by viewModel()
    /**
     * Only the value 1 lets a country result be applied in the launcher callback.
     */
    private var startCountryType = 1
    private var provinceList = mutableListOf<AdministrativeDivisionsBean>()
    /**
     * Type code stamped as the first TaxFileBean argument for every row.
     */
    private val FILETYPE = 11
    /**
     * Rebuilt from scratch by taxAdd just before the request; it holds the TaxFileBeans that are
     * actually sent.
     */
    var img = mutableListOf<TaxFileBean>()
    /**
     * FIFO of pending image uploads. fileUpload only peeks at the head and polls it after a
     * successful upload, so a request whose upload fails remains at the head.
     */
    private val imgUploadQueue: LinkedBlockingQueue<FileUploadReq> by lazy {
        LinkedBlockingQueue<FileUploadReq>()
    }
    private val fileViewModel: FileViewModel by viewModel()
    private val partnerViewModel: PartnerViewModel by viewModel()
    private val AMERICA = ""
    private val CANADA = ""
    /**
     * One entry per row view in llTax, in the same order; onClick keeps it at three entries or
     * fewer.
     */
    val taxList = mutableListOf<FileBean>()
    private val loadingDialog: BluettiLoadingDialog by lazy { BluettiLoadingDialog(this, false) }
    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires. Both the country picker and the province picker report back here.
     */
    private val start: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
                if (result.resultCode == CountryListActivity.COUNTRY_CODE) {
                    val data = result.data
                    val parcelableExtra = data?.getParcelableExtra<CountryItemBean>("countryBean")
                    if (parcelableExtra != null) {
                        if (startCountryType == 1) {
                            // Picking a different country drops the old provinces, including text,
                            // chips and list, so they cannot be submitted with the new country.
                            val areEqual = countryGeoId == parcelableExtra.geoNameId
                            if (!areEqual) {
                                binding.ewtProvince.setText("")
                                binding.flowLayout.visibility = View.GONE
                                provinceList = mutableListOf<AdministrativeDivisionsBean>()
                            }
                            selectedCountry = parcelableExtra
                            countryGeoId = parcelableExtra.geoNameId
                            binding.ewtCountry.setText(parcelableExtra.countryName)
                            // The province field is shown only when the country id equals one of
                            // the two constants; the same test makes provinces mandatory on
                            // submit.
                            binding.ewtProvince.setVisibility(if (selectedCountry?.geoNameId == AMERICA || selectedCountry?.geoNameId == CANADA) View.VISIBLE else View.GONE)
                            // Called with showDialog left false, so the observer returns right
                            // after closing the dialog and no picker opens. A non-numeric id
                            // becomes 0; geoNameId must be non-null here because of `!!`.
                            querySubAdministrativeDivisions(
                                parcelableExtra.geoNameId!!.toIntOrNull() ?: 0,
                                1
                            )
                        }
                    }
                } else if (result.resultCode == PartnerSelectProvinceActivity.CODE) {
                    // Reply from PartnerSelectProvinceActivity carrying the full option list with
                    // each entry's isSelect flag.
                    val parcelableArrayListExtra =
                        result.data?.getParcelableArrayListExtra<KeyValueBean>("list")
                    if (parcelableArrayListExtra != null) {
                        // The list is replaced wholesale, keeping only entries flagged selected.
                        // Each label is parsed with toInt, which throws on non-numeric text.
                        this.provinceList = mutableListOf<AdministrativeDivisionsBean>()
                        for (bean in parcelableArrayListExtra.filter { it.isSelect == true }) {
                            this.provinceList.add(
                                AdministrativeDivisionsBean(
                                    bean.label.toInt(), 1,
                                    bean.value,
                                    bean.isSelect
                                )
                            )
                        }
                        // Shows the selection count; for example, three selected provinces format
                        // partner_add_value with 3.
                        binding.ewtProvince.setText(
                            String.format(
                                getString(R.string.partner_add_value),
                                this.provinceList.size
                            )
                        )
                        setFlowLayout()
                    }
                }
            }

    /**
     * Observes the LiveData that commonViewModel returns and closes the loading dialog on any
     * result. Only when showDialog is true and the success list is non-empty does it map entries
     * to KeyValueBean and launch PartnerSelectProvinceActivity through `start`, so the reply lands
     * in that activity's CODE branch. Each call registers a new observer.
     */
    private fun querySubAdministrativeDivisions(
        geoNameId: Int,
        level: Int,
        showDialog: Boolean = false
    ) {
        commonViewModel.localizedAdministrativeDivisions(geoNameId, level)
            .observe(this, Observer { apiResult ->
                loadingDialog.close()
                if (apiResult is ApiResult.Success) {
                    val list = apiResult.data
                    if (list == null || list.isEmpty() || !showDialog) return@Observer
                    val intent = Intent(
                        this@PartnerAddTaxManageActivity,
                        PartnerSelectProvinceActivity::class.java
                    )
                    val arrayList = mutableListOf<KeyValueBean?>()
                    for (bean in list) arrayList.add(
                        KeyValueBean(
                            bean.geoNameId.toString(), bean.name
                        )
                    )
                    start.launch(intent.putParcelableArrayListExtra("list", ArrayList(arrayList)))
                } else if (apiResult is ApiResult.Error) {
                    val exception = apiResult.exception
                    // Prefixing with "" turns a null message into the text "null" instead of
                    // failing.
                    val s = "" + exception.msg
                    XToastUtils.showError(this@PartnerAddTaxManageActivity, s)
                }
            })
    }

    /**
     * Shows a single-column picker and acts only on level-1 items. Picking one already in
     * provinceList shows a toast and adds nothing. The chips are refreshed only while the list is
     * shorter than the options; with 5 options, adding a second province refreshes them, but
     * reaching 5 does not. It finally queries level-2 children of the picked item.
     */
    private fun showSelectSubAdministrativeDivision(optionsList: List<AdministrativeDivisionsBean>) {
        ShowDialogUtils.createPickerBuilder(
            this,
            optionsList,
            null,
            0,
            false
        ) { options1, options2, options3, view ->
            if (optionsList[options1].level == 1) {
                for (bean in this.provinceList) {
                    if (bean == optionsList[options1]) {
                        XToastUtils.show(this, getString(R.string.addSuccess))
                        return@createPickerBuilder
                    }
                }
                provinceList.add(optionsList[options1])
                if (provinceList.size > 0 && provinceList.size < optionsList.size) {
                    setFlowLayout()
                }
                this.selectedProvince = optionsList[options1]
                binding.ewtProvince.setText(
                    String.format(getString(R.string.partner_add_value), provinceList.size)
                )
                querySubAdministrativeDivisions(optionsList[options1].geoNameId, 2)
            }
        }
    }

    /**
     * Appends a blank FileBean and builds its row view. All listeners below find their entry
     * through `view.tag`, so they keep working after other rows are deleted and indexes shift.
     */
    private fun add() {
        taxList.add(
            FileBean(
                System.currentTimeMillis(),
                TaxFileBean(FILETYPE, "", "", 0, "", "", "")
            )
        )

        val view = View.inflate(this, R.layout.partner_rv_item_file, null)
        // The timestamp is overwritten after construction, and this new value is the one the tag
        // and every lookup rely on.
        taxList.last().now = System.currentTimeMillis()
        view.tag = taxList.last().now
        val bindingItem = PartnerRvItemFileBinding.bind(view)
        bindingItem.edtTax.setText(taxList.last().no)
        // A fresh row has no times, so the placeholders show; otherwise only the part before the
        // separator is displayed.
        bindingItem.tvStart.setText(
            if (taxList.last().startTime.isNullOrEmpty()) getString(R.string.partner_start_time)
            else taxList.last().startTime!!.split(*charArrayOf())[0]
        )
        bindingItem.tvEnd.setText(
            if (taxList.last().endTime.isNullOrEmpty()) getString(R.string.partner_end_time)
            else taxList.last().endTime!!.split(*charArrayOf())[0]
        )
        // Only a row added while taxList has one entry, that is the first row, gets no delete
        // icon, so at least one row always remains.
        bindingItem.ivDelete.visibility =
            if (this.taxList.size - 1 == 0) View.GONE else View.VISIBLE
        bindingItem.clStart.setOnClickListener {
            TimeDialogUtils.initTimePicker(
                this,
                bindingItem.tvStart,
                false
            ) {
                // The picker's full string is stored, but only the text before the first space is
                // displayed.
                bindingItem.tvStart.setText(it.split(" ")[0])
                this.taxList[this.taxList.indexOfFirst { it.now == view.tag }].startTime = "" + it
            }
        }
        bindingItem.clEnd.setOnClickListener {
            TimeDialogUtils.initTimePicker(
                this,
                bindingItem.tvEnd,
                false
            ) {
                bindingItem.tvEnd.setText(it.split(" ")[0])
                this.taxList[this.taxList.indexOfFirst { it.now == view.tag }].endTime = "" + it
            }
        }
        // Removes the entry matched by tag and re-shows the add button once fewer than three rows
        // remain; the view is removed even when no entry matched.
        bindingItem.ivDelete.setOnClickListener {
            val index = this.taxList.indexOfFirst { it.now == view.tag }
            if (index != -1) {
                this.taxList.removeAt(index)
                binding.tvAdd.visibility = if (this.taxList.size >= 3) View.GONE else View.VISIBLE
            }
            binding.llTax.removeView(view)
        }
        bindingItem.edtTax.afterTextChanged {
            this.taxList[this.taxList.indexOfFirst { it.now == view.tag }].no = it
        }
        // The row index is looked up at click time, not when the row was built, so it reflects any
        // earlier deletions.
        bindingItem.photo.setOnClickListener {
            val indexOfFirst = this.taxList.indexOfFirst { it.now == view.tag }
            upload(indexOfFirst, it as ImageView, bindingItem.ivDeletePhoto)
        }
        // Clearing file means submit will not queue an upload for this row, and a tax number
        // becomes required again.
        bindingItem.ivDeletePhoto.setOnClickListener {
            val indexOfFirst = this.taxList.indexOfFirst { it.now == view.tag }
            this.taxList[indexOfFirst].file = null
            bindingItem.photo.setImageResource(R.mipmap.ic_add_address)
            bindingItem.photo.scaleType = ImageView.ScaleType.CENTER_INSIDE
            bindingItem.ivDeletePhoto.visibility = View.GONE
        }
        binding.llTax.addView(view)
    }

    /**
     * Rebuilds the chips from provinces flagged isSelected and makes the layout visible even when
     * no chip was added.
     */
    private fun setFlowLayout() {
        binding.flowLayout.removeAllViews()
        for (bean in provinceList.filter { it.isSelected == true }) {
            val inflate = LayoutInflater.from(this).inflate(
                R.layout.partner_rv_item_province,
                binding.flowLayout,
                false
            ) as TextView
            inflate.setText(bean.name)
            binding.flowLayout.addView(inflate)
        }
        binding.flowLayout.visibility = View.VISIBLE
    }

    override fun initView() {
        super.initView()
        binding = PartnerAddTaxManageActivityBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        binding.ewtCountry.setOnClickListener(this)
        binding.ewtProvince.setOnClickListener(this)
        binding.tvAdd.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        // Starts with one row so that there is always at least one to fill in.
        add()
    }

    override fun initData() {
    }

    /**
     * Opens a single-image picker and stores the first pick in the row. Below SDK 29 the
     * compressed path is always used; otherwise the choice depends on Build.MANUFACTURER. The
     * "null" check covers a missing path, since "" + null yields "null". Cancelling only restores
     * the placeholder scale type.
     */
    private fun upload(index: Int, view: ImageView, deleteView: ImageView) {
        PictureSelectorHelper.create(this, SelectMimeType.ofImage(), 1, 0f) {
            if (!it.isNullOrEmpty()) {
                taxList[index].file = it[0]
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                val s =
                    "" + (if ((Build.MANUFACTURER != "" && Build.MANUFACTURER != "OPPO") || Build.VERSION.SDK_INT < 29) taxList[index].file?.compressPath else taxList[index].file?.realPath)
                if (s.isNotEmpty() && s != "null") {
                    Glide.with(this).load(s).into(view)
                    deleteView.visibility = View.VISIBLE
                }
            } else view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == binding.ewtCountry.id) {
            start.launch(Intent(this@PartnerAddTaxManageActivity, CountryListActivity::class.java))
        } else if (id == binding.ewtProvince.id) {
            // Requires a chosen country. The loading dialog shown here is closed by
            // querySubAdministrativeDivisions, and showDialog true lets its observer open the
            // province picker.
            if (selectedCountry?.geoNameId != null) {
                loadingDialog.show()
                querySubAdministrativeDivisions(
                    selectedCountry!!.geoNameId?.toIntOrNull() ?: 0, 1, true
                )
            }
        } else if (id == binding.tvAdd.id) {
            // Caps the rows at three and hides the add button once the cap is reached.
            if (taxList.size < 3) {
                add()
                binding.tvAdd.visibility = if (taxList.size >= 3) View.GONE else View.VISIBLE
            }
        } else if (id == binding.btnSubmit.id) {

            // Ignores repeat taps within 500 ms so a double tap cannot start two submissions.
            if (CommonUtils.isFastClicked(500)) return
            // Every row needs either an image or a tax number, plus both dates. `llTax[i]` assumes
            // the child views are in the same order as taxList.
            for ((i, bean) in taxList.withIndex()) {
                if (bean.file == null) {
                    if (bean.no.isNullOrEmpty()) {
                        XToastUtils.show(
                            this, getString(R.string.partner_pls_finish_info)
                        )
                        return
                    }
                }
                if (bean.startTime.isNotEmpty() && bean.endTime.isNotEmpty()) {
                    val bindingItem = PartnerRvItemFileBinding.bind(binding.llTax[i])
                    // If the end stamp is smaller than the start stamp, the end field is outlined
                    // as an error and submission stops. A valid pair resets the outline left by an
                    // earlier failed attempt.
                    if (TimeDialogUtils.dateToStamp(bean.endTime) < TimeDialogUtils.dateToStamp(bean.startTime)) {
                        bindingItem.clEnd.background = getDrawable(R.drawable.shape_corner_error_gray)
                        XToastUtils.show(this, getString(R.string.partner_pls_select_legal_date))
                        return
                    } else bindingItem.clEnd.background = getDrawable(R.drawable.shape_corner_background)
                }else {
                    XToastUtils.show(this, getString(R.string.partner_pls_select_date))
                    return
                }
            }
            if (selectedCountry == null) {
                XToastUtils.show(
                    this,
                    getString(R.string.common_tips_select_country)
                )
                return
            }

            // Provinces are required only for the two country constants checked when the country
            // was picked.
            if (selectedCountry!!.geoNameId == AMERICA || selectedCountry!!.geoNameId == CANADA) {
                if (provinceList.isEmpty()) {
                    XToastUtils.show(
                        this,
                        getString(R.string.partner_province_select)
                    )
                    return
                }
            }
            loadingDialog.show()
            //上传图片
            for ((index, bean) in taxList.withIndex()) {
                if (bean.file != null) {
                    imgUploadQueue.add(
                        FileUploadReq(
                            fileKey = "" + System.currentTimeMillis() + bean.now,
                            file = File(
                                "" + if ((Build.MANUFACTURER != "" && Build.MANUFACTURER != "OPPO") || Build.VERSION.SDK_INT < 29) bean.file?.compressPath else bean.file?.realPath
                            ),
                            index = index
                        )
                    )
                }
            }
            // With no images the request goes out at once; otherwise fileUpload chains the uploads
            // and calls taxAdd at the end.
            if (imgUploadQueue.isEmpty()) taxAdd() else fileUpload()
        }
    }

    /**
     * Derives the row from what is left in the queue; with 3 rows and 1 upload still queued, index
     * is 1 and the serial number is 2.
     */
    private fun newImg(fileUploadDetails: List<FilePreUploadResp>? = mutableListOf<FilePreUploadResp>()) {
        val index = taxList.size - imgUploadQueue.size - 1
        val s = taxList[index].file?.mimeType?.split(*charArrayOf())?.get(1) ?: "jpg"
        val bean = TaxFileBean(
            FILETYPE,
            if (!fileUploadDetails.isNullOrEmpty()) fileUploadDetails[0].id else "",
            s,
            (taxList.size - imgUploadQueue.size),
            taxList[index].startTime,
            taxList[index].endTime,
            taxList[index].no
        )
        img.add(bean)
    }

    /**
     * Uploads the queue head and, on success, polls it, writes the first returned id into that
     * row's TaxFileBean (an empty string when none comes back), then either recurses or calls
     * taxAdd. On error it closes the dialog and shows a toast.
     */
    private fun fileUpload() {
        val req = imgUploadQueue.peek()
        req?.let { req1 ->
            fileViewModel.upload(
                req.file,
                "blu-dist-center",
                (intent.getStringExtra("") as String?).toString()
            ).observe(this) {
                if (it is ApiResult.Success) {
                    val data = it.data
                    imgUploadQueue.poll()
                    data?.let {
                        taxList[req1.index!!].taxFileBean!!.fileId =
                            data.fileUploadDetails?.let { if (it.isNotEmpty()) it[0]!!.id else "" }
                                ?: ""
                        if (imgUploadQueue.isEmpty()) taxAdd()
                        else fileUpload()
                    }
                } else if (it is ApiResult.Error) {
                    val exception = it.exception
                    loadingDialog.dismiss()
                    XToastUtils.show(this, exception.msg.toString())
                }
            }
        }
    }

    /**
     * Copies each row's number, dates and position into its TaxFileBean, so rows 0, 1 and 2 get
     * serial numbers 1, 2 and 3. The suffix is the part of mimeType after '/', for example
     * "image/png" gives "png", and it falls back to "jpg".
     */
    private fun taxAdd() {
        LogUtils.show("" + taxList)
        img.clear()
        for ((i, s) in taxList.withIndex()) {
            s.taxFileBean!!.extensions = s.no
            s.taxFileBean!!.effectiveStartTime = s.startTime
            s.taxFileBean!!.effectiveEndTime = s.endTime
            s.taxFileBean!!.serialNumber = i + 1
            s.taxFileBean!!.suffix = s.file?.mimeType?.split('/')?.get(1) ?: "jpg"
            img.add(s.taxFileBean!!)
        }
        LogUtils.show("img $img")
        // The country id is parsed with toInt. The principal code comes from shared preferences
        // and defaults to an empty string.
        val countryId = selectedCountry?.geoNameId?.toInt() ?: 0
        val countryName = "" + selectedCountry?.countryName
        val principalCode = getSpValue("principal_code", "")
        val provinceBeans = provinceList.map { TaxBean(it.geoNameId, it.name) }.toMutableList()
        partnerViewModel.taxAdd(countryId, countryName, img, principalCode, provinceBeans)
            .observe(this) {
                if (it is ApiResult.Success) {
                    loadingDialog.dismiss()
                    // On success it shows the toast, waits 2000 ms so the toast can be read,
                    // closes the screen and cancels its own scope.
                    CoroutineScope(Dispatchers.Main).launch {
                        XToastUtils.showSuccess(this@PartnerAddTaxManageActivity, getString(R.string.submit_success))
                        delay(2000)
                        finish()
                        this.cancel()
                    }
                } else if (it is ApiResult.Error) {
                    val exception = it.exception
                    loadingDialog.dismiss()
                    XToastUtils.showError(this, exception.msg.toString())
                }
            }
    }
}
