/*
 * Drives a screen for writing a new community post or editing an existing one. It gathers a title,
 * a body with inline links, either up to nine images or one video with a cover, tags, and vote
 * settings, and reads all of them into fields and the activity-scoped view model. The send button
 * validates this state, rebuilds the link list and then calls the view model's addPostLife in one
 * of two ways. Images and already uploaded videos are published at once. A newly picked video is
 * first base64-encoded, sliced and pushed chunk by chunk into a web page in a WebView, and
 * publishing waits until that page reports a video id over LiveEventBus. viewModel.pics is the
 * single source for the image grid, and backVisibleList tracks which server-side images are kept.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.youth.banner.util.BannerUtils
import java.io.File
import java.util.Locale
import kotlin.concurrent.thread
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.V3CommunityPostCreateFragmentBinding
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.helper.OnPictureSelectorListener
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.helper.engine.GlideEngine
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityPostDetailActivity
import net.talritor.bluetticloud.ui.community_v3.activity.PublishVoteActivity
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLabelBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityVoteDetailModel
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityVoteModel
import net.talritor.bluetticloud.ui.community_v3.data.bean.HyperLinkParam
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeDetailBean
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.ApiState
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityCreatePostLifeViewModel
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.service.adapter.GridImageUploadAdapter
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.bluetticloud.utils.ImageUtils
import net.talritor.bluetticloud.utils.XPopupUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.FullyGridLayoutManager
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.bluetticloud.widget.xpopup.AddTagPopup
import net.talritor.bluetticloud.widget.xpopup.InsertLinkBottomPopup
import net.talritor.bluetticloud.widget.xpopup.OnTagSelectListener
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.listener.OnItemClickListener
import net.talritor.lib_base.utils.getThemeAttr
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Editor fragment whose layout comes from getLayoutResId; setup is split between initView, which
 * builds views and click handlers, and initData, which registers observers and reads the launch
 * arguments.
 */
class CommunityPostCreateFragmentV3 : BaseFragment() {

    /**
     * Koin sharedViewModel scopes this to the host activity, so pics, listLivedata, type and
     * coverPhoto are shared with anything else using the same activity-scoped instance.
     */
    internal val viewModel: CommunityCreatePostLifeViewModel by sharedViewModel()
    /**
     * Assigned in onViewCreated; touching it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: V3CommunityPostCreateFragmentBinding
    /**
     * Built on first use with the activity as context, so it must not be reached before the
     * fragment is attached.
     */
    internal val loadingDialog: BluettiLoadingDialog by lazy {
        BluettiLoadingDialog(
            requireActivity(), true
        )
    }
    // 1：图文 2：视频
    private var mediaType = 1
    /**
     * Post being edited, read from the "model" argument; null means the screen creates a new post.
     */
    private var model: PostLifeDetailBean? = null
    /**
     * Picture count of the edited post, 0 when there is no model or its picURLList is null or
     * empty.
     */
    private var selectPicCount = 0
    /**
     * Set by initEditData when a model is present; it switches the send button text, enables link
     * repositioning on send, fires HAS_EDITED_POST after publishing and is forwarded to
     * PublishVoteActivity.
     */
    var isEdited = false
    /**
     * True only while a new local video is chosen; on send it decides between uploading that video
     * and publishing directly with the stored videoId.
     */
    private var isSelectVideo = false
    private var videoFile: File? = null
    /**
     * Local path of the chosen video; the send checks treat a non-empty path as having video
     * content.
     */
    private var videoPath: String = ""
    /**
     * Server id of the video: taken from the edited post's mediaId or delivered by the
     * UploadVideoId event, and cleared when the video is deleted.
     */
    private var videoId: String = ""
    /**
     * Mirrors isWhiteLiveData; for non-IDEA posts it decides whether the add button offers the
     * image/video chooser or goes straight to images.
     */
    private var isWhiteList = false
    /**
     * Links sent with the post: those of the edited post plus those taken from the editor at each
     * send; their index values are positions in the body text.
     */
    private var hyperlinkList = mutableListOf<HyperLinkParam>()
    /**
     * Links added from the editor on the previous send; they are removed from hyperlinkList before
     * being rebuilt, so pressing send twice does not add each editor link twice.
     */
    private val editorLinkList = mutableListOf<HyperLinkParam>()

    /**
     * Body text with link markers inserted by CommonUtils.addSpecialChar; computed on send and
     * read later by publishPost and by the UploadVideoId observer.
     */
    private var newDesc: String = ""
    /**
     * Trimmed title captured on send; the video path publishes asynchronously, so it must be
     * stored here rather than read from the view later.
     */
    private var title: String = ""

    /**
     * Local path of a cover image picked on this screen; picking one clears editCoverPath.
     */
    private var coverPath = ""

    /**
     * Holds at most one file Uri, the chosen video; the LIFE validation treats an empty list as
     * "no video".
     */
    private var uriList = mutableListOf<Uri>()

    /**
     * Grid adapter created in initView; the pics observer and onResume call it, so it must be
     * assigned before either runs.
     */
    private lateinit var imgAdapter: GridImageUploadAdapter
    /**
     * Result of the last non-cover image pick; it is cleared at the start of every pick result.
     */
    var picList = mutableListOf<BluettiMedia>()
    /**
     * Network media built from the edited post's picture ids and posted into pics.
     */
    var netPicList = mutableListOf<BluettiMedia>()
    /**
     * Pushed into the adapter by onResume whenever it is not empty.
     */
    var allPicList = mutableListOf<BluettiMedia>()

    /**
     * Copy of all labels from listLivedata; the selection popup offers only entries whose type is
     * "0".
     */
    private var tagList = mutableListOf<CommunityLabelBean>()
    /**
     * Labels chosen through the popup; on publish they are joined with ";" using the given
     * transform, or sent as null when empty.
     */
    var selectedTagList = mutableListOf<CommunityLabelBean>()
    /**
     * Vote settings sent with every publish; replaced whole by a PublishVoteActivity result or
     * filled from an edited vote post.
     */
    private var voteModel = CommunityVoteModel()
    /**
     * Vote of the edited post, passed unchanged to PublishVoteActivity.
     */
    private var editVoteModel: CommunityVoteDetailModel? = null
    /**
     * Defaults to 0 and 7 unless an edited vote post supplies voteType and validDays; both are
     * forwarded to PublishVoteActivity.
     */
    private var showVoteType = 0

    private var showValidDays = 7

    /**
     * Tag names shown as chips and sent with the post; IDEA posts add to it through the tag popup,
     * and a chip's delete icon removes one entry.
     */
    var voteTagList = mutableListOf<String>()

    /**
     * Empty for a new post, otherwise the edited post's id; passed first to addPostLife.
     */
    private var editPostId = ""
    /**
     * Ids of server images that are kept; the image limit is 9 minus its size, and onPictureRemove
     * rebuilds it from the remaining network items.
     */
    private var backVisibleList = mutableListOf<String>()
    /**
     * Cover id of an edited video post; cleared when a new cover is picked or the video is
     * deleted, so at most one cover source stays set at a time.
     */
    private var editCoverPath = ""

    /**
     * Registered as a property initializer so it exists before the fragment starts, which
     * registerForActivityResult requires. Only PUBLISH_VOTE_CODE results are handled; any other
     * result code leaves voteModel untouched.
     */
    private val start =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == PublishVoteActivity.PUBLISH_VOTE_CODE) {
                val data = result.data
                voteModel = data?.getParcelableExtra("voteModel")!!
                // openVote of 1 gives the vote entry the selected icon, primary colour and
                // selected background; any other value restores the plain look.
                if (voteModel.openVote == 1) {
                    binding.ivVote.setImageResource(R.mipmap.icon_community_vote_selected)
                    binding.tvVote.setTextColor(resources.getColor(R.color.app_color_primary))
                    binding.rlVote.background =
                        requireContext().getDrawable(R.drawable.bg_vote_option_selected)
                } else {
                    binding.ivVote.setImageResource(R.mipmap.icon_community_vote)
                    binding.tvVote.setTextColor(resources.getColor(R.color.app_textColor_secondary))
                    binding.rlVote.background =
                        requireContext().getDrawable(R.drawable.bg_layout_card_round)
                }
            }

        }

    /**
     * Layout the base class inflates; onViewCreated binds to it.
     */
    override fun getLayoutResId() = R.layout.v3_community_post_create_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before the super call, so binding is already set if the base class's onViewCreated
        // reaches code that reads it.
        binding = V3CommunityPostCreateFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Observers here use the fragment itself as lifecycle owner, so they stop when the fragment is
     * destroyed.
     */
    override fun initData() {

        // The link button is visible when the user is whitelisted or the post type is IDEA; for
        // POST and LIFE posts from non-whitelisted users it is hidden.
        viewModel.isWhiteLiveData.observe(this) {
            if (it) {
                binding.ivLink.visibility = View.VISIBLE
            } else {
                if (viewModel.type == CommunityV3Constant.Type.IDEA.value) {
                    binding.ivLink.visibility = View.VISIBLE
                } else {
                    binding.ivLink.visibility = View.GONE
                }

            }
            isWhiteList = it
        }

        // Loading shows the dialog and Success closes it. Error only toasts a non-null message and
        // leaves closing the dialog to other paths, such as publish callbacks or failure events;
        // Refreshing and Nothing change nothing.
        viewModel.uiStateLiveData.observe(this) {
            when (val state = it.state) {
                is ApiState.Success -> {
                    loadingDialog.close()
                }

                is ApiState.Error -> state.msg?.let { msg ->
                    XToastUtils.show(requireActivity(), msg)
                }

                is ApiState.Loading -> {
                    loadingDialog.show()
                }

                is ApiState.Refreshing -> {

                }

                is ApiState.Nothing -> {
                }

            }
        }

        // Copies the labels instead of keeping the LiveData list, so the popup filter always reads
        // the latest delivery.
        viewModel.listLivedata.observe(this) {
            tagList.clear()
            tagList.addAll(it)
        }

        // Every change to pics, whether a pick, removal, reorder or edit load, reaches the grid
        // only through this observer.
        viewModel.pics.observe(this) {
            imgAdapter.setList(it)
            imgAdapter.notifyDataSetChanged()
        }

        // Finishes without asking only when the title and body are blank, pics is null or empty,
        // and no label in listLivedata has isSel set. For example, with one label selected and
        // nothing else, the exit confirmation dialog appears.
        requireActivity().onBackPressedDispatcher.addCallback {
            if (binding.edtTitle.text.toString().trim().isEmpty()
                && binding.edtDesc.text.toString().trim().isEmpty()
                &&
                (viewModel.pics.value.isNullOrEmpty()
                        && viewModel.listLivedata.value?.filter { it.isSel }.isNullOrEmpty())
            ) {
                requireActivity().finish()
            } else {
                ShowDialogUtils.showCommonDialog(
                    context = requireContext(),
                    message = getString(R.string.v3_community_exit),
                    iconRes = requireContext().getThemeAttr(
                        R.attr.community_create_dialog_publish
                    ).resourceId,
                    positiveText = getString(R.string.v3_community_confirm),
                    negativeText = getString(R.string.v3_community_cancel),
                    positiveMethod = {
                        requireActivity().finish()
                    })
            }

        }

        // Images passed in at launch put the screen into image mode. postValue delivers them to
        // the grid on a later main-thread pass, not immediately.
        arguments?.getParcelableArrayList<LocalMedia>("photo")?.let {
            mediaType = 1
            isSelectVideo = false
            binding.rclSelectMedia.visibility = View.GONE
            binding.rvList.visibility = View.VISIBLE
            viewModel.pics.postValue(it.map { item ->
                BluettiMedia.asBluettiMedia(item)
            }.toMutableList())
        }

        // Only the first item of a video argument is used; an empty list leaves the screen
        // unchanged apart from clearing uriList.
        arguments?.getParcelableArrayList<LocalMedia>("video")?.let {
            uriList.clear()
            if (it.isNotEmpty()) {
                mediaType = 2
                isSelectVideo = true
                binding.rclSelectMedia.visibility = View.VISIBLE
                binding.rvList.visibility = View.GONE
                binding.itemSettingCover.visibility = View.VISIBLE
                binding.ivDel.visibility = View.VISIBLE
                binding.imageView.visibility = View.VISIBLE
                // The upload page must be loaded before a send, because startUploadVideo sends
                // chunks to it.
                initUploadWebView()
                GlideEngine.createGlideEngine()
                    .loadImage(requireContext(), it[0].realPath, binding.imageView)
                binding.ivVideoTag.visibility = View.VISIBLE
                videoFile = File(it[0].realPath)
                videoPath = it[0].realPath
                uriList.add(Uri.fromFile(videoFile))
                // An oversize video only triggers a warning here and stays selected;
                // startUploadVideo checks the size again and stops the send.
                if (CommonUtils.isVideoFileLargerThan50MB(videoPath)) {
                    XToastUtils.showError(
                        requireActivity(), getString(R.string.v3_community_video_upload_beyond_text)
                    )
                }
            }
        }

        // The upload page reports the id of the finished video, and this publishes the post with
        // it. It relies on title and newDesc having been set by the send click that started the
        // upload, and passes InitDataPostSuccessAction as the completion callback instead of
        // publishPost's inline one.
        LiveEventBus.get("UploadVideoId", String::class.java).observe(this) {
            videoId = it
            viewModel.addPostLife(
                editPostId,
                title,
                if (newDesc.trim().isEmpty()) "" else newDesc,
                editCoverPath,
                videoId,
                mediaType,
                backVisibleList,
                if (selectedTagList.isNotEmpty()) selectedTagList.joinToString(";", transform = InitDataTagIdText) else null,
                voteTagList, hyperlinkList, voteModel,
                InitDataPostSuccessAction(this)
            )
        }
        // Displays the character count reported on this channel against the 2000 limit, for
        // example "153/2000".
        LiveEventBus.get("POSTCONTENT", Int::class.java).observe(this) {
            binding.tvInputTextLength.text = "${it}/2000"
        }
        // Upload failure closes the dialog opened by the send click and shows an error; a false
        // value is ignored.
        LiveEventBus.get("UploadVideoFailed", Boolean::class.java).observe(this) {
            if (it) {
                loadingDialog.close()
                XToastUtils.showError(
                    requireActivity(), getString(R.string.v3_community_video_upload_failed_text)
                )
            }
        }
        // Forwards each progress value to the loading dialog while chunks are processed.
        LiveEventBus.get("UploadVideoProgress", Int::class.java).observe(this) {
            loadingDialog.showProgress(it, true)
        }
        // After a drag reorder, the adapter's current order is written back into pics, so the
        // published order matches the grid.
        LiveEventBus.get("PicMovedEnd", Boolean::class.java).observe(this) {
            if (it) {
                viewModel.pics.postValue(imgAdapter.getPicList())
            }
        }
    }

    /**
     * Starts the tag and whitelist requests, resolves the post type, builds views and listeners,
     * and ends with initEditData so that the adapter and views exist before edit data is loaded
     * into them.
     */
    override fun initView() {
        viewModel.getTags()
        viewModel.isHyperlinkWhitelist()
        // Argument "1" maps to POST and "2" to LIFE; any other value maps to IDEA. A missing
        // argument falls back to POST's value before the comparison.
        viewModel.type =
            if (arguments?.getString("type", CommunityV3Constant.Type.POST.value) == "1") CommunityV3Constant.Type.POST.value else if (arguments?.getString(
                    "type",
                    CommunityV3Constant.Type.POST.value
                ) == "2"
            ) CommunityV3Constant.Type.LIFE.value else CommunityV3Constant.Type.IDEA.value
        model = arguments?.getParcelable("model")
        selectPicCount =
            if (model?.picURLList?.isNotEmpty() == true) model?.picURLList?.size ?: 0 else 0

        binding.apply {

            // POST and IDEA share one title string; LIFE uses the lifestyle title.
            titleBar.setTitle(
                getString(if (viewModel.type == CommunityV3Constant.Type.POST.value || viewModel.type == CommunityV3Constant.Type.IDEA.value) R.string.community_topic_post else R.string.v3_community_home_lifestyle)
            )
            titleBar.leftView.setOnClickListener {
                requireActivity().onBackPressed()
            }

            // The tag row and its hint appear only for POST and IDEA posts.
            tvSelectTags.visibility =
                if (viewModel.type == CommunityV3Constant.Type.POST.value || viewModel.type == CommunityV3Constant.Type.IDEA.value) View.VISIBLE else View.GONE

            tvSelectTagsHint.visibility =
                if (viewModel.type == CommunityV3Constant.Type.POST.value || viewModel.type == CommunityV3Constant.Type.IDEA.value) View.VISIBLE else View.GONE

            // Vote settings are offered only for IDEA posts here; initEditData can still show
            // rlVote for an edited vote post.
            llVote.visibility = if (viewModel.type == CommunityV3Constant.Type.IDEA.value) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (viewModel.type == CommunityV3Constant.Type.IDEA.value) {
                binding.tvSelectTagsHint.text =
                    getString(R.string.v3_community_add_a_tag_text)
            }

            // Taps within 500 ms of the previous one are ignored. IDEA posts add free-text tags
            // through a popup, and other types pick from the loaded labels.
            llAddOrSelectTag.setOnClickListener {
                if (net.talritor.lib_base.utils.CommonUtils.isFastClicked(500L)) return@setOnClickListener
                if (viewModel.type == CommunityV3Constant.Type.IDEA.value) {
                    // createChip decrements the counter on deletion. With no deletions, the first
                    // ten taps open the popup, and the eleventh raises the count to 11 and only
                    // shows the limit warning.
                    addTagCount++
                    if (addTagCount > 10) {
                        XToastUtils.showWarn(
                            requireActivity(), getString(
                                R.string.v3_community_almost_tag_add_tips_text, "10"
                            )
                        )
                    } else {
                        XPopupUtils.showAddTagBP(requireContext(), VoteTagAddListener(this@CommunityPostCreateFragmentV3))
                    }

                } else {
                    XPopupUtils.showTagSelectListPP(
                        requireContext(),
                        selectedTagList,
                        tagList.filter { it.type == "0" }.toMutableList(),
                        SelectedTagListener(this@CommunityPostCreateFragmentV3)
                    )
                }
            }

            // Sends the current vote state to PublishVoteActivity; its result comes back through
            // the start launcher.
            rlVote.setOnClickListener {
                val intent = Intent(requireActivity(), PublishVoteActivity::class.java)
                intent.putExtra("isEdited", isEdited)
                intent.putExtra("voteModel", voteModel)
                intent.putExtra("showVoteType",showVoteType)
                intent.putExtra("showValidDays",showValidDays)
                intent.putExtra("editVoteModel",editVoteModel)
                start.launch(intent)
            }

            itemMention.setOnClickListener {
                XToastUtils.showSuccess(requireActivity(), "mention")
            }

            rvMentionUser

            // The grid allows at most nine images, and tapping an item does nothing.
            imgAdapter = GridImageUploadAdapter(
                requireActivity(),
                onAddPicClickListener
            ).apply {
                setSelectMax(9)
                setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {

                    }
                })
            }
            // Three columns with 4 dp spacing, including the outer edges.
            rvList.apply {
                layoutManager = FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
                addItemDecoration(
                    GridSpacingItemDecoration(
                        3, BannerUtils.dp2px(4f), true
                    )
                )
                adapter = imgAdapter
            }

            // Opens the insert-link popup; InsertLinkListener is handed the binding.
            ivLink.setOnClickListener {
                XPopupUtils.showInsertUrlBP(requireContext(), InsertLinkListener(binding))
            }

            // Validation order is: title, any content, POST labels, LIFE media, then link
            // rebuilding and the media-specific publish path. Each rejection after the dialog is
            // shown closes it again.
            tvSend.setOnClickListener {
                if (net.talritor.lib_base.utils.CommonUtils.isFastClicked(500L)) return@setOnClickListener

                title = edtTitle.text.toString().trim()
                if (title.isEmpty()) {
                    XToastUtils.show(requireActivity(), getString(R.string.v3_community_hint_title))
                    return@setOnClickListener
                }
                var desc = false
                if (edtDesc.text.toString().trim().isNotEmpty()) {
                    desc = true
                }
                // Images count as content when pics holds anything, or when a new cover, an
                // existing cover or kept server images are present.
                var pic = false
                if (viewModel.pics.value.isNullOrEmpty()) {
                    if (coverPath.isNotEmpty()) {
                        pic = true
                    }
                    if (editCoverPath.isNotEmpty()) {
                        pic = true
                    }
                    if (backVisibleList.isNotEmpty()) {
                        pic = true
                    }
                } else {
                    pic = true
                }
                var video = false
                if (videoPath.isNotEmpty()) {
                    video = true
                }
                if (videoId.isNotEmpty()) {
                    video = true
                }
                // A post with no body, no image content and no video is rejected, with a
                // LIFE-specific message for LIFE posts.
                if (!desc && !pic && !video) {
                    loadingDialog.close()
                    if (viewModel.type == CommunityV3Constant.Type.LIFE.value) {
                        XToastUtils.show(
                            requireActivity(),
                            getString(R.string.v3_community_lift_post_error_tips_text)
                        )
                    } else {
                        XToastUtils.show(
                            requireActivity(),
                            getString(R.string.v3_community_posted_must_or)
                        )
                    }
                    return@setOnClickListener
                }
                // POST posts require listLivedata to hold at least one label.
                if (viewModel.type == CommunityV3Constant.Type.POST.value &&
                    viewModel.listLivedata.value.isNullOrEmpty()) {
                    loadingDialog.close()
                    XToastUtils.show(requireActivity(), getString(R.string.v3_community_hint_tags))
                    return@setOnClickListener

                }
                // LIFE posts additionally need real media: pics, a video Uri, kept server images
                // or a video path or id.
                if (viewModel.type == CommunityV3Constant.Type.LIFE.value &&
                    viewModel.pics.value.isNullOrEmpty() &&
                    uriList.isEmpty() &&
                    backVisibleList.isEmpty() &&
                    !video) {
                    loadingDialog.close()
                    XToastUtils.show(
                        requireActivity(), getString(R.string.v3_community_lift_post_error_tips_text)
                    )
                    return@setOnClickListener
                }
                loadingDialog.show()
                // In edit mode, each stored link is looked up as "&title " in the body. For a body
                // "see &Manual here" and the link title "Manual", the index becomes 4; a link
                // whose text is gone is dropped.
                if (isEdited) {
                    if (hyperlinkList.isNotEmpty()) {
                        // iterate over a copy so links can be removed safely
                        val list = ArrayList(hyperlinkList)
                        for (h in list) {
                            if (edtDesc.text.toString().contains("&${h.title} ")) {
                                h.index = edtDesc.text.toString().indexOf("&${h.title} ")
                                hyperlinkList[hyperlinkList.indexOf(h)] = h
                            } else {
                                hyperlinkList.remove(h)
                            }
                        }
                    }
                }
                // Removes the editor links added by a previous send before rebuilding them from
                // the editor's current format result.
                hyperlinkList.removeAll(editorLinkList)
                editorLinkList.clear()
                // Each editor link becomes a HyperLinkParam with fromIndex as index, name as title
                // and id as url.
                if (edtDesc.formatResult.linkList != null &&
                    edtDesc.formatResult.linkList.isNotEmpty()
                ) {
                    for (i in edtDesc.formatResult.linkList.indices) {
                        val link = HyperLinkParam().apply {
                            index = edtDesc.formatResult.linkList[i].fromIndex
                            title = edtDesc.formatResult.linkList[i].name
                            url = edtDesc.formatResult.linkList[i].id
                        }
                        editorLinkList.add(link)
                        hyperlinkList.add(link)
                    }
                }
                // Built after all link indexes are final, because addSpecialChar receives the
                // updated hyperlinkList.
                newDesc = CommonUtils.addSpecialChar(edtDesc.text.toString(), hyperlinkList)

                // A video post needs a cover, either newly picked or from the edited post; without
                // one the send stops with a cover message, or the LIFE message if there is no
                // video at all.
                if (mediaType == 2) {
                    if (coverPath.isEmpty() && editCoverPath.isEmpty()) {
                        loadingDialog.close()
                        if (viewModel.type == CommunityV3Constant.Type.LIFE.value) {
                            if (!video) {
                                XToastUtils.show(
                                    requireActivity(),
                                    getString(R.string.v3_community_lift_post_error_tips_text)
                                )
                            } else {
                                XToastUtils.show(
                                    requireActivity(),
                                    getString(R.string.v3_community_video_upload_cover_text)
                                )
                            }

                        } else {
                            XToastUtils.show(
                                requireActivity(),
                                getString(R.string.v3_community_video_upload_cover_text)
                            )
                        }
                        return@setOnClickListener
                    }
                    // A newly chosen video is uploaded first, and the UploadVideoId observer
                    // publishes later. An edited post whose video was not replaced publishes
                    // directly with the stored videoId.
                    if (isSelectVideo) {
                        if (videoPath.isNotEmpty()) {
                            startUploadVideo()
                        } else {
                            loadingDialog.close()
                            XToastUtils.show(requireActivity(), getString(R.string.v3_community_please_choose_video_text))
                        }
                    } else {
                        publishPost()
                    }

                } else {
                    publishPost()
                }
            }

            // IDEA posts and whitelisted users get the image/video chooser; anyone else goes
            // straight to image mode. For example, an edited post keeping 3 server images allows 6
            // more.
            viewAdd.setOnClickListener {
                if (viewModel.type == CommunityV3Constant.Type.IDEA.value) {
                    showBottomBP()
                } else {
                    if (isWhiteList) {
                        showBottomBP()
                    } else {
                        mediaType = 1
                        binding.rclSelectMedia.visibility = View.GONE
                        binding.rvList.visibility = View.VISIBLE
                        binding.itemSettingCover.visibility = View.GONE
                        binding.ivDel.visibility = View.GONE
                        selectImage(9 - backVisibleList.size, false)
                    }
                }

            }

            ivVideoTag.setOnClickListener {
            }

            imageView.setOnClickListener {
            }

            // Picks exactly one image, used as the video cover.
            itemSettingCover.setOnClickListener {
                selectImage(1, true)
            }

            // Clears every piece of video and cover state, so a later send sees neither path, id
            // nor cover. mediaType is then left at 1.
            ivDel.setOnClickListener {
                isSelectVideo = false
                videoPath = ""
                coverPath = ""
                videoId = ""
                if (uriList.isNotEmpty()) {
                    uriList.clear()
                }
                viewModel.coverPhoto.postValue(null)
                binding.itemSettingCover.visibility = View.GONE
                binding.ivDel.visibility = View.GONE
                binding.imageView.visibility = View.GONE
                binding.ivVideoTag.visibility = View.GONE
                editCoverPath = ""
                if (isEdited || mediaType == 2) {
                    mediaType = 1
                }
            }

            // Enables drag-to-reorder in the grid; a finished move is reported through the
            // PicMovedEnd event handled in initData.
            val touchCallback =
                CommunityPhotoTouchCallback(imgAdapter)
            ItemTouchHelper(touchCallback).attachToRecyclerView(binding.rvList)


            // Runs last so the adapter and all listeners exist before edit data is posted.
            initEditData(model)
        }
    }

    /**
     * Fills the editor from an existing post; a null item leaves the screen in create mode.
     */
    private fun initEditData(item: PostLifeDetailBean?) {
        if (item == null) return
        isEdited = true
        binding.apply {
            editPostId = item.id.toString()
            tvSend.text = getString(R.string.update_text)

            edtTitle.setText(item.title)
            var count = 0
            // Without links the stored content is shown as is. With links, restorePostContent is
            // called twice with the same arguments, once to measure the length and once to set the
            // text.
            if (item.hyperlinkList.isNullOrEmpty()) {
                binding.edtDesc.setText(item.content)
                count = item.content.toString().length
            } else {
                count = CommonUtils.restorePostContent(
                    requireContext(),
                    item.content.toString(),
                    true,
                    item.hyperlinkList!!
                ).length
                edtDesc.setText(
                    CommonUtils.restorePostContent(
                        requireContext(),
                        item.content.toString(),
                        true,
                        item.hyperlinkList!!
                    )
                )
            }
            tvInputTextLength.text = "$count/2000"
            // Keeps the post's links so the send handler can reposition or drop them.
            if (!item.hyperlinkList.isNullOrEmpty()) {
                hyperlinkList.addAll(item.hyperlinkList!!)
            }

            // Image posts rebuild each picture id into a network media item via
            // EnvManager.getUrlForId. The ids go into backVisibleList, which lowers the number of
            // new images allowed.
            if (item.mediaType == "1") {
                mediaType = 1
                itemSettingCover.visibility = View.GONE
                ivDel.visibility = View.GONE
                if (!item.picURLList.isNullOrEmpty()) {
                    binding.rclSelectMedia.visibility = View.GONE
                    binding.rvList.visibility = View.VISIBLE
                    item.picURLList!!.forEach {
                        val media = BluettiMedia.fromNetworkUrl(EnvManager.getUrlForId(it))
                        netPicList.add(media)
                    }
                    viewModel.pics.postValue(netPicList)
                    backVisibleList.addAll(item.picURLList!!)
                }
            } else if (item.mediaType == "2") {

                // Video posts keep the existing cover and video id, so a send without a new video
                // publishes directly. The upload page is still loaded in case a new video is
                // chosen.
                mediaType = 2
                itemSettingCover.visibility = View.VISIBLE
                ivDel.visibility = View.VISIBLE
                imageView.visibility = View.VISIBLE
                initUploadWebView()
                imageView.bluettiLoadUrl(item.coverPhoto?.let { EnvManager.getUrlForId(it) })
                editCoverPath = item.coverPhoto.toString()
                videoId = item.mediaId.toString()
            }

            // Vote posts copy every vote setting into voteModel with fallbacks: voteType 0,
            // validDays 0, maxOptionsNum 2; showValidDays falls back to 7 instead.
            if (item.type == "3") {
                // 投票
                rlVote.visibility = if (item.communityVoteVO == null) View.GONE else View.VISIBLE
                editVoteModel = item.communityVoteVO
                showVoteType = item.voteType?.toInt() ?: 0
                showValidDays = item.validDays?.toInt()?: 7
                voteModel.voteType = item.voteType?.toInt() ?: 0
                voteModel.validDays = item.validDays?.toInt() ?: 0
                item.communityVoteVO?.options?.let { voteModel.voteOptionRequests.addAll(it) }
                voteModel.title = item.communityVoteVO?.content?.toString() ?: ""
                voteModel.openVote = item.openVote?.toInt() ?: 0
                voteModel.id = item.communityVoteVO?.id
                voteModel.participantsNumber = item.communityVoteVO?.participantsNumber
                voteModel.isVote = item.communityVoteVO?.isVote
                voteModel.voteClose = item.communityVoteVO?.voteClose
                voteModel.voteStartTime = item.voteStartTime?.toString() ?: ""
                voteModel.voteEndTime = item.voteEndTime?.toString() ?: ""
                voteModel.voteTimeType = item.voteTimeType?.toInt() ?: 0
                voteModel.maxOptionsNum = item.maxOptionsNum?.toInt() ?: 2
                voteModel.otherEnableStatus = item.otherEnableStatus?.toInt() ?: 0
                voteModel.resultPresentationType = item.resultPresentationType?.toInt() ?: 0
                // Each outer pass clears cpTags and re-adds every name, so the group ends with
                // exactly one chip per voteTagList entry.
                if (item.labelId != null && item.labelNames != null) {

                    voteTagList.addAll(item.labelNames!!)
                    voteTagList.forEach {
                        binding.cpTags.apply {
                            removeAllViews()
                            voteTagList.forEach { addView(createChip(it)) }
                        }
                    }

                }
            } else {
                // Non-vote posts restore only the first label name, paired with labelId, into both
                // the selected labels and the chip list.
                if (item.labelId != null && item.labelNames != null && item.labelNames!!.isNotEmpty()) {
                    val beans =
                        CommunityLabelBean()
                    beans.id = item.labelId!!
                    beans.labelName = item.labelNames!![0]
                    selectedTagList.add(beans)
                    voteTagList.add(beans.labelName.toString())
                    voteTagList.forEach {
                        binding.cpTags.apply {
                            removeAllViews()
                            voteTagList.forEach { addView(createChip(it)) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Option index 0 switches to video mode and opens the video picker; any other index switches
     * to image mode with the limit 9 minus kept server images, for example 7 when 2 remain.
     */
    private fun showBottomBP() {
        BottomSelectPopup(
            requireActivity(),
            getString(R.string.v3_community_select_type_text),
            options = mutableListOf<SelectTextBean>().apply {
                add(
                    SelectTextBean(showName = getString(R.string.v3_community_select_video_type_text))
                )
                add(
                    SelectTextBean(showName = getString(R.string.v3_community_select_image_type_text))
                )
            },
            optionSelected = {
                if (it == 0) {
                    mediaType = 2
                    binding.rclSelectMedia.visibility = View.VISIBLE
                    binding.rvList.visibility = View.GONE
                    initUploadWebView()
                    selectVideo()
                } else {
                    mediaType = 1
                    binding.rclSelectMedia.visibility = View.GONE
                    binding.rvList.visibility = View.VISIBLE
                    binding.itemSettingCover.visibility = View.GONE
                    binding.ivDel.visibility = View.GONE
                    selectImage(9 - backVisibleList.size, false)
                }
            }
        ).show()
    }

    /**
     * Counts IDEA tag-add taps minus chip deletions; the tag click handler warns once it passes
     * 10.
     */
    var addTagCount = 0

    /**
     * Publishes without a video upload step. The callback always closes the dialog; only a
     * non-empty returned string counts as success, which triggers the events, opens the detail
     * screen with that string and finishes the activity.
     */
    private fun publishPost() {

        viewModel.addPostLife(
            editPostId,
            title,
            if (newDesc.trim().isEmpty()) "" else newDesc,
            editCoverPath,
            videoId,
            mediaType,
            backVisibleList,
            if (selectedTagList.isNotEmpty()) selectedTagList.joinToString(";", transform = PublishPostTagIdText) else null,
            voteTagList, hyperlinkList, voteModel
        ) {
            loadingDialog.close()
            if (isEdited) {
                LiveEventBus.get("HAS_EDITED_POST", Boolean::class.java).post(true)
            }

            if (!it.isNullOrEmpty()) {
                XToastUtils.showSuccess(
                    requireActivity(), getString(R.string.v3_community_posted_succ)
                )
                LiveEventBus.get("POST_CREATE_SUCCESS", String::class.java).post(it)
                if (viewModel.type == CommunityV3Constant.Type.IDEA.value) {
                    // IDEA posts also announce success on COCREATE_POST_SUCCESS with the value
                    // "4".
                    LiveEventBus.get("COCREATE_POST_SUCCESS", String::class.java).post("4")
                }
                CommunityPostDetailActivity.go(
                    requireActivity(),
                    it
                )
                requireActivity().finish()
            }
        }
    }

    /**
     * Runs only on send with a newly chosen video; the dialog is already showing, so each early
     * exit closes it.
     */
    private fun startUploadVideo() {

        // The extension check ignores case, so "clip.MP4" passes and "clip.mov" is rejected.
        if (!videoPath.lowercase(Locale.ROOT).endsWith(".mp4")) {
            loadingDialog.close()
            XToastUtils.showError(
                requireActivity(),
                getString(R.string.v3_community_video_format_unsupport_text)
            )
            return
        }

        if (CommonUtils.isVideoFileLargerThan50MB(videoPath)) {
            loadingDialog.close()
            XToastUtils.showError(
                requireActivity(), getString(R.string.v3_community_video_upload_beyond_text)
            )
            return
        }

        // Encoding and slicing run off the main thread, because the whole file is read and written
        // as base64.
        thread {

            val file = File(videoPath)

            // A fixed name in the cache directory, so each upload overwrites the previous
            // temporary file.
            base64TempPath = requireContext().cacheDir.path + "/base64temp.txt"
            if (ImageUtils.encodeFileToBase64Stream(videoPath, base64TempPath)) {
                val sliceFile = ImageUtils.sliceFile(base64TempPath)
                // 分批发送数据
                var chunkIndex = 0
                // Each message carries its zero-based index and the total; with three slices the
                // page receives indexes 0, 1 and 2, each with totalChunks 3.
                for (chunk in sliceFile) {
                    val res = mapOf(
                        "base64Chunk" to chunk,
                        "chunkIndex" to chunkIndex,
                        "totalChunks" to sliceFile.size,
                        "fileName" to file.name
                    )
                    // Incremented after the map has captured the current index, so the first chunk
                    // is still sent as 0.
                    chunkIndex++
                    binding.wbUploadVideo.callHandler("receiveChunkFromApp", arrayOf(res)) { }
                }
            } else {
                // Encoding failure closes the dialog and shows the upload error; nothing is sent
                // to the page.
                loadingDialog.close()
                XToastUtils.showError(
                    requireActivity(), getString(R.string.v3_community_video_upload_failed_text)
                )
            }


        }
    }

    /**
     * Path of the base64 temporary file, set on each upload.
     */
    var base64TempPath = ""

    /**
     * Runs on every switch into video mode, reloading the upload page and registering JsBridge
     * with a null namespace. JavaScript must be enabled because the upload logic lives in the
     * page.
     */
    private fun initUploadWebView() {
        binding.wbUploadVideo.settings.javaScriptEnabled = true
        binding.wbUploadVideo.settings.setSupportZoom(true)
        binding.wbUploadVideo.settings.builtInZoomControls = true
        binding.wbUploadVideo.settings.displayZoomControls = false
        binding.wbUploadVideo.settings.useWideViewPort = true
        binding.wbUploadVideo.settings.loadWithOverviewMode = true
        binding.wbUploadVideo.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        binding.wbUploadVideo.settings.domStorageEnabled = true
        binding.wbUploadVideo.addJavascriptObject(JsBridge(), null)
        binding.wbUploadVideo.loadUrl("${EnvManager.h5_URL}/app/uploadVideo/dist/index.html")
    }

    // 选择封面
    private fun selectImage(maxSelectNum: Int, isCover: Boolean) {

        // Serves both the cover pick, with isCover true, and the image grid pick, passing the
        // current pics as preselected items.
        PictureSelectorHelper.create(
            requireActivity(),
            maxSelectNum,
            viewModel.pics.value?.toMutableList() ?: mutableListOf(),
            object : OnPictureSelectorListener<BluettiMedia> {

                // For a cover, the first result becomes the thumbnail, coverPhoto and coverPath,
                // and editCoverPath is cleared. Otherwise the results replace pics; an empty
                // result changes nothing except clearing picList.
                override fun onResult(result: ArrayList<BluettiMedia>) {
                    picList.clear()
                    if (result.isNotEmpty()) {
                        if (isCover) {
                            GlideEngine.createGlideEngine()
                                .loadImage(requireContext(), result[0].path, binding.imageView)
                            viewModel.coverPhoto.postValue(result)
                            coverPath = result[0].path
                            editCoverPath = ""
                        } else {
                            picList.addAll(result)
                            viewModel.pics.postValue(picList)
                        }
                    }
                }

                // Cancelling an image pick hides the grid and shows the media selector again;
                // cancelling a cover pick leaves the screen as it was.
                override fun onCancel() {
                    if (!isCover) {
                        binding.ivDel.visibility = View.GONE
                        binding.rvList.visibility = View.GONE
                        binding.rclSelectMedia.visibility = View.VISIBLE
                    }
                }
            })
    }

    // 选择视频
    private fun selectVideo() {
        // Marked before the picker opens; onCancel resets it.
        isSelectVideo = true
        PictureSelector.create(requireContext()).openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(1).forResult(object :
                OnResultCallbackListener<LocalMedia> {
                // Only the first result is used; it resets uriList, shows the thumbnail and cover
                // controls, and records the file as the pending video.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    uriList.clear()
                    if (result!!.isNotEmpty()) {

                        GlideEngine.createGlideEngine()
                            .loadImage(requireContext(), result[0].realPath, binding.imageView)
                        binding.itemSettingCover.visibility = View.VISIBLE
                        binding.ivDel.visibility = View.VISIBLE
                        binding.imageView.visibility = View.VISIBLE
                        binding.ivVideoTag.visibility = View.VISIBLE
                        videoFile = File(result[0].realPath)
                        videoPath = result[0].realPath
                        uriList.add(Uri.fromFile(videoFile))
                        // Oversize is only warned about here; startUploadVideo blocks the send.
                        if (CommonUtils.isVideoFileLargerThan50MB(videoPath)) {
                            XToastUtils.showError(
                                requireActivity(),
                                getString(R.string.v3_community_video_upload_beyond_text)
                            )
                        }
                    }
                }

                // Cancel hides the video views and clears the path and flag.
                override fun onCancel() {
                    binding.itemSettingCover.visibility = View.GONE
                    binding.ivDel.visibility = View.GONE
                    binding.imageView.visibility = View.GONE
                    binding.ivVideoTag.visibility = View.GONE
                    videoPath = ""
                    isSelectVideo = false
                }
            })
    }

    /**
     * Restores allPicList into the grid when it holds anything.
     */
    override fun onResume() {
        super.onResume()
        if (allPicList.isNotEmpty()) {
            imgAdapter.setList(allPicList)
            imgAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Adds more images from the grid's add cell. Only local items are passed as preselected, and
     * the limit excludes kept server images; for example, 4 kept ids allow 5.
     */
    val onAddPicClickListener = object : GridImageUploadAdapter.onAddPicClickListener {
        override fun onAddPicClick() {
            PictureSelectorHelper.create(
                requireActivity(),
                9 - backVisibleList.size,
                viewModel.pics.value?.filter { !it.isNetwork() }?.toMutableList()
                    ?: mutableListOf(), PicSelectorResultListener(this@CommunityPostCreateFragmentV3))
        }

        // Rebuilds backVisibleList from the "id" query parameter of every remaining network item;
        // items without that parameter are not kept as ids.
        override fun onPictureRemove(pos: Int, list: MutableList<BluettiMedia>) {
            backVisibleList.clear()
            list.forEach {
                it.takeIf { item -> item.isNetwork() }?.let { item ->
                    CommonUtils.extractQueryParam(item.networkUrl!!, "id")?.let { id ->
                        backVisibleList.add(id)
                    }
                }
            }
            viewModel.pics.postValue(list)

            // When the last image is removed, the grid gives way to the media selector.
            if (list.isEmpty()) {
                binding.rvList.visibility = View.GONE
                binding.rclSelectMedia.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Inflated with no parent so the caller can add it to cpTags; the text is shown with a leading
     * "#".
     */
    fun createChip(text: String): ViewGroup {
        val mView = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_custom_tag_view, null) as ViewGroup
        val tv = mView.findViewById<TextView>(R.id.tv_content)
        val ivDel = mView.findViewById<ImageView>(R.id.iv_delete)
        tv.text = "#$text"
        // Only IDEA tags can be deleted from their chip.
        ivDel.visibility =
            if (viewModel.type == CommunityV3Constant.Type.IDEA.value) View.VISIBLE else View.GONE

        // Deleting removes the chip view, lowers the tag counter and removes the first matching
        // name from voteTagList.
        ivDel.setOnClickListener {
            if (mView.parent is ViewGroup) {
                (mView.parent as ViewGroup).removeView(mView)
            }
            addTagCount--
            voteTagList.remove(text)
        }
        return mView
    }

}
