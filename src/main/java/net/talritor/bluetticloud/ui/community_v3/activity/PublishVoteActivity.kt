/*
 * Builds the screen where a user composes a new community vote or views an existing one in edit
 * mode. The form holds a title, two to ten option fields, an optional "Other" entry, single or
 * multiple choice with a maximum pick count, a vote period, and a result display mode.
 * initPageData reads the intent extras. initPageView then either fills the form from the edited
 * vote through initBackVisible, where most controls refuse changes, or builds a fresh or restored
 * form through initVoteView. Custom start and end times arrive as LiveEventBus events and update
 * the shared time fields and the endTag flag. The multi-select counter's bounds are recomputed
 * from optionCount and otherEnableStatus whenever options or the Other toggle change.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.app.Activity
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityPublishVoteBinding
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityVoteDetailModel
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityVoteModel
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailVoteOption
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityV3ViewModel
import net.talritor.bluetticloud.ui.shop.view.ShoppingCartNumberView
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.bluetticloud.utils.XPopupUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle
import net.talritor.lib_base.utils.getThemeAttr

/**
 * Keeps the form state in its own fields rather than in the view model. Several of these fields
 * and the check methods are internal or public, and the listener and action helpers are
 * constructed with this activity.
 */
class PublishVoteActivity : BaseCommonActivity<CommunityV3ViewModel, ActivityPublishVoteBinding>() {
    private var isEdited = false  // 是否编辑
    /**
     * Boolean copy of the Other toggle, set to true by btnStartUp and to false by btnForbid
     * alongside otherEnableStatus.
     */
    private var isStartStatus = true // other状态
    /**
     * Draft settings passed in as "voteModel". The single and multi buttons write voteType
     * straight onto it, checkChooseType reads it, and reset replaces it with a new instance.
     */
    internal var model: CommunityVoteModel? = null // 投票数据model
    private var editVoteModel: CommunityVoteDetailModel? = null // 编辑的投票数据model
    private var showVoteType = 0
    /**
     * Preset validity in days. initBackVisible and initVoteView map 0, 7 and 3 to the always,
     * seven-day and three-day labels. initPageData overwrites this field with the intent value,
     * which defaults to 0.
     */
    internal var showValidDays = 7 // 展示默认有效期
    private var startTime = "" // 开始时间
    /**
     * 0 means no custom start is set. The end-time handler refuses any end while this is 0.
     */
    internal var startTimestamp: Long = 0L // 开始时间戳
    private var endTime = "" // 结束时间
    /**
     * 0 means no custom end is set. While it is nonzero, the start-time handler rejects any start
     * later than it.
     */
    internal var endTimestamp: Long = 0L // 结束时间戳
    /**
     * 1 means a preset validity taken from validDays, and 0 means a custom start and end. Both
     * time event handlers switch it to 0, and reset switches it back to 1.
     */
    var voteTimeType = 1 // 投票时间类型
    /**
     * 0 shows the "show after result" label and any other value shows the "show after vote" label.
     * reset restores 1.
     */
    var resultPresentationType = 1 //  投票结果展示类型
    /**
     * 1 when the Other option is on. It is added directly to the multi-select maximum, so Other
     * counts as one more selectable choice.
     */
    var otherEnableStatus = 1 // other状态
    private var hasReset = false // 是否被清空
    /**
     * Number of option fields. addNewOption increments it before its limit check, so it can
     * briefly read 11 until the add-option click handler clamps it. updateOptionCount resyncs it
     * with the container's child count after a deletion.
     */
    private var optionCount = 0  //当前选项总数量
    /**
     * Id of the edited vote's option with otherFlag 1. initBackVisible stores it so that
     * addOtherOption can return it in edit mode.
     */
    private var otherOptionId = ""  //other id
    /**
     * True while the custom period is incomplete or was rejected. checkEndTag refuses to continue
     * when this is true and voteTimeType is 0.
     */
    private var endTag = false // 结束时间是否可以设置显示
    /**
     * Mirrors multiSelectNumber.cartNumber. Every place that changes the counter writes the
     * counter's value back here.
     */
    var maxOptionsNum = 2 // 最大可选选项总数量,默认2

    override fun getLayoutResId(): Int {
        return R.layout.activity_publish_vote
    }


    override fun initPageData() {
        // Edit mode depends only on the "isEdited" extra, so a missing extra means a new vote.
        isEdited = intent.getBooleanExtra("isEdited", false)
        // The safe cast leaves model null when the extra is absent or is another Parcelable type.
        // initBackVisible reads model with !!, so edit mode needs this extra.
        model = intent.getParcelableExtra<Parcelable>("voteModel") as? CommunityVoteModel
        showVoteType = intent.getIntExtra("showVoteType", 0)
        showValidDays = intent.getIntExtra("showValidDays", 0)
        editVoteModel = intent.getParcelableExtra<Parcelable>("editVoteModel") as? CommunityVoteDetailModel
        // Handles a custom start time. Example: with endTimestamp 5000, a start of 6000 is
        // rejected: the start is cleared, endTag is set, the tag reads "not set", a warning shows
        // and the popup is not reopened. A start of 4000 passes and is formatted and shown.
        LiveEventBus.get("VoteTimeStart", Long::class.java).observe(this) {
            if (endTimestamp != 0L) {
                if (it > endTimestamp) { // 开始时间不可以晚于结束时间
                    startTime = ""
                    startTimestamp = 0L
                    endTag = true
                    mViewBinding.tvStartTimeTag.text =
                        getString(R.string.v3_community_not_set_text)
                    XToastUtils.showWarn(
                        this,
                        getString(R.string.v3_community_start_not_later_end_text)
                    )
                    return@observe
                }
            }
            // Reaching this point means no end is set or the start is not after the end. A start
            // of 0 clears the start text and shows "not set".
            startTimestamp = it
            if (startTimestamp == 0L) {
                startTime = ""
                endTag = true
                mViewBinding.tvStartTimeTag.text =
                    getString(R.string.v3_community_not_set_text)
            } else {
                startTime = CommonUtils.formatTimestamp(it)
            }
            if (startTime.isNotEmpty()) {
                mViewBinding.llCustomDate.visibility = View.VISIBLE
                mViewBinding.tvStartTimeTag.text = startTime
                mViewBinding.itemVoteTime.text =
                    getString(R.string.v3_community_custom_text)
            }
            // Recomputed after the branches above, so endTag ends up true only when the start is
            // 0. A valid start alone therefore clears the flag even before any end is chosen.
            endTag = startTimestamp == 0L
            // Picking a start switches the vote to the custom type and sets the preset days back
            // to 7. It then reopens the time popup with the updated start and the current end.
            voteTimeType = 0
            showValidDays = 7
            XPopupUtils.showVoteTimeBP(
                context,
                voteTimeType, showValidDays,
                startTime,
                endTime, VoteTimeSelectListenerOne(this)
            )
        }
        // Handles a custom end time, which is kept only if it is after startTimestamp and a start
        // exists. With start 0 and end 3000, a warning asks to complete the period and the end is
        // not stored. With start 2000 and end 1500, the end is cleared to "not set". With start
        // 2000 and end 3000, the end is stored and shown, and the popup reopens.
        LiveEventBus.get("VoteTimeEnd", Long::class.java).observe(this) {
            if (it > startTimestamp) {
                if (startTimestamp != 0L) {
                    endTime = CommonUtils.formatTimestamp(it)
                } else {
                    endTag = true
                    XToastUtils.showWarn(
                        this,
                        getString(R.string.v3_community_custom_not_empty_text)
                    )
                    return@observe
                }
                // A stored end together with a nonzero start completes the custom period, so
                // endTag is cleared.
                endTag = false
                endTimestamp = it
                if (endTime.isNotEmpty()) {
                    mViewBinding.llCustomDate.visibility = View.VISIBLE
                    mViewBinding.tvEndTimeTag.text = endTime
                    mViewBinding.itemVoteTime.setText(R.string.v3_community_custom_text)
                }
                voteTimeType = 0
                showValidDays = 7
                XPopupUtils.showVoteTimeBP(
                    context,
                    voteTimeType,
                    showValidDays,
                    startTime, endTime, VoteTimeSelectListenerTwo(this)
                )
            } else {
                endTime = ""
                endTimestamp = 0L
                mViewBinding.tvEndTimeTag.text =
                    getString(R.string.v3_community_not_set_text)
                endTag = true
                XToastUtils.showWarn(
                    this,
                    getString(R.string.v3_community_end_not_earlier_start_text)
                )
            }
        }
    }


    /**
     * Relies on isEdited, model and editVoteModel having been read from the intent. The options
     * are built first, through initBackVisible or initVoteView, because the counter bounds set
     * further down read optionCount and maxOptionsNum from that step.
     */
    override fun initPageView() {
        with(mViewBinding) {
            if (isEdited) { // 编辑
                initBackVisible(editVoteModel, model)
            } else {  //  添加
                initVoteView()
            }
            // Options cannot be added to an existing vote.
            llAddOptions.visibility = if (isEdited) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Once 10 fields exist, addNewOption warns and adds nothing but still increments
            // optionCount. Clamping back to 10 keeps the counter maximum at 10, plus one for
            // Other. Example: with 10 options, a click sets optionCount to 11, it is clamped to
            // 10, and the maximum is 11 with Other on.
            llAddOptions.setOnClickListener {
                addNewOption()
                if (optionCount > 10) {
                    optionCount = 10
                }
                if (otherEnableStatus == 1) {
                    multiSelectNumber.numberMax = optionCount + otherEnableStatus
                } else {
                    multiSelectNumber.numberMax = optionCount
                }
            }
            // 初始化other开启
            if (model?.otherEnableStatus == 1) {
                btnForbid.setTextAppearance(
                    context,
                    R.style.communityVoteButtonUnselectStyle
                )
                btnStartUp.setTextAppearance(
                    context,
                    R.style.communityVoteButtonSelectStyle
                )
                btnForbid.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
                btnStartUp.setBackgroundResource(R.drawable.bg_btn_vote_select)
            } else {
                btnStartUp.setTextAppearance(
                    context,
                    R.style.communityVoteButtonUnselectStyle
                )
                btnForbid.setTextAppearance(
                    context,
                    R.style.communityVoteButtonSelectStyle
                )
                btnStartUp.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
                btnForbid.setBackgroundResource(R.drawable.bg_btn_vote_select)
            }
            // 初始化单选/多选
            if (model?.voteType == 0) {
                btnSingle.setTextAppearance(
                    context,
                    R.style.communityVoteButtonSelectStyle
                )
                btnMulti.setTextAppearance(
                    context,
                    R.style.communityVoteButtonUnselectStyle
                )
                btnSingle.setBackgroundResource(R.drawable.bg_btn_vote_select)
                btnMulti.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
            } else {
                btnSingle.setTextAppearance(
                    context,
                    R.style.communityVoteButtonUnselectStyle
                )
                btnMulti.setTextAppearance(
                    context,
                    R.style.communityVoteButtonSelectStyle
                )
                btnSingle.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
                btnMulti.setBackgroundResource(R.drawable.bg_btn_vote_select)
            }
            // other enable
            btnStartUp?.setOnClickListener {
                if (isEdited) {
                    XToastUtils.show(
                        context as Activity,
                        context.getString(R.string.not_support_edit)
                    )
                    return@setOnClickListener
                }
                // Turning Other on raises the counter maximum by one through updateNumberLimits.
                // Turning it off in the next handler lowers the maximum and may pull the current
                // value down.
                otherEnableStatus = 1
                isStartStatus = true
                updateNumberLimits()
                tvOtherTips.visibility = View.VISIBLE
                btnStartUp.setTextAppearance(
                    context,
                    R.style.communityVoteButtonSelectStyle
                )
                btnForbid.setTextAppearance(
                    context,
                    R.style.communityVoteButtonUnselectStyle
                )
                btnStartUp.setBackgroundResource(R.drawable.bg_btn_vote_select)
                btnForbid.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
            }
            // other disable
            btnForbid.setOnClickListener {
                if (isEdited) {
                    XToastUtils.show(
                        context as Activity,
                        context.getString(R.string.not_support_edit)
                    )
                    return@setOnClickListener
                }
                otherEnableStatus = 0
                isStartStatus = false
                updateNumberLimits()
                tvOtherTips.visibility = View.GONE
                btnStartUp.setTextAppearance(
                    context,
                    R.style.communityVoteButtonUnselectStyle
                )
                btnForbid.setTextAppearance(
                    context,
                    R.style.communityVoteButtonSelectStyle
                )
                btnStartUp.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
                btnForbid.setBackgroundResource(R.drawable.bg_btn_vote_select)
            }
            // 开启单选
            btnSingle.setOnClickListener {
                if (isEdited) {
                    XToastUtils.show(
                        context as Activity,
                        context.getString(R.string.not_support_edit)
                    )
                    return@setOnClickListener
                }
                // Single choice hides the max-selectable row and writes voteType 0 onto model.
                // When model is null the write is skipped, and checkChooseType later refuses
                // submission.
                rlMoreSelect?.visibility = View.GONE
                model?.voteType = 0
                btnSingle.setTextAppearance(
                    context,
                    R.style.communityVoteButtonSelectStyle
                )
                btnMulti.setTextAppearance(
                    context,
                    R.style.communityVoteButtonUnselectStyle
                )
                btnSingle.setBackgroundResource(R.drawable.bg_btn_vote_select)
                btnMulti.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
            }
            // 开启多选
            btnMulti?.setOnClickListener {
                if (isEdited) {
                    XToastUtils.show(
                        context as Activity,
                        context.getString(R.string.not_support_edit)
                    )
                    return@setOnClickListener
                }
                // Multi choice shows the max-selectable row and writes voteType 1 onto model.
                rlMoreSelect?.visibility = View.VISIBLE
                model?.voteType = 1
                btnSingle.setTextAppearance(
                    context,
                    R.style.communityVoteButtonUnselectStyle
                )
                btnMulti.setTextAppearance(
                    context,
                    R.style.communityVoteButtonSelectStyle
                )
                btnSingle.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
                btnMulti.setBackgroundResource(R.drawable.bg_btn_vote_select)
            }
            // 最大可选项最小值判断、动态更新
            if (isEdited) {
                multiSelectNumber.numberMin = maxOptionsNum
                multiSelectNumber.cartNumber = maxOptionsNum
                multiSelectNumber.numberMax = maxOptionsNum
            } else {
                multiSelectNumber.cartNumber = maxOptionsNum
                multiSelectNumber.numberMin = 2
                multiSelectNumber.numberMax =
                    optionCount + otherEnableStatus
            }
            multiSelectNumber?.onChangedListener = (object :
                ShoppingCartNumberView.OnChangedListener {
                // The counter's own limits already bound newNum. This cap also holds it to at most
                // 11 with Other or 10 without, which matches 10 option fields plus Other.
                override fun onChanged(newNum: Int) {
                    if (otherEnableStatus == 1) {
                        if (newNum > 11) return
                    } else {
                        if (newNum > 10) return
                    }
                    maxOptionsNum = newNum
                    multiSelectNumber.cartNumber = maxOptionsNum
                }
            })
            //投票日期
            itemVoteTime?.setOnClickListener {
                if (isEdited) {
                    XToastUtils.show(
                        context as Activity,
                        context.getString(R.string.not_support_edit)
                    )
                    return@setOnClickListener
                }
                // 保存先前状态
                SPUtils.getInstance().put("VOTE_TIME_TYPE", voteTimeType)
                SPUtils.getInstance().put("VOTE_SHOW_DAYS", showValidDays)
                XPopupUtils.showVoteTimeBP(
                    context,
                    voteTimeType,
                    showValidDays,
                    if (startTimestamp == 0L) "" else startTime,
                    if (endTimestamp == 0L) "" else endTime,
                    VoteTimeSelectLogListener(this@PublishVoteActivity, mViewBinding)
                )
            }
            // 投票结果
            itemVoteResult.setOnClickListener {
                if (isEdited) {
                    XToastUtils.show(
                        context as Activity,
                        context.getString(R.string.not_support_edit)
                    )
                    return@setOnClickListener
                }
                // Passes the current result mode so the popup can start from it, along with the
                // activity and binding for the listener.
                XPopupUtils.showVoteResultShowPopup(
                    context,
                    resultPresentationType,
                    VoteResultShowListener(this@PublishVoteActivity, mViewBinding)
                )
            }
            // Create
            btnConfirm?.setOnClickListener {
                // Submission starts with the title check. VoteSubmitCheckAction is built with the
                // activity and binding, and it runs only when the title passes.
                checkTitle(
                    binding = mViewBinding,
                    block = VoteSubmitCheckAction(this@PublishVoteActivity, mViewBinding)
                )
            }
            itemTitle.editTextView.addTextChangedListener(VoteContentTextWatcher(mViewBinding, this@PublishVoteActivity))
        }
    }

    // 更新最大可选总数量限制
    private fun updateNumberLimits() {
        // Recomputes the counter bounds from the option count and Other, clamps the current value
        // into them, and copies the result to maxOptionsNum. Example: with 4 options and Other
        // turned off, the maximum is 4 and the minimum 2, so a value of 5 drops to 4 and
        // maxOptionsNum becomes 4.
        mViewBinding.multiSelectNumber.numberMax =
            optionCount + if (otherEnableStatus == 1) 1 else 0
        mViewBinding.multiSelectNumber.numberMin = 2
        if (mViewBinding.multiSelectNumber.cartNumber > mViewBinding.multiSelectNumber.numberMax) {
            mViewBinding.multiSelectNumber.cartNumber =
                mViewBinding.multiSelectNumber.numberMax
        }
        // Runs after the upper clamp, so when the maximum is below 2 the minimum of 2 decides the
        // final value.
        if (mViewBinding.multiSelectNumber.cartNumber < mViewBinding.multiSelectNumber.numberMin) {
            mViewBinding.multiSelectNumber.cartNumber =
                mViewBinding.multiSelectNumber.numberMin
        }
        maxOptionsNum = mViewBinding.multiSelectNumber.cartNumber
    }


    // 初始化编辑回显视图
    private fun initBackVisible(
        editVoteModel: CommunityVoteDetailModel?,
        model: CommunityVoteModel?
    ) {
        // Fills the form from the vote being edited. The text and options come from editVoteModel,
        // and every setting comes from model. The !! reads mean editVoteModel, its options and
        // model must all be non-null.
        with(mViewBinding) {
            itemTitle.editTextView.setText(editVoteModel?.content)
            // Each non-Other option becomes a field carrying its id, which lets getAllOptions
            // return those ids. The Other option gets no field, and only its id is kept. Options
            // with null content are skipped.
            editVoteModel?.options!!.forEach { mode ->
                if (mode.otherFlag != 1) {
                    mode.content?.let { addNewOption(it, mode.id.toString()) }
                } else {
                    otherOptionId = mode.id.toString()
                }
            }
            // 初始化other开启
            if (model?.otherEnableStatus == 1) {
                btnForbid.setTextAppearance(
                    context,
                    R.style.communityVoteButtonUnselectStyle
                )
                btnStartUp.setTextAppearance(
                    context,
                    R.style.communityVoteButtonSelectStyle
                )
                btnForbid.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
                btnStartUp.setBackgroundResource(R.drawable.bg_btn_vote_select)
            } else {
                btnStartUp.setTextAppearance(
                    context,
                    R.style.communityVoteButtonUnselectStyle
                )
                btnForbid.setTextAppearance(
                    context,
                    R.style.communityVoteButtonSelectStyle
                )
                btnStartUp.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
                btnForbid.setBackgroundResource(R.drawable.bg_btn_vote_select)
            }
            // The Other hint shows only for a non-null model with Other on.
            tvOtherTips.visibility =
                if (model != null && model.otherEnableStatus == 1) View.VISIBLE else View.GONE
            // 开启单选
            if (model != null && model.voteType == 0) {
                btnSingle.setTextAppearance(
                    context,
                    R.style.communityVoteButtonSelectStyle
                )
                btnMulti.setTextAppearance(
                    context,
                    R.style.communityVoteButtonUnselectStyle
                )
                btnSingle.setBackgroundResource(R.drawable.bg_btn_vote_select)
                btnMulti.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
            } else {
                btnSingle.setTextAppearance(
                    context,
                    R.style.communityVoteButtonUnselectStyle
                )
                btnMulti.setTextAppearance(
                    context,
                    R.style.communityVoteButtonSelectStyle
                )
                btnSingle.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
                btnMulti.setBackgroundResource(R.drawable.bg_btn_vote_select)
            }
            // The max-selectable row appears only for multiple choice.
            rlMoreSelect.visibility =
                if (model != null && model.voteType == 1) View.VISIBLE else View.GONE
            // 初始化投票时间
            if (model != null && model.voteTimeType == 1) {
                when (model.validDays) {
                    0 -> itemVoteTime.text =
                        context.getString(R.string.v3_community_always_text)

                    7 -> itemVoteTime.text =
                        context.getString(R.string.v3_community_seven_days_text)

                    3 -> itemVoteTime.text =
                        context.getString(R.string.v3_community_three_days_text)
                }
                llCustomDate.visibility = View.GONE
            } else {
                llCustomDate.visibility = View.VISIBLE
                tvStartTimeTag.text =
                    if (model?.voteStartTime.isNullOrEmpty()) getString(R.string.v3_community_not_set_text)
                    else CommonUtils.formatDateTime(model?.voteStartTime!!)
                tvEndTimeTag.text =
                    if (model?.voteEndTime.isNullOrEmpty()) getString(R.string.v3_community_not_set_text)
                    else CommonUtils.formatDateTime(model?.voteEndTime!!)
                itemVoteTime.text = getString(R.string.v3_community_custom_text)
            }
            // Copies the model's settings into the fields that the handlers, the check methods and
            // the counter setup in initPageView read.
            otherEnableStatus = model!!.otherEnableStatus
            showValidDays = model.validDays
            showVoteType = model.voteType
            maxOptionsNum = model.maxOptionsNum
            multiSelectNumber.cartNumber = maxOptionsNum
            if (model.resultPresentationType == 0) {
                itemVoteResult.setText(R.string.v3_community_show_after_result_text)
            } else {
                itemVoteResult.setText(R.string.v3_community_show_after_vote_text)
            }
            resultPresentationType = model.resultPresentationType
            // The form arrives prefilled, so confirm is enabled and styled as the primary button
            // straight away.
            btnConfirm.isEnabled = true
            btnConfirm.setTextAppearance(context, R.style.commonButtonStyle)
            btnConfirm.setBackgroundResource(
                R.drawable.btn_primary_bg_selector_v3
            )
        }
    }


    // 初始化添加视图
    private fun initVoteView() {
        // Builds the form for a new vote. When model has openVote 1, the draft's title, options
        // and settings are restored, and a delete icon in the title bar calls reset. Otherwise two
        // empty options are added.
        with(mViewBinding) {
            if (model?.openVote == 1) {
                titleBar.showRightIcon(true)
                titleBar.setRightIcon(
                    getThemeAttr(
                        context,
                        R.attr.tool_bar_ic_delete
                    ).resourceId
                )
                titleBar.rightView?.setOnClickListener {
                    reset()
                }
                itemTitle.showRequireLabel = true
                itemTitle.editTextView.setText(model?.title)
                // Only non-Other options become fields, and restored fields carry no id.
                if (model?.voteOptionRequests != null && model?.voteOptionRequests!!.isNotEmpty()) {
                    for (i in 0 until model?.voteOptionRequests!!.size) {
                        if (model?.voteOptionRequests!![i].otherFlag != 1) {
                            model?.voteOptionRequests!![i].content?.let {
                                addNewOption(
                                    it
                                )
                            }
                        }
                    }
                }
                // 初始化other开启
                if (model?.otherEnableStatus == 1) {
                    btnForbid.setTextAppearance(
                        context,
                        R.style.communityVoteButtonUnselectStyle
                    )
                    btnStartUp.setTextAppearance(
                        context,
                        R.style.communityVoteButtonSelectStyle
                    )
                    btnForbid.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
                    btnStartUp.setBackgroundResource(R.drawable.bg_btn_vote_select)
                } else {
                    btnStartUp.setTextAppearance(
                        context,
                        R.style.communityVoteButtonUnselectStyle
                    )
                    btnForbid.setTextAppearance(
                        context,
                        R.style.communityVoteButtonSelectStyle
                    )
                    btnStartUp.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
                    btnForbid.setBackgroundResource(R.drawable.bg_btn_vote_select)
                }
                tvOtherTips.visibility =
                    if (model != null && model?.otherEnableStatus == 1) View.VISIBLE else View.GONE
                // 开启单选
                if (model != null && model?.voteType == 0) {
                    btnSingle.setTextAppearance(
                        context,
                        R.style.communityVoteButtonSelectStyle
                    )
                    btnMulti.setTextAppearance(
                        context,
                        R.style.communityVoteButtonUnselectStyle
                    )
                    btnSingle.setBackgroundResource(R.drawable.bg_btn_vote_select)
                    btnMulti.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
                } else {
                    btnSingle.setTextAppearance(
                        context,
                        R.style.communityVoteButtonUnselectStyle
                    )
                    btnMulti.setTextAppearance(
                        context,
                        R.style.communityVoteButtonSelectStyle
                    )
                    btnSingle.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
                    btnMulti.setBackgroundResource(R.drawable.bg_btn_vote_select)
                    rlMoreSelect.visibility = View.VISIBLE
                }
                rlMoreSelect.visibility =
                    if (model != null && model?.voteType == 1) View.VISIBLE else View.GONE
                // 初始化投票时间
                if (model != null) {
                    if (model?.voteTimeType == 1) {
                        when (model?.validDays) {
                            0 -> itemVoteTime.text =
                                context.getString(R.string.v3_community_always_text)

                            7 -> itemVoteTime.text =
                                context.getString(R.string.v3_community_seven_days_text)

                            3 -> itemVoteTime.text =
                                context.getString(R.string.v3_community_three_days_text)
                        }
                        llCustomDate.visibility = View.GONE
                    } else {
                        // The custom type shows the timestamps formatted, with 0 shown as "not
                        // set". Both timestamps must be non-null because of the !! reads.
                        llCustomDate.visibility = View.VISIBLE
                        tvStartTimeTag.text =
                            if (model?.startTimeStamp!! == 0L) getString(R.string.v3_community_not_set_text) else CommonUtils.formatTimestamp(
                                model?.startTimeStamp!!
                            )
                        tvEndTimeTag.text =
                            if (model?.endTimeStamp!! == 0L) getString(R.string.v3_community_not_set_text) else CommonUtils.formatTimestamp(
                                model?.endTimeStamp!!
                            )
                        itemVoteTime.text = getString(R.string.v3_community_custom_text)
                    }
                }
                // 初始化当前状态
                showVoteType = model?.voteType!!
                voteTimeType = model?.voteTimeType!!
                maxOptionsNum = model?.maxOptionsNum!!
                showValidDays = model?.validDays!!
                startTime =
                    CommonUtils.formatDateTime(model?.voteStartTime!!)
                startTimestamp = model?.startTimeStamp!!
                endTime = CommonUtils.formatDateTime(model?.voteEndTime!!)
                endTimestamp = model?.endTimeStamp!!
                otherEnableStatus = model?.otherEnableStatus!!
                resultPresentationType = model?.resultPresentationType!!
                if (resultPresentationType == 0) {
                    itemVoteResult.text =
                        getString(R.string.v3_community_show_after_result_text)
                } else {
                    itemVoteResult.text =
                        getString(R.string.v3_community_show_after_vote_text)
                }
                btnConfirm.isEnabled = true
                btnConfirm.setTextAppearance(context, R.style.commonButtonStyle)
                btnConfirm.setBackgroundResource(
                    R.drawable.btn_primary_bg_selector_v3
                )
            } else {
                // Two empty fields are the minimum. With optionCount at most 2, neither gets a
                // delete icon.
                addNewOption()
                addNewOption()
            }
        }
    }

    //  判断标题输入是否合法
    private fun checkTitle(binding: ActivityPublishVoteBinding, block: () -> Unit) {
        // Titles that are empty or only whitespace are refused first, then titles over 500
        // characters. Only a title of 1 to 500 characters with some non-space text runs block.
        // Returning the toast call ends the function before block runs. Example: 501 characters
        // shows the no-more-than-500 warning.
        if (binding.itemTitle.editTextView.text.isNullOrBlank()) {
            return XToastUtils.showWarn(
                context as Activity,
                context.getString(R.string.v3_community_enter_vote_title_tips_text)
            )
        } else {
            if (binding.itemTitle.editTextView.text.toString().length > 500) {
                return XToastUtils.showWarn(
                    context as Activity,
                    context.getString(
                        R.string.v3_community_no_more_char_tips_text,
                        "500"
                    )
                )
            } else {
                block.invoke()
            }
        }
    }

    //  判断选项输入是否合法
    internal fun checkOptions(binding: ActivityPublishVoteBinding, block: () -> Unit) {
        // Scans every field before deciding, and an empty field outranks an over-long one.
        // Example: fields "Yes" and "  " give the empty warning even if another field holds 120
        // characters. Length counts the raw text, spaces included, and each child must be an
        // EditTextWithTitle for the cast to succeed.
        var allFieldsNotEmpty = true
        var isContainsOverLength = false //  选项内容是否超过100个字符
        for (i in 0 until binding.optionsContainer.childCount) {
            val optionsField = binding.optionsContainer
                .getChildAt(i) as EditTextWithTitle
            val text = optionsField.editTextView.text?.toString() ?: ""
            val isTextEmpty = optionsField.editTextView.text.isNullOrBlank()
            allFieldsNotEmpty = allFieldsNotEmpty && !isTextEmpty
            if (text.length > 100) {
                isContainsOverLength = true
            }
        }
        if (!allFieldsNotEmpty) { //  存在内容为空的选项
            return XToastUtils.showWarn(
                context as Activity,
                context.getString(R.string.v3_community_option_content_empty_tips_text)
            )
        } else {
            if (isContainsOverLength) {
                return XToastUtils.showWarn(
                    context as Activity,
                    context.getString(
                        R.string.v3_community_no_more_char_tips_text,
                        "100"
                    )
                )
            } else {
                block.invoke()
            }
        }
    }

    // 判断是否选择投票类型
    internal fun checkChooseType(block: () -> Unit) {
        // A null model makes voteType null, which is not in the list, so the warning shows. Only 0
        // or 1 lets block run.
        val allowedVoteTypeList = listOf(0, 1)
        if (model?.voteType !in allowedVoteTypeList) {
            XToastUtils.showWarn(
                context as Activity,
                context.getString(R.string.v3_community_select_vote_type_text)
            )
        } else {
            block.invoke()
        }
    }

    // 判断是否customdata是否完善
    internal fun checkEndTime(block: () -> Unit) {
        // Only a validDays of exactly 999 on model stops the chain here. A null model passes on to
        // block.
        if (model?.validDays == 999) {
            return XToastUtils.showWarn(
                context as Activity,
                context.getString(R.string.v3_community_select_vote_end_time_text)
            )
        } else {
            block.invoke()
        }
    }

    // 判断日期tips
    internal fun checkEndTag(block: () -> Unit) {
        // Applies only to the custom time type. endTag is maintained by the two time event
        // handlers.
        if (endTag && voteTimeType == 0) {
            return XToastUtils.showWarn(
                this,
                getString(R.string.v3_community_custom_not_empty_text)
            )
        } else {
            block.invoke()
        }
    }

    //  添加新的选项输入框 - 可能会传入编辑数据
    private fun addNewOption(
        content: String = "",
        id: String = "",
        otherFlag: Int = 0
    ) {
        // The count is incremented first, so the new field's number and the limit check both use
        // it. Example: with 10 fields, an eleventh call makes optionCount 11, warns about the
        // 10-option limit and returns without a view. The count stays one above the number of
        // fields until a caller corrects it.
        optionCount++
        if (optionCount > 10) { // 防止多输
            return XToastUtils.showWarn(
                context as Activity,
                context.getString(
                    R.string.v3_community_almost_option_add_tips_text,
                    "10"
                )
            )
        }
        // Wraps the context in EditTextWithTitleStyle so the field built in code picks up that
        // style.
        val dynamicOptionContext = ContextThemeWrapper(context, R.style.EditTextWithTitleStyle)
        val dynamicOption = EditTextWithTitle(dynamicOptionContext)
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        // LayoutParams margins are raw pixels, so this is 12 px regardless of screen density.
        layoutParams.topMargin = 12
        dynamicOption.showRequireLabel = true
        // Titles are numbered from optionCount. After a deletion, updateOptionCount renumbers them
        // from the container order.
        dynamicOption.setTitle("Option $optionCount")
        dynamicOption.editTextView.hint =
            context.getString(R.string.v3_community_no_more_char_tips_text, "100")
        if (content.isNotEmpty()) { // 编辑数据回显
            dynamicOption.setText(content)
        }
        dynamicOption.editTextView.setSingleLine(true)
        dynamicOption.showArrowIcon = false
        // Fields from the third onward are deletable, which keeps at least two. The icon is made
        // visible only for a new vote, though the click handler is attached in both modes.
        // Deleting removes the field and renumbers through updateOptionCount.
        if (optionCount > 2) {
            if (!isEdited) {
                dynamicOption.getRightIcon().isVisible = true
            }
            dynamicOption.getRightIcon().setImageResource(R.mipmap.icon_delete_option)
            dynamicOption.getRightIcon().setOnClickListener {
                mViewBinding.optionsContainer.removeView(dynamicOption)
                updateOptionCount()
            }
        }
        dynamicOption.layoutParams = layoutParams
        // Only fields created in edit mode get an id attached.
        if (isEdited) {
            dynamicOption.setIdInfo(id)
        }
        mViewBinding.optionsContainer.addView(dynamicOption)
    }

    // 清空所有发布和投票设置
    fun reset() {
        // Clears the title and every option's text but keeps the option fields, so optionCount is
        // unchanged and feeds the new counter maximum. It restores the defaults: Other on, single
        // choice, a 7-day preset, result mode 1, a counter of 2, and an empty, hidden custom
        // period.
        with(mViewBinding) {
            itemTitle.editTextView.text?.clear()
            clearAllOptions()
            // The selection is shown only through the text styles and backgrounds that follow, not
            // through isSelected.
            btnStartUp.isSelected = false
            btnForbid.isSelected = false
            btnStartUp.setTextAppearance(
                context,
                R.style.communityVoteButtonSelectStyle
            )
            btnStartUp.setBackgroundResource(R.drawable.bg_btn_vote_select)
            btnForbid.setTextAppearance(
                context,
                R.style.communityVoteButtonUnselectStyle
            )
            btnForbid.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
            btnSingle.isSelected = false
            btnMulti.isSelected = false
            btnSingle.setTextAppearance(
                context,
                R.style.communityVoteButtonSelectStyle
            )
            btnSingle.setBackgroundResource(R.drawable.bg_btn_vote_select)
            btnMulti.setTextAppearance(
                context,
                R.style.communityVoteButtonUnselectStyle
            )
            btnMulti.setBackgroundResource(R.drawable.shape_corner_bg_secondary)
            itemVoteTime.text =
                context.getString(R.string.v3_community_seven_days_text)
            showVoteType = 0
            showValidDays = 7
            voteTimeType = 1
            startTime = ""
            endTime = ""
            startTimestamp = 0L
            maxOptionsNum = 2
            tvOtherTips.visibility = View.VISIBLE
            rlMoreSelect.visibility = View.GONE
            endTimestamp = 0L
            resultPresentationType = 1
            otherEnableStatus = 1
            multiSelectNumber.cartNumber = maxOptionsNum
            multiSelectNumber.numberMin = 2
            multiSelectNumber.numberMax =
                optionCount + otherEnableStatus
            itemVoteResult.text =
                getString(R.string.v3_community_show_after_vote_text)
            hasReset = true
            llCustomDate.visibility = View.GONE
            // Replaced last, after the fields above. From here on the single and multi buttons
            // write voteType onto this new instance.
            model = CommunityVoteModel()
        }
    }

    //  清空所有vote选项
    private fun clearAllOptions() {
        // Empties only the texts, so the fields, their numbering and their delete icons remain.
        val childCount = mViewBinding.optionsContainer.childCount
        for (i in 0 until childCount) {
            val optionsField = mViewBinding.optionsContainer
                .getChildAt(i) as EditTextWithTitle
            optionsField.editTextView.setText("")
        }
    }

    //  收集所有选项内容
    fun getAllOptions(): List<DetailVoteOption> {
        // Builds one entry per field in container order, with indices from 1, trimmed text,
        // otherFlag 0, and the id read from the field through getTvIdInfo. Example: fields "A "
        // and "B" give ("A", 1) and ("B", 2). Other is not included here; addOtherOption supplies
        // it separately.
        val options = mutableListOf<DetailVoteOption>()
        val childCount = mViewBinding.optionsContainer.childCount
        for (i in 0 until childCount) {
            val model = DetailVoteOption()
            val optionsField = mViewBinding.optionsContainer
                .getChildAt(i) as EditTextWithTitle
            model.content = optionsField.editTextView?.text.toString().trim()
            model.index = i + 1
            model.otherFlag = 0
            model.id = optionsField.getTvIdInfo().text.toString()
            options.add(model)
        }
        return options
    }

    //  收集other选项
    fun addOtherOption(): DetailVoteOption {
        // Builds the Other entry with content "Other" and the index right after the last option.
        // Example: with 3 options it gets index 4. In edit mode it reuses otherOptionId; otherwise
        // the id is empty.
        val model = DetailVoteOption()
        model.content = "Other"
        model.index = optionCount + 1
        model.otherFlag = 1 // other=1
        if (isEdited) {
            model.id = otherOptionId
        } else {
            model.id = ""
        }
        return model
    }

    // 更新选项总数
    private fun updateOptionCount() {
        // Called after a field is removed. It renumbers the titles from 1 in container order,
        // resyncs optionCount with the child count, and sets the maximum to the number of fields
        // plus Other, clamping the current value down to it. Example: 4 fields with Other on and a
        // value of 5, after one deletion, give titles Option 1 to 3, a maximum of 4 and a value of
        // 4. Unlike updateNumberLimits, it does not raise a value below 2.
        val childCount = mViewBinding.optionsContainer.childCount
        for (i in 0 until childCount) {
            val optionsField = mViewBinding.optionsContainer
                .getChildAt(i) as EditTextWithTitle
            optionsField.showRequireLabel = true
            optionsField.setTitle("Option ${i + 1}")
        }
        optionCount = mViewBinding.optionsContainer.childCount
        val actualOptionCount =
            mViewBinding.optionsContainer.childCount + if (otherEnableStatus == 1) 1 else 0
        if (mViewBinding.multiSelectNumber.cartNumber > actualOptionCount) {
            mViewBinding.multiSelectNumber.cartNumber = actualOptionCount
        }
        mViewBinding.multiSelectNumber.numberMax = actualOptionCount
        mViewBinding.multiSelectNumber.numberMin = 2
        maxOptionsNum = mViewBinding.multiSelectNumber.cartNumber
    }

    companion object {
        const val PUBLISH_VOTE_CODE = 111
    }
}
