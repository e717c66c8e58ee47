/*
 * Composes a community post from an ordered list of text and photo entries held in `data` and
 * shown by `AdapterPostPt`. Each picked photo gets a local name from getNewFileId and is uploaded
 * at once: getFileApplyId fetches one preUploadId, queuing photos until it arrives, and
 * upLoadImgFile then stores each server id in imgHashMap and in the Room draft. Text typed into
 * the adapter's edit box only becomes an entry when addDataText runs, so most actions call it
 * first. Drafts are saved and restored through AssetPostAct, keyed by timeId. Publishing runs
 * postInvitation on a background thread; it waits briefly for missing image ids, sends the post,
 * and on success deletes the draft and closes the screen when the loading dialog finishes.
 */
package net.talritor.bluetticloud.ui.community.activity

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.tools.ToastUtils
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import java.lang.reflect.Type
import java.util.Collections
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.ActCmPostpaBinding
import net.talritor.bluetticloud.ui.community.adapter.AdapterPostPt
import net.talritor.bluetticloud.ui.community.bean.BeanPostCap
import net.talritor.bluetticloud.ui.community.bean.BeanPtInfo
import net.talritor.bluetticloud.ui.community.bean.BeanSubPostInfo
import net.talritor.bluetticloud.ui.community.bean.BeanTopsInfo
import net.talritor.bluetticloud.ui.community.data.viewmodel.ModelCommunity
import net.talritor.bluetticloud.ui.community.helper.AssetPostAct
import net.talritor.bluetticloud.ui.community.room.draft.BeanDraftbox
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.base.ktxRunOnBgSingle
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActCommunityPostPt : BaseFullActivity(), View.OnClickListener,
    OnResultCallbackListener<LocalMedia> {

    companion object {
        private const val DATA = "ActCommutityPost"
        /**
         * Starts this screen with the topic stored under the DATA extra; NEW_TASK lets a
         * non-Activity context start it.
         */
        fun startActFollow(info: BeanTopsInfo, co: Context) {
            val it = Intent(co, ActCommunityPostPt::class.java)
            it.putExtra(DATA, info)
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            co.startActivity(it)
        }
    }

    /**
     * Only ever shows the right header button and never hides it; initView already makes it
     * visible.
     */
    fun checkIsShowtvRight() {
        if (adapterPostPt.data.size > 0) {
            binding.headTopView.tvRight.visibility = View.VISIBLE
        }
    }

    override fun onCancel() {

    }

    /**
     * Back goes through the left header button so that the same commit-text and save-draft prompt
     * runs.
     */
    override fun onBackPressed() {
        binding.headTopView.leftView.performClick()
    }

    /**
     * Picks the path for each item in this order: cut, then compressed, then original, so a cut
     * image uses cutPath even when it was also compressed. Each item gets a fresh imgName; for
     * example, if upCount was 2 the item becomes "img3". The new photos are appended after
     * existing entries, then each one is sent for upload.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        var isShow = false
        val temp = mutableListOf<BeanPtInfo>()
        result.forEach {
            LogUtils.show(
                "onResult",
                it.realPath, it.cutPath, it.path, it.compressPath, it.isCompressed, it.isCut
            )
            isShow = true
            val path = if (it.isCut) it.cutPath
            else if (it.isCompressed) it.compressPath
            else it.path
            val bean = BeanPtInfo(
                path,
                imgName = getNewFileId(),
                type = AdapterPostPt.PHOTO
            )
            temp.add(bean)
        }
        data.addAll(temp)
        LogUtils.show("onResult", isShow)
        // isShow is true only when at least one item came back, and it marks the content as no
        // longer matching the saved draft.
        if (isShow) {
            isSaveDraft = false
            adapterPostPt.notifyDataSetChanged()
        }
        reqImgId(temp)
    }

    private fun reqImgId(imgDatas: MutableList<BeanPtInfo>) {
        imgDatas.forEach { getFileApplyId(it) }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvPhoto -> {
                addDataText()
                // Allows only the remaining photo slots; with 4 photos already present the picker
                // gets 9 - 4 = 5. Typed text is committed first so that it stays ahead of the new
                // photos.
                assetActPost.requestPhoto(MAXPHOTO - getDataImgPhotoSize(), this, this)
            }
            R.id.tvText -> {
                addDataText()
            }
            R.id.tvDraft -> {
                addDataText()
                val mulData = adapterPostPt.data
                // A draft is saved only when at least one entry exists after the pending text is
                // committed.
                if (mulData.size < 1) return
                saveDraft(false)
            }
            R.id.tvDraftBox -> {
                val intent = Intent(this, ActCommunityDraftBox::class.java)
                // Tells the draft box whether the current content is unsaved; isShowEditDialog
                // also commits pending text as a side effect.
                intent.putExtra("isShowEdit",isShowEditDialog())
                activityResultLauncher.launch(intent)
            }
        }
    }

    private fun saveDraft(isFinish: Boolean) {
        saveDraft(isFinish){}
    }
    /**
     * When 10 or more drafts are already stored, nothing is saved and the dialog offers to leave
     * or to open the draft box. Otherwise the screen is marked saved before readyDraft writes the
     * entries. finish() only schedules closing, so readyDraft still runs after it when isFinish is
     * true.
     */
    private fun saveDraft(isFinish: Boolean,b:()->Unit) {
        assetActPost.getRoomDraftSize {
            runOnUiThread {
                val size = it
                if (size > 9) {
                    ShowDialogUtils.showCommonDialog(
                        this,
                        getString(R.string.community_draft_box_full_tips),
                        negativeMethod = {
                            finish()
                        }, positiveMethod = {
                            binding.tvDraftBox.performClick()
                        }
                    )
                } else {
                    isSaveDraft = true
                    toast(R.string.community_draft_save_success)
                    if (isFinish) finish()
                    readyDraft()
                }
            }
        }
    }


    /**
     * Adopting the draft's timeId makes later uploads and saves update the same draft row, and
     * reusing its preId lets new photos upload under the existing upload id. msg holds the entries
     * as a JSON list of BeanPtInfo, which replaces the current list.
     */
    private fun getDraftSetText(beanDraftbox: BeanDraftbox) {
        fromDraft = true
        timeId = beanDraftbox.timeID
        topicId = beanDraftbox.topId
        preUploadId = beanDraftbox.preId
        val order = beanDraftbox.msg

        LogUtils.show("getDraftSetText", beanDraftbox)
        val token: Type = object : TypeToken<List<BeanPtInfo>>() {}.type

        val list = Gson().fromJson<List<BeanPtInfo>>(order, token)
        adapterPostPt.data.clear()
        adapterPostPt.data.addAll(list)
        adapterPostPt.notifyDataSetChanged()
    }

    /**
     * True right after a successful draft save; any new text or photo resets it, so leaving
     * prompts again.
     */
    var isSaveDraft = false

    /**
     * Returns true when there is unsaved content, after committing any typed text.
     */
    private fun isShowEditDialog(): Boolean {
        if (isSaveDraft) {
            return false
        }
        addDataText()
        if (adapterPostPt.data.size > 0) {
            return true
        }
        return false
    }

    var fromDraft = false

    override fun onDestroy() {
        super.onDestroy()
        imgHashMap.clear()
    }

    /**
     * Before saving, each photo whose server id is known gets that id copied into its text, so
     * that a restored draft finds the id without imgHashMap. Photos whose upload has not answered
     * yet are saved without an id.
     */
    private fun readyDraft() {
        //保存草稿
        for (i in adapterPostPt.data) {
            if (i.type == AdapterPostPt.PHOTO) {
                val id = findImgHashId(i)
                if (id != null) {
                    i.text = id
                }
            }
        }
        assetActPost.saveRoomDraft(adapterPostPt.data,timeId,preUploadId,topicId)
    }

    var isLoadSucess = false

    /**
     * Maps imgName to the server file id, and an empty string marks a failed upload. It is
     * synchronized because postInvitation reads it on a background thread while the upload
     * callbacks write to it.
     */
    private val imgHashMap = Collections.synchronizedMap(hashMapOf<String, String>())

    /**
     * Creation time in milliseconds by default; it identifies this post's draft row in Room.
     */
    var timeId: String = System.currentTimeMillis().toString()
    var preUploadId: String? = null

    var topicId: String? = null

    var upCount = 0

    private fun upLoadImgFile(beanPtInfo: BeanPtInfo, preUploadId: String) {
        viewModel.fileUpload(beanPtInfo, preUploadId).observe(this, { it ->
            when (it) {
                is ApiResult.Success -> {
                    val sucess = it
                    val data = sucess.data
                    if (data != null) {
                        // The id is written both to memory and into the stored draft for timeId,
                        // so a later restore keeps it.
                        imgHashMap[beanPtInfo.imgName!!] = data.id
                       assetActPost.updataRoomDraft(timeId,beanPtInfo.imgName!!,data.id)
                    }
                }
                is ApiResult.Error -> {
                    // An empty id counts as missing, so postInvitation skips this photo after its
                    // wait.
                    imgHashMap[beanPtInfo.imgName!!] = ""
                }
                is ApiResult.ErrorMsg -> {

                }
            }
        })
    }

    /**
     * Photo entries keep their server id in text only after readyDraft or a draft restore;
     * otherwise the id comes from imgHashMap, or null if no upload has answered.
     */
    private fun findImgHashId(data: BeanPtInfo): String? {
        return if (!TextUtils.isEmpty(data.text)) {
            //是草稿选择的数据
            data.text
        } else {
            imgHashMap[data.imgName]
        }
    }

    /**
     * The counter only grows, so each call in this screen's lifetime returns a distinct name such
     * as "img1" or "img2".
     */
    fun getNewFileId(): String {
        upCount++
        return activeId + upCount
    }

    private val activeId = "img"

    /**
     * The first call fetches a preUploadId, and later calls reuse it. Calls made before the first
     * answer arrives wait for it and then upload under the same id.
     */
    private val pendingApply = mutableListOf<BeanPtInfo>()

    /**
     * A queue size above 1 means a request is already pending, so only the first caller observes
     * it. On an error the queued photos are dropped without being uploaded, and the next call
     * starts a new request because preUploadId is still null. The received id is also written into
     * the draft row.
     */
    fun getFileApplyId(beanPtInfo: BeanPtInfo) {
        if (preUploadId != null) {
            upLoadImgFile(beanPtInfo, preUploadId!!)
            return
        }
        pendingApply.add(beanPtInfo)
        if (pendingApply.size > 1) return
        viewModel.fileApplyId().observe(this, { it ->
            when (it) {
                is ApiResult.Success -> {
                    val sucess = it
                    val preid = sucess.data.toString()
                    preUploadId = preid
                    assetActPost.updataPreIdRoomDraft(timeId,preUploadId)
                    pendingApply.forEach { upLoadImgFile(it, preid) }
                    pendingApply.clear()
                }
                is ApiResult.Error -> {
                    pendingApply.clear()
                }
                is ApiResult.ErrorMsg -> {
                    pendingApply.clear()
                }
            }
        })
    }

    private val MAXPHOTO = 9
    var data = mutableListOf<BeanPtInfo>()

    private val assetActPost by lazy {
        AssetPostAct()
    }
    val viewModel by viewModel<ModelCommunity>()

    /**
     * Counts PHOTO entries in data; this count limits how many more photos the picker may return.
     */
    private fun getDataImgPhotoSize(): Int {
        var i = 0
        data.forEach {
            if (it.type == AdapterPostPt.PHOTO) {
                i++
            }
        }
        return i
    }

    /**
     * Appends the edit box text as a new entry at the end and clears editString, so a second call
     * does not add it twice. Returns true only when text was added.
     */
    internal fun addDataText(): Boolean {
        LogUtils.show("addDataText", adapterPostPt.data)
        if (!TextUtils.isEmpty(adapterPostPt.editString)) {
            data.add(data.size, BeanPtInfo(null, adapterPostPt.editString))
            isSaveDraft = false
            adapterPostPt.editString = null
            adapterPostPt.notifyDataSetChanged()
            LogUtils.show("addDataText", adapterPostPt.data)
            return true
        }
        return false
    }

    internal val adapterPostPt by lazy {
        AdapterPostPt(data)
    }

    lateinit var binding: ActCmPostpaBinding

    override fun initView() {
        super.initView()
        binding = ActCmPostpaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvPhoto.setOnClickListener(this)
        binding.tvText.setOnClickListener(this)
        binding.tvDraft.setOnClickListener(this)
        binding.ryView.adapter = adapterPostPt
        binding.tvTopic.setOnClickListener {
            val intent = Intent(this, ActCommutityTopicName::class.java)
            if (topicId != null) {
                intent.putExtra(ActCommutityTopicName.DATAID, topicId)
            }
            activityResultLauncher.launch(intent)
        }
        binding.tvDraftBox.setOnClickListener(this)
        // Publishing commits typed text, refuses an empty post, and runs postInvitation on a
        // background thread because it may sleep while waiting for upload ids.
        binding.headTopView.tvRight.setOnClickListener {
            addDataText()
            val mulData = adapterPostPt.data
            if (mulData.size < 1) {
                ToastUtils.s(this, resources.getString(R.string.community_input_nothing_tips))
                return@setOnClickListener
            }
            loadingDialog.show()
            LogUtils.show("postInvitation", "show", Thread.currentThread().name)
            ktxRunOnBgSingle {
                postInvitation()
            }
        }
        binding.headTopView.tvRight.visibility = View.VISIBLE
        // Leaving with unsaved entries asks whether to save; the positive choice saves and then
        // finishes, and the negative one discards. With nothing to save, or content already saved,
        // the screen just closes.
        binding.headTopView.leftView.setOnClickListener {
            addDataText()
            if (!isSaveDraft) {
                val mulData = adapterPostPt.data
                if (mulData.size > 0) {

                    ShowDialogUtils.showCommonDialog(
                        this,
                        getString(R.string.community_save_as_draft_tips),
                        negativeMethod = {
                            finish()
                        }, positiveMethod = {
                            //保存草稿
                            saveDraft(true)
                        }
                    )
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
    }


    /**
     * For each non-TEXT entry, polls for its id up to 4 times at 500 ms, about 2 s at most. A
     * photo still without an id is left out, but index keeps the entry's original position, so
     * [text, photo without id, text] posts indices 0 and 2. preUploadFileId carries the local
     * imgName alongside the server id.
     */
    internal fun postInvitation() {
        val postlist = mutableListOf<BeanSubPostInfo>()
        var size = adapterPostPt.data.size
        val mulData = adapterPostPt.data
        for (i in 0 until size) {
            if (mulData[i].type != AdapterPostPt.TEXT) {
                var findImgHashId = findImgHashId(mulData[i])
                var index = 0
                // wait up to four times for the image upload id to arrive
                while (TextUtils.isEmpty(findImgHashId) && index < 4) {
                    SystemClock.sleep(500)
                    index++
                    findImgHashId = findImgHashId(mulData[i])
                }
                if (!TextUtils.isEmpty(findImgHashId)) {
                    postlist.add(
                        BeanSubPostInfo(
                            postText = findImgHashId,
                            index = i,
                            type = "Image",
                            preUploadFileId = mulData[i].imgName
                        )
                    )
                }
            } else {
                postlist.add(BeanSubPostInfo(postText = mulData[i].text, index = i))
            }
        }

        val cap = BeanPostCap(
            contents = postlist,
            preUploadId = preUploadId,
            topicId = topicId
        )
        // Observing the request with the activity as owner is done back on the UI thread.
        runOnUiThread {
            viewModel.postInvitation(cap).observe(this, {
                it.apply {
                    when (this) {
                        is ApiResult.Success -> {
                            // The flag is set before loadSuccess so that the dialog's finish
                            // listener sees it and closes the screen.
                            isLoadSucess = true
                            loadingDialog.loadSuccess()
                            assetActPost.deleteStringRoomDraft(timeId){
                            }
                        }
                        is ApiResult.Error -> {
                            loadingDialog.loadFailed()
                        }
                        is ApiResult.ErrorMsg -> {
                            loadingDialog.loadFailed()
                        }
                    }
                }
            })
        }
    }

    /**
     * Registered as a field initializer, which is before the activity starts, as the result API
     * requires. A topic result that carries a topic sets its name and id; one without a topic
     * clears both. A draft box result loads the chosen draft.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            LogUtils.show("activityResultLauncher", "adada", it.resultCode)
            if (it.resultCode == ActCommutityPost.TOPICRESULT) {
                it.data?.let { data ->
                    data.getParcelableExtra<BeanTopsInfo>(ActCommutityPost.TOPICKEY)
                        ?.let { info ->
                            binding.tvTopicName.visibility = View.VISIBLE
                            binding.tvTopicName.text = info.topicName
                            topicId = info.topicId
                        } ?: run {
                        topicId = null
                        binding.tvTopicName.visibility = View.GONE
                    }
                }
            } else if (it.resultCode == ActCommunityDraftBox.RESULT) {
                it.data?.let { data ->
                    data.getParcelableExtra<BeanDraftbox>("DRAFBOX")?.let { draft ->
                        getDraftSetText(draft)
                    }
                }
            }
        }

    /**
     * When the dialog finishes, the screen closes only after a successful post; after a failure it
     * stays open so the user can retry.
     */
    val loadingDialog by lazy {
        LoadingDialog(this).apply {
            setLoadingText(resources.getString(R.string.community_uploading))
            setFailedText(resources.getString(R.string.community_upload_failed))
            setSuccessText(resources.getString(R.string.community_upload_success))
            closeFailedAnim()
            closeSuccessAnim()
            setOnFinishListener(LoadingDialog.OnFinshListener {
                if (isLoadSucess) finish()
            })
        }
    }

    /**
     * Preview mode (isshow true) hides the editing controls and makes the adapter render preview
     * text. The topic name stays hidden whenever it is empty, even when the controls are shown
     * again.
     */
    fun previewTextImg(isshow: Boolean) {
        isViewShowHide(
            isshow, binding.bgView,
            binding.tvTopic,
            binding.tvDraft,
            binding.tvTopicName,
            binding.bgView,
            binding.tvText, binding.tvPhoto,
        )
        if (TextUtils.isEmpty(binding.tvTopicName.text)) {
            binding.tvTopicName.visibility = View.GONE
        }
        adapterPostPt.isPreText = isshow
    }

    /**
     * The flag is inverted: true sets each view to GONE and false sets it to VISIBLE.
     */
    private fun isViewShowHide(isshow: Boolean, vararg v: View) {
        v.forEach {
            it.visibility = if (isshow) View.GONE else View.VISIBLE
        }
    }
}
