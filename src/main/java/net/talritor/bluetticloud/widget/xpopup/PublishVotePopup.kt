/*
 * Presents a bottom sheet where the user composes or edits a community vote: a title, 2 to 10
 * option fields, a single or multiple choice, and a confirm button. onCreate binds the views and
 * fills them from editVoteModel in edit mode or from model otherwise, then wires the click
 * handlers. Confirm runs four checks in a fixed order and, only if all pass, copies the title and
 * the trimmed options into the shared model and hands it to OnPublishVoteListener. Option fields
 * are child views of optionsContainer, and optionCount tracks them for numbering and for the
 * limit. In edit mode the vote type and the enable/disable toggle are locked, and adding options
 * is hidden.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.themeIsDark
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityVoteDetailModel
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityVoteModel
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailVoteOption
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.HeadTopView
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle
import net.talritor.bluetticloud.widget.xpopup.base.BaseBottomPopup
import net.talritor.lib_base.utils.getThemeAttr

/**
 * The model passed in is filled in place by the type buttons and by confirm, and reset swaps in a
 * new instance, so the caller should read the model given to onPublishVote. Every toast casts
 * context to Activity, so the popup must be built with an Activity context.
 */
class PublishVotePopup(
    context: Context,
    val isEdited: Boolean,
    val editVoteModel: CommunityVoteDetailModel?,
    val showVoteType: Int,
    val showValidDays: Int,
    var model: CommunityVoteModel,
    val listener: OnPublishVoteListener,
) :
    BaseBottomPopup(context) {

    /**
     * Set by reset; it makes the back button report the cleared model instead of only closing.
     */
    private var hasReset = false
    private var titleBar: HeadTopView? = null
    private var clRoot: ConstraintLayout? = null
    private var itemTitle: EditTextWithTitle? = null
    private var optionsContainer: LinearLayout? = null
    private var llAddOptions: LinearLayout? = null
    private var btnStartUp: AppCompatButton? = null
    private var btnForbid: AppCompatButton? = null
    private var tvOtherTips: TextView? = null
    private var btnSingle: AppCompatButton? = null
    private var btnMulti: AppCompatButton? = null
    private var rlMoreSelect: RelativeLayout? = null
    private var itemVoteTime: EditTextWithTitle? = null
    private var itemVoteResult: EditTextWithTitle? = null
    private var btnConfirm: AppCompatButton? = null
    /**
     * Running count of option fields; it drives the "Option N" titles, the 10-option limit and
     * which fields get a delete icon, and updateOptionCount resyncs it after a removal.
     */
    private var optionCount = 0
    private var startTime: Long = 0
    private var endTime: Long = 0
    override fun onCreate() {
        super.onCreate()
        val isDark = context.themeIsDark()
        // Panning instead of resizing keeps the focused option field visible above the keyboard
        // without reflowing the sheet.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        titleBar = findViewById(R.id.title_bar)
        clRoot = findViewById(R.id.cl_root)
        itemTitle = findViewById(R.id.item_title)
        optionsContainer = findViewById(R.id.ll_options_container)
        llAddOptions = findViewById(R.id.ll_add_options)
        btnStartUp = findViewById(R.id.btn_start_up)
        btnForbid = findViewById(R.id.btn_forbid)
        tvOtherTips = findViewById(R.id.tv_other_tips)
        btnSingle = findViewById(R.id.btn_single)
        btnMulti = findViewById(R.id.btn_multi)
        rlMoreSelect = findViewById(R.id.rl_more_select)
        itemVoteTime = findViewById(R.id.item_vote_time)
        itemVoteResult = findViewById(R.id.item_vote_result)
        btnConfirm = findViewById(R.id.btn_confirm)

        // The light theme gets an explicit background, while the dark theme keeps whatever the
        // layout defines.
        if (!isDark) {
            clRoot?.setBackgroundResource(R.color.post_cord_bg_color)
        }

        // Edit mode fills from editVoteModel; a new or reopened draft fills from model.
        if (isEdited) {
            initBackVisible(editVoteModel)
        } else {
            initView()
        }

        // Without a reset, back just closes and the caller's model keeps whatever the type buttons
        // already wrote into it.
        titleBar?.getLeftView()?.setOnClickListener {
            if (hasReset) {
                listener.onPublishVote(model)
            }
            dismiss()
        }
        // Editing keeps the existing option set, so the add row is hidden and the button reads as
        // an update.
        if (isEdited) {
            btnConfirm?.text = context.getString(R.string.update_text)
            llAddOptions?.visibility = View.GONE
        }
        llAddOptions?.setOnClickListener {
            addNewOption()
        }
        // These two buttons only change their own look and the visibility of the extra tips; they
        // write nothing into model.
        btnStartUp?.setOnClickListener {
            if (isEdited) {
                XToastUtils.show(context as Activity, context.getString(R.string.not_support_edit))
                return@setOnClickListener
            }
            tvOtherTips?.visibility = View.VISIBLE
            btnStartUp?.setTextAppearance(context, R.style.communityVoteButtonSelectStyle)
            btnForbid?.setTextAppearance(context, R.style.communityVoteButtonUnselectStyle)
            btnStartUp?.setBackgroundResource(R.drawable.bg_btn_vote_select)
            btnForbid?.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
        }
        btnForbid?.setOnClickListener {
            if (isEdited) {
                XToastUtils.show(context as Activity, context.getString(R.string.not_support_edit))
                return@setOnClickListener
            }
            tvOtherTips?.visibility = View.GONE
            btnStartUp?.setTextAppearance(context, R.style.communityVoteButtonUnselectStyle)
            btnForbid?.setTextAppearance(context, R.style.communityVoteButtonSelectStyle)
            btnStartUp?.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
            btnForbid?.setBackgroundResource(R.drawable.bg_btn_vote_select)
        }
        // Single choice stores voteType 0 and hides the extra multi-select settings, and multi
        // choice below stores 1 and shows them.
        btnSingle?.setOnClickListener {
            if (isEdited) {
                XToastUtils.show(context as Activity, context.getString(R.string.not_support_edit))
                return@setOnClickListener
            }
            rlMoreSelect?.visibility = View.GONE
            model.voteType = 0
            btnSingle?.setTextAppearance(context, R.style.communityVoteButtonSelectStyle)
            btnMulti?.setTextAppearance(context, R.style.communityVoteButtonUnselectStyle)
            btnSingle?.setBackgroundResource(R.drawable.bg_btn_vote_select)
            btnMulti?.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
        }
        btnMulti?.setOnClickListener {
            if (isEdited) {
                XToastUtils.show(context as Activity, context.getString(R.string.not_support_edit))
                return@setOnClickListener
            }
            rlMoreSelect?.visibility = View.VISIBLE
            model.voteType = 1
            btnSingle?.setTextAppearance(context, R.style.communityVoteButtonUnselectStyle)
            btnMulti?.setTextAppearance(context, R.style.communityVoteButtonSelectStyle)
            btnSingle?.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
            btnMulti?.setBackgroundResource(R.drawable.bg_btn_vote_select)
        }
        itemVoteTime?.setOnClickListener {
        }
        // Each check calls its block only when it passes, so the first failing check shows its
        // warning and nothing is submitted; openVote is set to 1 only on this successful path.
        btnConfirm?.setOnClickListener {
            checkTitle {
                checkOptions {
                    checkChooseType {
                        checkEndTime {
                            model.title = itemTitle?.editTextView?.text.toString()
                            model.voteOptionRequests = getAllOptions()
                            model.openVote = 1
                            listener.onPublishVote(model)
                            dismiss()
                        }
                    }
                }
            }
        }
        // The button is enabled as soon as the title has any character, even a space, and
        // checkTitle then rejects a blank title on click.
        itemTitle?.editTextView?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > 0) {
                    btnConfirm?.isEnabled = true
                    btnConfirm?.setTextAppearance(context, R.style.commonButtonStyle)
                    btnConfirm?.setBackgroundResource(R.drawable.btn_primary_bg_selector_v3)
                } else {
                    btnConfirm?.isEnabled = false
                    btnConfirm?.setTextAppearance(context, R.style.communityVoteButtonUnselectStyle)
                    btnConfirm?.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

    }

    /**
     * Requires editVoteModel and its options to be non-null, or the !! throws; options whose
     * content is null are skipped and get no field.
     */
    private fun initBackVisible(editVoteModel: CommunityVoteDetailModel?) {
        itemTitle?.editTextView?.setText(editVoteModel?.content)

        for (option in editVoteModel?.options!!) {
            // The option id is passed as a string so getAllOptions can return it with the edited
            // text.
            option.content?.let { addNewOption(content = it, option.id.toString()) }
        }

        if (showVoteType == 0) {
            btnSingle?.setTextAppearance(context, R.style.communityVoteButtonSelectStyle)
            btnMulti?.setTextAppearance(context, R.style.communityVoteButtonUnselectStyle)
            btnSingle?.setBackgroundResource(R.drawable.bg_btn_vote_select)
            btnMulti?.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
        } else {
            btnSingle?.setTextAppearance(context, R.style.communityVoteButtonUnselectStyle)
            btnMulti?.setTextAppearance(context, R.style.communityVoteButtonSelectStyle)
            btnSingle?.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
            btnMulti?.setBackgroundResource(R.drawable.bg_btn_vote_select)
        }
        // In edit mode the type and valid days come from the constructor values, not from
        // editVoteModel.
        model.voteType = showVoteType
        model.validDays = showValidDays
        btnConfirm?.isEnabled = true
        btnConfirm?.setTextAppearance(context, R.style.commonButtonStyle)
        btnConfirm?.setBackgroundResource(R.drawable.btn_primary_bg_selector_v3)
    }

    private fun initData() {
        LiveEventBus.get("VoteTimeStart", Long::class.java).observe(this) {
            startTime = it
        }
        LiveEventBus.get("VoteTimeEnd", Long::class.java).observe(this) {
            endTime = it
        }
    }

    /**
     * A model with openVote 1 is a previously confirmed draft: its title, options and type are
     * restored, and a delete icon in the title bar offers reset. Any other model starts with two
     * blank option fields.
     */
    private fun initView() {
        if (model.openVote == 1) {
            titleBar?.showRightIcon(true)
            titleBar?.let {
                it.setRightIcon(context.getThemeAttr(R.attr.tool_bar_ic_delete).resourceId)
                it.getRightView()?.setOnClickListener {
                    reset()
                }
            }
            itemTitle?.showRequireLabel = true
            itemTitle?.editTextView?.setText(model.title)
            if (model.voteOptionRequests.isNotEmpty()) {
                for (i in model.voteOptionRequests.indices) {
                    // Options with null content are skipped, so a draft can come back with fewer
                    // fields than it had entries.
                    model.voteOptionRequests[i].content?.let { addNewOption(content = it) }
                }
            }

            if (model.voteType == 0) {
                btnSingle?.setTextAppearance(context, R.style.communityVoteButtonSelectStyle)
                btnMulti?.setTextAppearance(context, R.style.communityVoteButtonUnselectStyle)
                btnSingle?.setBackgroundResource(R.drawable.bg_btn_vote_select)
                btnMulti?.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
            } else {
                btnSingle?.setTextAppearance(context, R.style.communityVoteButtonUnselectStyle)
                btnMulti?.setTextAppearance(context, R.style.communityVoteButtonSelectStyle)
                btnSingle?.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
                btnMulti?.setBackgroundResource(R.drawable.bg_btn_vote_select)
            }
            btnConfirm?.isEnabled = true
            btnConfirm?.setTextAppearance(context, R.style.commonButtonStyle)
            btnConfirm?.setBackgroundResource(R.drawable.btn_primary_bg_selector_v3)
        } else {
            addNewOption()
            addNewOption()
        }
    }

    /**
     * The length limit counts raw characters including spaces; for example, a 501-character title
     * is rejected with the 500 message.
     */
    private fun checkTitle(block: () -> Unit) {
        val title = itemTitle?.editTextView?.text
        if (title.isNullOrBlank()) {
            XToastUtils.showWarn(
                context as Activity,
                context.getString(R.string.v3_community_enter_vote_title_tips_text)
            )
            return
        }
        if (title.toString().length > 500) {
            XToastUtils.showWarn(
                context as Activity,
                context.getString(R.string.v3_community_no_more_char_tips_text, "500")
            )
            return
        }
        block()
    }

    /**
     * Every field is scanned before deciding, and the empty case wins: with one blank option and
     * another of 120 characters, only the empty warning appears.
     */
    private fun checkOptions(block: () -> Unit) {
        var hasEmpty = false
        var hasOverflow = false
        val count = optionsContainer!!.childCount
        for (i in 0 until count) {
            val optionView = optionsContainer?.getChildAt(i) as EditTextWithTitle
            val content = optionView.editTextView.text?.toString() ?: ""
            // Zero-length or whitespace-only text counts as empty here.
            // getAllOptions later trims the rest.
            if (optionView.editTextView.text.isNullOrBlank()) {
                hasEmpty = true
            }
            // Length is measured before trimming, so 101 characters made up of 99 letters and two
            // spaces still counts as overflow.
            if (content.length > 100) {
                hasOverflow = true
            }
        }
        when {
            hasEmpty -> {
                XToastUtils.showWarn(
                    context as Activity,
                    context.getString(R.string.v3_community_option_content_empty_tips_text)
                )
            }

            hasOverflow -> {
                XToastUtils.showWarn(
                    context as Activity,
                    context.getString(R.string.v3_community_no_more_char_tips_text, "100")
                )
            }

            else -> {
                block()
            }

        }
    }

    private fun checkChooseType(block: () -> Unit) {
        // While voteType is 3 the confirm chain stops here with the select-type warning; the
        // single and multi buttons replace it with 0 or 1.
        if (model.voteType == 3) {
            XToastUtils.showWarn(
                context as Activity,
                context.getString(R.string.v3_community_select_vote_type_text)
            )
            return
        }
        block()
    }

    private fun checkEndTime(block: () -> Unit) {
        // While validDays is 999 submission stops with the end-time warning; in edit mode
        // validDays comes from showValidDays.
        if (model.validDays == 999) {
            XToastUtils.showWarn(
                context as Activity,
                context.getString(R.string.v3_community_select_vote_end_time_text)
            )
            return
        }
        block()
    }

    private fun addNewOption(
        content: String = "",
        optId: String = ""
    ) {
        // The count is raised before the limit check, so with ten fields present the next call
        // warns and returns without adding a view.
        optionCount++
        if (optionCount > 10) {
            XToastUtils.showWarn(
                context as Activity,
                context.getString(R.string.v3_community_almost_option_add_tips_text, "10")
            )
            return
        }

        // Building the field through this wrapper applies EditTextWithTitle's style to the view
        // created in code.
        val inflater = ContextThemeWrapper(context, R.style.EditTextWithTitleStyle)
        val et = EditTextWithTitle(inflater)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // LayoutParams margins are raw pixels, so this gap is 12 px and not scaled by screen
        // density.
        params.topMargin = 12

        et.showRequireLabel = true
        et.setTitle("Option ${optionCount}")
        et.editTextView.hint = context.getString(R.string.v3_community_no_more_char_tips_text, "100")
        if (content.isNotEmpty()) {
            et.setText(content)
        }
        et.editTextView.setSingleLine(true)
        et.showArrowIcon = false
        // only options beyond the first two can be deleted
        if (optionCount > 2) {
            if (!isEdited) {
                et.getRightIcon().visibility = View.VISIBLE
            }
            et.getRightIcon().setImageResource(R.mipmap.icon_delete_option)
            et.getRightIcon().setOnClickListener {
                optionsContainer?.removeView(et)
                updateOptionCount()
            }
        }
        et.layoutParams = params

        // Only edit mode attaches the server option id, which getAllOptions later reads back from
        // the same view.
        if( isEdited ){
            et.setIdInfo(optId)
        }

        optionsContainer?.addView(et)
    }

    /**
     * Clears the title and every option's text but keeps the option views, deselects both type
     * buttons, and replaces model with a new CommunityVoteModel, so earlier writes to the old
     * instance no longer reach the listener.
     */
    fun reset() {
        itemTitle?.editTextView?.text?.clear()
        clearAllOptions()
        btnSingle?.isSelected = false
        btnMulti?.isSelected = false

        btnSingle?.setTextAppearance(context, R.style.communityVoteButtonUnselectStyle)
        btnSingle?.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
        btnMulti?.setTextAppearance(context, R.style.communityVoteButtonUnselectStyle)
        btnMulti?.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
        hasReset = true
        model = CommunityVoteModel()
    }

    /**
     * Only the text is cleared, so the number of option fields and optionCount stay the same.
     */
    private fun clearAllOptions() {
        val count = optionsContainer!!.childCount
        for (i in 0 until count) {
            val optionView = optionsContainer!!.getChildAt(i) as EditTextWithTitle
            val editText = optionView.editTextView
            editText.setText("")
        }
    }

    /**
     * Builds one entry per field in on-screen order with 1-based indexes and trimmed text; for
     * example, fields "  A ", "B" and "C" give A/1, B/2 and C/3. The id is whatever text the
     * field's id view holds, which setIdInfo fills only in edit mode.
     */
    fun getAllOptions(): MutableList<DetailVoteOption> {
        val list = mutableListOf<DetailVoteOption>()
        val count = optionsContainer!!.childCount
        for (i in 0 until count) {
            val vo = DetailVoteOption()
            val optionView = optionsContainer!!.getChildAt(i) as EditTextWithTitle
            val editText = optionView.editTextView

            vo.content = editText.text.toString().trim()
            vo.index = i+1
            vo.id = optionView.getTvIdInfo().text.toString()
            list.add(vo)
        }

        return list
    }

    /**
     * Renumbers the fields by position and resets the count; for example, removing Option 3 of
     * four leaves fields titled Option 1 to 3 and optionCount 3.
     */
    private fun updateOptionCount() {
        val count = optionsContainer!!.childCount
        for (i in 0 until count) {
            val optionView = optionsContainer!!.getChildAt(i) as EditTextWithTitle
            optionView.showRequireLabel = true
            optionView.setTitle("Option ${i + 1}")
        }
        optionCount = optionsContainer!!.childCount
    }

    /**
     * The base popup inflates this layout, and onCreate looks up its view ids.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_publish_vote
    }

    /**
     * Called with the filled model on a valid confirm, and with the new empty model when back is
     * pressed after a reset.
     */
    interface OnPublishVoteListener {
        fun onPublishVote(model: CommunityVoteModel)
    }

}
