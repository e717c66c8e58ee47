/*
 * Runs the third step of a partner application form: it fills its widgets from the applyBean and
 * registerEnums the base class holds, lets the user pick options from picker dialogs and choose
 * photos, and on submit copies the field values back into applyBean before handing control to
 * PartnerApplyActivity.onSubmit. Chosen photos become LOCAL entries in a grid adapter and
 * FileUploadReq items in an upload queue, and they are uploaded one at a time through
 * partnerViewModel.fileUpload. The file ids returned are appended to id lists, which onSubmit
 * joins with commas. updateView runs on the first resume while isInit is set, and
 * getRegisterEnumsSuccess reapplies the selections once the enum lists arrive.
 */
package net.talritor.bluetticloud.ui.partner.fragment

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.data.model.CommonOptionsBean
import net.talritor.bluetticloud.data.model.FileUploadReq
import net.talritor.bluetticloud.databinding.PartnerApplyPartThreeFragBinding
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.helper.MySelectorResultCallback
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.partner.activity.PartnerApplyActivity
import net.talritor.bluetticloud.ui.partner.data.bean.ImageShowBean
import net.talritor.bluetticloud.ui.partner.data.bean.ImageType
import net.talritor.bluetticloud.ui.service.adapter.GridImageUploadAdapterV2
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.edittext.MaxNumberFilter
import net.talritor.lib_base.listener.OnItemClickListener
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import java.io.File
import java.util.concurrent.LinkedBlockingQueue

class PartnerApplyPartThreeFragment : PartnerApplyBaseFragment() {
    private lateinit var binding: PartnerApplyPartThreeFragBinding
    lateinit var businessImagesAdapter: GridImageUploadAdapterV2
    private lateinit var learnBluettiResAdapter: PartnerOptionsAdapter
    /**
     * Id of the picked website account option; 0 means none. It reaches applyBean only in
     * onSubmit, and only when it is above 0.
     */
    private var websiteAccountId = 0
    lateinit var professionalImagesAdapter: GridImageUploadAdapterV2
    /**
     * Server file ids for photos that are already uploaded, kept in upload order. onSubmit joins
     * them with commas, and formCheck treats an empty list as "no business photos".
     */
    private val businessPhotoIds = mutableListOf<String>()
    private val professionalLicensePhotoIds = mutableListOf<String>()

    /**
     * Holds the files still waiting to upload. The head is removed only after its upload succeeds,
     * so a failed file stays first in the queue.
     */
    internal val businessPhotoUploadQueue by lazy { LinkedBlockingQueue<FileUploadReq>() }
    internal val professionalPhotoUploadQueue by lazy { LinkedBlockingQueue<FileUploadReq>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before the base call so it is set before the base class's setup
        // runs.
        binding = PartnerApplyPartThreeFragBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int = R.layout.partner_apply_part_three_frag

    override fun initView() {
        binding.edtYearOfFounded.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding.edtOfficeNumber.setInputType(InputType.TYPE_CLASS_NUMBER)
        // The filter gets the bounds 1.0 and 50.0. formCheck separately rejects a blank value and
        // a value that parses to 0.
        binding.edtOfficeNumber.setFilters(arrayOf<InputFilter>(MaxNumberFilter(1.0, 50.0)))

        binding.distributionChannels.setOnClickListener(this)
        binding.employeeNumbers.setOnClickListener(this)
        binding.websiteAccount.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        // Each radio group only toggles the visibility of its dependent view, and the entered
        // values are kept. onSubmit decides afterwards which of those values still count.
        binding.rgDealingProduct.setOnCheckedChangeListener { _, checkedId ->
            binding.edtDealingBrand.visibility = if (checkedId == binding.rbDealingProductYes.id) View.VISIBLE else View.GONE
        }
        binding.rgBusinessImages.setOnCheckedChangeListener { _, checkedId ->
            binding.rvImagesBusiness.visibility = if (checkedId == binding.rbBusinessImagesYes.id) View.VISIBLE else View.GONE

        }
        binding.rgProfessional.setOnCheckedChangeListener { _, checkedId ->
            binding.llProfessionalContent.visibility = if (checkedId == binding.rbProfessionalYes.id) View.VISIBLE else View.GONE
        }

        learnBluettiResAdapter = PartnerOptionsAdapter()
        binding.rvLearnBluetti.adapter = learnBluettiResAdapter
        initImageListView()
    }

    private val onAddPicListenerBusinessImages = object : GridImageUploadAdapterV2.onAddPicClickListener {
        override fun onAddPicClick() {
            val data = mutableListOf<BluettiMedia>()
            businessImagesAdapter.data.forEach {
                // Gathers only the photos picked on this device (LOCAL). The picker receives them
                // as its preselection, so its result replaces the old local set rather than adding
                // to it.
                if (it.type == ImageType.LOCAL && it.localMedia != null) {
                    data.add(it.localMedia!!)
                }
            }
            // The limit passed is 9 minus every adapter entry minus the local ones. For example, 2
            // server and 3 local entries give 9 - 5 - 3 = 1.
            PictureSelectorHelper.create(
                requireActivity(),
                9 - businessImagesAdapter.data.size - data.size,
                data,
                MySelectorResultCallback { result ->
                    data.clear()
                    data.addAll(result)
                    businessImagesAdapter.apply {
                        // Swaps the old local entries for the new selection. SERVER entries loaded
                        // by updateView stay in place.
                        businessImagesAdapter.data.removeIf { it.type == ImageType.LOCAL }
                        businessImagesAdapter.data.addAll(data.map {
                            ImageShowBean(
                                ImageType.LOCAL,
                                it,
                                ""
                            )
                        })
                        notifyDataSetChanged()
                    }
                    // Drops uploads still pending from an earlier pick before queueing the new
                    // selection. Ids already returned stay in businessPhotoIds.
                    businessPhotoUploadQueue.clear()
                    data.forEach {
                        // The file key is the media id followed by the current time in
                        // milliseconds. The original file is sent when isOriginal is set, and the
                        // compressed copy otherwise.
                        businessPhotoUploadQueue.add(
                            FileUploadReq(
                                "${it.id}${System.currentTimeMillis()}",
                                File(if (it.isOriginal) it.originalPath else it.compressPath)
                            )
                        )
                    }
                    // Starts the upload chain. Later files are uploaded from inside
                    // businessPhotoUpload as each one succeeds.
                    businessPhotoUpload()
                })
        }

        override fun onPictureRemove(index: Int) {
            // Removes the id at the same position as the removed picture. getOrNull makes an index
            // past the list's end do nothing, and remove(it) drops the first equal string.
            businessPhotoIds.getOrNull(index)?.let {
                businessPhotoIds.remove(it)
            }
        }
    }

    /**
     * Works the same way as the business listener, but for the professional licence grid, its
     * queue and professionalLicensePhotoIds.
     */
    private val onAddPicListenerProfessionalImages = object : GridImageUploadAdapterV2.onAddPicClickListener {
        override fun onAddPicClick() {
            val data = mutableListOf<BluettiMedia>()
            professionalImagesAdapter.data.forEach {
                if (it.type == ImageType.LOCAL && it.localMedia != null) {
                    data.add(it.localMedia!!)
                }
            }
            PictureSelectorHelper.create(
                requireActivity(),
                9 - professionalImagesAdapter.data.size - data.size,
                data,
                MySelectorResultCallback { result ->
                    data.clear()
                    data.addAll(result)
                    professionalImagesAdapter.apply {
                        professionalImagesAdapter.data.removeIf { it.type == ImageType.LOCAL }
                        professionalImagesAdapter.data.addAll(data.map {
                            ImageShowBean(
                                ImageType.LOCAL,
                                it,
                                ""
                            )
                        })
                        notifyDataSetChanged()
                    }
                    // Clears pending professional uploads before the new selection is queued. Ids
                    // already received are kept.
                    professionalPhotoUploadQueue.clear()
                    data.forEach {
                        professionalPhotoUploadQueue.add(
                            FileUploadReq(
                                "${it.id}${System.currentTimeMillis()}",
                                File(if (it.isOriginal) it.originalPath else it.compressPath)
                            )
                        )
                    }
                    professionalPhotoUpload()
                })

        }

        override fun onPictureRemove(index: Int) {
            // Removes the id at the same index if one exists. An out-of-range index is ignored.
            professionalLicensePhotoIds.getOrNull(index)?.let {
                professionalLicensePhotoIds.remove(it)
            }
        }
    }

    private fun initImageListView() {
        businessImagesAdapter = GridImageUploadAdapterV2(requireContext(), onAddPicListenerBusinessImages)
        // Both grids are capped at 9 items, which matches the 9 used when working out the picker
        // limit.
        businessImagesAdapter.setSelectMax(9)
        businessImagesAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                businessImagesAdapter.data.size
            }
        })

        binding.rvImagesBusiness.apply {
            // Three columns, with the spacing taken from the grid_item_space_span dimension.
            layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    resources.getDimension(R.dimen.grid_item_space_span).toInt(),
                    false
                )
            )
            adapter = businessImagesAdapter
        }

        professionalImagesAdapter =
            GridImageUploadAdapterV2(requireContext(), onAddPicListenerProfessionalImages)
        professionalImagesAdapter.setSelectMax(9)
        professionalImagesAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                professionalImagesAdapter.data.size
            }
        })

        binding.rvImagesProfessional.apply {
            layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    resources.getDimension(R.dimen.grid_item_space_span).toInt(),
                    false
                )
            )
            adapter = professionalImagesAdapter
        }

    }

    override fun initData() {
        getRegisterEnums()
    }

    override fun onResume() {
        super.onResume()
        // isInit is cleared before updateView, so the form is filled from applyBean only on the
        // first resume. Later resumes keep whatever the user typed.
        if (isInit) {
            isInit = false
            updateView()
        }
    }

    override fun getRegisterEnumsSuccess() {
        super.getRegisterEnumsSuccess()
        // Looks up the saved channel id in the enum list. indexOfFirst returns -1 when there is no
        // match, takeIf turns that into null, and the label is then left as it was.
        registerEnums?.distributionChannelsEnums?.let { distributionChannels ->
            distributionChannels.indexOfFirst {
                applyBean?.distributionChannels == it.id
            }.takeIf {
                it != -1
            }?.let {
                binding.distributionChannels.text = distributionChannels[it].name
            }
        }

        registerEnums?.employeeEnums?.let { employeeEnums ->
            employeeEnums.indexOfFirst {
                applyBean?.employeeNumber == it.id
            }.takeIf {
                it != -1
            }?.let {
                binding.employeeNumbers.text = employeeEnums[it].name
            }
        }

        registerEnums?.learnBluetti?.let { learnBluetti ->
            learnBluetti.forEach {
                // A learning channel is selected only when applyBean.learnChannel contains its id.
                // A null learnChannel leaves every option unselected.
                it.isSelected = applyBean?.learnChannel?.contains(it.id) == true
            }
            learnBluettiResAdapter.setList(learnBluetti)
            applyBean?.websiteAccountMap?.keys?.toMutableList()
        }

    }

    /**
     * Copies applyBean into the widgets. Text fields and radio groups are set directly, while
     * labels that need registerEnums are filled only if those lists have already loaded.
     */
    private fun updateView() {
        applyBean?.let {
            binding.edtYearOfFounded.setText(it.registrationYear)
            binding.edtSalesRevenue.setText(it.annualSalesRevenue)
            registerEnums?.distributionChannelsEnums?.let { distributionChannels ->
                distributionChannels.indexOfFirst { channel ->
                    channel.id == applyBean?.distributionChannels
                }.takeIf { selected -> selected != -1 }?.let { select ->
                    binding.distributionChannels.text = distributionChannels[select].name
                }
            }
            // The hint follows the channel id: null or 0 gives the generic input tip, 2 gives the
            // offline tip, and any other id (1 or 3 from the dialog) gives the online tip.
            binding.edtDistributionChannels.hint =
                when (applyBean?.distributionChannels) {
                    null -> {
                        getString(R.string.common_input_tips)
                    }
                    0 -> {
                        getString(R.string.common_input_tips)
                    }
                    2 -> {
                        getString(R.string.partner_q_channels_tips_Offline)
                    }
                    else -> {
                        getString(R.string.partner_q_channels_tips_online)
                    }
                }
            binding.edtDistributionChannels.setText(applyBean?.distributionChannelsWay)

            registerEnums?.employeeEnums?.let { employeeEnums ->
                employeeEnums.indexOfFirst {
                    it.id == applyBean?.employeeNumber
                }.takeIf {
                    it != -1
                }?.let {
                    binding.employeeNumbers.text = employeeEnums[it].name
                }
            }
            binding.edtPreferredProduct.setText(applyBean?.favoriteModel)
            binding.edtOfficeNumber.setText(applyBean?.wareHouseNumber)
            binding.edtYearOfBusiness.setText(applyBean?.solarOrEnergyStorageYears)
            binding.rgDealingProduct.check(
                if (applyBean?.dealBrandsFlag == true) {
                    binding.rbDealingProductYes.id
                } else {
                    binding.rbDealingProductNo.id
                }
            )
            binding.edtDealingBrand.setText(applyBean?.dealBrands)
            // Refreshes the checkmarks only if getRegisterEnumsSuccess has already filled the
            // adapter. Otherwise that method sets them when the enums arrive.
            if (learnBluettiResAdapter.data.isNotEmpty()) {
                learnBluettiResAdapter.data.forEach {
                    it.isSelected = applyBean?.learnChannel?.contains(it.id) == true
                }
                learnBluettiResAdapter.notifyDataSetChanged()
            }
            // Reads the first key of websiteAccountMap as an int. A missing map, an empty map or a
            // non-numeric key all give 0.
            websiteAccountId = applyBean?.websiteAccountMap?.keys?.toMutableList()
                ?.getOrNull(0)?.toIntOrNull() ?: 0
            // The label comes from the option in the learnBluetti list whose id matches. When
            // nothing matches, the text is set to null.
            binding.websiteAccount.setText(
                registerEnums?.learnBluetti?.lastOrNull { it.id == websiteAccountId }?.name
            )
            binding.edtWebsiteAccount.setText(applyBean?.websiteAccount)
            binding.rgBusinessImages.check(
                if (applyBean?.businessPhotoVisible == 1) {
                    binding.rbBusinessImagesYes.id
                } else {
                    binding.rbBusinessImagesNo.id
                }
            )
            businessPhotoIds.clear()
            applyBean?.businessPhoto?.let {
                // Splitting and dropping empty parts turns "a,,b" into [a, b] and an empty string
                // into no ids.
                this.businessPhotoIds.addAll(it.split(",").filter { it.isNotEmpty() })
            }

            // Server photos are shown from their URLs as SERVER entries, while their ids live
            // separately in businessPhotoIds. Both lists are rebuilt here in the same comma order.
            businessImagesAdapter.setList(applyBean?.businessPhotoUrl?.split(",")
                ?.filter { it.isNotEmpty() }?.map {
                ImageShowBean(ImageType.SERVER, null, it)
            })


            // Yes is chosen whenever any licence id string is stored.
            binding.rgProfessional.check(
                if (!it.professionalLicensePhoto.isNullOrEmpty()) {
                    binding.rbProfessionalYes.id
                } else {
                    binding.rbProfessionalNo.id
                }
            )
            professionalLicensePhotoIds.clear()
            it.professionalLicensePhoto?.let {
                this.professionalLicensePhotoIds.addAll(it.split(",").filter { it.isNotEmpty() })
            }

            professionalImagesAdapter.setList(
                applyBean?.professionalLicensePhotoUrl?.split(",")
                    ?.filter { it.isNotEmpty() }?.map {
                        ImageShowBean(ImageType.SERVER, null, it)
                    }
            )
            professionalImagesAdapter.notifyDataSetChanged()
            binding.edtAnything.setText(applyBean?.salePlan)
        }
    }

    override fun onClick(v: View?) {
        // The keyboard is hidden before any picker opens, so the dialog is not covered.
        hideKeyboard(requireActivity())
        when (v?.id) {
            binding.distributionChannels.id -> {
                showSelectChannelsDialog()
            }
            binding.employeeNumbers.id -> {
                // Preselects the saved employee option. Here the takeIf result goes into a plain
                // let, so a missing match passes null, and the picker then starts at index 0.
                registerEnums?.employeeEnums?.let { employeeEnums ->
                    employeeEnums.indexOfFirst {
                        it.id == applyBean?.employeeNumber
                    }.takeIf {
                        it != -1
                    }.let { select ->
                        ShowDialogUtils.createPickerBuilder(
                            requireContext(),
                            employeeEnums,
                            selectPos = select ?: 0
                        ) { x, _, _, _ ->
                            binding.employeeNumbers.text = employeeEnums.get(x).name
                            // The employee id is written into applyBean right away, unlike most
                            // fields, which are copied only in onSubmit.
                            applyBean?.employeeNumber = employeeEnums.get(x).id
                        }
                    }
                }
            }

            binding.websiteAccount.id -> {
                registerEnums?.learnBluetti?.let {
                    ShowDialogUtils.createPickerBuilder(
                        requireContext(),
                        it
                    ) { x, _, _, _ ->
                        binding.websiteAccount.setText(it[x].name)
                        // Only the local id changes here. onSubmit writes it into
                        // websiteAccountMap.
                        websiteAccountId = it[x].id
                    }
                }
            }
            binding.btnSubmit.id -> {
                onSubmit()
            }
        }
    }

    private fun onSubmit() {
        // Submission needs the host to be PartnerApplyActivity, because the final step calls its
        // onSubmit.
        if (requireActivity() !is PartnerApplyActivity) return

        // Nothing in applyBean changes unless every check in formCheck passes.
        if (!formCheck()) return

        applyBean?.let {
            it.registrationYear = binding.edtYearOfFounded.text
            it.annualSalesRevenue = binding.edtSalesRevenue.text
            it.distributionChannelsWay = binding.edtDistributionChannels.text.toString().trim()
            it.favoriteModel = binding.edtPreferredProduct.text
            it.wareHouseNumber = binding.edtOfficeNumber.text
            it.solarOrEnergyStorageYears = binding.edtYearOfBusiness.text
            it.dealBrandsFlag = binding.rgDealingProduct.checkedRadioButtonId == binding.rbDealingProductYes.id
            // Brands are kept only when Yes is checked. Otherwise the text is dropped and null is
            // stored.
            it.dealBrands = if (it.dealBrandsFlag) {
                binding.edtDealingBrand.text.toString()
            } else {
                null
            }
            it.learnChannel =
                learnBluettiResAdapter.data.filter { it.isSelected }.map { it.id }.toMutableList()
            it.websiteAccount = binding.edtWebsiteAccount.text.toString().trim()

            // With no picked account (id 0), the existing map and keys are left untouched.
            // Otherwise the map is replaced by a single entry from that id to the entered account,
            // with an empty string when that is null.
            if(websiteAccountId > 0){
                it.websiteAccountMap = mutableMapOf(Pair(websiteAccountId.toString(),it.websiteAccount ?: ""))
                it.keys = websiteAccountId.toString()
            }

            it.businessPhotoVisible = if (binding.rgBusinessImages.checkedRadioButtonId != binding.rbBusinessImagesYes.id) {
                0
            }else{
                1
            }
            // Only photos whose upload has finished have ids here. Files still in the queue are
            // not included.
            it.businessPhoto = businessPhotoIds.joinToString(",")
            it.professionalLicensePhoto = professionalLicensePhotoIds.joinToString(",")
            it.salePlan = binding.edtAnything.text.toString().trim()
            // commitFlag is set to false before the activity submits.
            it.commitFlag = false
        }
        (requireActivity() as PartnerApplyActivity).onSubmit()
    }

    /**
     * Checks the fields in order, shows a toast for the first one that fails, and returns false.
     * It returns true only if every check passes.
     */
    private fun formCheck(): Boolean {
        if (binding.edtYearOfFounded.text.isBlank()) {
            showToast(R.string.partner_q_year_of_founded)
            return false
        }

        if (binding.edtSalesRevenue.text.isBlank()) {
            showToast(R.string.partner_q_sales_revenue)
            return false
        }

        // applyBean's channel id must match an entry in registerEnums. The dialog sets ids 1 to 3,
        // so this check passes only for ids that also appear in the loaded enum list.
        if (registerEnums?.distributionChannelsEnums?.firstOrNull {
                applyBean?.distributionChannels == it.id
            } == null) {
            showToast(R.string.partner_q_distribution_channels_select_tips)
            return false
        } else {
            // The channel detail text is required only while its field is visible, and its hint is
            // used as the message.
            if (binding.edtDistributionChannels.visibility == View.VISIBLE) {
                if (binding.edtDistributionChannels.text.isNullOrEmpty()) {
                    showToast(binding.edtDistributionChannels.hint.toString())
                    return false
                }
            }
        }

        if (binding.edtPreferredProduct.text.isBlank()) {
            showToast(binding.edtPreferredProduct.getHint())
            return false
        }

        // Checks the label rather than applyBean.employeeNumber, so a label restored by updateView
        // or getRegisterEnumsSuccess counts as a choice.
        if(binding.employeeNumbers.text.isBlank()){
            showToast(R.string.partner_q_employee_numbers_select_tips)
            return false
        }

        // The elvis operator binds tighter than ==, so this reads (parsed ?: 0) == 0. "abc" and
        // "0" both fail, and "12" passes.
        if (binding.edtOfficeNumber.text.isBlank() || binding.edtOfficeNumber.text.toString()
                .toIntOrNull() ?: 0 == 0
        ) {
            showToast(R.string.partner_q_office_number)
            return false
        }

        if (binding.edtYearOfBusiness.text.isBlank()) {
            showToast(R.string.partner_q_year_of_business)
            return false
        }


        // The brand text is required only when the dealing option is Yes.
        if (binding.rgDealingProduct.checkedRadioButtonId == binding.rbDealingProductYes.id) {
            if (binding.edtDealingBrand.text.isNullOrBlank()) {
                showToast(binding.edtDealingBrand.hint.toString())
                return false
            }
        }

        if (learnBluettiResAdapter.data.none { it.isSelected }) {
            showToast(R.string.partner_q_learn_bluetti_how)
            return false
        }

        // Business photos are required only when Yes is checked, and only finished uploads count
        // toward this check.
        if (binding.rgBusinessImages.checkedRadioButtonId == binding.rbBusinessImagesYes.id && businessPhotoIds.isEmpty()) {
            showToast(R.string.partner_q_other_picture_upload_tips)
            return false
        }

        return true
    }

    private fun showSelectChannelsDialog() {
        // The three channel options are fixed here with ids 1, 2 and 3, and are not taken from
        // registerEnums.
        val items = mutableListOf(
            CommonOptionsBean(1,getString(R.string.partner_q_channels_online)),
            CommonOptionsBean(2,getString(R.string.partner_q_channels_offline)),
            CommonOptionsBean(3,getString(R.string.partner_q_channels_online_and_offline))
        )

        items.let{
            ShowDialogUtils.createPickerBuilder(requireContext(), it) { x, _, _, _ ->
                binding.distributionChannels.text = items[x].name
                // Only the offline option (id 2) gets the offline tip. Online and the combined
                // option both get the online tip.
                binding.edtDistributionChannels.hint = getString(if(items[x].id == 2) R.string.partner_q_channels_tips_Offline else R.string.partner_q_channels_tips_online)
                // The choice is written to applyBean at once, which is the value formCheck later
                // validates.
                applyBean?.distributionChannels = items[x].id
            }
        }
    }

    // Uploads queued files one at a time; the next upload starts after a success.
    internal  fun businessPhotoUpload() {
        // peek leaves the request at the head of the queue while it uploads. An empty queue
        // returns null, so nothing happens.
        businessPhotoUploadQueue.peek()?.let { fileUploadReq ->
            partnerViewModel.fileUpload(fileUploadReq.fileKey, fileUploadReq.file).observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        // The head is removed only on success. On any other result the request
                        // stays queued and the chain stops there.
                        businessPhotoUploadQueue.poll()
                        it.data?.let {
                            // Ids are appended in the order the uploads finish, which is queue
                            // order because only one upload runs at a time.
                            businessPhotoIds.add(it.fileIds)
                        }
                        if (businessPhotoUploadQueue.isNotEmpty()) {
                            // Each later upload observes a new result with this fragment as the
                            // lifecycle owner.
                            businessPhotoUpload()
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Follows the same one-at-a-time rule as businessPhotoUpload, but for
     * professionalPhotoUploadQueue. The returned ids go into professionalLicensePhotoIds.
     */
    internal  fun professionalPhotoUpload() {
        professionalPhotoUploadQueue.peek()?.let { fileUploadReq ->
            partnerViewModel.fileUpload(fileUploadReq.fileKey, fileUploadReq.file).observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        // The request is dequeued only on success, so a failure leaves it first in
                        // the queue and stops further uploads.
                        professionalPhotoUploadQueue.poll()
                        it.data?.let {
                            // Appends the returned licence file id. onSubmit joins these ids with
                            // commas.
                            professionalLicensePhotoIds.add(it.fileIds)
                        }
                        if (professionalPhotoUploadQueue.isNotEmpty()) {
                            // Continues with the next queued licence file until the queue is
                            // empty.
                            professionalPhotoUpload()
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }
}
