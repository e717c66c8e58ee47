/*
 * Shows each of the app's custom popups through the XPopup library. Every method builds a fresh
 * XPopup.Builder on the given context, sets whether the screen behind is dimmed, whether back or
 * an outside tap closes the popup and how it animates, wraps one custom popup view with asCustom
 * and shows it at once. No state is kept between calls and nothing is returned, so callers cannot
 * dismiss a popup from here. Any result reaches them only through the listener or lambda passed
 * in, which goes straight to the popup's constructor.
 */
package net.talritor.bluetticloud.utils

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import net.talritor.bluetticloud.data.model.LearnVideoClassificationsBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLabelBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityVoteDetailModel
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityVoteModel
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopupV2
import net.talritor.bluetticloud.widget.xpopup.AccountBindPopup
import net.talritor.bluetticloud.widget.xpopup.AddTagPopup
import net.talritor.bluetticloud.widget.xpopup.AppScorePopup
import net.talritor.bluetticloud.widget.xpopup.BottomCommonPopup
import net.talritor.bluetticloud.widget.xpopup.BottomImagePopup
import net.talritor.bluetticloud.widget.xpopup.BottomInputCommonPopup
import net.talritor.bluetticloud.widget.xpopup.CommonSecondConfirmPopup
import net.talritor.bluetticloud.widget.xpopup.CommunityImagePopup
import net.talritor.bluetticloud.widget.xpopup.DateTimePickerPopup
import net.talritor.bluetticloud.widget.xpopup.ExpandTopPopup
import net.talritor.bluetticloud.widget.xpopup.InsertLinkBottomPopup
import net.talritor.bluetticloud.widget.xpopup.MentionUserPopup
import net.talritor.bluetticloud.widget.xpopup.OnTagSelectListener
import net.talritor.bluetticloud.widget.xpopup.PublishVotePopup
import net.talritor.bluetticloud.widget.xpopup.SubscribeBrandPopup
import net.talritor.bluetticloud.widget.xpopup.TagSelectPopup
import net.talritor.bluetticloud.widget.xpopup.VoteResultShowPopup
import net.talritor.bluetticloud.widget.xpopup.VoteRewardPopup
import net.talritor.bluetticloud.widget.xpopup.VoteTimePopup

/**
 * XPopup弹窗
 */
object XPopupUtils {


    /**
     * 扫码绑定
     *
     */
    fun showGenQrcode(
        context: Context, title: String,
        dataJson: String, tipContext: String, btnText: String,
        listener: BottomImagePopup.OnNextClickListener
    ) {
        // Bottom sheet built from the four strings. A shadow dims the screen, and back or an
        // outside tap both close it. isDestroyOnDismiss(true) lets XPopup tear the popup down once
        // it closes, which fits a builder that creates a new popup on every call.
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                BottomImagePopup(
                    context,
                    title,
                    dataJson,
                    tipContext,
                    btnText,
                    listener
                )
            )
            .show()
    }

    /**
     * Same dismissal setup as showGenQrcode but with a text body instead of generated data.
     * showTips and tipContext are forwarded together to BottomCommonPopup, and the OK tap is
     * reported through OnOkClickListener.
     */
    fun showCommonBP(
        context: Context, title: String,
        content: String, showTips: Boolean, tipContext: String, btnText: String,
        listener: BottomCommonPopup.OnOkClickListener
    ) {
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                BottomCommonPopup(
                    context,
                    title,
                    content,
                    showTips,
                    tipContext,
                    btnText,
                    listener
                )
            )
            .show()
    }

    /**
     * 列表选择弹窗
     */
    fun showCommonListBottomPopup(
        context: Context,
        title: String,
        showPositiveButton: Boolean,
        showSelectIcon: Boolean,
        options: List<SelectTextBean>,
        optionSelected: (View, SelectTextBean) -> Unit
    ) {
        // Unlike the other bottom popups here, isDestroyOnDismiss is not set, so the library
        // default applies. The chosen option comes back through the optionSelected lambda together
        // with the clicked View, and both flags are forwarded unchanged to BottomSelectPopupV2.
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                BottomSelectPopupV2(
                    context = context,
                    titleText = title,
                    showPositiveButton =  showPositiveButton,
                    showSelectIcon = showSelectIcon,
                    options = options,
                    optionSelected = optionSelected
                )
            )
            .show()
    }

    /**
     * 调用XPopup插入超链接
     */
    fun showInsertUrlBP(context: Context, listener: InsertLinkBottomPopup.OnInsertLinkListener) {
        // Dragging is switched off, so the sheet cannot be swiped away. It closes only through
        // back, an outside tap or its own buttons, and the entered link reaches the caller through
        // OnInsertLinkListener.
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .enableDrag(false)//禁止拖动
            .asCustom(InsertLinkBottomPopup(context, listener))
            .show()
    }

    /**
     * 给产品打分弹窗
     */
    fun showAppScoreBP(context: Context, listener: AppScorePopup.OnAppScoreListener) {
        // Back and outside taps are both ignored here, so the rating popup closes only through
        // controls inside AppScorePopup. The outcome reaches the caller via OnAppScoreListener.
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(AppScorePopup(context, listener))
            .show()
    }

    /**
     * 展开列表弹窗
     */
    fun showExpandListTP(
        context: Context,
        title: String,
        groupPosition: Int,
        childPosition: Int,
        expandList: List<LearnVideoClassificationsBean>,
        listener: ExpandTopPopup.OnItemClickListener
    ) {
        // Neither back nor an outside tap closes this popup, and autoDismiss(false) is set, so
        // ExpandTopPopup has to close itself. isTouchThrough(false) keeps touches from reaching
        // the views underneath. groupPosition and childPosition are passed through unchanged
        // alongside expandList.
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isCenterHorizontal(true)
            .autoDismiss(false)
            .offsetY(0)
            .isTouchThrough(false)
            .asCustom(
                ExpandTopPopup(
                    context = context,
                    title = title,
                    groupPosition = groupPosition,
                    childPosition = childPosition,
                    expandList = expandList,
                    listener = listener
                )
            ).show()
    }

    /**
     * 创建话题弹窗
     */
    fun showTagSelectListPP(
        context: Context,
        selectedTagList: List<CommunityLabelBean>,
        list: List<CommunityLabelBean>,
        listener: OnTagSelectListener
    ) {
        // hasShadowBg(false) leaves the screen behind undimmed. Back closes the popup, but an
        // outside tap does not. Both the already-selected tags and the full tag list go to
        // TagSelectPopup, and the selection returns through OnTagSelectListener.
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isCenterHorizontal(true)
            .autoDismiss(false)
            .isTouchThrough(false)
            .asCustom(
                TagSelectPopup(
                    context = context,
                    selectedTagList = selectedTagList,
                    list = list,
                    listener = listener
                )
            ).show()
    }

    /**
     * @用户列表弹窗
     */
    fun showMentionUserListPP(context: Context) {
        // Configured like showTagSelectListPP, but it takes no listener, so nothing the user does
        // in MentionUserPopup comes back through this call.
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isCenterHorizontal(true)
            .autoDismiss(false)
            .isTouchThrough(false)
            .asCustom(MentionUserPopup(context = context))
            .show()
    }

    /**
     * 发起投票弹窗
     */
    fun showPublishVotePopup(
        context: Context,
        isEdited: Boolean,
        editVoteModel: CommunityVoteDetailModel?,
        showVoteType: Int,
        showValidDays: Int,
        model: CommunityVoteModel,
        listener: PublishVotePopup.OnPublishVoteListener
    ) {
        // moveUpToKeyboard(false) stops the popup from shifting up when the soft keyboard appears.
        // isEdited and the nullable editVoteModel are passed positionally, and the remaining
        // arguments by name. The published vote is reported through OnPublishVoteListener.
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isCenterHorizontal(true)
            .autoDismiss(false)
            .moveUpToKeyboard(false)
            .isTouchThrough(false)
            .asCustom(
                PublishVotePopup(
                    context,
                    isEdited,
                    editVoteModel,
                    showVoteType = showVoteType,
                    showValidDays = showValidDays,
                    model = model,
                    listener = listener
                )
            )
            .show()
    }

    /**
     * 新增话题弹窗
     */
    fun showAddTagBP(context: Context, listener: AddTagPopup.OnAddTagListener) {
        // Same dismissal rules as the tag picker: the background is undimmed, back closes the
        // popup and outside taps do not. The new tag is reported through OnAddTagListener.
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isCenterHorizontal(true)
            .autoDismiss(false)
            .isTouchThrough(false)
            .asCustom(
                AddTagPopup(
                    context = context,
                    listener = listener
                )
            ).show()
    }

    /**
     *绑定账户弹窗
     */
    fun showAccountBindCP(context: Context, platform: String, message: String, listener: AccountBindPopup.OnConfirmListener) {
        // Unlike the community popups above, this one dims the background, yet it still ignores
        // outside taps. The user must answer through OnConfirmListener or press back. platform and
        // message are passed to AccountBindPopup unchanged.
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isCenterHorizontal(true)
            .autoDismiss(false)
            .isTouchThrough(false)
            .asCustom(AccountBindPopup(context,platform,message,listener))
            .show()
    }

    /**
     *二次确认弹窗
     */
    fun showCommonSecondConfirmCP(
        context: Context,
        title: String,
        content: String,
        listener: CommonSecondConfirmPopup.OnSecondConfirmListener
    ) {
        // Confirmation dialog with a title and content. Because outside taps are ignored, a stray
        // tap beside the dialog cannot skip the decision, while back still closes it.
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isCenterHorizontal(true)
            .autoDismiss(false)
            .isTouchThrough(false)
            .asCustom(
                CommonSecondConfirmPopup(
                    context = context,
                    title = title,
                    content = content,
                    listener = listener
                )
            )
            .show()
    }

    /**
     * 投票时效弹窗
     */
    fun showVoteTimeBP(
        context: Context,
        voteTimeType: Int,
        validDays: Int,
        startTime: String,
        endTime: String,
        listener: VoteTimePopup.OnVoteTimeSelectListener
    ) {
        // Dragging is disabled here as well. voteTimeType, validDays and the two time strings are
        // passed to VoteTimePopup as given. The new choice comes back through
        // OnVoteTimeSelectListener.
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .enableDrag(false)
            .isCenterHorizontal(true)
            .autoDismiss(false)
            .isTouchThrough(false)
            .asCustom(
                VoteTimePopup(
                    context = context,
                    voteTimeType = voteTimeType,
                    validDays = validDays,
                    startTime = startTime,
                    endTime = endTime,
                    listener = listener
                )
            )
            .show()
    }

    /**
     * 日期时间选择弹窗
     */
    fun showDateTimeBP(context: Context, title: String, timeStamp: Long, isStart: Boolean) {
        // This method takes no listener, so the picked date and time do not come back through it.
        // title, timeStamp and isStart are forwarded to DateTimePickerPopup unchanged.
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isCenterHorizontal(true)
            .autoDismiss(false)
            .enableDrag(false)
            .isTouchThrough(false)
            .asCustom(
                DateTimePickerPopup(
                    context = context,
                    title = title,
                    timeStamp = timeStamp,
                    isStart = isStart
                )
            )
            .show()
    }

    /**
     * 投票结果展示设置弹窗
     */
    fun showVoteResultShowPopup(
        context: Context,
        resultPresentationType: Int,
        listener: VoteResultShowPopup.onVoteResultShowListener
    ) {
        // resultPresentationType is forwarded unchanged, and the chosen setting returns through
        // onVoteResultShowListener. Outside taps are ignored and back closes the popup.
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isCenterHorizontal(true)
            .autoDismiss(false)
            .isTouchThrough(false)
            .asCustom(
                VoteResultShowPopup(
                    context = context,
                    resultPresentationType = resultPresentationType,
                    listener = listener
                )
            )
            .show()
    }

    /**
     * 投票奖励弹窗
     */
    fun showVoteRewardCP(
        context: Context,
        points: Int
    ) {
        // Unlike the other centered popups, an outside tap also closes this one. It receives only
        // the points value and no listener, so nothing is reported back.
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isCenterHorizontal(true)
            .autoDismiss(false)
            .isTouchThrough(false)
            .asCustom(
                VoteRewardPopup(
                    context = context,
                    points = points
                )
            )
            .show()
    }

    /**
     * 社区图片预览和保存弹窗
     */
    fun showCommunityImagePopup(
        context: Context,
        url: String,
        listener: CommunityImagePopup.OnSaveImageListener
    ) {
        // Only the custom view is set, so every other option keeps XPopup's defaults. Saving the
        // image is reported through OnSaveImageListener.
        XPopup.Builder(context)
            .asCustom(
                CommunityImagePopup(
                    context = context,
                    url = url,
                    listener = listener
                )
            )
            .show()
    }

    /**
     * 输入框弹窗（单行）
     */
    fun showInputCommonBP(context: Context, title: String, listener: BottomInputCommonPopup.OnConfirmListener) {
        // autoOpenSoftInput(false) keeps the keyboard closed when the input popup appears, so it
        // opens only once the user taps the field. Back and outside taps both close the popup.
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .autoOpenSoftInput(false) // 不自动弹出软键盘
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                BottomInputCommonPopup(context, title, listener)
            )
            .show()
    }


    /**
     * 品牌订阅弹窗
     */
    fun showSubscribePopup(context: Context, listener: SubscribeBrandPopup.OnSureSubscribePopupListener) {
        // Back and outside taps are both disabled, so the subscription popup stays open until the
        // user acts inside it. The keyboard is not opened automatically, and the decision arrives
        // through OnSureSubscribePopupListener.
        XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .autoOpenSoftInput(false) // 不自动弹出软键盘
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(SubscribeBrandPopup(context, listener))
            .show()
    }

}
