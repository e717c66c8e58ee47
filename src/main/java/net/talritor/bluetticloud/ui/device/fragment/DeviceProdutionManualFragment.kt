/*
 * Lists the manuals of the device model held in DeviceProductionActivity.model, grouped by manual
 * version and language, and opens a file when it is tapped. Each resume runs manualInfo, which
 * loads the versions, picks a version and language key (keeping earlier picks while the model is
 * unchanged), then calls manualList to load the matching attachments into manualAdapter. The
 * version and language rows play an arrow animation and then open a DeviceManualMoreDialog; a pick
 * updates the shared selection fields and reloads the list. manualAdapter must be created in
 * initView before any manualList result arrives.
 */
package net.talritor.bluetticloud.ui.device.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceProdutionManualFragmentBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.device.activity.DeviceProductionActivity
import net.talritor.bluetticloud.ui.device.activity.PdfActivity
import net.talritor.bluetticloud.ui.device.data.AttachmentBean
import net.talritor.bluetticloud.ui.device.data.Locales
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.tools.Attachment
import net.talritor.bluetticloud.ui.device.view.DeviceManualMoreDialog
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_network.ApiResult

import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceProdutionManualFragment : BaseFragment() {


    lateinit var binding: DeviceProdutionManualFragmentBinding
    lateinit var manualAdapter: ManualAdapter
    /**
     * Index into deviceInfo of the chosen version; reset to 0 when the model changes.
     */
    var versionIndex: Int = 0

    val viewModel: DeviceBaseModel by viewModel<DeviceBaseModel>()

    /**
     * Download address template; %s is filled with an attachment's fileId by String.format in the
     * item click handler.
     */
    private val fileUrl: String = "${EnvManager.baseUrl}/api/midpfilec/file/v1/getFile?id=%s&gwcredentials=YOUR_GW_CREDENTIALS"

    /**
     * An empty string means no version has been chosen yet; manualInfo then takes the first one.
     */
    var currentVersion: String = ""

    var currentLanguageKey: String = ""

    /**
     * Only written on a language pick; the request uses currentLanguageKey instead.
     */
    var currentLanguage: String = ""

    private var versionList: MutableList<String> = ArrayList<String>();

    /**
     * Parallel to languageKeyList: the same index gives the label shown and the key sent for one
     * locale of the chosen version.
     */
    var languageList: MutableList<String> = ArrayList<String>();

    var languageKeyList: MutableList<String> = ArrayList<String>();

    /**
     * One entry per manual version, each with its manualVer and its list of locales.
     */
    var deviceInfo: MutableList<Locales> = ArrayList()

    private var list: MutableList<AttachmentBean> = ArrayList()

    /**
     * Model the current data was loaded for, compared with DeviceProductionActivity.model to
     * detect a model switch.
     */
    var currentModel: String = ""

    /**
     * Arrow state: flipped when a dropdown opens and set back to true when it closes.
     */
    var isFold: Boolean = true

    override fun getLayoutResId(): Int {
        return R.layout.device_prodution_manual_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding is assigned before the super call, so it is already set for anything the base
        // class runs from onViewCreated.
        binding = DeviceProdutionManualFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Reloads on every resume, so a model change made in the activity is picked up.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun manualInfo() {
        viewModel.deviceManualInfo(DeviceProductionActivity.model).observe(this) {
            if (it is ApiResult.Success) {
                binding.ivVersion.isSelected = isFold
                binding.ivLanguage.isSelected = isFold
                deviceInfo = it.data?.toMutableList() ?: mutableListOf()
                deviceInfo?.let { deviceInfo ->
                    if (deviceInfo.isEmpty()) return@let
                    // Example of a first load: both fields are empty, so the label and
                    // currentVersion become deviceInfo[0].manualVer, versionIndex becomes 0, and
                    // the language comes from that version's first locale.
                    if (currentVersion.isEmpty() || DeviceProductionActivity.model != currentModel) {
                        binding.tvVersion.text = deviceInfo[0].manualVer
                    }
                    if (currentLanguageKey.isEmpty() || DeviceProductionActivity.model != currentModel) {
                        currentVersion = deviceInfo[0].manualVer
                        versionIndex = 0
                        if (deviceInfo[0].locales != null) {
                            binding.tvLanguage.text = deviceInfo[0].locales[0].value
                            currentLanguageKey = deviceInfo[0].locales[0].key
                        }
                    }

                    versionList = deviceInfo.map { bean ->
                        bean.manualVer
                    }.toMutableList()

                    // Reuse the selected version only while the model is unchanged and the index is still valid
                    languageList = deviceInfo[if (DeviceProductionActivity.model == currentModel && versionIndex <= deviceInfo.size - 1) versionIndex else 0].locales.map { bean ->
                        bean.value
                    }.toMutableList()

                    // Uses the same index choice as languageList so keys stay aligned with labels;
                    // for example, with versionIndex 2 and only 2 versions it falls back to entry
                    // 0.
                    languageKeyList = deviceInfo[if (DeviceProductionActivity.model == currentModel && versionIndex <= deviceInfo.size - 1) versionIndex else 0].locales.map { bean ->
                        bean.key
                    }.toMutableList()

                    // currentModel is updated only afterwards, so the comparisons above still see
                    // the previously loaded model.
                    manualList()
                    currentModel = DeviceProductionActivity.model

                    Unit
                }
            }
        }

    }


    /**
     * Opens the version dropdown when isVersion is true, otherwise the language dropdown, anchored
     * under the matching row; the first callback handles a pick and the second plays the fold
     * animation when the dialog closes.
     */
    private fun showAnim(textView: TextView, imageView: ImageView, isVersion: Boolean) {
        isFold = !isFold
        val unfoldAnimator = AnimatorInflater.loadAnimator(context, R.animator.device_manual_unfold_anim)
        unfoldAnimator.setTarget(imageView)
        unfoldAnimator.start()
        unfoldAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                val deviceManualMoreDialog = DeviceManualMoreDialog(requireActivity(),
                    if (isVersion) versionList else languageList, { select, item ->
                        if (isVersion) {
                            // A new version resets the language to that version's first locale;
                            // for example, picking index 1 fills both language lists from
                            // deviceInfo[1].locales and shows their first label.
                            versionIndex = select
                            currentVersion = item
                            languageList = deviceInfo[if (DeviceProductionActivity.model == currentModel) versionIndex else 0].locales.map { bean ->
                                bean.value
                            }.toMutableList()
                            languageKeyList = deviceInfo[if (DeviceProductionActivity.model == currentModel) versionIndex else 0].locales.map { bean ->
                                bean.key
                            }.toMutableList()
                            binding.tvLanguage.text = languageList[0]
                            currentLanguageKey = languageKeyList[0]
                        } else {
                            currentLanguage = item
                            // select indexes languageKeyList, which lines up with the languageList
                            // shown in the dialog.
                            currentLanguageKey = languageKeyList[select]
                        }
                        textView.text = item
                        // Reloads the attachments with the updated version or language key.
                        manualList()
                    }, {
                        val foldAnimator = AnimatorInflater.loadAnimator(context, R.animator.device_manual_fold_anim)
                        foldAnimator.setTarget(imageView)
                        foldAnimator.start()
                        isFold = true
                        // Stops the unfold animation in case it is still running when the fold
                        // starts.
                        unfoldAnimator.cancel()
                        foldAnimator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(p0: Animator) {
                            }

                            override fun onAnimationEnd(p0: Animator) {
                                foldAnimator.cancel()
                            }

                            override fun onAnimationCancel(p0: Animator) {
                            }

                            override fun onAnimationRepeat(p0: Animator) {
                            }

                        })

                    })
                deviceManualMoreDialog.showAtView(if (isVersion) binding.clVersion else binding.clLanguage)
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })
    }

    /**
     * Fetches the attachments for currentLanguageKey, currentVersion and the activity's model. An
     * empty result shows the empty view, and tapping that view repeats the request.
     */
    fun manualList() {
        viewModel.manualList(currentLanguageKey, currentVersion, DeviceProductionActivity.model).observe(this) {
            if (it is ApiResult.Success) {
                binding.tvName.text = DeviceProductionActivity.model
                list = it.data?.toMutableList() ?: mutableListOf()
                if (list.isEmpty()) {
                    binding.empty.layout2.apply {
                        visibility = View.VISIBLE
                    }.setOnClickListener {
                        manualList()
                    }
                } else {
                    binding.empty.layout2.visibility = View.GONE
                }
                // Clears the old rows and reattaches the adapter before adding the new rows, so
                // each result replaces the previous one.
                manualAdapter.data.clear()
                binding.rvManual.adapter = manualAdapter
                manualAdapter.addData(list)

                // The row listeners are only installed after a successful list load, and they open
                // a dropdown only when it has entries.
                binding.clVersion.setOnClickListener {
                    if (versionList.size > 0) binding.tvVersion.also {
                        showAnim(it, binding.ivVersion, true)
                    }
                }

                binding.clLanguage.setOnClickListener {
                    if (languageList.size > 0) binding.tvLanguage.also {
                        showAnim(it, binding.ivLanguage, false)
                    }
                }
            }
        }
    }

    override fun initData() {
        manualInfo()
    }

    override fun initView() {

        // PDF files open in PdfActivity by fileId. For URL attachments, fileId is itself the
        // address; for any other suffix, the address is built from fileUrl. The address is then
        // opened with ACTION_VIEW in a new task.
        manualAdapter = ManualAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val url = if (data[position].suffix == Attachment.PDF.suffix) {
                    this@DeviceProdutionManualFragment.context?.let {
                        PdfActivity.start(it, fileId = data[position].fileId)
                    }
                    // Returns so a PDF does not also start the external view intent.
                    return@setOnItemClickListener
                } else if (data[position].suffix == Attachment.URL.suffix) {
                    data[position].fileId
                } else {
                    String.format(fileUrl, data[position].fileId)
                }
                val uri = Uri.parse(url)
                startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))


            }
        }
    }
}
