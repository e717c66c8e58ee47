/*
 * Shows the manuals and attachments for one product, opened either with a content id and a country
 * (go) or with a device model string (goFromDevice). Startup first fetches the country list. In
 * device mode the first country is chosen and findManual loads by model and country key; otherwise
 * getManualDetail loads by content id. Both feed inData, which fills the header card, the foldable
 * description and the grouped category list, or shows the empty layout. A separate path,
 * manualInfo then manualList, fills a version and language selector and a flat attachment list,
 * sharing currentModel, currentVersion, currentLanguageKey and versionIndex.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.databinding.DeviceProductManualActivityBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.device.adapter.DeviceProductManualAdapter
import net.talritor.bluetticloud.ui.device.adapter.ManualCategoryAdapter
import net.talritor.bluetticloud.ui.device.data.AttachmentBean
import net.talritor.bluetticloud.ui.device.data.Kvalue
import net.talritor.bluetticloud.ui.device.data.Locales
import net.talritor.bluetticloud.ui.device.data.bean.ManualDetailBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.data.model.DeviceVersionModel
import net.talritor.bluetticloud.ui.device.tools.Attachment
import net.talritor.bluetticloud.ui.device.view.DeviceManualMoreDialog
import net.talritor.bluetticloud.widget.TextSelectPopup
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceProductManualActivity : BaseFullActivity() {

    /**
     * Intent extra keys: CONTENTID carries the content id read into currentModel, KEYVALUEBEAN the
     * Parcelable country, and MODEL the device model string used in device mode.
     */
    companion object {
        const val CONTENTID = "contentId"
        const val KEYVALUEBEAN = "KeyValueBean"
        const val MODEL = "model"

        /**
         * Puts the content id and a preselected country. Because the country extra is present,
         * initView leaves isDevice false, so the screen later loads by content id through
         * getManualDetail.
         */
        fun go(context: Context, country: Kvalue, id: String = "") {
            context.startActivity(
                Intent(
                    context,
                    DeviceProductManualActivity::class.java
                ).putExtra(CONTENTID, id).putExtra(KEYVALUEBEAN, country)
            )
        }

        /**
         * Puts only the model string, with no country extra. initView therefore sets isDevice to
         * true, and the model is later sent to findCountries and findManual.
         */
        fun goFromDevice(context: Context, model: String) {
            context.startActivity(
                Intent(
                    context,
                    DeviceProductManualActivity::class.java
                ).putExtra(MODEL, model)
            )
        }
    }

    lateinit var binding: DeviceProductManualActivityBinding
    lateinit var manualAdapter: DeviceProductManualAdapter
    private lateinit var manualCategoryAdapter: ManualCategoryAdapter

    val viewModel: DeviceBaseModel by viewModel()

    val deviceVersionModel: DeviceVersionModel by viewModel()

    /**
     * Download URL template whose single %s is filled with an attachment fileId by String.format
     * in the item click handler. The same template is also handed to ManualCategoryAdapter.
     */
    private val fileUrl =
        EnvManager.baseUrl + "/api/midpfilec/file/v1/getFile?id=%s&gwcredentials=YOUR_GW_CREDENTIALS"

    // 当前版本
    var currentVersion: String = ""

    // 当前语言key
    var currentLanguageKey: String = ""

    var currentLanguage: String = ""

    private var versionList = listOf<String>()

    var languageList = listOf<String>()

    var languageKeyList = listOf<String>()

    var deviceInfo = listOf<Locales>()

    /**
     * Index into deviceInfo of the chosen version. It is used to pick the locale list only when
     * currentModel is non-empty; otherwise index 0 is used.
     */
    var versionIndex = 0

    private var list = mutableListOf<AttachmentBean>()

    var currentModel = ""

    /**
     * State of the version and language selector arrows. showAnim flips it when a dialog opens,
     * and the dialog's dismiss callback sets it back to true.
     */
    var isFold = true

    /**
     * True when the screen was opened without a country extra. In that mode lookups go by device
     * model plus country key instead of by content id.
     */
    var isDevice = false

    /**
     * Toggles the description between two lines with an ellipsis and unlimited lines.
     * tvDesc.isSelected records the state, with true meaning expanded, and it is flipped after the
     * change so the next tap reverses it.
     */
    private fun textFold() {
        if (binding.tvDesc.isSelected) {
            binding.ivFold.setImageResource(getThemeAttr(R.attr.common_ic_arrow_unfold_gray).resourceId)
            binding.tvDesc.maxLines = 2
            binding.tvDesc.ellipsize = TextUtils.TruncateAt.END
        } else {
            binding.ivFold.setImageResource(getThemeAttr(R.attr.common_ic_arrow_fold_gray).resourceId)
            binding.tvDesc.maxLines = Integer.MAX_VALUE
            binding.tvDesc.ellipsize = TextUtils.TruncateAt.END
        }
        binding.tvDesc.isSelected = !binding.tvDesc.isSelected
    }

    /**
     * Currently selected country: its key is sent to findManual, and its value is shown in
     * edtCountry.
     */
    var country = Kvalue("", "")
    var countryList = listOf<Kvalue>()
    override fun initView() {
        super.initView()
        binding = DeviceProductManualActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        currentModel = intent?.getStringExtra(CONTENTID).toString()
        if (currentModel.isEmpty()) {
            currentModel = ""
        }
        // Whether a country extra is present decides the mode. If it is present, the passed
        // country is kept; if not, isDevice is set and the country is later taken from the first
        // server result.
        if (intent?.getParcelableExtra<Kvalue>(KEYVALUEBEAN) != null) {
            country = intent?.getParcelableExtra(KEYVALUEBEAN)!!
        } else {
            isDevice = true
        }
        binding.ivFold.setOnClickListener {
            textFold()
        }
        binding.tvDesc.setOnClickListener {
            textFold()
        }
        manualAdapter = DeviceProductManualAdapter().also {
            it.setOnItemClickListener { _, view, position ->
                val bean = it.data[position]
                // A PDF smaller than 30 * 1024 * 1024 = 31,457,280 bytes opens in the in-app
                // PdfActivity. Larger PDFs and all other types go to an external ACTION_VIEW
                // handler.
                if (bean.suffix == Attachment.PDF.suffix && bean.fileSize < 30 * 1024 * 1024) {
                    PdfActivity.start(this, fileId = bean.fileId)
                } else {

                    // For URL-type items the fileId itself is the link. For every other type it is
                    // placed into fileUrl as the id query value.
                    var urlString = if (bean.suffix == Attachment.URL.suffix) {
                        bean.fileId
                    } else {
                        String.format(fileUrl, bean.fileId)
                    }
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }
    }


    /**
     * Loading always starts with the country list; both manual lookups are only started from its
     * success branch.
     */
    override fun initData() {
        super.initData()
        findCountries()
    }

    /**
     * Makes edtCountry take its text from country only on the first successful country response,
     * so later emissions don't reset the text shown after a user pick.
     */
    private var isFirst = true
    private fun findCountries() {
        // In id mode an empty string is sent, so the request carries no model.
        val deviceModelOrId = if (isDevice) intent.getStringExtra(MODEL) else ""
        deviceVersionModel.findCountries(deviceModelOrId?.toString() ?: "null").observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    it.data?.let { data ->
                        countryList = data
                        binding.edtCountry.visibility = View.VISIBLE
                        // With countries available, device mode picks the first country and loads
                        // by model. Id mode hides the country field and loads by content id, so
                        // there the list only decides whether anything is shown at all.
                        if (countryList.isNotEmpty()) {
                            if (isDevice) {
                                country = countryList[0]
                                binding.edtCountry.visibility = View.VISIBLE
                                findManual(intent.getStringExtra(MODEL)?.toString() ?: "null")
                            } else {
                                binding.edtCountry.visibility = View.GONE
                                getManualDetail()
                            }
                            if (isFirst) {
                                binding.edtCountry.setText(country.value)
                                isFirst = false
                            }
                            // The listener is reattached on every success. Taps within 500 ms of
                            // the previous one are dropped. Choosing an option updates country and
                            // the field text, then reruns the lookup for the current mode.
                            binding.edtCountry.setOnClickListener {
                                if (CommonUtils.isFastClicked(500L)) {
                                    return@setOnClickListener
                                }
                                val popup = TextSelectPopup(
                                    this,
                                    getString(R.string.common_select)
                                )
                                countryList.forEach { bean ->
                                    popup.addOption(
                                        bean.value,
                                        false
                                    ) {
                                        country = bean
                                        binding.edtCountry.setText(bean.value)
                                        if (isDevice) {
                                            findManual(intent.getStringExtra(MODEL)?.toString() ?: "null")
                                        } else {
                                            getManualDetail()
                                        }
                                    }
                                }
                                popup.showAtBottom()
                            }
                        } else {
                            // An empty country list is handled the same way as an error: the
                            // header, category list and country field are hidden and the empty
                            // layout is shown.
                            binding.clModel.visibility = View.GONE
                            binding.rvManualCategory.visibility = View.GONE
                            binding.edtCountry.visibility = View.GONE
                            binding.empty.layout2.visibility = View.VISIBLE
                        }
                    }
                }

                is ApiResult.Error -> {
                    it.exception.msg.toString()
                    binding.clModel.visibility = View.GONE
                    binding.rvManualCategory.visibility = View.GONE
                    binding.edtCountry.visibility = View.GONE
                    binding.empty.layout2.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
    }

    /**
     * Renders a manual detail into the header card and grouped list. A null result shows the empty
     * layout, and keeps the country field visible only in device mode so another country can still
     * be picked.
     */
    private fun inData(it: ManualDetailBean?) {
        if (it != null) {
            // Resets the description to expanded and unselected before the pre-draw check below
            // decides whether to collapse it.
            binding.tvDesc.isSelected = false
            binding.tvDesc.visibility = if (it.desc.isNotEmpty()) View.VISIBLE else View.GONE
            binding.ivFold.setImageResource(getThemeAttr(R.attr.common_ic_arrow_unfold_gray).resourceId)
            binding.tvDesc.maxLines = Integer.MAX_VALUE
            binding.ivModel.bluettiLoadRound(it.img)
            binding.tvModel.text = it.contentName
            binding.clModel.visibility = View.VISIBLE
            binding.tvDesc.text = it.desc
            // Line count is only known after layout, so a one-shot pre-draw listener checks it.
            // More than two lines collapses the text to two with an ellipsis and shows the fold
            // arrow; otherwise the arrow is hidden. The listener removes itself, so the check runs
            // once per inData call.
            binding.tvDesc.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.ivFold.visibility =
                        if (binding.tvDesc.lineCount > 2) View.VISIBLE else View.GONE
                    if (binding.tvDesc.lineCount > 2) {
                        binding.tvDesc.maxLines = 2
                        binding.tvDesc.ellipsize = TextUtils.TruncateAt.END
                    }
                    binding.tvDesc.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
            // Every manual and attachment starts with show set to true, so both groups open
            // expanded.
            it.manuals?.forEach {
                it.show = true
            }
            it.attachments?.forEach {
                it.show = true
            }
            // The adapter holds a list of groups. A click flips show on the clicked group's first
            // element and redraws the whole list.
            manualCategoryAdapter = ManualCategoryAdapter(fileUrl) { position ->
                manualCategoryAdapter.data[position][0].show =
                    !manualCategoryAdapter.data[position][0].show
                manualCategoryAdapter.notifyDataSetChanged()
            }.apply {
                // Each non-empty group is added as one entry, and its first element is renamed to
                // the section title. The result is at most two groups, manuals first.
                if (it.manuals != null && it.manuals.size > 0) {
                    it.manuals[0].name = getString(R.string.user_manual)
                    addData(it.manuals)
                }
                if (it.attachments != null && it.attachments.size > 0) {
                    it.attachments[0].name = getString(R.string.attachment_list)
                    addData(it.attachments)
                }
            }
            binding.rvManualCategory.adapter = manualCategoryAdapter
            // The empty layout appears only when both groups are empty, and the category list is
            // visible exactly when the empty layout is not.
            binding.empty.layout2.visibility =
                if (it.manuals.size == 0 && it.attachments.size == 0) View.VISIBLE else View.GONE
            binding.rvManualCategory.visibility =
                if (binding.empty.layout2.isVisible) View.GONE else View.VISIBLE
        } else {
            binding.empty.layout2.visibility = View.VISIBLE
            binding.rvManualCategory.visibility = View.GONE
            binding.edtCountry.visibility = if (isDevice) View.VISIBLE else View.GONE
            binding.clModel.visibility = View.GONE
        }
    }

    /**
     * Captures the country key at request time and drops any result whose key no longer matches
     * the current country. This way a slow response for an earlier choice cannot overwrite the
     * newer one.
     */
    fun findManual(model: String) {
        val key = country.key
        deviceVersionModel.findManual(model, key).observe(this) {
            if (key != country.key) return@observe
            when (it) {
                is ApiResult.Success -> {
                    inData(it.data)
                }

                is ApiResult.Error -> {
                    it.exception.msg.toString()
                    binding.empty.layout2.visibility = View.VISIBLE
                    binding.rvManualCategory.visibility = View.GONE
                    binding.edtCountry.visibility = if (isDevice) View.VISIBLE else View.GONE
                    binding.clModel.visibility = View.GONE
                }

                else -> {}
            }

        }

    }

    /**
     * Loads by the content id held in currentModel. On error the empty layout is shown and the
     * header and country field are hidden, while the category list is left unchanged.
     */
    fun getManualDetail() {
        deviceVersionModel.getManualDetail(currentModel).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    inData(result.data)
                }

                is ApiResult.Error -> {
                    result.exception.msg.toString()
                    binding.empty.layout2.visibility = View.VISIBLE
                    binding.edtCountry.visibility = View.GONE
                    binding.clModel.visibility = View.GONE
                }

                else -> {}
            }

        }
    }

    /**
     * Fetches version entries for currentModel and fills the version and language labels from the
     * first entry when none is chosen yet. It then builds the version list and parallel language
     * value and key lists, and loads the attachment list. For example, with a non-empty model and
     * versionIndex 1, the languages come from deviceInfo[1].
     */
    private fun manualInfo() {
        viewModel.deviceManualInfo(currentModel).observe(this) {
            if (it is ApiResult.Success) {
                binding.ivVersion.isSelected = isFold
                binding.ivLanguage.isSelected = isFold
                deviceInfo = it.data ?: listOf()
                if (deviceInfo.isNotEmpty()) {
                    // The version label defaults to the first entry's manualVer. currentVersion
                    // and the language are set together in the next block, but only when no
                    // language key is held yet.
                    if (currentVersion.isEmpty() || currentModel.isEmpty()) {
                        binding.tvVersion.text = deviceInfo[0].manualVer
                    }
                    if (currentLanguageKey.isEmpty() || currentModel.isEmpty()) {
                        currentVersion = deviceInfo[0].manualVer
                        deviceInfo[0].locales?.let { list ->
                            binding.tvLanguage.text = list[0].value
                            currentLanguageKey = list[0].key
                        }
                    }
                    versionList = deviceInfo.map { it.manualVer }.toMutableList()
                    languageList = deviceInfo[if (currentModel.isEmpty()) 0 else versionIndex].locales.map { it.value }.toMutableList()
                    languageKeyList = deviceInfo[if (currentModel.isEmpty()) 0 else versionIndex].locales.map { it.key }.toMutableList()
                    manualList()
                }

            }
        }
    }

    /**
     * Plays the unfold animation on the arrow, and when it ends opens a DeviceManualMoreDialog
     * anchored at the version or language row. Picking an item updates the selection and reloads
     * manualList. Dismissing the dialog plays the fold animation and restores isFold.
     */
    private fun showAnim(
        textView: TextView,
        imageView: ImageView,
        // 版本或语言
        isVersion: Boolean
    ) {
        isFold = !isFold
        val animator = AnimatorInflater.loadAnimator(
            this,
            R.animator.device_manual_unfold_anim
        )
        animator.setTarget(imageView)
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                val list = if (isVersion) {
                    versionList
                } else {
                    languageList
                }
                DeviceManualMoreDialog(
                    this@DeviceProductManualActivity,
                    list,
                    { index, item ->
                        if (isVersion) {
                            versionIndex = index
                            currentVersion = item
                            // A version change rebuilds the language lists for that version. The
                            // language then falls back to its first locale, because the previous
                            // key belonged to the old list.
                            languageList =
                                deviceInfo[if (currentModel.isEmpty()) 0 else versionIndex].locales.map { it.value }.toMutableList()
                            languageKeyList =
                                deviceInfo[if (currentModel.isEmpty()) 0 else versionIndex].locales.map { it.key }.toMutableList()
                            binding.tvLanguage.text = languageList[0]
                            currentLanguageKey = languageKeyList[0]
                        } else {
                            currentLanguage = item
                            // Language names and keys are parallel lists built from the same
                            // locales, so the picked index selects the matching key.
                            currentLanguageKey = languageKeyList[index]
                        }
                        textView.text = item
                        manualList()
                    }
                ) {

                    val animatorFold = AnimatorInflater.loadAnimator(
                        this@DeviceProductManualActivity,
                        R.animator.device_manual_fold_anim
                    )
                    animatorFold.setTarget(imageView)
                    animatorFold.start()
                    isFold = true
                    animator.cancel()


                    animatorFold.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            animatorFold.cancel()
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }.showAtView(if (isVersion) binding.clVersion else binding.clLanguage)

            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

    }

    /**
     * Requests attachments for the current language key, version and model, and replaces the
     * adapter content on each success. An empty result shows the empty layout, which retries on
     * tap. The selector click listeners are attached only after a success, and each opens only
     * when its list has entries.
     */
    fun manualList() {
        viewModel.manualList(
            currentLanguageKey,
            currentVersion,
            currentModel
        ).observe(this) {
            if (it is ApiResult.Success) {
                binding.tvName.text = currentModel
                list = it.data?.toMutableList() ?: mutableListOf()
                if (list.isNullOrEmpty()) {
                    binding.empty.layout2.visibility = View.VISIBLE
                    binding.empty.layout2.apply {
                        setOnClickListener {
                            manualList()
                        }
                    }
                } else {
                    binding.empty.layout2.visibility = View.GONE
                }
                // Clearing before adding ensures repeated calls replace the items instead of
                // appending duplicates.
                manualAdapter.data.clear()
                binding.rvManual.adapter = manualAdapter
                manualAdapter.addData(list)
                binding.clVersion.setOnClickListener {
                    if (versionList.size > 0) showAnim(binding.tvVersion, binding.ivVersion, true)
                }
                binding.clLanguage.setOnClickListener {
                    if (languageList.size > 0) {
                        showAnim(binding.tvLanguage, binding.ivLanguage, false)
                    }
                }


            }
        }
    }
}
