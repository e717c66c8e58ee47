/*
 * Screen for writing a new community post or a reply, with content built as a list of text and
 * image blocks in a reorderable list. When the intent carries a topic id, the screen is in reply
 * mode and hides the category and title inputs. Otherwise it is in new-post mode: it restores the
 * first saved draft, lets the user pick a category, and offers to save a draft when leaving or
 * publishing. Tapping the toolbar's right view validates the input, joins non-empty blocks into
 * one raw string and sends it through the view model. A successful send returns the result data to
 * the caller with RESULT_OK.
 */
package net.talritor.bluetticloud.ui.community_v2.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.CommunityTopicPostActivityBinding
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.community_v2.adapter.CommunityTopicPostAdapter
import net.talritor.bluetticloud.ui.community_v2.adapter.CommunityTopicPostItemTouchCallback
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostsCreateParams
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostsDraftLocal
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityTopicPostItem
import net.talritor.bluetticloud.ui.community_v2.tools.CommunityConstants
import net.talritor.bluetticloud.ui.community_v2.tools.CommunityHelper
import net.talritor.bluetticloud.ui.community_v2.view.CommunityCreateCategoryDialog
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityHomeViewModel
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityTopicViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_base.utils.showKeyboard
import net.talritor.lib_image.TalriTorGlide
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements View.OnClickListener so a single onClick handles the toolbar and the add buttons,
 * dispatching on view id.
 */
class CommunityPostCreateActivity : BaseFullActivity(), View.OnClickListener {

    private val viewModel by viewModel<CommunityTopicViewModel>()
    private val homeViewModel by viewModel<CommunityHomeViewModel>()

    private lateinit var binding: CommunityTopicPostActivityBinding
    private lateinit var contentAdapter: CommunityTopicPostAdapter
    private val loadingDialog by lazy { BluettiLoadingDialog(this, true) }

    /**
     * These fields are filled from the intent in initView, then possibly overwritten by the draft
     * in loadDraftData or by the category dialog. setData copies them into the views.
     */
    private var categoryId: String? = null
    private var categoryName: String? = null
    private var categorySubName: String? = null
    /**
     * A non-empty topicId is the switch for reply mode throughout: initData, postsCreate and
     * onBack all branch on it.
     */
    private var topicId: String? = null
    private var topicName: String? = null
    /**
     * In reply mode, an empty postNumber means the reply targets the topic itself and is sent
     * through communityPostCreate. A non-empty value makes it a reply to that post, sent through
     * communityPostReply.
     */
    private var postNumber: String? = null
    private var title: String? = null

    /**
     * Built once, after the first successful topic load, then reused on later taps so the list is
     * fetched only once.
     */
    private var categoryDialog: CommunityCreateCategoryDialog? = null

    override fun initView() {
        super.initView()
        // ADJUST_PAN pans the window so the focused block's EditText stays visible above the
        // keyboard instead of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = CommunityTopicPostActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.scrollView.isSmoothScrollingEnabled = true
        binding.toolBar.rightView.setOnClickListener(this)
        binding.toolBar.leftView.setOnClickListener(this)
        binding.btnAddText.setOnClickListener(this)
        binding.btnAddPhoto.setOnClickListener(this)
        binding.btnLink.setOnClickListener(this)
        contentAdapter = CommunityTopicPostAdapter()
        binding.rvContent.adapter = contentAdapter
        // Drag and swipe handling for the content blocks is delegated to the callback, which
        // receives the adapter so it can change the adapter's data.
        ItemTouchHelper(CommunityTopicPostItemTouchCallback(contentAdapter)).apply {
            attachToRecyclerView(binding.rvContent)
        }
        intent.apply {
            categoryId = getStringExtra("category_id")
            categoryName = getStringExtra("category_name")
            categorySubName = getStringExtra("category_sub_name")
            topicId = getStringExtra("topic_id")
            topicName = getStringExtra("topic_name")
            postNumber =
                getStringExtra("reply_id") //回复内容为空时，回复的是话题
        }
        // Reply mode: the title input is hidden, but title is set to topicName, so setData later
        // fills the hidden edtTitle and reply() sends the topic name as the title.
        if (!TextUtils.isEmpty(topicId)) {
            title = topicName
            binding.toolBar.setTitle(getString(R.string.community_post_detail_reply))
            binding.clSelCategory.visibility = View.GONE
            binding.edtTitle.visibility = View.GONE
            binding.tvTitleText.visibility = View.GONE
            binding.llReply.visibility = View.VISIBLE
            // Replying to the topic shows the topic name and no avatar. Replying to a post shows
            // the passed reply_title and loads the avatar only if one was passed.
            if (TextUtils.isEmpty(postNumber)) {
                binding.tvReply.text = topicName
                binding.ivReplyAvatar.visibility = View.GONE
            } else {
                binding.tvReply.text = intent.getStringExtra("reply_title")
                val avatar = intent.getStringExtra("avatar")
                if (TextUtils.isEmpty(avatar)) {
                    binding.ivReplyAvatar.visibility = View.GONE
                } else {
                    TalriTorGlide.loadCircleImage(binding.ivReplyAvatar, this, avatar)
                }
            }
        } else {
            binding.clSelCategory.visibility = View.VISIBLE
            binding.edtTitle.visibility = View.VISIBLE
            binding.tvTitleText.visibility = View.VISIBLE
            binding.llReply.visibility = View.GONE
            binding.clSelCategory.setOnClickListener {
                showCategoryDialog()
            }
        }
    }

    /**
     * Shows a loading dialog and fetches topics only while no dialog exists yet. If the request
     * fails, or succeeds with null data, categoryDialog stays null and the next tap fetches again.
     */
    private fun showCategoryDialog() {
        if (categoryDialog == null) {
            loadingDialog.show()
            homeViewModel.getTopics().observe(this) { result ->
                loadingDialog.close()
                result?.let {
                    if (it is ApiResult.Success) {
                        it.data?.let { list ->
                            categoryDialog = CommunityCreateCategoryDialog(
                                this,
                                getString(R.string.community_select_category),
                                list
                            ) { bean ->
                                bean?.let {
                                    // The chosen bean always supplies the id. When it has a
                                    // parentTitle, it is a subcategory: the parent becomes the
                                    // main label and the bean title the visible sub label.
                                    // Otherwise the sub label is hidden and cleared.
                                    categoryId = bean.id
                                    if (TextUtils.isEmpty(bean.parentTitle)) {
                                        binding.tvCategorySub.visibility = View.GONE
                                        binding.tvCategorySub.text = null
                                        binding.tvCategoryMain.text = bean.title
                                        categoryName = bean.title
                                        categorySubName = null
                                    } else {
                                        binding.tvCategorySub.visibility = View.VISIBLE
                                        binding.tvCategorySub.text = bean.title
                                        binding.tvCategoryMain.text = bean.parentTitle
                                        categoryName = bean.parentTitle
                                        categorySubName = bean.title
                                    }
                                }
                            }
                            // The keyboard is hidden before showing the dialog so it does not
                            // cover the category list.
                            hideKeyboard(this)
                            categoryDialog?.show()
                        }
                    } else if (it is ApiResult.Error) {
                        XToastUtils.show(this, it.exception.msg.toString())
                    }
                }
            }
        } else {
            hideKeyboard(this)
            categoryDialog?.show()
        }
    }

    override fun initData() {
        super.initData()
        // Drafts only apply to new posts. In reply mode setData gets null and starts with a single
        // empty text block.
        setData(if (TextUtils.isEmpty(topicId)) loadDraftData() else null)
    }

    /**
     * Only the first stored draft is used. Its category replaces the values only when the intent
     * supplied no categoryId, while its title and content items always replace the current ones.
     */
    private fun loadDraftData(): List<CommunityTopicPostItem>? {
        var list: List<CommunityTopicPostItem>? = null
        CommunityHelper.getPostsDraft(this@CommunityPostCreateActivity)
            ?.getOrNull(0)?.let { draft ->
                if (TextUtils.isEmpty(categoryId)) {
                    categoryId = draft.category
                    categoryName = draft.categoryName
                    categorySubName = draft.categorySubName
                }
                title = draft.title
                list = draft.contentItems
            }
        return list
    }

    private fun setData(list: List<CommunityTopicPostItem>? = null) {
        // A null categoryName leaves the main label's existing text untouched. The sub label is
        // shown only when categorySubName is non-empty.
        categoryName?.let {
            binding.tvCategoryMain.text = it
        }
        binding.tvCategorySub.text = categorySubName
        binding.tvCategorySub.visibility = if (!TextUtils.isEmpty(categorySubName)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.edtTitle.setText(title)
        contentAdapter.setList(list)
        // Guarantees at least one block. A null or empty list, such as a draft saved with only
        // empty blocks, leaves one blank text block for typing.
        if (contentAdapter.data.isEmpty()) {
            contentAdapter.addData(
                CommunityTopicPostItem(
                    type = CommunityConstants.POST_ITEM_TEXT
                )
            )
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.btnAddText.id -> {
                dataPostItem(
                    CommunityTopicPostItem(type = CommunityConstants.POST_ITEM_TEXT)
                )
            }

            binding.btnAddPhoto.id -> {
                // Only one picture can be chosen at a time. Its compressed file is uploaded first,
                // and the image block is added only after the upload succeeds, so a failed upload
                // leaves the list unchanged.
                PictureSelectorHelper.create(this, maxSelectNum = 1, maxFileSize = 10f) { list ->
                    if (!list.isNullOrEmpty()) {
                        loadingDialog.show()
                        viewModel.communityUpload(File(list[0].compressPath))
                            .observe(this@CommunityPostCreateActivity) { result ->
                                loadingDialog.close()
                                if (result is ApiResult.Success) {
                                    val url = result.data
                                    dataPostItem(
                                        CommunityTopicPostItem(
                                            type = CommunityConstants.POST_ITEM_IMAGE, localMedia = list[0]
                                        )
                                    )
                                    // the image item just added is the last image item in the list
                                    contentAdapter.data.last { it.type == CommunityConstants.POST_ITEM_IMAGE }.imageUploadUrl =
                                        url
                                } else if (result is ApiResult.Error) {
                                    XToastUtils.show(this, result.exception.msg.toString())
                                }
                            }
                    }
                }
            }

            // The link button has an empty branch, so taps on it do nothing.
            binding.btnLink.id -> {}

            binding.toolBar.rightView.id -> {
                postsCreate()

            }

            binding.toolBar.leftView.id -> {
                onBack()
            }

            else -> {}
        }
    }

    /**
     * The system back key goes through the same draft prompt as the toolbar's left view.
     */
    override fun onBackPressed() {
        onBack()
    }

    /**
     * Appends to the adapter's own data list and passes that same list back to setList to refresh
     * the display.
     */
    private fun dataPostItem(item: CommunityTopicPostItem) {
        contentAdapter.data.apply {
            add(item)
            contentAdapter.setList(this)
        }
        // The 200 ms delay lets the list lay out the new row before scrolling to the list's bottom
        // and looking up the last view holder. lifecycleScope cancels this coroutine if the
        // activity is destroyed first.
        lifecycleScope.launch {
            delay(200)
            runOnUiThread {
                binding.scrollView.smoothScrollTo(0, binding.rvContent.bottom)
                if (item.type == CommunityConstants.POST_ITEM_TEXT) {
                    // For a new text block, the keyboard opens on its edt_text field. If the row
                    // is not laid out yet, the view holder is null and nothing happens.
                    binding.rvContent.findViewHolderForLayoutPosition(contentAdapter.itemCount - 1)?.let {
                        showKeyboard(
                            this@CommunityPostCreateActivity,
                            it.itemView.findViewById<EditText>(R.id.edt_text)
                        )
                    }
                }
            }
        }
    }

    /**
     * Checks run in order: a category is required only for new posts, a non-empty title only for
     * new posts, and at least one filled block for both. The first failing check shows a toast and
     * stops.
     */
    private fun postsCreate() {
        if (TextUtils.isEmpty(topicId) && TextUtils.isEmpty(categoryId)) {
            XToastUtils.show(this, getString(R.string.community_select_category_hint))
            return
        }
        if (TextUtils.isEmpty(topicId)) {
            if (binding.edtTitle.text.toString().isEmpty()) {
                XToastUtils.show(this, getString(R.string.community_topic_title_hint))
                return
            }
        }
        if (isDatasEmpty()) {
            XToastUtils.show(this, getString(R.string.community_post_create_tips1))
            return
        }
        if (TextUtils.isEmpty(topicId)) {
            publish()
        } else {
            reply()
        }
    }

    /**
     * Returns false as soon as any block has text or an upload URL, regardless of its type.
     * Example: blocks [text "", image with URL "u"] give false. return@forEach only skips to the
     * next item, and once isEmpty is false the remaining items are ignored.
     */
    private fun isDatasEmpty(): Boolean {
        var isEmpty = true
        contentAdapter.data.forEach { item ->
            if (isEmpty) {
                if (TextUtils.isEmpty(item.text)) {
                    if (TextUtils.isEmpty(item.imageUploadUrl)) {
                        return@forEach
                    } else {
                        isEmpty = false
                    }
                } else {
                    isEmpty = false
                }
            }
        }
        return isEmpty
    }

    /**
     * Each non-empty block adds its text (text blocks) or its upload URL (image blocks) plus a
     * newline. Example: "Hi" then an image with URL "u" gives "Hi\nu\n".
     */
    private fun reply() {
        val title = binding.edtTitle.text.toString()
        val content = StringBuilder()
        contentAdapter.data.forEach { item ->
            if (!isItemEmpty(item)) {
                content.append(if (item.type == CommunityConstants.POST_ITEM_TEXT) item.text else item.imageUploadUrl).append("\n")
            }
        }
        CommunityPostsCreateParams(
            raw = content.toString(),
            title = title,
            topic_id = topicId
        ).run {
            loadingDialog.show()
            if (TextUtils.isEmpty(postNumber)) {
                viewModel.communityPostCreate(this).observe(this@CommunityPostCreateActivity) { result ->
                    loadingDialog.close()
                    if (result is ApiResult.Error) {
                        error(result)
                    } else if (result is ApiResult.Success) {
                        val data = result.data
                        XToastUtils.showSuccess(this@CommunityPostCreateActivity,
                            getString(R.string.save_success))
                        Intent().apply {
                            putExtra("data", data)
                            putExtra("topic_id", topicId)
                        }.run {
                            setResult(RESULT_OK, this)
                        }
                        finish()
                    }
                }
            } else {
                // Sets the reply target on the params just built, then sends them through the
                // reply endpoint. The result intent echoes the post number, reply_title under the
                // key reply_name, and the avatar.
                this.reply_to_post_number = postNumber
                viewModel.communityPostReply(this).observe(this@CommunityPostCreateActivity) { result ->
                    loadingDialog.close()
                    if (result is ApiResult.Error) {
                        error(result)
                    } else if (result is ApiResult.Success) {
                        val data = result.data
                        XToastUtils.showSuccess(this@CommunityPostCreateActivity,
                            getString(R.string.save_success))
                        Intent().apply {
                            putExtra("data", data)
                            putExtra("topic_id", topicId)
                            putExtra("post_number", postNumber)
                            putExtra("reply_name",
                                intent.getStringExtra("reply_title"))
                            putExtra("avatar",
                                intent.getStringExtra("avatar"))
                        }.run {
                            setResult(RESULT_OK, this)
                        }
                        finish()
                    }
                }
            }
        }
    }

    /**
     * When errCode equals 20105999, all drafts are removed and a dialog shows the server message.
     * The dialog cannot be dismissed by back or outside taps, and its only button finishes the
     * screen. Any other error just shows a toast and keeps the screen open.
     */
    private fun error(result: ApiResult.Error) {
        if (result.exception.errCode == 20105999) {
            CommunityHelper.removeAllDraft(this)
            ShowDialogUtils.showCommonDialog(context = this,
                message = result.exception.msg,
                positiveText = getString(R.string.community_post_create_approval),
                cancelable = false, cancelOnOutside = false, showNegativeButton = false, positiveMethod = {
                    finish()
                })
            return
        }
        XToastUtils.showError(this, result.exception.msg.toString())
    }

    /**
     * Confirmation dialog: the negative button saves a draft and leaves without sending. The
     * positive button sends the post with the category and no topic_id, and on success removes all
     * drafts before returning the data.
     */
    private fun publish() {
        ShowDialogUtils.showCommonDialog(context = this,
            message = getString(R.string.community_post_create_confirm_tips),
            positiveText = getString(R.string.community_post_create_confirm),
            negativeText = getString(R.string.community_save_as_draft),
            negativeMethod = {
                saveDraft()
                finish()
            },
            positiveMethod = {
                val title = binding.edtTitle.text.toString()
                val content = StringBuilder()
                contentAdapter.data.forEach { item ->
                    if (!isItemEmpty(item)) {
                        content.append(if (item.type == CommunityConstants.POST_ITEM_TEXT) item.text else item.imageUploadUrl).append("\n")
                    }
                }
                CommunityPostsCreateParams(
                    category = categoryId,
                    title = title,
                    raw = content.toString()
                ).run {
                    loadingDialog.show()
                    viewModel.communityPostCreate(this)
                        .observe(this@CommunityPostCreateActivity) { result ->
                            loadingDialog.close()
                            if (result is ApiResult.Error) {
                                error(result)
                            } else if (result is ApiResult.Success) {
                                val data = result.data
                                CommunityHelper.removeAllDraft(this@CommunityPostCreateActivity)
                                XToastUtils.showSuccess(
                                    this@CommunityPostCreateActivity,
                                    getString(R.string.community_post_create_successfully)
                                )
                                Intent().apply {
                                    putExtra("data", data)
                                }.run {
                                    setResult(RESULT_OK, this)
                                }
                                finish()
                            }
                        }
                }
            })
    }

    /**
     * A block counts as empty by the field its type uses: text for text blocks, and the upload URL
     * for every other type.
     */
    private fun isItemEmpty(item: CommunityTopicPostItem) =
        if (item.type == CommunityConstants.POST_ITEM_TEXT) {
            TextUtils.isEmpty(item.text)
        } else {
            TextUtils.isEmpty(item.imageUploadUrl)
        }


    /**
     * The category labels are read from the views rather than the fields, so the draft stores what
     * is displayed. When the sub label is hidden and cleared, the stored sub name is empty, and
     * setData hides it again on restore.
     */
    private fun saveDraft() {
        val categoryId = this@CommunityPostCreateActivity.categoryId
        val categoryName = binding.tvCategoryMain.text.toString()
        val categorySubName = binding.tvCategorySub.text.toString()
        val title = binding.edtTitle.text.toString()
        // Empty blocks are dropped, so a restored draft never contains blank blocks except the one
        // setData adds to an empty list.
        val items = contentAdapter.data.filter { !isItemEmpty(it) }.toMutableList()
        CommunityPostsDraftLocal(
            category = categoryId,
            categoryName = categoryName,
            categorySubName = categorySubName,
            title = title,
            contentItems = items
        ).run {
            CommunityHelper.savePostsDraft(this@CommunityPostCreateActivity, this)
        }
    }

    /**
     * New-post mode with no filled block and an empty title leaves without prompting. Otherwise
     * the prompt's positive button saves a draft, and its negative button removes all drafts, both
     * then finishing. Reply mode always leaves directly, with no draft.
     */
    private fun onBack() {
        if (TextUtils.isEmpty(topicId)) {
            if (isDatasEmpty() && TextUtils.isEmpty(binding.edtTitle.text.toString())) {
                finish()
                return
            }
            ShowDialogUtils.showCommonDialog(context = this,
                positiveText = getString(R.string.community_post_create_confirm_draft),
                negativeMethod = {
                    CommunityHelper.removeAllDraft(this@CommunityPostCreateActivity)
                    finish()
                },
                positiveMethod = {
                    saveDraft()
                    finish()
                }).show()
        } else {
            finish()
        }
    }
}
