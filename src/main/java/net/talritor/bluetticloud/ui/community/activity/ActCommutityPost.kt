/*
 * Screen for composing a community post from the text field, a topic and up to nine gallery
 * images, then uploading it. The topic either arrives as an intent extra, in which case it is
 * fixed, or is chosen on the topic-picker screen and returned through the result launcher. Picked
 * images are held in the grid adapter. On submit, the view model's LiveData result drives the
 * loading dialog, and the dialog's finish listener closes the activity only after a successful
 * upload.
 */
package net.talritor.bluetticloud.ui.community.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionChecker
import androidx.core.app.ActivityCompat
import com.luck.picture.lib.tools.ToastUtils
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CmActPostBinding
import net.talritor.bluetticloud.helper.engine.GlideEngine
import net.talritor.bluetticloud.ui.community.adapter.AdapterCmGridImage
import net.talritor.bluetticloud.ui.community.bean.BeanPostInvitation
import net.talritor.bluetticloud.ui.community.bean.BeanTopsInfo
import net.talritor.bluetticloud.ui.community.data.viewmodel.ModelCommunity
import net.talritor.bluetticloud.widget.FullyGridLayoutManager
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActCommutityPost : BaseFullActivity() {
    lateinit var binding: CmActPostBinding
    val viewModel by viewModel<ModelCommunity>()
    var topicId: String? = null
    /**
     * Set to true only on a successful upload and never reset; the loading dialog's finish
     * listener reads it to decide whether to close the screen.
     */
    var isLoadSucess = false
    /**
     * Registered in a field initializer, during construction and before the activity starts, as
     * the Activity Result API requires. Only result code TOPICRESULT (51) is handled, so a
     * cancelled picker leaves the current topic unchanged.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == TOPICRESULT) {
                val intent: Intent? = result.data
                // A missing extra yields null, and topicId then keeps its previous value.
                val topic = intent?.getParcelableExtra<BeanTopsInfo>(TOPICKEY)
                topic?.let {
                    binding.tvMark.visibility = View.VISIBLE
                    binding.tvMark.text = it.topicName
                    topicId = it.topicId
                }
            }
        }

    /**
     * With both result animations turned off, the finish listener closes the activity after
     * success; after a failure the user stays on the screen and can retry.
     */
    val loadingDialog by lazy {
        LoadingDialog(this).apply {
            setLoadingText(resources.getString(R.string.community_uploading))
            setFailedText(resources.getString(R.string.community_upload_failed))
            setSuccessText(resources.getString(R.string.community_upload_success))
            closeFailedAnim()
            closeSuccessAnim()
            setOnFinishListener {
                if (isLoadSucess)finish()
            }
        }
    }


    /**
     * Its list is exactly what gets attached to the post on submit.
     */
    val adpter by lazy {
        AdapterCmGridImage(this)
    }

    /**
     * Each call shows the dialog and observes a fresh LiveData with this activity as owner. On
     * success, isLoadSucess is set before loadSuccess() so the finish listener sees true. Result
     * types other than Success and Error are ignored, so the dialog keeps showing.
     */
    fun postInvitationSave(postData: BeanPostInvitation) {
        loadingDialog.show()
        viewModel.postInvitationSave(postData).observe(this, Observer {
            when (it) {
                is ApiResult.Success -> {
                    isLoadSucess = true
                    loadingDialog.loadSuccess()
                }
                is ApiResult.Error -> {
                    runOnUiThread {
                        loadingDialog.loadFailed()
                    }
                }
            }
        })
    }

    override fun initView() {
        super.initView()
        binding = CmActPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imgUpPhoto.setOnClickListener {
            requestPhoto()
        }

        // When startActFollow supplied a topic, tvTopic never gets a click listener, so the topic
        // cannot be changed.
        val topic = intent?.getParcelableExtra<BeanTopsInfo>(DATA)
        topic?.let {
            binding.tvMark.visibility = View.VISIBLE
            binding.tvMark.text = it.topicName
            binding.headTopView.tvTitle.text = it.topicName
            topicId = it.topicId
        } ?: run {
            binding.headTopView.tvTitle.text = ""
            binding.tvTopic.setOnClickListener {
                val intent = Intent(this, ActCommutityTopicName::class.java)
                activityResultLauncher.launch(intent)
            }
            binding.tvMark.visibility = View.GONE
        }

        binding.headTopView.tvRight.setOnClickListener {
            val title = binding.edtTag.text.toString()

            // 检查话题ID是否为空
            if (TextUtils.isEmpty(topicId)) {
                ToastUtils.s(
                    this@ActCommutityPost,
                    resources.getString(R.string.community_choose_topic)
                )
                return@setOnClickListener
            }
            // The isEmpty check above ensures topicId is non-null here.
            val beanPostInvitation = BeanPostInvitation(title, topicId!!)
            // Images are attached only when at least one was picked; otherwise file keeps the
            // bean's default.
            if (adpter.getList().size >= 1)
                beanPostInvitation.file = adpter.getList()
            postInvitationSave(beanPostInvitation)
        }
    }

    /**
     * Without storage permission this only requests it (request code 1) and does not open the
     * gallery; the user has to tap again after granting.
     */
    fun requestPhoto() {
        if (!PermissionChecker.checkSelfPermission(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
        } else {
            // 进入相册
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage()) // 只选图片
                .setImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
                .isPageStrategy(true) // 是否开启分页策略
                .setRecyclerAnimationMode(-1) // 列表动画效果
                .isMaxSelectEnabledMask(true) // 选择数到了时，是否开启蒙层
                .setMaxSelectNum(9) // 最大图片选择数量
                .setMinSelectNum(1) // 最小选择数量
                .setImageSpanCount(4) // 每行显示个数
                .setRequestedOrientation(-1) // 屏幕方向
                .isPreviewImage(true) // 是否可预览图片
                .isPreviewVideo(false) // 是否可预览视频
                .isGif(false) // 选择图片时是否显示gif
                .isOpenClickSound(false) // 选择图片时是否开启点击声音
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // A new selection replaces the adapter's whole list rather than appending to
                    // it. The 3-column layout manager and the adapter are set again on every
                    // result; a null result is ignored.
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        result?.let {
                            binding.gvView.layoutManager = FullyGridLayoutManager(
                                this@ActCommutityPost, 3,
                                GridLayoutManager.VERTICAL, false
                            )
                            adpter.setList(it)
                            binding.gvView.adapter = adpter
                        }
                    }

                    override fun onCancel() {

                    }
                })
        }
    }

    companion object {
        const val DATA = "ActCommutityPost"
        /**
         * TOPICRESULT must equal the result code the topic picker sets, and TOPICKEY is the extra
         * name under which it returns BeanTopsInfo.
         */
        val TOPICRESULT = 51
        val TOPICKEY = "topickkey"

        /**
         * FLAG_ACTIVITY_NEW_TASK allows starting this activity from a context that is not an
         * Activity.
         */
        fun startActFollow(type: BeanTopsInfo, co: Context) {
            val intent = Intent(co, ActCommutityPost::class.java)
            intent.putExtra(DATA, type)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            co.startActivity(intent)
        }
    }
}
